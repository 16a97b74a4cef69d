package insets;

/** A view's first padding and margins, on top of which the insets are applied. */
public final class InsetsState {
    /**
     * Kept unchanged, so every insets pass adds to these first values, never to earlier results.
     */
    public final Padding padding;
    public final Padding margins;

    public InsetsState(Padding padding, Padding margins) {
        this.padding = padding;
        this.margins = margins;
    }
}
