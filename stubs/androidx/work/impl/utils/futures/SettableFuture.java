// Stand-in for WorkManager's SettableFuture: set() sets the value once and runs the listeners.
package androidx.work.impl.utils.futures;

public class SettableFuture<V> extends AbstractFuture {
    public final boolean set(V value) {
        synchronized (this) {
            if (this.value != null) {
                return false;
            }
            // A null result stays pending here, unlike the library, which completes it.
            this.value = value;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }
}
