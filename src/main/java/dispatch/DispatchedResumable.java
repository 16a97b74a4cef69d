/*
 * Holds a dispatcher and a Resumable side by side; the only behaviour it defines is toString,
 * which prints the dispatcher and the continuation's ButtonUtil.toDebugString form.
 */
package dispatch;

import app.ui.theme.ButtonUtil;
import tasks.Resumable;

/** A Resumable that resumes its continuation through a dispatcher. */
public final class DispatchedResumable implements Resumable {
    private final Object dispatcher;
    private final Resumable continuation;

    public DispatchedResumable(Object dispatcher, Resumable continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public String toString() {
        return "DispatchedResumable[" + dispatcher + ", " + ButtonUtil.toDebugString(continuation) + "]";
    }
}
