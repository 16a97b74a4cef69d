// Stand-in for Room's invalidation tracker e_2: lock m, initialized flag g, observed-tables state i, cleanup statement h_3, observers added by a().
package androidx.room;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Object m = new Object();
    public boolean g;
    public final b_2 i;
    public Closeable h_3;
    public final List<e_3> observers = new ArrayList<>();

    public e_2(int tableCount) {
        i = new b_2(tableCount);
    }

    public void a(e_3 observer) {
        observers.add(observer);
    }

    /** Which tables are observed (b), and whether that changed since the last sync (d). */
    public static class b_2 {
        public final boolean[] b;
        public boolean d;

        b_2(int tableCount) {
            b = new boolean[tableCount];
        }
    }

    /** An observer registered through its wrapper. */
    public static class e_3 {
        public final j_2.a delegate;

        public e_3(e_2 tracker, j_2.a delegate) {
            this.delegate = delegate;
        }
    }
}
