// Stand-in for Room's RoomDatabase: holds its invalidation tracker.
package androidx.room;

public class RoomDatabase {
    public final InvalidationTracker invalidationTracker = new InvalidationTracker(0);
}
