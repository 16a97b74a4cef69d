package app.tasks;

import coroutines.BackgroundJob;

/** A task chosen by index and run on its target; 11 cancels the background job it holds. */
public final class IndexedTask implements Runnable {
    private final int index;
    private final Object target;

    public IndexedTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other index does nothing; for 11 the target must be a BackgroundJob, else
        // ClassCastException.
        if (index == 11) {
            ((BackgroundJob) target).cancel();
        }
    }
}
