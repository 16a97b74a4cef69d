/*
 * Runs activity-result requests through a registry owned by the activity. The registry's onLaunch
 * override decides how each request starts: it posts an immediate result, starts a plain activity,
 * or starts an IntentSender. Results that reach onActivityResult go to the registry first.
 */
package app.tasks;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import activity.HostActivity;
import contracts.ResultContract;
import results.ResultRegistry;

/** An activity with its own result registry, which launches requests and receives their results. */
public abstract class ActivityHost extends HostActivity {
    public final HostResultRegistry resultRegistry = new HostResultRegistry();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the registry does not claim (dispatchResult returns false) fall through to
        // the default handling, so requests from elsewhere still reach super.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The activity's registry: starts requests from it, posting immediate results and IntentSender failures. */
    public final class HostResultRegistry extends ResultRegistry {
        /**
         * Main-looper handler: immediate results and send failures are posted, so they arrive
         * after onLaunch has returned.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        protected void onLaunch(int requestCode, ResultContract contract, Object input) {
            // A contract that can answer without starting anything returns a non-null immediate
            // result, and then no intent is built.
            ResultContract.ImmediateResult immediate = contract.getImmediateResult(ActivityHost.this, input);
            if (immediate != null) {
                handler.post(new ResultDispatchRunnable(this, requestCode, immediate));
                return;
            }
            Intent intent = contract.createIntent(ActivityHost.this, input);
            // Intents not marked as IntentSender requests start as ordinary activities under the
            // request code.
            if (!StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST.equals(intent.getAction())) {
                startActivityForResult(intent, requestCode);
                return;
            }
            // The IntentSenderRequest rides as an extra of the wrapper intent. Its sender, fill-in
            // intent and flags are unpacked, and no extra options are passed.
            IntentSenderRequest request = intent.getParcelableExtra(StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST);
            try {
                startIntentSenderForResult(request.getIntentSender(), requestCode, request.getFillInIntent(),
                        request.getFlagsMask(), request.getFlagsValues(), 0);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is reported under the same request code and posted like the
                // immediate case.
                handler.post(new IntentSenderFailureRunnable(this, requestCode, e));
            }
        }
    }
}
