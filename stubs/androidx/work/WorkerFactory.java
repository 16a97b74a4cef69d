// Stand-in for WorkManager's WorkerFactory: creates the worker of a class name, or null.
package androidx.work;

import android.content.Context;

public interface WorkerFactory {
    ListenableWorker createWorker(Context context, String className, WorkerParameters parameters);
}
