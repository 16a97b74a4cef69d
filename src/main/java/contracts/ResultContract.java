package contracts;

import android.content.Context;
import android.content.Intent;

/** How a request is launched (an intent, or a result known at once) and how its result is parsed. */
public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    /**
     * intent may be null when the launched activity set no data.
     */
    public abstract Object parseResult(int resultCode, Intent intent);

    /**
     * Null means launch via createIntent; return a result to skip the launch.
     */
    public ImmediateResult getImmediateResult(Context context, Object input) {
        return null;
    }

    /** A result available without launching anything. */
    public static final class ImmediateResult {
        public final Object value;

        public ImmediateResult(Object value) {
            this.value = value;
        }
    }
}
