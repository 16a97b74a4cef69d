// Stand-in for Room's database live data j_2: flags s (observer added), r (computing), q (invalid), computation o, posted values g().
package androidx.room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class j_2 {
    public static int v;
    public final AtomicBoolean s = new AtomicBoolean();
    public final AtomicBoolean r = new AtomicBoolean();
    public final AtomicBoolean q = new AtomicBoolean(true);
    public final RoomDatabase l;
    public final Callable<?> o;
    public final a p = new a();
    public final List<Object> posted = new ArrayList<>();

    public j_2(RoomDatabase l, Callable<?> o) {
        this.l = l;
        this.o = o;
    }

    public void g(Object value) {
        posted.add(value);
    }

    /** The live data's table observer. */
    public static class a {
    }
}
