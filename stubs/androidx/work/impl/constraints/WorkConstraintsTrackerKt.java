// Stand-in for WorkManager's WorkConstraintsTrackerKt: listen() starts a job telling the worker when its constraints turn unmet.
package androidx.work.impl.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import coroutines.BackgroundJob;
import coroutines.TaskDispatcher;
import model.WorkSpecRecord;

public final class WorkConstraintsTrackerKt {
    private WorkConstraintsTrackerKt() {
    }

    public static BackgroundJob listen(WorkConstraintsTracker tracker, WorkSpecRecord spec, TaskDispatcher dispatcher,
            ConstraintTrackingWorker worker) {
        Runnable check = () -> dispatcher.execute(() -> {
            // Only the unmet case is reported, by raising the worker's flag; the library's
            // listen() also reports when constraints are met.
            if (!tracker.areAllConstraintsMet(spec)) {
                synchronized (worker.lock) {
                    worker.areConstraintsUnmet = true;
                }
            }
        });
        tracker.trackers.listeners.add(check);
        return new BackgroundJob(() -> tracker.trackers.listeners.remove(check));
    }
}
