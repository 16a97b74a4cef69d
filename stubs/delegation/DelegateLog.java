// Stand-in for WorkManager's constraint-tracking worker log tag.
package delegation;

public final class DelegateLog {
    public static final String TAG = "ConstraintTrkngWrkr";

    private DelegateLog() {
    }
}
