// Stand-in for WorkManager's system-alarm dispatcher c_2: the static step c() processes its queued commands.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Runnable> commands = new ArrayList<>();

    public static void c(c_2 dispatcher) {
        while (!dispatcher.commands.isEmpty()) {
            dispatcher.commands.remove(0).run();
        }
    }
}
