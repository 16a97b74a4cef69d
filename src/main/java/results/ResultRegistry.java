/*
 * Maps each string key to a request code counted up from 0x10000 and routes results back to the
 * callback registered under that key. register stores the callback with its contract and at once
 * delivers any result that arrived earlier. launch records the key as in flight and hands the
 * key's contract to the subclass's onLaunch. dispatchResult calls the callback only when a
 * callback exists and the key was launched; otherwise it keeps the raw result until a later
 * register.
 */
package results;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import contracts.ResultContract;

/** Keeps result callbacks by key and request code, and results that arrive while no callback waits. */
public abstract class ResultRegistry {
    /**
     * Codes grow by one for each new key; a key that is registered again keeps its first code.
     */
    private int nextRequestCode = 0x10000;
    public final Map<Integer, String> requestCodeKeys = new HashMap<>();
    public final Map<String, Integer> keyRequestCodes = new HashMap<>();
    public final Map<String, CallbackEntry> keyCallbacks = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();

    /** Starts the request for the contract, or posts its immediate result. */
    protected abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public void register(String key, ResultContract contract, ResultCallback callback) {
        // Keeping the existing code lets a result from an earlier launch still find its key after
        // re-registration.
        if (!keyRequestCodes.containsKey(key)) {
            requestCodeKeys.put(nextRequestCode, key);
            keyRequestCodes.put(key, nextRequestCode++);
        }
        keyCallbacks.put(key, new CallbackEntry(callback, contract));
        // Results that were already parsed are delivered first, then raw ones parsed with the new
        // contract, so a key that holds both gets two calls.
        if (parsedPendingResults.containsKey(key)) {
            callback.onResult(parsedPendingResults.remove(key));
        }
        ActivityResult pending = pendingResults.getParcelable(key);
        if (pending != null) {
            pendingResults.remove(key);
            callback.onResult(contract.parseResult(pending.getResultCode(), pending.getData()));
        }
    }

    public void launch(String key, Object input) {
        Integer requestCode = keyRequestCodes.get(key);
        if (requestCode == null) {
            throw new IllegalStateException("Launching unregistered key " + key);
        }
        // A key launched twice is listed twice; dispatchResult removes one entry per result.
        launchedKeys.add(key);
        onLaunch(requestCode, keyCallbacks.get(key).contract, input);
    }

    /** Hands an activity result to the callback of its request code; false when the code is not ours. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeKeys.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = keyCallbacks.get(key);
        // A result counts as delivered only if a launch entry for the key is removed; in every
        // other case the raw result replaces any parsed one kept for the key.
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(entry.contract.parseResult(resultCode, data));
        } else {
            parsedPendingResults.remove(key);
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** A registered callback with the contract that parses its results. */
    public static final class CallbackEntry {
        public final ResultCallback callback;
        public final ResultContract contract;

        CallbackEntry(ResultCallback callback, ResultContract contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
