// Stand-in for Room's InvalidationTracker: its lock, initialized flag, observed-tables state, cleanup statement, and the observers added.
package androidx.room;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class InvalidationTracker {
    public final Object trackerLock = new Object();
    public boolean initialized;
    public final ObservedTableTracker observedTableTracker;
    public Closeable cleanupStatement;
    public final List<WeakObserver> observers = new ArrayList<>();

    public InvalidationTracker(int tableCount) {
        observedTableTracker = new ObservedTableTracker(tableCount);
    }

    public void addObserver(WeakObserver observer) {
        observers.add(observer);
    }

    /** Which tables are observed, and whether that changed since the last sync. */
    public static class ObservedTableTracker {
        public final boolean[] tableObserved;
        public boolean needsSync;

        ObservedTableTracker(int tableCount) {
            tableObserved = new boolean[tableCount];
        }
    }

    /** A table observer. */
    public static class Observer {
    }

    /** An observer registered through its wrapper. */
    public static class WeakObserver {
        public final Observer delegate;

        /**
         * Keeps the delegate strongly and ignores the tracker; Room's keeps it weakly.
         */
        public WeakObserver(InvalidationTracker tracker, Observer delegate) {
            this.delegate = delegate;
        }
    }
}
