/*
 * Runs one of several unrelated deferred actions, selected by the integer type that is paired with
 * a target object at construction. run() casts the target to the class that case expects, so a
 * mismatched pair fails with ClassCastException. The branches cover Android UI, Room, biometric
 * and WorkManager work, and the most involved one delegates a worker only after checking its
 * constraints. Any type without its own case, including 0 and values above 12, reaches the default
 * fast-scroller branch.
 */
package app.tasks;

import workmanager.WorkManagerCore;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricFragment;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;
import androidx.work.ListenableWorker;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.DelegateResultForwarder;

import com.ttop.app.apex.lyrics.CoverLrcView;

import model.WorkSpecRecord;
import model.WorkSpecStore;

import coroutines.BackgroundJob;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import support.DeferredAction;

import checks.NullChecks;

public final class SwitchTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); values 1 to 12 have dedicated cases, and every other value
     * takes the default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match that branch's cast.
     */
    public final Object target;

    public SwitchTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case returns or throws, so none falls through into the next.
        switch (type) {
            case 1:
                Toolbar toolbar = (Toolbar) target;
                // Collapses the expanded action view, if any; nothing expanded, nothing happens.
                toolbar.collapseActionView();
                return;
            case 2:
                ((DeferredAction) target).perform();
                throw null;
            case 3:
                BiometricFragment fragment = (BiometricFragment) target;
                androidx.biometric.BiometricViewModel viewModel = fragment.viewModel;
                // The provider is created lazily on first use so it is never null when cancel() is
                // called.
                if (viewModel.cancellationSignalProvider == null) {
                    viewModel.cancellationSignalProvider = new androidx.biometric.CancellationSignalProvider();
                }
                viewModel.cancellationSignalProvider.cancel();
                return;
            case 4:
                ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader) target).loadInternal();
                return;
            case 5:
                ((scheduling.Scheduler.Task) target).execute();
                return;
            case 6:
                kotlin.ResultKt.throwOnFailure(target);
                NullChecks.checkParameter("this$0", null);
                throw null;
            case 7:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                // Under trackerLock the tracker is marked uninitialized, every observed-table flag
                // is cleared, needsSync is set, and the cleanup statement is closed, so other
                // threads using the lock never see a partial reset.
                synchronized (invalidationTracker.trackerLock) {
                    invalidationTracker.initialized = false;
                    InvalidationTracker.ObservedTableTracker observedTables = invalidationTracker.observedTableTracker;
                    // The observed-table tracker's own monitor is nested inside trackerLock, so
                    // its flags and needsSync change together for threads that synchronize only on
                    // it.
                    synchronized (observedTables) {
                        Arrays.fill(observedTables.tableObserved, false);
                        observedTables.needsSync = true;
                    }
                    Closeable closeable = invalidationTracker.cleanupStatement;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException closeFailure) {
                            // The IOException leaves the lock as itself, unwrapped, thrown
                            // unchecked through sneakyThrow.
                            throw sneakyThrow(closeFailure);
                        }
                    }
                }
                return;
            case 8:
                RoomTrackingLiveData liveData = (RoomTrackingLiveData) target;
                NullChecks.checkParameter("this$0", liveData);
                // compareAndSet makes the weak observer register with the database's invalidation
                // tracker only once, even if several threads run this branch.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    InvalidationTracker roomTracker = liveData.database.invalidationTracker;
                    InvalidationTracker.Observer observer = liveData.observer;
                    roomTracker.getClass();
                    NullChecks.checkParameter("observer", observer);
                    roomTracker.addObserver(new InvalidationTracker.WeakObserver(roomTracker, observer));
                }
                // Recompute while invalidated; only one thread computes at a time
                boolean computed;
                do {
                    computed = false;
                    AtomicBoolean computing = liveData.computing;
                    // If another thread holds the computing flag, this run returns at once.
                    if (!computing.compareAndSet(false, true)) {
                        return;
                    }
                    AtomicBoolean invalid = liveData.invalid;
                    Object value = null;
                    try {
                        // Each successful compareAndSet clears invalid and recomputes; if invalid
                        // is set again during a compute, another pass follows, and only the last
                        // value is posted.
                        while (invalid.compareAndSet(true, false)) {
                            try {
                                value = liveData.computeFunction.call();
                                computed = true;
                            } catch (Exception computeFailure) {
                                // A failing compute is wrapped unchecked, and the finally block
                                // still releases the computing flag.
                                throw new RuntimeException("Exception while computing database live data.", computeFailure);
                            }
                        }
                        if (computed) {
                            liveData.postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
                while (computed && liveData.invalid.get());
                return;
            case 9:
                SystemAlarmDispatcher.processCommand((SystemAlarmDispatcher) target);
                return;
            case 10:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                NullChecks.checkParameter("this$0", worker);
                // A worker whose future was already cancelled is left untouched.
                if (!(worker.future.value instanceof AbstractFuture.Cancellation)) {
                    // The name of the worker class to delegate to comes from input data; a
                    // non-string value counts as missing.
                    Object argument = worker.parameters.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String className = argument instanceof String ? (String) argument : null;
                    logging.Logger logger = logging.Logger.get();
                    NullChecks.checkExpression("get()", logger);
                    // A missing or empty name sets Failure. A factory returning null also gives
                    // Failure, and the assignment in that condition stores the created delegate on
                    // the worker.
                    if (className == null || className.length() == 0) {
                        logger.error(delegation.DelegateLog.TAG, "No worker to delegate to.");
                        SettableFuture<ListenableWorker.Result> future = worker.future;
                        NullChecks.checkExpression("future", future);
                        future.set(new ListenableWorker.Result.Failure());
                    } else if ((worker.delegate = worker.parameters.workerFactory.createWorker(worker.applicationContext, className, worker.parameters)) == null) {
                        logger.debug(delegation.DelegateLog.TAG, "No worker to delegate to.");
                        SettableFuture<ListenableWorker.Result> future = worker.future;
                        NullChecks.checkExpression("future", future);
                        future.set(new ListenableWorker.Result.Failure());
                    } else {
                        WorkManagerCore workManager = WorkManagerCore.getInstance(worker.applicationContext);
                        NullChecks.checkExpression("getInstance(applicationContext)", workManager);
                        WorkSpecStore workSpecDao = workManager.workDatabase.workSpecDao();
                        String uuid = worker.parameters.id.toString();
                        NullChecks.checkExpression("id.toString()", uuid);
                        WorkSpecRecord workSpec = workSpecDao.findWorkSpec(uuid);
                        // Without a stored work spec for this worker's id, the result is Failure.
                        if (workSpec == null) {
                            SettableFuture<ListenableWorker.Result> future2 = worker.future;
                            NullChecks.checkExpression("future", future2);
                            future2.set(new ListenableWorker.Result.Failure());
                        } else {
                            trackers.ConstraintTrackers constraintTrackers = workManager.trackers;
                            NullChecks.checkExpression("workManagerImpl.trackers", constraintTrackers);
                            WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackers);
                            coroutines.TaskDispatcher dispatcher = workManager.workTaskExecutor.getTaskCoroutineDispatcher();
                            NullChecks.checkExpression("workManagerImpl.workTask\u2026r.taskCoroutineDispatcher", dispatcher);
                            // The constraint listener job runs on the task dispatcher, and
                            // IndexedTask type 11 is attached to the worker's future with an
                            // inline executor, taking that job.
                            BackgroundJob constraintsJob = WorkConstraintsTrackerKt.listen(workConstraintsTracker, workSpec, dispatcher, worker);
                            worker.future.addListener(new IndexedTask(11, constraintsJob), new executors.InlineExecutor());
                            // Constraints are checked once here; when they are met, the delegate's
                            // startWork future gets a DelegateResultForwarder on the background
                            // executor.
                            if (workConstraintsTracker.areAllConstraintsMet(workSpec)) {
                                logger.debug(delegation.DelegateLog.TAG, "Constraints met for delegate ".concat(className));
                                try {
                                    ListenableWorker delegate = worker.delegate;
                                    NullChecks.checkNotNull(delegate);
                                    AbstractFuture startFuture = delegate.startWork();
                                    NullChecks.checkExpression("delegate!!.startWork()", startFuture);
                                    startFuture.addListener(new DelegateResultForwarder(worker, startFuture), worker.parameters.backgroundExecutor);
                                } catch (Throwable throwable) {
                                    String tag = delegation.DelegateLog.TAG;
                                    String message = text.Strings.concat("Delegated worker ", className, " threw exception in startWork.");
                                    // The throwable is logged only at minimum level 3 (Log.DEBUG)
                                    // or lower; the cast expects the logger to be an
                                    // AndroidLogger.
                                    if (((logging.Logger.AndroidLogger) logger).minimumLevel <= 3) {
                                        Log.d(tag, message, throwable);
                                    }
                                    // Under worker.lock, areConstraintsUnmet picks Retry when set
                                    // and Failure otherwise.
                                    synchronized (worker.lock) {
                                        if (worker.areConstraintsUnmet) {
                                            logger.debug(tag, "Constraints were unmet, Retrying.");
                                            SettableFuture<ListenableWorker.Result> future3 = worker.future;
                                            NullChecks.checkExpression("future", future3);
                                            future3.set(new ListenableWorker.Result.Retry());
                                        } else {
                                            SettableFuture<ListenableWorker.Result> future4 = worker.future;
                                            NullChecks.checkExpression("future", future4);
                                            future4.set(new ListenableWorker.Result.Failure());
                                        }
                                    }
                                }
                            } else {
                                // Constraints unmet at start give Retry, not Failure.
                                logger.debug(delegation.DelegateLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                                SettableFuture<ListenableWorker.Result> future5 = worker.future;
                                NullChecks.checkExpression("future", future5);
                                future5.set(new ListenableWorker.Result.Retry());
                            }
                        }
                    }
                }
                return;
            case 11:
                CoverLrcView lrcView = (CoverLrcView) target;
                NullChecks.checkParameter("this$0", lrcView);
                // Scrolls only when lyrics exist and a reset is pending; clearing awaitingReset
                // first applies each pending reset once.
                if (lrcView.hasLyrics() && lrcView.awaitingReset) {
                    lrcView.awaitingReset = false;
                    lrcView.scrollTo(lrcView.currentLine, lrcView.duration);
                    return;
                }
                return;
            case 12:
                kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) target;
                NullChecks.checkParameter("$tmp0", function);
                function.invoke();
                return;
            default:
                com.ttop.app.fastscroller.FastScroller scroller = (com.ttop.app.fastscroller.FastScroller) target;
                // No hiding while dragging is set.
                if (!scroller.dragging) {
                    View trackView = scroller.trackView;
                    View thumbView = scroller.thumbView;
                    com.ttop.app.fastscroller.ScrollAnimationHelper animator = (com.ttop.app.fastscroller.ScrollAnimationHelper) scroller.animationHelper;
                    // showingScrollbar is cleared before animating, so a repeated run does not
                    // restart the hide.
                    if (animator.showingScrollbar) {
                        animator.showingScrollbar = false;
                        View hostView = animator.view;
                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                        boolean rtl = hostView.getLayoutDirection() == 1;
                        // Example: track 12 px, thumb 20 px, LTR, track right edge equal to host
                        // width 1080 gives max 20 and offset 20, sliding both views right while
                        // fading; a track not flush with that edge gets offset 0 and only fades.
                        int max = Math.max(trackView.getWidth(), thumbView.getWidth());
                        // Slide out towards the edge the scrollbar is attached to
                        float offset = rtl ? trackView.getLeft() == 0 ? -max : 0.0f : trackView.getRight() == hostView.getWidth() ? max : 0.0f;
                        // Track and thumb share the 200 ms duration and the interpolator, so they
                        // fade in step.
                        trackView.animate().alpha(0.0f).translationX(offset).setDuration(200L).setInterpolator(com.ttop.app.fastscroller.ScrollAnimationHelper.HIDE_INTERPOLATOR).start();
                        thumbView.animate().alpha(0.0f).translationX(offset).setDuration(200L).setInterpolator(com.ttop.app.fastscroller.ScrollAnimationHelper.HIDE_INTERPOLATOR).start();
                    }
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the checked throwable passes through unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...), and
        // that value is never returned.
        throw (T) thrown;
    }
}
