package app.tasks;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.fragments.search.MainActivityBase;
import compat.CompatDelegate;
import contracts.ResultContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallbackTasksTest {
    /** Immediate for a String input; else launches the IntentSenderRequest or Intent it is given. */
    private static final ResultContract CONTRACT = new ResultContract() {
        @Override
        public Intent createIntent(Context context, Object input) {
            return input instanceof Intent ? (Intent) input
                    : new StartIntentSenderForResult().createIntent(context, (IntentSenderRequest) input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }

        @Override
        public ImmediateResult getImmediateResult(Context context, Object input) {
            return input instanceof String ? new ImmediateResult(input) : null;
        }
    };

    @Test
    public void backInvokedByKind() {
        MainActivityBase activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        StringBuilder log = new StringBuilder();
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                log.append("back ");
            }
        });
        new BackInvokeCallback(0, (Function0<Unit>) () -> {
            log.append("function ");
            return Unit.INSTANCE;
        }).onBackInvoked();
        new BackInvokeCallback(1, new CompatDelegate(activity)).onBackInvoked();
        new BackInvokeCallback(7, (Runnable) () -> log.append("runnable")).onBackInvoked();
        assertEquals("function back runnable", log.toString());
    }

    @Test
    public void immediateResultDeliveredOnceOrKeptPending() {
        ActivityHost.HostResultRegistry registry = Robolectric.buildActivity(ActivityHost.class).setup().get().resultRegistry;
        List<Object> results = new ArrayList<>();
        registry.register("k", CONTRACT, results::add);
        registry.launch("k", "now");
        shadowOf(getMainLooper()).idle();
        new ResultDispatchRunnable(registry, registry.keyRequestCodes.get("k"), new ResultContract.ImmediateResult("again")).run();
        assertEquals(List.of("now"), results);

        registry.launch("k", "later");
        registry.keyCallbacks.remove("k");
        shadowOf(getMainLooper()).idle();
        assertEquals("later", registry.parsedPendingResults.get("k"));
        registry.register("k", CONTRACT, results::add);
        assertEquals(List.of("now", "later"), results);
    }

    @Test
    public void failedIntentSenderIsCancelledResultWithException() {
        ActivityHost host = Robolectric.buildActivity(ActivityHost.class).setup().get();
        List<Object> results = new ArrayList<>();
        host.resultRegistry.register("s", CONTRACT, results::add);
        shadowOf(host).setThrowIntentSenderException(true);
        IntentSender sender = PendingIntent.getActivity(host, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE).getIntentSender();
        host.resultRegistry.launch("s", new IntentSenderRequest.Builder(sender).build());
        shadowOf(getMainLooper()).idle();
        ActivityResult failed = (ActivityResult) results.get(0);
        assertEquals(0, failed.getResultCode());
        assertTrue(failed.getData().getSerializableExtra(StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION)
                instanceof IntentSender.SendIntentException);

        Intent pick = new Intent(Intent.ACTION_PICK);
        host.resultRegistry.launch("s", pick);
        Intent data = new Intent().putExtra("picked", 3);
        shadowOf(host).receiveResult(pick, -1, data);
        assertEquals(-1, ((ActivityResult) results.get(1)).getResultCode());
        assertEquals(data, ((ActivityResult) results.get(1)).getData());
    }
}
