/*
 * Reports a failed IntentSender launch through the host's result registry by wrapping the
 * SendIntentException in an Intent that carries the intent-sender request action, then dispatching
 * it for the stored request code.
 */
package app.tasks;

import android.content.Intent;
import android.content.IntentSender;

public final class IntentSenderFailureRunnable implements Runnable {
    public final ActivityHost.HostResultRegistry registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public IntentSenderFailureRunnable(ActivityHost.HostResultRegistry registry, int requestCode,
            IntentSender.SendIntentException exception) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        // Result code 0 is Activity.RESULT_CANCELED, so the receiver sees a cancelled result whose
        // extras hold the exception.
        registry.dispatchResult(requestCode, 0, intent);
    }
}
