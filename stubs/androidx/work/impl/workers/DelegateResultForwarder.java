// Stand-in for the listener that a constraint-tracking worker attaches to its delegate's future: passes the delegate's result on, or a retry when constraints turned unmet.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.AbstractFuture;

public final class DelegateResultForwarder implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final AbstractFuture future;

    public DelegateResultForwarder(ConstraintTrackingWorker worker, AbstractFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.lock) {
            worker.future.set(worker.areConstraintsUnmet ? new ListenableWorker.Result.Retry() : (ListenableWorker.Result) future.value);
        }
    }
}
