// Stand-in for WorkManager's AbstractFuture: value l (b_2 when cancelled), listeners added by j().
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class AbstractFuture {
    public volatile Object l;
    final List<Runnable> listeners = new ArrayList<>();

    public final void j(Runnable listener, Executor executor) {
        synchronized (this) {
            if (l == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** The value of a cancelled future. */
    public static final class b_2 {
    }
}
