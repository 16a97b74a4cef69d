// Stand-in for WorkManager's constraint listening b_2: a() starts a job telling the worker when its constraints turn unmet.
package androidx.work.impl.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import coroutines.BackgroundJob;
import coroutines.TaskDispatcher;
import model.WorkSpecRecord;

public final class b_2 {
    private b_2() {
    }

    public static BackgroundJob a(WorkConstraintsTracker tracker, WorkSpecRecord spec, TaskDispatcher dispatcher,
            ConstraintTrackingWorker worker) {
        Runnable check = () -> dispatcher.execute(() -> {
            if (!tracker.a(spec)) {
                synchronized (worker.q) {
                    worker.r = true;
                }
            }
        });
        tracker.trackers.listeners.add(check);
        return new BackgroundJob(() -> tracker.trackers.listeners.remove(check));
    }
}
