// Stand-in for play-services-cast-framework's CastSeekBar: a view with a progress and a max.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.view.View;

/** The cast controller's seek bar. */
public class CastSeekBar extends View {
    public final State state = new State();
    public int progress;

    public CastSeekBar(Context context) {
        super(context);
    }

    public int getProgress() {
        return progress;
    }

    /** The seek bar's range. */
    public static final class State {
        public int maxProgress;
    }
}
