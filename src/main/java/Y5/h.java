package Y5;

/** The same null checks as checks.NullChecks, under the short names the listeners use. */
public final class h {
    private h() {
    }

    /** Parameter check. */
    public static void f(String name, Object value) {
        checks.NullChecks.checkParameterNotNull(name, value);
    }

    /** Plain not-null check. */
    public static void c(Object value) {
        checks.NullChecks.checkNotNull(value);
    }

    /** Expression check. */
    public static void e(String expression, Object value) {
        checks.NullChecks.checkExpressionNotNull(expression, value);
    }
}
