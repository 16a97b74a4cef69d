// Stand-in for WorkManager's Trackers: the charging state, telling its listeners when it changes.
package trackers;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintTrackers {
    public boolean charging = true;
    public final List<Runnable> listeners = new ArrayList<>();

    public void setCharging(boolean charging) {
        this.charging = charging;
        // Notifies even when unchanged; WorkManager's trackers skip equal states.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
