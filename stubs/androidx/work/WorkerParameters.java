// Stand-in for WorkManager's WorkerParameters: id a, input data b, background executor c, worker factory e.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;
    public final WorkerFactory e;

    public WorkerParameters(UUID a, Data b, Executor c, WorkerFactory e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }
}
