// Stand-in for Kotlin's Unit: the one "no value".
package base;

public enum NoValue {
    INSTANCE
}
