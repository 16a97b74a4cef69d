package runtime;

/** Value helpers: consume takes a finished value, rethrowing it when it is a failure. */
public final class Values {
    private Values() {
    }

    public static void consume(Object value) {
        if (value instanceof Throwable) {
            Values.<RuntimeException>rethrow((Throwable) value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
