// Stand-in for WorkManager's AbstractFuture: its value (a Cancellation when cancelled) and the listeners added.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class AbstractFuture {
    public volatile Object value;
    final List<Runnable> listeners = new ArrayList<>();

    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** The value of a cancelled future. */
    public static final class Cancellation {
    }
}
