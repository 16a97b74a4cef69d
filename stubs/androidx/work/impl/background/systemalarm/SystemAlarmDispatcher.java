// Stand-in for WorkManager's SystemAlarmDispatcher: processCommand() runs its queued commands.
package androidx.work.impl.background.systemalarm;

import java.util.ArrayList;
import java.util.List;

public class SystemAlarmDispatcher {
    public final List<Runnable> commands = new ArrayList<>();

    public static void processCommand(SystemAlarmDispatcher dispatcher) {
        while (!dispatcher.commands.isEmpty()) {
            dispatcher.commands.remove(0).run();
        }
    }
}
