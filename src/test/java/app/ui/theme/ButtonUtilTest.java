/*
 * Tests ButtonUtil's static helpers, called directly through a static import, against a main
 * activity started over an empty media store. Setup stores a light accent colour that the colour
 * checks read back. Other tests cover theme mode, the fast scroller on a laid-out list, inset
 * handling, file and bitmap helpers, text and number helpers, collection factories, reflection and
 * view lookups on the start activity. Each test sets the preferences it needs in the app's shared
 * preferences before calling the helper.
 */
package app.ui.theme;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.ttop.app.apex.R;
import com.ttop.app.apex.TestMedia;
import com.ttop.app.apex.ui.fragments.home.HomeFragment;
import com.ttop.app.apex.util.theme.ThemeMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import app.ui.fragments.search.MainActivityBase;
import kotlin.Unit;
import kotlin.collections.builders.SetBuilder;
import prefs.AppPreferences;
import tasks.Resumable;
import transition.TransitionTarget;

import static app.ui.theme.ButtonUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ButtonUtilTest {
    /**
     * One light and one dark accent, so contrast colouring picks a dark colour for the first and
     * white for the second.
     */
    private static final int LIGHT = 0xFFFFEB3B;
    private static final int DARK = 0xFF0D47A1;
    private MainActivityBase activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // No songs are needed, only the activity and its resources.
        TestMedia.install(0);
        activity = Robolectric.buildActivity(MainActivityBase.class).setup().get();
        prefs = AppPreferences.sharedPreferences;
        // The accent that every colour helper below reads unless a test changes it.
        prefs.edit().putInt("accent_color", LIGHT).commit();
    }

    @Test
    public void accentTintWithContrastTextUnlessDefaultTint() {
        MaterialButton button = new MaterialButton(activity);
        applyAccentFill(button);
        assertEquals(LIGHT, button.getBackgroundTintList().getDefaultColor());
        // The accent is light, so the contrast text colour is a dark one rather than white.
        assertEquals(0xDE000000, button.getCurrentTextColor());
        applyButtonColor(button, DARK);
        assertEquals(Color.WHITE, button.getIconTint().getDefaultColor());
        applyAdaptiveButtonStyle(button);
        assertEquals(getAdaptiveColor(activity), button.getRippleColor().getDefaultColor());
        Slider slider = new Slider(activity);
        tintSlider(slider);
        // Same RGB as LIGHT with only the alpha byte changed: 0x19 for the inactive track here,
        // and 0x7F after tintSliderTracks.
        assertEquals(0x19FFEB3B, slider.getTrackInactiveTintList().getDefaultColor());
        tintSliderTracks(slider);
        assertEquals(0x7FFFEB3B, slider.getTrackInactiveTintList().getDefaultColor());

        // With default_tint on, the fill and adaptive styling leave the button's own background
        // tint, but icon and text colours still take the accent, now DARK.
        prefs.edit().putBoolean("default_tint", true).putInt("accent_color", DARK).commit();
        MaterialButton plain = new MaterialButton(activity);
        int background = plain.getBackgroundTintList().getDefaultColor();
        applyAccentFill(plain);
        applyAdaptiveButtonStyle(plain);
        assertEquals(background, plain.getBackgroundTintList().getDefaultColor());
        assertEquals(DARK, plain.getIconTint().getDefaultColor());
        applyAccentTextColor(plain);
        assertEquals(DARK, plain.getCurrentTextColor());
    }

    @Test
    public void themeColoursAndThemeMode() {
        assertEquals(0xFF6200EE, getPrimaryThemeColor(activity));
        // The passed fallback, 42, comes back because this theme yields no colour for strokeColor.
        assertEquals(42, getThemeColor(R.attr.strokeColor, 42, activity));
        prefs.edit().putString("general_theme", "dark").commit();
        assertEquals(ThemeMode.DARK, getThemeMode(activity));
        // black_theme stays true for the rest of this test.
        prefs.edit().putBoolean("black_theme", true).putString("general_theme", "dark").commit();
        assertEquals(ThemeMode.BLACK, getThemeMode(activity));
        prefs.edit().putString("general_theme", "auto").commit();
        // auto with power saving on and black_theme still set gives BLACK.
        shadowOf(activity.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        assertEquals(ThemeMode.BLACK, getThemeMode(activity));
        prefs.edit().putString("general_theme", "light").commit();
        // An explicit light choice wins over black_theme.
        assertEquals(ThemeMode.LIGHT, getThemeMode(activity));
    }

    @Test
    public void fastScrollerFollowsListAndThumbDrag() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(activity);
                // A hundred items of 100 px give 10000 px of content, so in the 800 px viewport
                // the largest scroll offset is 9200.
                item.setMinimumHeight(100);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        applyFastScroller(list, false);
        // The thumb is the second child of the overlay's internal view group, read by reflection
        // through its field name.
        View thumb = ReflectionHelpers.<ViewGroup>getField(list.getOverlay(), "mOverlayViewGroup").getChildAt(1);
        list.scrollBy(0, 4600);
        // Scrolled 4600 of 9200, half way; a top of 376 is half of a 752 px track, which makes the
        // thumb 48 px tall in 800.
        assertEquals(376, thumb.getTop());
        // Dragging at x 478 of 480, from y 400 down by 376 px, moves the thumb from 376 to the
        // bottom at 752 and scrolls the list to its end, 9200.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 776}, {MotionEvent.ACTION_UP, 776}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 478, step[1], 0));
        }
        assertEquals(9200, list.computeVerticalScrollOffset());
        assertEquals(752, thumb.getTop());
    }

    @Test
    public void insetsAddToFirstPaddingAndMargins() {
        View view = new View(activity);
        view.setPadding(1, 2, 3, 4);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        view.setLayoutParams(params);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 20, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 30)).build();
        // Applied twice with the same insets, the result still adds each inset once, to the
        // padding and margins captured the first time.
        for (int i = 0; i < 2; i++) {
            applyInsetsBuilder(view, b -> {
                b.padding(WindowInsetsCompat.Type.statusBars());
                b.margin(WindowInsetsCompat.Type.navigationBars());
                return Unit.INSTANCE;
            });
            ViewCompat.dispatchApplyWindowInsets(view, insets);
        }
        // Top padding 2 + 20 = 22, bottom padding stays 4, top margin stays 0, and bottom margin
        // is 0 + 30 = 30.
        assertEquals(Arrays.asList(22, 4, 0, 30), Arrays.asList(view.getPaddingTop(), view.getPaddingBottom(), params.topMargin, params.bottomMargin));
    }

    @Test
    public void filesAndImages() throws Exception {
        // Copies 9 bytes through a 2-byte buffer in five reads and returns the total count.
        assertEquals(9, transferStream(new ByteArrayInputStream(new byte[9]), OutputStream.nullOutputStream(), 2));
        File image = createImageFile(new File(activity.getCacheDir(), "new"), null);
        // createImageFile makes the file on disk, not only a name for it.
        assertTrue(image.isFile() && image.getName().matches("IMG_\\d{8}_\\d{9}\\.jpg"));
        // The returned extension includes its dot.
        assertEquals(".mp3", getFileExtension(Uri.parse("file:///music/song.mp3")));
        Bitmap scaled = scaleDownBitmap(Bitmap.createBitmap(3000, 2100, Bitmap.Config.ALPHA_8));
        assertEquals(2926, scaled.getWidth());
    }

    @Test
    public void textChecksAndNumbers() {
        // 2 and 3 are DateFormat.MEDIUM and DateFormat.SHORT, giving a medium date with a short
        // time.
        assertEquals("MMM d, yyyy h:mm a", getUsDateTimeFormat(2, 3).toPattern());
        assertTrue(isUnsafeMethod("get") && isBodyMethod("MOVE"));
        assertEquals("axbyc", interleave("abc", "xy"));
        // A second string longer than the first is rejected.
        assertThrows(IllegalArgumentException.class, () -> interleave("a", "xy"));
        assertEquals("index (5) must be less than size (5)", assertThrows(IndexOutOfBoundsException.class, () -> checkElementIndex(5, 5)).getMessage());
        assertEquals("end index (2) must not be less than start index (3)", assertThrows(IndexOutOfBoundsException.class, () -> checkPositionIndexes(3, 2, 5)).getMessage());
        Resumable failing = new Resumable() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // toString throws, so toDebugString falls back to the class name, @ and the identity hash
        // in hex.
        assertEquals(failing.getClass().getName() + "@" + identityHashHex(failing), toDebugString(failing));
        logException(this, new Exception());
        // The tag is the simple class name of the object passed first, and the message is Error.
        assertEquals("Error", ShadowLog.getLogsForTag("ButtonUtilTest").get(0).msg);
        // Bit 55, the top bit of a 56-bit value, is set, so the upper eight bits fill with ones.
        assertEquals(0xFF80000000000000L, signExtend56(0x0080000000000000L));
        assertEquals(0xC3539A5D, mixHash(1));
        // Alpha 0xFF times 0.5 is 127.5, truncated to 0x7F; the RGB part is kept.
        assertEquals(0x7F123456, withAlpha(0xFF123456, 0.5f));
        // -30 + 360 = 330, bringing the angle into range.
        assertEquals(330.0, normalizeAngle(-30), 0);
        assertEquals(5, buildFlags(true, false, false, false, true, false));
    }

    @Test
    public void collectionsFactoriesAndReflection() {
        // Insertion order is kept, the repeated b is dropped and null is allowed.
        assertEquals(Arrays.asList("b", "a", null), new ArrayList<>(linkedSetOf("b", "a", "b", null)));
        SetBuilder<String> builder = new SetBuilder<>();
        builder.add("x");
        // Returns the same builder, now frozen, so later adds throw.
        assertSame(builder, finalizeSetBuilder(builder));
        assertThrows(UnsupportedOperationException.class, () -> builder.add("y"));
        ButtonUtil util = new ButtonUtil();
        assertTrue(util.h() instanceof TreeSet);
        Object target = new Object() {
            private Object[] makeDexElements(ArrayList<?> files, File directory, ArrayList<?> suppressed) {
                return new Object[] {files.get(0), directory};
            }
        };
        File dir = new File("opt");
        // Calls the target's private makeDexElements with these arguments and returns its result,
        // here the first file and the directory.
        assertArrayEquals(new Object[] {"a.dex", dir}, util.makeDexElements(target, new ArrayList<>(Arrays.asList("a.dex")), dir, new ArrayList<>()));

        FrameLayout root = new FrameLayout(activity);
        Target outer = new Target();
        Target inner = new Target();
        outer.addView(inner);
        root.addView(outer);
        // Collection stops at the first TransitionTarget on a path, so the nested inner target is
        // not listed.
        ArrayList<TransitionTarget> found = new ArrayList<>(collectThemedViews(root));
        assertEquals(Arrays.asList(outer), found);
        applyProgress(found, 0.5f);
        // Only listed targets receive progress; inner keeps its initial 0.
        assertTrue(outer.progress == 0.5f && inner.progress == 0);
    }

    @Test
    public void lookupsOnStartActivity() {
        // The start destination shown by the main host is the home screen.
        Fragment home = getNavHostPrimaryFragment(activity);
        assertTrue(home instanceof HomeFragment);
        // Given home's parent fragment and the host id, findChildFragment returns home itself.
        assertSame(home, findChildFragment(home.getParentFragment(), R.id.nav_host_fragment));
        showToastResource(home, R.string.cancel);
        assertEquals(activity.getString(R.string.cancel), ShadowToast.getTextOfLatestToast());
        View view = new View(activity);
        // false gives INVISIBLE, not GONE, so the view keeps its space in layout.
        setVisibleOrInvisible(view, false);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    /**
     * A frame layout that records the progress it is given, showing which views applyProgress
     * reaches.
     */
    private final class Target extends FrameLayout implements TransitionTarget {
        float progress;

        Target() {
            super(activity);
        }

        @Override
        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
}
