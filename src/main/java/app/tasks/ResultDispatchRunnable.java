/*
 * Delivers an immediately available result: the request index maps to a key, and the key maps to a
 * callback entry. The value reaches that callback only while the key is still marked launched;
 * with no callback, it is parked in parsedPendingResults instead.
 */
package app.tasks;

public final class ResultDispatchRunnable implements Runnable {
    public final ActivityHost.HostResultRegistry registry;
    public final int requestIndex;
    public final contracts.ResultContract.ImmediateResult result;

    public ResultDispatchRunnable(ActivityHost.HostResultRegistry registry, int requestIndex,
            contracts.ResultContract.ImmediateResult result) {
        this.registry = registry;
        this.requestIndex = requestIndex;
        this.result = result;
    }

    @Override
    public final void run() {
        Object value = result.value;
        results.ResultRegistry registry = this.registry;
        // An unknown request index stores and delivers nothing.
        String key = (String) registry.requestCodeKeys.get(requestIndex);
        if (key != null) {
            results.ResultRegistry.CallbackEntry entry = (results.ResultRegistry.CallbackEntry) registry.keyCallbacks.get(key);
            if (entry != null) {
                results.ResultCallback callback = entry.callback;
                if (callback != null) {
                    // Removing the key consumes the launched mark, so a repeated dispatch for the
                    // same key is dropped.
                    if (registry.launchedKeys.remove(key)) {
                        callback.onResult(value);
                    }
                    return;
                }
            }
            // No active callback: keep the result until one is registered
            registry.pendingResults.remove(key);
            registry.parsedPendingResults.put(key, value);
        }
    }
}
