// Stand-in for kotlinx.coroutines' Job: a running job; cancel() stops it.
package coroutines;

public final class BackgroundJob {
    private final Runnable stop;

    public BackgroundJob(Runnable stop) {
        this.stop = stop;
    }

    public void cancel() {
        // Runs stop on every call; kotlinx Job.cancel acts once.
        stop.run();
    }
}
