// Stand-in for WorkManager's WorkSpec: the one constraint used here, whether the work needs charging.
package model;

public final class WorkSpecRecord {
    public final boolean requiresCharging;

    public WorkSpecRecord(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }
}
