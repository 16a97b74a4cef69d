// Stand-in for WorkManager's ListenableWorker c_2: context l, parameters m, startWork b(); a_2 is its result (a_3 failure, b_2 retry).
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.AbstractFuture;

public abstract class c_2 {
    public final Context l;
    public final WorkerParameters m;

    public c_2(Context l, WorkerParameters m) {
        this.l = l;
        this.m = m;
    }

    public abstract AbstractFuture b();

    /** A worker's result. */
    public abstract static class a_2 {
        /** Failed. */
        public static final class a_3 extends a_2 {
        }

        /** To be retried. */
        public static final class b_2 extends a_2 {
        }
    }
}
