// Stand-in for WorkManager's WorkConstraintsTracker: tells whether a work spec's constraints are met.
package androidx.work.impl.constraints;

import model.WorkSpecRecord;
import trackers.ConstraintTrackers;

public class WorkConstraintsTracker {
    public final ConstraintTrackers trackers;

    public WorkConstraintsTracker(ConstraintTrackers trackers) {
        this.trackers = trackers;
    }

    public boolean areAllConstraintsMet(WorkSpecRecord spec) {
        return !spec.requiresCharging || trackers.charging;
    }
}
