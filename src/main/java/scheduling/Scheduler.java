package scheduling;

/** Scheduling types: a Task is the work a scheduler executes. */
public final class Scheduler {
    /**
     * Never instantiated; the class only holds nested types.
     */
    private Scheduler() {
    }

    /** Work to execute. */
    public interface Task {
        void execute();
    }
}
