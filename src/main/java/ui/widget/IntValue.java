/*
 * Mutable holder for one int whose equality compares only that value. hashCode mixes the value
 * with fixed constants, so equal instances always get equal hashes.
 */
package ui.widget;

import java.util.Arrays;

public final class IntValue {

  public int value;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IntValue)) {
      return false;
    }
    IntValue intValue = (IntValue) obj;
    return this.value == intValue.value;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {Integer.valueOf(0), Integer.valueOf(this.value), Integer.valueOf(0),
        Integer.valueOf(0), Integer.valueOf(0), Boolean.FALSE});
  }
}
