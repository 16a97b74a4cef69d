// Stand-in for WorkManager's task coroutine dispatcher: runs the constraint jobs' work (in the caller's thread here).
package coroutines;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
