/*
 * Robolectric tests for the task runnables: SwitchTaskRunnable, whose int type chooses what is
 * done to the target object; BackInvokeCallback; and ResultDispatchRunnable with the activity's
 * result registry. Also covers a lyrics view and a fast scroller whose timed behaviour is advanced
 * on the main looper. Helpers start activities, idle the looper for a number of seconds, and run a
 * constraint-tracking worker against the shared work-manager instance, returning its settled
 * result.
 */
package app.tasks;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.*;
import android.view.*;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.*;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricFragment;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.room.*;
import androidx.work.*;
import androidx.work.ListenableWorker.Result;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.utils.futures.*;
import androidx.recyclerview.widget.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.lyrics.CoverLrcView;
import com.ttop.app.fastscroller.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;
import java.util.function.Supplier;

import app.ui.fragments.search.MainActivityBase;
import compat.CompatDelegate;
import contracts.ResultContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.WorkSpecRecord;
import prefs.ThemeColorScheme;
import scheduling.Scheduler;
import support.DeferredAction;
import workmanager.WorkManagerCore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * A String input yields an immediate result equal to itself, any other input is sent as an
     * IntentSenderRequest, and parsing wraps the code and data in an ActivityResult so they can be
     * read back.
     */
    private static final ResultContract CONTRACT = new ResultContract() {
        public Intent createIntent(Context context, Object input) {
            return new StartIntentSenderForResult().createIntent(context, (IntentSenderRequest) input);
        }
        public Object parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
        public ImmediateResult getImmediateResult(Context context, Object input) {
            return input instanceof String ? new ImmediateResult(input) : null;
        }
    };

    @Test
    public void backInvokedByKind() {
        var activity = start();
        var log = new StringBuilder();
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                log.append("b");
            }
        });
        // Kind 0 calls a Kotlin function, kind 1 goes through CompatDelegate to the activity's
        // back dispatcher, and kind 7 runs a Runnable; the log "fbr" shows each ran once, in that
        // order.
        new BackInvokeCallback(0, (Function0<Unit>) () -> {
            log.append("f");
            return Unit.INSTANCE;
        }).onBackInvoked();
        new BackInvokeCallback(1, new CompatDelegate(activity)).onBackInvoked();
        new BackInvokeCallback(7, (Runnable) () -> log.append("r")).onBackInvoked();
        assertEquals("fbr", log.toString());
    }

    @Test
    public void resultDelivery() {
        var host = start();
        var registry = host.resultRegistry;
        var results = new ArrayList<>();
        // results::add is the callback, so every delivered value lands in the list in arrival
        // order.
        registry.register("k", CONTRACT, results::add);
        // A String input has an immediate result, so "now" reaches the callback once the looper
        // idles.
        registry.launch("k", "now");
        idle(0);
        // A second immediate result dispatched without a matching launch is not delivered, so the
        // list still holds only "now".
        new ResultDispatchRunnable(registry, registry.keyRequestCodes.get("k"), new ResultContract.ImmediateResult("again")).run();
        assertEquals(List.of("now"), results);
        // Making the intent sender throw turns the launch into a failure result: code 0 with the
        // SendIntentException in the data extra.
        shadowOf(host).setThrowIntentSenderException(true);
        var sender = PendingIntent.getActivity(host, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        registry.launch("k", new IntentSenderRequest.Builder(sender).build());
        idle(0);
        var failed = (ActivityResult) results.get(1);
        assertEquals(0, failed.getResultCode());
        assertTrue(failed.getData().getSerializableExtra(StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION)
                instanceof IntentSender.SendIntentException);
        registry.launch("k", "later");
        // Removing the callback before the looper idles leaves nobody to receive "later", so it is
        // kept as a parsed pending result for a later register.
        registry.keyCallbacks.remove("k");
        idle(0);
        assertEquals("later", registry.parsedPendingResults.get("k"));
    }

    /**
     * The int selects the action SwitchTaskRunnable performs on the target; the tests below use
     * types 1 to 12.
     */
    private static void run(int type, Object target) {
        new SwitchTaskRunnable(type, target).run();
    }

    @Test
    public void toolbarCollapses() {
        var toolbar = new Toolbar(activity(Activity.class));
        var search = toolbar.getMenu().add("search").setActionView(new View(toolbar.getContext()));
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Type 1 changes nothing while no action view is expanded; after expanding, the same type
        // collapses it.
        run(1, toolbar);
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        run(1, toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }

    @Test
    public void callerInterfaces() {
        var log = new StringBuilder();
        // Type 2 performs the DeferredAction before throwing, since "p" still appears in the log.
        // Types 5 and 12 execute a Scheduler task and call a Kotlin function, and type 6 on a
        // String target throws.
        assertThrows(NullPointerException.class, () -> run(2, (DeferredAction) () -> log.append("p")));
        run(5, (Scheduler.Task) () -> log.append("e"));
        run(12, (Function0<Unit>) () -> {
            log.append("i");
            return Unit.INSTANCE;
        });
        assertEquals("pei", log.toString());
        assertThrows(NullPointerException.class, () -> run(6, "value"));
    }

    @Test
    public void libraryTargets() {
        var fragment = new BiometricFragment();
        // Type 3 cancels the fragment's cancellation signal, and type 4 marks the font loader as
        // loaded.
        run(3, fragment);
        assertTrue(fragment.viewModel.cancellationSignalProvider.signal.isCanceled());
        var loader = new FontRequestMetadataLoader();
        run(4, loader);
        assertTrue(loader.loaded);
        var dispatcher = new SystemAlarmDispatcher();
        var log = new StringBuilder();
        dispatcher.commands.add(() -> log.append("command"));
        // Type 9 runs the dispatcher's queued commands. Type 7 clears the tracker's initialised
        // flag, resets each observed-table flag, asks for a sync and runs the cleanup statement,
        // so the log ends as "command closed".
        run(9, dispatcher);
        var tracker = new InvalidationTracker(2);
        tracker.initialized = true;
        tracker.observedTableTracker.tableObserved[1] = true;
        tracker.cleanupStatement = () -> log.append(" closed");
        run(7, tracker);
        assertFalse(tracker.initialized);
        assertArrayEquals(new boolean[2], tracker.observedTableTracker.tableObserved);
        assertTrue(tracker.observedTableTracker.needsSync);
        assertEquals("command closed", log.toString());
    }

    @Test
    public void databaseLiveData() {
        int[] calls = {0};
        RoomTrackingLiveData[] data = {null};
        // The compute lambda counts its calls, marks the data invalid only on the second call, and
        // returns the count.
        data[0] = new RoomTrackingLiveData(new RoomDatabase(), () -> {
            data[0].invalid.set(++calls[0] == 2);
            return calls[0];
        });
        // Over three runs only 1 and 3 are posted: value 2, computed while the data was being
        // marked invalid again, never reaches the posted list, and the database keeps a single
        // observer.
        run(8, data[0]);
        run(8, data[0]);
        data[0].invalid.set(true);
        run(8, data[0]);
        assertEquals(List.of(1, 3), data[0].posted);
        assertEquals(1, data[0].database.invalidationTracker.observers.size());
        var cause = new Exception();
        // An exception thrown by compute comes back wrapped in a RuntimeException, with the
        // original as its cause.
        assertSame(cause, assertThrows(RuntimeException.class, () -> run(8, new RoomTrackingLiveData(new RoomDatabase(), () -> {
            throw cause;
        }))).getCause());
    }

    @Test
    public void worker() {
        // The trackers belong to the shared work-manager instance, so the charging state set here
        // is the one the worker checks.
        var trackers = WorkManagerCore.getInstance(RuntimeEnvironment.getApplication()).trackers;
        SettableFuture<Result> started = new SettableFuture<>();
        started.set(new Result.Failure());
        Supplier<AbstractFuture> starts = () -> started;
        Supplier<AbstractFuture> throwing = () -> {
            throw new IllegalStateException();
        };
        var spec = new WorkSpecRecord(true);
        // An empty class name, an unknown one and a missing spec each fail; a delegate's own
        // future is returned as is, and a delegate whose start throws also fails.
        assertTrue(work("", starts, spec) instanceof Result.Failure);
        assertTrue(work("Missing", starts, spec) instanceof Result.Failure);
        assertTrue(work("Delegate", starts, null) instanceof Result.Failure);
        assertSame(started.value, work("Delegate", starts, spec));
        assertTrue(work("Delegate", throwing, spec) instanceof Result.Failure);
        // If charging is switched off while the delegate starts, the same throw gives Retry
        // instead of Failure.
        assertTrue(work("Delegate", () -> {
            trackers.setCharging(false);
            return throwing.get();
        }, spec) instanceof Result.Retry);
        // With charging already off, the result is Retry even though the delegate's future holds a
        // failure, and no constraint listeners remain afterwards.
        trackers.charging = false;
        assertTrue(work("Delegate", starts, spec) instanceof Result.Retry);
        assertTrue(trackers.listeners.isEmpty());
    }

    /**
     * Advances the main looper's clock and runs everything posted within that time.
     */
    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static MainActivityBase start() {
        TestMedia.install(0);
        return activity(MainActivityBase.class);
    }

    /**
     * setup takes the activity through create, start and resume before returning it.
     */
    private static <T extends Activity> T activity(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void lyricsReturn() {
        var activity = activity(Activity.class);
        var view = new CoverLrcView(activity, null);
        activity.setContentView(view);
        // Three lines at 1, 2 and 4 seconds; at 3000 ms the current line is the one at 2 seconds,
        // and its scroll offset is recorded after one idle second.
        view.loadLrc("[00:01]a\n[00:02]b\n[00:04]c");
        view.updateTime(3000);
        idle(1);
        int lineY = view.getScrollY();
        // A drag from y 100 to y 90 scrolls the content by the 10-pixel difference.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 100 : 90, 0));
        }
        assertEquals(lineY + 10, view.getScrollY());
        // After four idle seconds the view has scrolled back to the current line and is no longer
        // waiting for a reset.
        idle(4);
        assertFalse(view.awaitingReset);
        assertEquals(lineY, view.getScrollY());
        view.setScrollY(0);
        // Type 11 runs once with lyrics loaded and once with empty lyrics and a pending reset; in
        // both cases the scroll ends at 0.
        run(11, view);
        view.loadLrc("");
        view.awaitingReset = true;
        run(11, view);
        idle(1);
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void fastScrollerHides() {
        var activity = activity(Activity.class);
        var list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One hundred items of 100 px each make the list tall enough to scroll.
        list.setAdapter(new RecyclerView.Adapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                var item = new View(activity);
                item.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(item) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
            public int getItemCount() {
                return 100;
            }
        });
        activity.setContentView(list);
        idle(1);
        var helper = new ScrollAnimationHelper(list);
        var bar = activity.getDrawable(R.drawable.fast_scroll_thumb);
        // The same thumb drawable serves both bar drawables; the colour scheme uses 0
        // (transparent) for the bubble and -1 (opaque white) for its text.
        var scroller = new FastScroller(list, new RecyclerViewScrollHelper(list), bar, bar, new ThemeColorScheme(0, -1, activity), helper);
        // Scrolling shows the scrollbar; two idle seconds later it is hidden, with the track faded
        // to alpha 0 and moved to the right.
        list.scrollBy(0, 300);
        assertTrue(helper.showingScrollbar);
        idle(2);
        assertFalse(helper.showingScrollbar);
        assertEquals(0, scroller.trackView.getAlpha(), 0);
        assertTrue(scroller.trackView.getTranslationX() > 0);
        list.scrollBy(0, 300);
        // While dragging, the delay after a scroll leaves the bar showing.
        scroller.dragging = true;
        idle(2);
        assertTrue(helper.showingScrollbar);
    }

    /**
     * Stores the spec under a fresh id when one is given and passes the class name as the worker's
     * argument. The factory builds a delegate only for "Delegate", whose startWork returns the
     * supplier's future. Type 10 starts the constraint worker, and its future's value is returned.
     */
    private static Object work(String className, Supplier<AbstractFuture> start, WorkSpecRecord spec) {
        var context = RuntimeEnvironment.getApplication();
        var id = UUID.randomUUID();
        if (spec != null) {
            WorkManagerCore.getInstance(context).workDatabase.workSpecDao().specs.put(id.toString(), spec);
        }
        var input = new Data(Map.of("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className));
        // Runnable::run as the executor runs tasks inline, so the future is already settled when
        // type 10 returns.
        var worker = new ConstraintTrackingWorker(context, new WorkerParameters(id, input, Runnable::run,
                (c, name, p) -> !name.equals("Delegate") ? null : new ListenableWorker(c, p) {
                    public AbstractFuture startWork() {
                        return start.get();
                    }
                }));
        run(10, worker);
        return worker.future.value;
    }
}
