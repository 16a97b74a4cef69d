package transition;

/** A view that draws a transition at a given progress. */
public interface TransitionTarget {
    /**
     * Callers set the range of progress; none is enforced here.
     */
    void setProgress(float progress);
}
