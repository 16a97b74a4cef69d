package results;

/** Receives the result of a launched request. */
public interface ResultCallback {
    /**
     * Receives the parsed result, whether delivered at once or held pending.
     */
    void onResult(Object result);
}
