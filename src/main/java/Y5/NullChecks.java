package Y5;

/** The same null checks as checks.NullChecks, under the names the click handler uses. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        checks.NullChecks.checkParameterNotNull(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        checks.NullChecks.checkExpressionNotNull(expression, value);
    }

    public static void checkNotNull(Object value) {
        checks.NullChecks.checkNotNull(value);
    }

    public static void throwUninitialized(String name) {
        checks.NullChecks.throwUninitialized(name);
    }
}
