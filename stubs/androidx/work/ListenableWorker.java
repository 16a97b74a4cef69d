// Stand-in for WorkManager's ListenableWorker: its context, parameters, startWork() and Result (Failure, Retry).
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.AbstractFuture;

public abstract class ListenableWorker {
    public final Context applicationContext;
    public final WorkerParameters parameters;

    public ListenableWorker(Context applicationContext, WorkerParameters parameters) {
        this.applicationContext = applicationContext;
        this.parameters = parameters;
    }

    public abstract AbstractFuture startWork();

    /** A worker's result. */
    public abstract static class Result {
        /** Failed. */
        public static final class Failure extends Result {
        }

        /** To be retried. */
        public static final class Retry extends Result {
        }
    }
}
