// Stand-in for WorkManager's WorkManagerImpl: its work database, constraint trackers and task executor.
package workmanager;

import android.content.Context;

import coroutines.TaskDispatcher;
import model.WorkSpecStore;
import trackers.ConstraintTrackers;

public final class WorkManagerCore {
    private static WorkManagerCore instance;
    public final Database workDatabase = new Database();
    public final ConstraintTrackers trackers = new ConstraintTrackers();
    public final TaskExecutor workTaskExecutor = new TaskExecutor();

    /**
     * Ignores context and builds a default instance, unlike WorkManager, which throws when not
     * initialized and no configuration provider exists.
     */
    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerCore();
        }
        return instance;
    }

    /** The work database. */
    public static final class Database {
        private final WorkSpecStore workSpecs = new WorkSpecStore();

        public WorkSpecStore workSpecDao() {
            return workSpecs;
        }
    }

    /** The task executor. */
    public static final class TaskExecutor {
        private final TaskDispatcher dispatcher = new TaskDispatcher();

        public TaskDispatcher getTaskCoroutineDispatcher() {
            return dispatcher;
        }
    }
}
