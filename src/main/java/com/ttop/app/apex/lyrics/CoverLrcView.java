/*
 * Parses LRC text into two parallel lists kept sorted by time: start times in milliseconds and
 * line texts. It draws every line centred, one lineHeight apart, with the current line in white.
 * updateTime picks the current line from a play time and animates scrollY so that line moves to
 * the view's middle. A finger drag scrolls freely and sets awaitingReset, which stops updateTime
 * from scrolling, and the reset runnable is posted three seconds after the finger lifts.
 */
package com.ttop.app.apex.lyrics;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.tasks.SwitchTaskRunnable;

/** The lyrics view: shows timed (LRC) lyrics, follows the play time and returns to it after a hand scroll. */
public class CoverLrcView extends View {
    /** The line shown before any lyric is reached. */
    public static final int DEFAULT_STATE = 0;
    /**
     * Captures minutes, seconds with an optional fraction, and the text: "[01:02.50]Hello" gives
     * 1, 2.50 and "Hello". Tags such as "[ar:Name]" have no digits before the colon, so they don't
     * match and are skipped.
     */
    private static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+(?:\\.\\d+)?)](.*)");
    private static final long RESET_DELAY = 3000L;
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable reset = new SwitchTaskRunnable(11, this);
    private final float lineHeight;
    private float lastY;
    private ObjectAnimator scroller = new ObjectAnimator();
    /**
     * Index into times and lines. updateTime never goes below 0, so the first line counts as
     * current even before its own time.
     */
    public int currentLine = DEFAULT_STATE;
    public boolean awaitingReset;
    public long duration = 300L;

    public CoverLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // Lines are 1.6 times the text size, and the text size is 16 sp in pixels; at a scaled
        // density of 2 that gives 32 px text and 51.2 px lines.
        lineHeight = paint.getTextSize() * 1.6f;
    }

    /** Loads LRC text, one "[mm:ss.xx]text" per line, and shows it from the start. */
    public void loadLrc(String lrc) {
        times.clear();
        lines.clear();
        for (String row : lrc.split("\n")) {
            Matcher m = LINE.matcher(row.trim());
            if (m.matches()) {
                // One minute and 2.50 seconds gives 60000 + 2500 = 62500 ms; any fraction beyond
                // whole milliseconds is cut off.
                long time = Long.parseLong(m.group(1)) * 60000 + (long) (Double.parseDouble(m.group(2)) * 1000);
                int at = 0;
                // Inserts after every earlier or equal time, so times stay sorted and lines with
                // the same stamp keep their order in the file.
                while (at < times.size() && times.get(at) <= time) {
                    at++;
                }
                times.add(at, time);
                lines.add(at, m.group(3).trim());
            }
        }
        currentLine = DEFAULT_STATE;
        awaitingReset = false;
        // Drops a pending reset and a running animation left from the previous lyrics, so they
        // can't act on the new ones.
        removeCallbacks(reset);
        scroller.cancel();
        scrollTo(0, 0);
        invalidate();
    }

    public boolean hasLyrics() {
        return !times.isEmpty();
    }

    /** Moves to the last line started by the play time, unless the user has scrolled away. */
    public void updateTime(long time) {
        int line = DEFAULT_STATE;
        while (line + 1 < times.size() && times.get(line + 1) <= time) {
            line++;
        }
        if (line != currentLine) {
            currentLine = line;
            if (!awaitingReset) {
                scrollTo(line, duration);
            }
            invalidate();
        }
    }

    /** Scrolls so that the given line sits in the middle, over the duration in milliseconds. */
    public void scrollTo(int line, long duration) {
        // Cancelled first so the old animation stops writing scrollY.
        scroller.cancel();
        // Line n gets the scroll offset n * lineHeight. onDraw places line i at half the height
        // plus i * lineHeight, so line n lands in the vertical middle.
        scroller = ObjectAnimator.ofInt(this, "scrollY", (int) (line * lineHeight)).setDuration(duration);
        scroller.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasLyrics()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops any pending reset and any scroll animation, so the finger
                // takes over.
                removeCallbacks(reset);
                scroller.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag stays between 0 and the last line's offset. Moving the finger up 40 px
                // from scrollY 100 gives 140.
                float max = (times.size() - 1) * lineHeight;
                setScrollY((int) Math.max(0, Math.min(max, getScrollY() + lastY - event.getY())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While this flag is set, updateTime still moves currentLine but doesn't scroll;
                // loadLrc clears it.
                awaitingReset = true;
                postDelayed(reset, RESET_DELAY);
                break;
        }
        // Saved on every event, so each MOVE is measured from the event before it.
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        for (int i = 0; i < lines.size(); i++) {
            paint.setColor(i == currentLine ? Color.WHITE : Color.GRAY);
            canvas.drawText(lines.get(i), x, getHeight() / 2f + i * lineHeight, paint);
        }
    }
}
