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
    if (!(obj instanceof SentinelKey)) {
      return false;
    }
    SentinelKey sentinelKey = (SentinelKey) obj;
    sentinelKey.getClass();
    boolean b = true;
    return b;
  }

  /**
   * The hash is one constant for every instance, as equals requires.
   */
  @Override
  public final int hashCode() {
    return Integer.valueOf(0).hashCode();
  }
}
