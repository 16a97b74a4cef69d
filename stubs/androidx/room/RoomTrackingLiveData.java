// Stand-in for Room's RoomTrackingLiveData: flags for the observer added, computing and invalid, its computation, and the values posted.
package androidx.room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomTrackingLiveData {
    public final AtomicBoolean registeredObserver = new AtomicBoolean();
    public final AtomicBoolean computing = new AtomicBoolean();
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final RoomDatabase database;
    public final Callable<?> computeFunction;
    public final InvalidationTracker.Observer observer = new InvalidationTracker.Observer();
    public final List<Object> posted = new ArrayList<>();

    public RoomTrackingLiveData(RoomDatabase database, Callable<?> computeFunction) {
        this.database = database;
        this.computeFunction = computeFunction;
    }

    /**
     * Only records the value; LiveData's postValue hands it to the main thread and delivers it to
     * observers.
     */
    public void postValue(Object value) {
        posted.add(value);
    }
}
