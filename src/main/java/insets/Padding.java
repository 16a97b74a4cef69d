package insets;

/** Four edge sizes of a view: its padding or its margins. */
public final class Padding {
    /**
     * Zero on every edge, for a view with nothing of its own to keep.
     */
    public static final Padding EMPTY = new Padding(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
