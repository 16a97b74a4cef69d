package app.tasks;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ttop.app.apex.lyrics.CoverLrcView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollTasksTest {
    private static void touch(CoverLrcView view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, y, 0));
    }

    @Test
    public void lyricsReturnToCurrentLineAfterHandScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoverLrcView view = new CoverLrcView(activity, null);
        activity.setContentView(view);
        view.loadLrc("[00:01.00]one\n[00:02.50]two\n[00:04.00]three");
        view.updateTime(3000);
        assertEquals(1, view.currentLine);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        int lineY = view.getScrollY();
        assertTrue(lineY > 0);

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_MOVE, 90);
        touch(view, MotionEvent.ACTION_UP, 90);
        assertEquals(lineY + 10, view.getScrollY());
        assertTrue(view.awaitingReset);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(view.awaitingReset);
        assertEquals(lineY, view.getScrollY());

        view.setScrollY(0);
        new SwitchTaskRunnable(11, view).run();
        view.loadLrc("");
        view.awaitingReset = true;
        new SwitchTaskRunnable(11, view).run();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, view.getScrollY());
        assertTrue(view.awaitingReset);
    }
}
