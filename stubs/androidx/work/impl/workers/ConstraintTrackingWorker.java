// Stand-in for WorkManager's ConstraintTrackingWorker: parameters p, lock q, constraints-unmet flag r, result future s, delegate t.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.c_2;
import androidx.work.impl.utils.futures.AbstractFuture;

public class ConstraintTrackingWorker extends c_2 {
    public final WorkerParameters p;
    public final Object q = new Object();
    public volatile boolean r;
    public final androidx.work.impl.utils.futures.a_2<c_2.a_2> s = new androidx.work.impl.utils.futures.a_2<>();
    public c_2 t;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        p = parameters;
    }

    @Override
    public AbstractFuture b() {
        return s;
    }
}
