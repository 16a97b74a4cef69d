// Stand-in for the runnable H_2 that a constraint-tracking worker attaches to its delegate's future: passes the delegate's result on, or a retry when constraints turned unmet.
package androidx.fragment.app;

import androidx.work.c_2;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class H_2 implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final AbstractFuture future;

    public H_2(ConstraintTrackingWorker worker, int kind, AbstractFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.q) {
            worker.s.i(worker.r ? new c_2.a_2.b_2() : (c_2.a_2) future.l);
        }
    }
}
