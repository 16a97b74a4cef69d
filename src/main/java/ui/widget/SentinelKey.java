package ui.widget;

/** Value type whose instances are all equal to each other. */
public final class SentinelKey {
  /**
   * Any two instances compare equal, so no field takes part in equality.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof SentinelKey;
  }

  /**
   * The hash is one constant for every instance, as equals requires.
   */
  @Override
  public final int hashCode() {
    return 0;
  }
}
