package support;

/** An action handed over to be performed later. */
public interface DeferredAction {
    /**
     * Takes and returns nothing, so any state must be captured.
     */
    void perform();
}
