// Stand-in for WorkManager's SettableFuture a_2: i() sets the value once and runs the listeners.
package androidx.work.impl.utils.futures;

public class a_2<V> extends AbstractFuture {
    public final boolean i(V value) {
        synchronized (this) {
            if (l != null) {
                return false;
            }
            l = value;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }
}
