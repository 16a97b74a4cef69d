package album;

import java.util.HashMap;
import java.util.Map;

/** Whether each album cover's details dialog is open, by the cover's state key. */
public final class AlbumCoverStore {
    private static final Map<Integer, Boolean> STATES = new HashMap<>();

    private AlbumCoverStore() {
    }

    public static void updateState(int state, boolean value) {
        STATES.put(state, value);
    }

    public static boolean isShown(int state) {
        // A state never updated reads as not shown; equals avoids unboxing a missing value.
        return Boolean.TRUE.equals(STATES.get(state));
    }
}
