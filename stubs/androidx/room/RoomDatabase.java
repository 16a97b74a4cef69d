// Stand-in for Room's RoomDatabase: e is its invalidation tracker.
package androidx.room;

public class RoomDatabase {
    public final e_2 e = new e_2(0);
}
