/*
 * Runs under Robolectric with native graphics and checks, against a themed context, view bindings,
 * parcel creators, a theme-overlay helper, a shadow painter, a tint helper, two value types and a
 * seek-bar accessibility delegate. Each test builds its own views or parcels, runs the helper, and
 * compares its output with the view tree, the parsed object or rendered pixels.
 */
package app;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.accessibility.*;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.appbar.*;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textview.MaterialTextView;
import com.ttop.app.apex.R;
import com.ttop.app.apex.views.StatusBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.util.*;

import app.binding.*;
import app.parcel.WebImageCreator;
import app.signin.GoogleSignInAccountCreator;
import app.theme.ThemeOverlayHelper;
import themes.ThemedContextWrapper;
import ui.shadow.ShadowPainter;
import ui.widget.*;
import viewbinding.RootViewBinding;

import static android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.*;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

/** Bindings, parcel creators, theme and widget helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    /**
     * Wrapping the application in the app theme lets inflated layouts and Material widgets resolve
     * their theme attributes.
     */
    private final Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Music);
    private final LayoutInflater inflater = LayoutInflater.from(c);

    @Test
    public void inflatesBoundViews() {
        LinearLayout container = new LinearLayout(c);
        // Inflating with a parent attaches the root to the container, which the parent check
        // confirms.
        ChildContainerBinding b = ChildContainerBinding.inflate(inflater, container);
        assertSame(container, b.getRoot().getParent());
        assertSame(b.getRoot().findViewById(R.id.art), b.child);
        assertSame(b.getRoot().findViewById(R.id.service_name), b.extra);
        // Both slider inflate variants must expose the same label and slider views.
        for (SliderBinding s : new SliderBinding[] {SliderBinding.inflateSlider(inflater), SliderBinding.inflateSliderCompact(inflater)}) {
            assertSame(s.getRoot().findViewById(R.id.label), s.label);
            assertSame(s.getRoot().findViewById(R.id.slider), s.slider);
        }
    }

    @Test
    public void toolbarRecyclerBinds() {
        View v = inflater.inflate(R.layout.fragment_toolbar_list, null);
        ToolbarRecyclerBinding b = ToolbarRecyclerBinding.bind(v);
        // The expected array follows the binding's field order; root and coordinator are both the
        // inflated view itself.
        assertArrayEquals(new View[] {v, v, v.findViewById(R.id.app_bar), v.findViewById(android.R.id.empty), v.findViewById(R.id.empty_text),
                v.findViewById(R.id.progress_indicator), v.findViewById(R.id.recycler_view), v.findViewById(R.id.toolbar)},
                new View[] {b.getRoot(), b.coordinator, b.appBar, b.emptyContainer, b.emptyText, b.progress, b.recycler, b.toolbar});
        // bind on an empty coordinator fails on app_bar; emptying the app bar then removes the
        // toolbar, so the full layout fails on toolbar.
        assertMissing(new CoordinatorLayout(c), "com.ttop.app.apex:id/app_bar");
        b.appBar.removeAllViews();
        assertMissing(v, "com.ttop.app.apex:id/toolbar");
    }

    /**
     * bind reports a missing view as a NullPointerException whose message names the full resource
     * id.
     */
    private static void assertMissing(View root, String name) {
        assertEquals("Missing required view with ID: " + name,
                assertThrows(NullPointerException.class, () -> ToolbarRecyclerBinding.bind(root)).getMessage());
    }

    @Test
    public void rootsFollowVariants() {
        LinearLayout l = new LinearLayout(c);
        ConstraintLayout k = new ConstraintLayout(c);
        CoordinatorLayout o = new CoordinatorLayout(c);
        MaterialCardView m = new MaterialCardView(c);
        NestedScrollView s = new NestedScrollView(c);
        CollapsingToolbarLayout t = new CollapsingToolbarLayout(c);
        MaterialToolbar b = new MaterialToolbar(c);
        StatusBarView v = new StatusBarView(c, null);
        // The array alternates a binding with its expected root. Several constructors take an
        // extra int variant argument, and in each variant getRoot must return the view passed as
        // the root.
        Object[] pairs = {
            new BaselineTextBinding(k, null, null, null), k, new DualStatusBarBinding(v, v), v, new DualToolbarBinding(b, b), b,
            new ChildContainerBinding(s, null, null), s, new ChildContainerBinding(o, null, null), o, new ChildContainerBinding(l, null, null, 2), l,
            new FrameBinding(0, null, null, m, null), m, new FrameBinding(1, null, null, t, null), t,
            new FramedCardBinding(m, null, null, 0), m, new FramedCardBinding(t, null, null, 1), t,
            new ListItemBinding(m, null, null, null, null, null, null), m, new ListItemBinding(k, null, null, null, null, null, null), k,
            new NestedListBinding(m, null, null, null, null, null, null, null, null, null, null, null), m,
            new NestedListBinding(k, null, null, null, null, null, null, null, null, null, null, null), k,
            new QuadViewBinding(o, null, null, null, null, 0), o, new QuadViewBinding(l, null, null, null, null, 1), l,
            new QuadViewBinding(m, null, null, null, null, 2), m,
            new SeekOptionsBinding(l, (MaterialTextView) null, null, null, null, null, null, null, null, null), l,
            new ShapedCardBinding(o, null, (MaterialTextView) null, null, null, null, null, null, null, null), o,
            new ShapedCardBinding(l, null, null, null, null, null, null, null, null, null), l,
            new SwitchableRootBinding(l, null, null, null, 0), l, new SwitchableRootBinding(k, null, null, null, 1), k,
            new SwitchableRootBinding(l, null, null, null, 2), l,
            new TextInputFormBinding(o, null, null, null, null, null, null, null, null, null, null, null, null), o,
        };
        // Stepping by two reads each binding at an even index and its expected root right after
        // it.
        for (int i = 0; i < pairs.length; i += 2) {
            assertSame(pairs[i + 1], ((RootViewBinding) pairs[i]).getRoot());
        }
    }

    @Test
    public void creatorsReadSafeParcels() {
        Uri uri = Uri.parse("https://example.com/a.png");
        // A safe parcel is a header, then fields tagged by id, and finishing the header writes the
        // object's total length.
        Parcel p = Parcel.obtain();
        int h = beginObjectHeader(p);
        writeInt(p, 3, 640);
        // Fields are written out of id order together with an extra string field; height is never
        // written, so it reads back as 0.
        writeString(p, 9, "unknown", false);
        writeParcelable(p, 2, uri, 0, false);
        finishObjectHeader(p, h);
        p.setDataPosition(0);
        WebImage image = (WebImage) new WebImageCreator().createFromParcel(p);
        assertArrayEquals(new Object[] {uri, 640, 0}, new Object[] {image.getUrl(), image.getWidth(), image.getHeight()});
        p = Parcel.obtain();
        h = beginObjectHeader(p);
        // The display name is not written, so it comes back null, and the typed scope list becomes
        // the granted scope set.
        writeString(p, 12, "Doe", false);
        writeTypedList(p, 10, Collections.singletonList(new Scope("email")), false);
        writeLong(p, 40, 1L);
        writeString(p, 2, "id1", false);
        finishObjectHeader(p, h);
        p.setDataPosition(0);
        GoogleSignInAccount a = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(p);
        assertArrayEquals(new Object[] {"id1", "Doe", null, Collections.singleton(new Scope("email"))},
                new Object[] {a.getId(), a.getFamilyName(), a.getDisplayName(), a.getGrantedScopes()});
    }

    @Test
    public void recordedEndMismatchFails() {
        for (Parcelable.Creator<?> creator : new Parcelable.Creator<?>[] {new WebImageCreator(), new GoogleSignInAccountCreator()}) {
            Parcel p = Parcel.obtain();
            int h = beginObjectHeader(p);
            writeInt(p, 1, 1);
            finishObjectHeader(p, h);
            // h is the position just after the header, so h - 4 is its length word; rewriting it
            // as 4 makes the recorded end disagree with the written field, and each creator must
            // throw ParseException.
            p.setDataPosition(h - 4);
            p.writeInt(4);
            p.setDataPosition(0);
            assertThrows(SafeParcelReader.ParseException.class, () -> creator.createFromParcel(p));
        }
    }

    @Test
    public void themeOverlayWrapsContext() {
        var attrs = Robolectric.buildAttributeSet();
        // With neither overlay attribute present, the same context comes back unwrapped.
        assertSame(c, ThemeOverlayHelper.wrapContext(c, attrs.build(), 0, 0));
        // With both attributes set, the wrapper records the materialThemeOverlay resource, yet
        // colours come from both styles: primary is red from one and surface is green from the
        // other.
        attrs.addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Music.Red").addAttribute(R.attr.theme, "@style/ThemeOverlay.Music.Green");
        Context w = ThemeOverlayHelper.wrapContext(c, attrs.build(), 0, 0);
        assertEquals(R.style.ThemeOverlay_Music_Red, ((ThemedContextWrapper) w).themeResource);
        assertEquals(0xFFFF0000, MaterialColors.getColor(w, R.attr.colorPrimary, ""));
        assertEquals(0xFF00FF00, MaterialColors.getColor(w, R.attr.colorSurface, ""));
        // Wrapping an already wrapped context with the same overlay returns it as is.
        assertSame(w, ThemeOverlayHelper.wrapContext(w, attrs.build(), 0, 0));
        // Adding android:theme makes the surface colour come from that style, so it wins over the
        // app's theme attribute.
        w = ThemeOverlayHelper.wrapContext(c, attrs.addAttribute(android.R.attr.theme, "@style/ThemeOverlay.Music.Blue").build(), 0, 0);
        assertEquals(0xFF0000FF, MaterialColors.getColor(w, R.attr.colorSurface, ""));
    }

    @Test
    public void shadowAndTint() {
        ShadowPainter s = new ShadowPainter();
        s.setBaseColor(0xFF336699);
        // The RGB part 336699 is kept and given fixed alphas: 0x44 at the start, 0x14 in the
        // middle and 0 at the end, and the ambient paint also uses 0x44.
        assertArrayEquals(new int[] {0x44336699, 0x14336699, 0x336699, 0x44336699}, new int[] {s.startColor, s.midColor, s.endColor, s.ambientPaint.getColor()});
        int on = android.R.attr.state_enabled;
        // A nonzero colour resource tints the thumb, so an enabled pixel takes the resource
        // colour. With 0 the drawable keeps its own colours: opaque black when enabled and
        // half-alpha black in the default state.
        assertEquals(0xFF6200EE, pixel(WidgetUtil.getTintedDrawable(R.color.design_default_color_primary, R.drawable.fast_scroll_thumb, c), on));
        Drawable d = WidgetUtil.getTintedDrawable(0, R.drawable.fast_scroll_thumb, c);
        assertEquals(0xFF000000, pixel(d, on));
        assertEquals(0x80000000, pixel(d));
    }

    /**
     * Applies the state set, then draws into a one-pixel ARGB bitmap; an empty state set means the
     * default state.
     */
    private static int pixel(Drawable d, int... state) {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        d.setState(state);
        d.setBounds(0, 0, 1, 1);
        d.draw(new Canvas(b));
        return b.getPixel(0, 0);
    }

    @Test
    public void valueEquality() {
        // Equal values give equal objects and equal hashes, and neither type equals the other; any
        // two SentinelKey instances are equal.
        IntValue a = new IntValue(), b = new IntValue();
        a.value = b.value = 7;
        assertTrue(a.equals(b) && a.hashCode() == b.hashCode() && !a.equals(new SentinelKey()));
        b.value = 8;
        assertNotEquals(a, b);
        assertTrue(new SentinelKey().equals(new SentinelKey()) && new SentinelKey().hashCode() == new SentinelKey().hashCode() && !new SentinelKey().equals(a));
    }

    @Test
    public void seekBarAccessibility() {
        CastSeekBar bar = new CastSeekBar(c);
        // Setting max and progress directly makes the event report item count 100 and current
        // index 30 under the SeekBar class name.
        bar.state.maxProgress = 100;
        bar.progress = 30;
        bar.setClickable(true);
        bar.setAccessibilityDelegate(new SeekBarAccessibilityDelegate(bar));
        AccessibilityEvent e = AccessibilityEvent.obtain();
        bar.onInitializeAccessibilityEvent(e);
        assertEquals(Arrays.asList(SeekBar.class.getName(), 100, 30), Arrays.asList(e.getClassName(), e.getItemCount(), e.getCurrentItemIndex()));
        // Scroll actions are listed and a click is accepted only while the bar is enabled;
        // performing scroll forward returns false in both states.
        for (boolean enabled : new boolean[] {true, false}) {
            bar.setEnabled(enabled);
            AccessibilityNodeInfo info = bar.createAccessibilityNodeInfo();
            assertEquals(SeekBar.class.getName(), info.getClassName());
            assertEquals(enabled, info.getActionList().contains(ACTION_SCROLL_FORWARD));
            assertEquals(enabled, info.getActionList().contains(ACTION_SCROLL_BACKWARD));
            assertEquals(enabled, bar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
            assertFalse(bar.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        }
    }
}
