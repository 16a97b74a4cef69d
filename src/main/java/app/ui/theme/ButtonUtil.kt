/*
 * Gathers static UI and utility helpers. They read theme and accent colors, tint Material buttons,
 * sliders, checkboxes, text fields and seek bars, set up a fast scroller, and wire window-insets
 * listeners. They also scale bitmaps, copy streams, name image files, build US date formats and
 * check indexes and arguments. Several tinting helpers return early, leaving the widget untouched,
 * when AppPreferences.useDefaultTint() is set. Text contrast is chosen by one luma test repeated
 * in several methods: 1 − (0.299R + 0.587G + 0.114B)/255 < 0.4, which is true only for colors
 * whose luma is above 0.6. The class implements the loader and factory interfaces itself, and all
 * other helpers are @JvmStatic members of the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.theme

import accent.AccentColorResolver
import activity.HostActivity
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import app.util.AppUtils
import collections.CollectionSizes
import colorutil.ContrastTextColor
import colorutil.DrawableTinter
import common.InstanceFactory
import dispatch.DispatchedResumable
import drawables.DrawableLoader
import factories.SortedSetFactory
import graphics.ColorMixer
import insets.DetachListener
import insets.InsetsAnimationCallback
import insets.InsetsBuilder
import insets.InsetsConfig
import insets.InsetsState
import insets.Padding
import loader.DexElementsMaker
import loader.PathElementsMaker
import prefs.AppPreferences
import prefs.ThemeColorScheme
import tasks.Resumable
import transition.TransitionTarget
import windowinsets.InsetsHolder

import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.ttop.app.apex.App
import com.ttop.app.apex.R
import com.ttop.app.apex.util.theme.ThemeMode
import com.ttop.app.fastscroller.FastScroller
import com.ttop.app.fastscroller.RecyclerViewScrollHelper
import com.ttop.app.fastscroller.ScrollAnimationHelper
import com.ttop.app.fastscroller.ViewHelperProvider

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.TreeSet

import kotlin.collections.builders.SetBuilder
import kotlin.math.hypot

class ButtonUtil : PathElementsMaker, DexElementsMaker, InstanceFactory, SortedSetFactory {

	/**
	 * Only target and files are passed on to AppUtils under the name "makePathElements"; the
	 * suppressed list is accepted but not forwarded.
	 */
	override fun makePathElements(target: Any?, files: ArrayList<*>?, suppressed: ArrayList<*>?): Array<Any?> {
		return AppUtils.invokeWithArg(target, "makePathElements", Array<Any>::class.java, List::class.java, files) as Array<Any?>
	}

	/**
	 * Unlike makePathElements, this passes the files, the directory and the suppressed list
	 * through to AppUtils.
	 */
	override fun makeDexElements(target: Any?, files: ArrayList<*>?, directory: File?, suppressed: ArrayList<*>?): Array<Any?> {
		return AppUtils.invokeWithArgs(target, "makeDexElements", ArrayList::class.java, files, directory, ArrayList::class.java, suppressed) as Array<Any?>
	}

	/**
	 * Each call returns a new empty TreeSet with natural ordering, so elements added later must be
	 * mutually Comparable.
	 */
	override fun h(): Any {
		return TreeSet<Any?>()
	}

	companion object {

		@JvmStatic
		fun getActivityDimensionPixelSize(activity: Activity, resId: Int): Int {
			return activity.resources.getDimensionPixelSize(resId)
		}

		@JvmStatic
		fun getFragmentDimensionPixelSize(fragment: Fragment, resId: Int): Int {
			return fragment.resources.getDimensionPixelSize(resId)
		}

		@JvmStatic
		fun applyFastScroller(recyclerView: RecyclerView, noScrollbar: Boolean) {
			val context = recyclerView.context
			val fastScrollerColor = AccentColorResolver.accentColor(context)
			// The flag is true for a light accent. Pure white gives luma 255, so 1 − 1 = 0 < 0.4
			// is true; pure blue gives 1 − 0.114 = 0.886, so it is false.
			val textColor = ContrastTextColor.primaryTextColor(
				context,
				1 - (0.299 * Color.red(fastScrollerColor) + 0.587 * Color.green(fastScrollerColor) + 0.114 * Color.blue(fastScrollerColor)) / 255 < 0.4
			)
			DrawableLoader.tintedDrawable(2131230878, 2130968912, recyclerView.context)
			DrawableLoader.tintedDrawable(2131230877, 2130968910, recyclerView.context)
			// Only this thumb drawable and the tinted track drawable below reach the FastScroller.
			val thumbDrawable = DrawableLoader.tintedDrawable(2131230875, 2130968912, recyclerView.context)
			DrawableLoader.tintedDrawable(2131230874, 2130968910, recyclerView.context)
			val theme = ThemeColorScheme(fastScrollerColor, textColor, context)

			val tintedDrawable = DrawableTinter.tint(
				ContextCompat.getDrawable(context, 2131230874),
				fastScrollerColor
			)

			// With noScrollbar false, a helper with auto-hide turned off is built here. Otherwise
			// the constructor below gets a fresh ScrollAnimationHelper with its default settings.
			val fastScroller =
				if (!noScrollbar) {
					ScrollAnimationHelper(recyclerView).also { helper ->
						helper
							.scrollbarAutoHide = false
					}
				} else null

			// A RecyclerView that provides its own view helper is used as is; any other
			// RecyclerView gets a generic RecyclerViewScrollHelper.
			FastScroller(
				recyclerView,
				if (recyclerView is ViewHelperProvider)
					recyclerView
						.viewHelper else
					RecyclerViewScrollHelper(recyclerView),
				thumbDrawable,
				tintedDrawable,
				theme,
				fastScroller ?: ScrollAnimationHelper(recyclerView)
			)
		}

		@JvmStatic
		fun copyStream(inStream: InputStream, outStream: OutputStream) {
			transferStream(inStream, outStream, DEFAULT_BUFFER_SIZE)
		}

		/**
		 * Copies until read reports end of stream (a negative count) and returns the byte total.
		 * Neither stream is flushed or closed here, so the caller owns both.
		 */
		@JvmStatic
		fun transferStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
			val buffer = ByteArray(bufferSize)
			var total = 0L
			var read = input.read(buffer)
			while (read >= 0) {
				output.write(buffer, 0, read)
				total += read.toLong()
				read = input.read(buffer)
			}
			return total
		}

		@JvmStatic
		fun getNavHostPrimaryFragment(activity: HostActivity): Fragment? {
			// The cast throws if the container is missing or is not a NavHostFragment. The result
			// is the first child fragment, or null when none has been added yet.
			val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
			return navHostFragment.childFragmentManager.fragments.firstOrNull()
		}

		@JvmStatic
		fun getAdaptiveColor(context: Context): Int {
			val accentColor = getAccentColor(context)
			val defaultSurfaceColor = getSurfaceColor(context)
			val surfaceColor = getSurfaceColor(context)
			val isDarkTheme = 1 - (0.299 * Color.red(surfaceColor) + 0.587 * Color.green(surfaceColor) + 0.114 * Color.blue(surfaceColor)) / 255 < 0.4
			// The blend ratio is 0.90 when the surface luma is above 0.6 and 0.92 otherwise.
			return ColorMixer.blend(if (isDarkTheme) 0.90f else 0.92f, accentColor, defaultSurfaceColor)
		}

		@JvmStatic
		fun applyAdaptiveButtonStyle(button: MaterialButton) {
			// The background and text colors change only when custom tinting is on, but the icon
			// tint below is always set to the accent.
			if (!AppPreferences.useDefaultTint()) {
				val context = button.context
				val accentColor = getAccentColor(context)
				val defaultSurfaceColor = getSurfaceColor(context)
				val surfaceColor = getSurfaceColor(context)
				val isLightSurface = 1 - (0.299 * Color.red(surfaceColor) + 0.587 * Color.green(surfaceColor) + 0.114 * Color.blue(surfaceColor)) / 255 < 0.4
				// A surface with luma above 0.6 blends at 0.9; a darker one blends at 0.95. Ripple
				// and background share the result, and the text color is then picked from that
				// blended color's own luma.
				val backgroundColor = ColorMixer.blend(if (isLightSurface) 0.9f else 0.95f, accentColor, defaultSurfaceColor)
				button.rippleColor = ColorStateList.valueOf(backgroundColor)
				button.setBackgroundColor(backgroundColor)
				button.setTextColor(
					ContrastTextColor.primaryTextColor(
						button.context,
						1 - (0.299 * Color.red(backgroundColor) + 0.587 * Color.green(backgroundColor) + 0.114 * Color.blue(backgroundColor)) / 255 < 0.4
					)
				)
			}
			button.iconTint = ColorStateList.valueOf(getAccentColor(button.context))
		}

		/**
		 * The value is shifted left by 8 bits and then arithmetically right by 8 bits, so bit 55
		 * is copied into the top byte. For example, 0x0080000000000000 becomes 0xFF80000000000000.
		 */
		@JvmStatic
		fun signExtend56(xs: Long) = if (xs == -1L) -1L else (xs shl 8) shr 8

		@JvmStatic
		fun mixHash(h: Int): Int {
			// Scrambles the bits with the Murmur3 mixing constants.
			var output = h
			// The steps are multiply, rotate left by 15, then multiply again, and Int overflow
			// wraps silently.
			output *= -0x3361d2af
			output = Integer.rotateLeft(output, 15)
			output *= 0x1b873593.toInt()
			return output
		}

		@JvmStatic
		fun multiplyMatrixVector(vector: DoubleArray, matrix: Array<DoubleArray>): DoubleArray {
			// The matrix is read row by row as 3×3 and multiplies the vector as a column. Only the
			// first three entries of each array are used, and shorter arrays throw.
			return doubleArrayOf((matrix[0][0] * vector[0] + matrix[0][1] * vector[1] + matrix[0][2] * vector[2]),
				(matrix[1][0] * vector[0] + matrix[1][1] * vector[1] + matrix[1][2] * vector[2]),
				(matrix[2][0] * vector[0] + matrix[2][1] * vector[1] + matrix[2][2] * vector[2]))
		}

		@JvmStatic
		fun getPrimaryThemeColor(context: Context) = getThemeColor(2130969066, 0, context)

		@JvmStatic
		fun getSurfaceColor(context: Context) = getThemeColor(2130968953, -1, context)

		@JvmStatic
		fun logMessage(message: String, obj: Any) {
			// No-op.
		}

		@JvmStatic
		fun logException(obj: Any, e: Exception) {
			// The log tag is the simple class name of the passed object, and a null exception
			// message is logged as "Error".
			Log.e(obj::class.java.simpleName, e.message ?: "Error")
		}

		@JvmStatic
		fun logErrorMessage(message: String, obj: Any) {
			Log.e(obj::class.java.simpleName, message)
		}

		@JvmStatic
		fun scaleDownBitmap(realImage: Bitmap): Bitmap {
			// The shorter side is scaled to 2048 and the aspect ratio is kept, so the longer side
			// can still exceed 2048.
			val maxImageSize = 2048
			val width = realImage.width
			val height = realImage.height
			var newWidth = maxImageSize
			val newHeight: Int
			// For a portrait image, 4096×8192 becomes 2048×4096. An image whose width is 2048 or
			// less is returned unchanged.
			if (width < height) {
				if (maxImageSize >= width) {
					return realImage
				}
				newHeight = Math.round(maxImageSize * (height.toFloat() / width))
			} else {
				if (maxImageSize >= height) {
					return realImage
				}
				// For a landscape or square image, 6000×3000 becomes 4096×2048. An image whose
				// height is 2048 or less is returned unchanged.
				newWidth = Math.round(maxImageSize * (width.toFloat() / height))
				newHeight = maxImageSize
			}
			// Filtering is off, so pixels are sampled nearest-neighbour.
			return Bitmap.createScaledBitmap(realImage, newWidth, newHeight, false)
		}

		@JvmStatic
		fun getFragmentAccentColor(fragment: Fragment): Int {
			return getAccentColor(fragment.requireContext())
		}

		@JvmStatic
		fun getFragmentThemeColor(fragment: Fragment, attr: Int, defaultColor: Int): Int {
			return getThemeColor(attr, defaultColor, fragment.requireContext())
		}

		@JvmStatic
		fun showToastResource(fragment: Fragment, msgRes: Int) {
			showToast(Toast.LENGTH_SHORT, fragment, fragment.getString(msgRes))
		}

		@JvmStatic
		fun getFragmentDrawable(fragment: Fragment, resId: Int): Drawable {
			// The !! throws NullPointerException when AppUtils cannot resolve the drawable.
			return AppUtils.resolveDrawable(fragment.requireContext(), resId)!!
		}

		@JvmStatic
		fun getThemeColor(attr: Int, default: Int, context: Context): Int {
			// The attribute array must be recycled on every path, which is why recycle sits in
			// finally.
			val attributes = context.theme.obtainStyledAttributes(intArrayOf(attr))
			return try {
				// An attribute that is not set in the theme yields the given default; a lookup
				// that throws yields black instead.
				attributes.getColor(0, default)
			} catch (e: Exception) {
				Color.BLACK
			} finally {
				attributes.recycle()
			}
		}

		@JvmStatic
		fun getControlNormalColor(context: Context) =
			getThemeColor(android.R.attr.colorControlNormal, 0, context)

		@JvmStatic
		fun getAccentColor(context: Context) = AccentColorResolver.accentColor(context)

		@JvmStatic
		fun showToast(duration: Int, fragment: Fragment, msg: String) {
			Toast.makeText(fragment.requireContext(), msg, duration).show()
		}

		@JvmStatic
		fun findChildFragment(parent: Fragment, id: Int): Fragment? {
			return parent.childFragmentManager.findFragmentById(id)
		}

		@JvmStatic
		fun createImageFile(storageDir: File, ext: String?): File? {
			// Any extension passed in must already include its dot, as values from
			// getFileExtension do.
			val usableExt = ext ?: ".jpg"

			try {
				// The file name is "IMG_" plus a timestamp with millisecond precision plus the
				// extension. Missing directories are created first, and an IOException makes the
				// method return null.
				val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(
					Date())
				val picFile = "IMG_" + timeStamp + usableExt
				val directory = storageDir
				if (!directory.exists()) {
					directory.mkdirs()
				}
				val file = File(directory, picFile)
				file.createNewFile()
				return file
			} catch (e: IOException) {
				e.printStackTrace()
			}

			return null
		}

		@JvmStatic
		fun getFileExtension(uri: Uri): String {
			var ext: String?
			try {
				// A null path is treated as an empty string. The text after the last dot is taken,
				// so "/x/photo.png" gives "png".
				val fileLocale = uri.path ?: ""
				val lastIndexOfDot = fileLocale.lastIndexOf(".")
				ext = if (lastIndexOfDot != -1) {
					fileLocale.substring(fileLocale
						.lastIndexOf(".") + 1)
				} else {
					null
				}
			} catch (e: Exception) {
				ext = null
			}

			// A path with no dot or with a trailing dot falls back to "jpg", and the returned
			// value always starts with a dot.
			ext = if (ext.isNullOrEmpty()) "jpg" else ext
			return ".$ext"
		}

		@JvmStatic
		fun getInsets(insets: WindowInsetsCompat, typeMask: Int): Insets {
			return insets.getInsets(typeMask)
		}

		@JvmStatic
		fun getUsDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
			// The style numbers follow java.text.DateFormat's FULL, LONG, MEDIUM and SHORT, which
			// are 0 to 3, and any other value throws. For example, (2, 3) builds "MMM d, yyyy h:mm
			// a".
			val pattern = StringBuilder()
				.append(
					when (dateStyle) {
						0 -> "EEEE, MMMM d, yyyy"
						1 -> "MMMM d, yyyy"
						2 -> "MMM d, yyyy"
						3 -> "M/d/yy"
						else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
					}
				)
				.append(" ")
				.append(
					when (timeStyle) {
						0, 1 -> "h:mm:ss a z"
						2 -> "h:mm:ss a"
						3 -> "h:mm a"
						else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
					}
				)
				.toString()
			// The locale is fixed to US whatever the device locale is.
			return SimpleDateFormat(pattern, Locale.US)
		}

		@JvmStatic
		fun isUnsafeMethod(method: String): Boolean {
			// The comparison is case-sensitive, so "get" counts as unsafe.
			return method != "GET" && method != "HEAD"
		}

		@JvmStatic
		fun isBodyMethod(method: String): Boolean {
			// Only these five exact uppercase names are treated as carrying a body.
			return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
		}

		@JvmStatic
		fun getThemeMode(context: Context): ThemeMode {
			val pm = ContextCompat.getSystemService(context, PowerManager::class.java)
			// A missing PowerManager counts as power-save being off.
			val isPowerSave = pm?.isPowerSaveMode ?: false

			// system tells us night/day even when our theme is AUTO
			val isSystemDark =
				(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

			// Either power-save mode or a system night configuration counts as a preference for
			// dark.
			val isDarkPreferred = isPowerSave or isSystemDark
			val themeName = getStringPreference(AppPreferences.sharedPreferences, "general_theme", "auto")

			// The checks run in order. With black theme on, BLACK is returned for "dark", or when
			// dark is preferred and the theme is not "light". For example, black on with "auto" at
			// night gives BLACK, while in daytime without power-save it falls through to AUTO. Any
			// unknown theme name also maps to AUTO.
			return if (AppPreferences.isBlackTheme() && isDarkPreferred && themeName != "light") {
				ThemeMode.BLACK
			} else if (AppPreferences.isBlackTheme() && themeName == "dark") {
				ThemeMode.BLACK
			} else when (themeName) {
				"light" -> ThemeMode.LIGHT
				"dark" -> ThemeMode.DARK
				"auto" -> ThemeMode.AUTO
				else -> ThemeMode.AUTO
			}
		}

		@JvmStatic
		fun withAlpha(color: Int, alpha: Float): Int {
			// The alpha fraction is truncated and clamped, so 0.5 becomes 127 and 1.5 becomes 255.
			val alphaBits = (alpha * 255).toInt().coerceIn(0, 255)
			// Any existing alpha is replaced. For example, 0xFF112233 with 0.1 gives alpha 25 and
			// the result 0x19112233.
			return (color and 0x00FFFFFF) or (alphaBits shl 24)
		}

		@JvmStatic
		fun linkedSetOf(vararg elements: Any?): LinkedHashSet<Any?> {
			// Insertion order is kept, later duplicates are dropped and null is allowed as an
			// element.
			val result = LinkedHashSet<Any?>(CollectionSizes.initialCapacity(elements.size))
			for (element in elements) result.add(element)
			return result
		}

		@JvmStatic
		fun getStringPreference(preferences: SharedPreferences, key: String, default: String): String {
			// A null from getString also falls back to the default.
			return preferences.getString(key, default) ?: default
		}

		@JvmStatic
		fun getAppInteger(resId: Int, app: App): Int {
			return app.resources.getInteger(resId)
		}

		@JvmStatic
		fun identityHashHex(obj: Any): String {
			return Integer.toHexString(System.identityHashCode(obj))
		}

		@JvmStatic
		fun toDebugString(continuation: Resumable): String {
			// A DispatchedResumable uses its own toString. Any other object gets "text@hex
			// identity hash", and if its toString throws, the class name is used in place of the
			// text.
			return if (continuation is DispatchedResumable) {
				continuation.toString()
			} else {
				runCatching { "$continuation@${identityHashHex(continuation)}" }
					.getOrElse { "${continuation.javaClass.name}@${identityHashHex(continuation)}" }
			}
		}

		@JvmStatic
		fun checkArgument(condition: Boolean) {
			if (!condition) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun lerp(start: Float, stop: Float, fraction: Float): Float {
			// The fraction is not clamped. For example, from 0 to 100, 0.25 gives 25 and 1.5 gives
			// 150.
			return (1 - fraction) * start + fraction * stop
		}

		@JvmStatic
		fun tintSlider(slider: Slider) {
			if (AppPreferences.useDefaultTint()) return

			val accent = getAccentColor(slider.context)
			slider.thumbTintList = ColorStateList.valueOf(accent)
			slider.trackActiveTintList = ColorStateList.valueOf(accent)
			// The inactive track here uses 10% accent alpha, while tintSliderTracks uses 50%.
			slider.trackInactiveTintList = ColorStateList.valueOf(withAlpha(accent, 0.1f))
		}

		@JvmStatic
		fun tintSliderTracks(slider: Slider) {
			if (AppPreferences.useDefaultTint()) return

			val accent = getAccentColor(slider.context)
			slider.trackActiveTintList = ColorStateList.valueOf(accent)
			slider.trackInactiveTintList = ColorStateList.valueOf(withAlpha(accent, 0.5f))
			slider.thumbTintList = ColorStateList.valueOf(accent)
		}

		@JvmStatic
		fun applyAccentFill(button: MaterialButton) {
			if (AppPreferences.useDefaultTint()) return

			applyButtonColor(button, AccentColorResolver.accentColor(button.context))
		}

		@JvmStatic
		fun applyAccentOutline(button: MaterialButton) {
			// The icon, stroke, text and ripple all take the same accent tint.
			if (AppPreferences.useDefaultTint()) return

			val accentTint = ColorStateList.valueOf(AccentColorResolver.accentColor(button.context))
			button.iconTint = accentTint
			button.strokeColor = accentTint
			button.setTextColor(accentTint)
			button.rippleColor = accentTint
		}

		@JvmStatic
		fun applyButtonColor(button: MaterialButton, color: Int) {
			val backgroundTint = ColorStateList.valueOf(color)
			// The text and icon share one contrast color chosen from the luma of the fill color.
			val contentTint = ColorStateList.valueOf(
				ContrastTextColor.primaryTextColor(
					button.context,
					1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.4
				)
			)
			button.backgroundTintList = backgroundTint
			button.setTextColor(contentTint)
			button.iconTint = contentTint
		}

		@JvmStatic
		fun applyAccentTextColor(button: Button) {
			// This applies the accent even when the default-tint preference is set, unlike the
			// other button helpers.
			button.setTextColor(AccentColorResolver.accentColor(button.context))
		}

		@JvmStatic
		fun tintTextInputLayout(layout: TextInputLayout) {
			if (AppPreferences.useDefaultTint()) return

			val accent = AccentColorResolver.accentColor(layout.context)
			val accentTint = ColorStateList.valueOf(accent)
			layout.boxStrokeColor = accent
			layout.setDefaultHintTextColor(accentTint)
			layout.setHintAnimationEnabled(true)
		}

		@JvmStatic
		fun tintCheckBox(box: MaterialCheckBox) {
			if (AppPreferences.useDefaultTint()) return

			box.buttonTintList = ColorStateList.valueOf(AccentColorResolver.accentColor(box.context))
		}

		@JvmStatic
		fun setVisibleOrInvisible(view: View, visible: Boolean) {
			// INVISIBLE still keeps the view's layout space.
			view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
		}

		@JvmStatic
		fun tintSeekBarFilter(bar: ObservableSeekBar, color: Int) {
			val mode = PorterDuff.Mode.SRC_IN
			// SRC_IN replaces the drawable's colors with the given color while keeping its alpha
			// shape.
			bar.progressDrawable.setColorFilter(color, mode)
			bar.thumb.setColorFilter(color, mode)
		}

		@JvmStatic
		fun tintSeekBar(bar: SeekBar, color: Int) {
			bar.thumbTintList = ColorStateList.valueOf(color)
			bar.progressTintList = ColorStateList.valueOf(color)
			// The track background gets the same color as the progress.
			bar.progressBackgroundTintList = ColorStateList.valueOf(color)
		}

		@JvmStatic
		fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
			// Identical references compare as 0, and null sorts before any value. Non-null values
			// of different types throw ClassCastException from the cast.
			@Suppress("UNCHECKED_CAST")
			return if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else
				(a as Comparable<Any>).compareTo(b)
		}

		@JvmStatic
		fun collectThemedViews(view: View): LinkedList<TransitionTarget> {
			val result = LinkedList<TransitionTarget>()
			// This walks the view tree breadth-first, queueing each group's children in reverse
			// index order.
			val queue = LinkedList<View>()
			queue.add(view)
			while (queue.isNotEmpty()) {
				// A TransitionTarget that is also a ViewGroup is collected but not descended into,
				// because the first matching branch wins.
				when (val cur = queue.remove()) {
					is TransitionTarget -> result.add(cur)
					is ViewGroup -> {
						for (i in cur.childCount - 1 downTo 0) queue.add(cur.getChildAt(i))
					}
				}
			}
			return result
		}

		@JvmStatic
		fun applyProgress(targets: ArrayList<TransitionTarget>, progress: Float) {
			if (targets.isNotEmpty()) {
				for (target in targets) {
					target.setProgress(progress)
				}
			}
		}

		/**
		 * hideFilesystem sets bits 1 and 4, and hideMetafiles sets bits 2 and 8. For example,
		 * repeatZip with hideFilesystem gives 1 | 2 | 4 = 7.
		 */
		@JvmStatic
		fun buildFlags(
			repeatUntar: Boolean,
			repeatZip: Boolean,
			repeatGzip: Boolean,
			repeatTarGz: Boolean,
			hideFilesystem: Boolean,
			hideMetafiles: Boolean
		): Int =
			(if (repeatUntar || hideFilesystem) 1 else 0) or
					(if (repeatZip || hideMetafiles) 2 else 0) or
					(if (repeatGzip || hideFilesystem) 4 else 0) or
					(if (repeatTarGz || hideMetafiles) 8 else 0)

		@JvmStatic
		fun applyInsetsBuilder(view: View, build: InsetsBuilder.() -> Unit) {

			// The InsetsBuilder DSL is run first, and its padding, margin, animating and sync
			// settings are frozen into one InsetsConfig.
			val builder = InsetsBuilder().apply(build).builder
			val animatingTypes = builder.animatingTypes
			val config = InsetsConfig(builder.paddingTypes, builder.marginTypes, animatingTypes, builder.syncViews)

			// The view's original padding and margins are captured only on the first call and
			// stored in a tag. Later calls reuse that stored state, so insets are applied against
			// the first values seen. A view without MarginLayoutParams records Padding.EMPTY as
			// its margins.
			val state = view.getTag(R.id.androidx_materialshapes_tag_insets_state) as? InsetsState
				?: run {
					InsetsState(
						Padding(view.paddingLeft, view.paddingTop,
							view.paddingRight, view.paddingBottom),
						(view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
							Padding(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
						} ?: Padding.EMPTY
					).also { view.setTag(R.id.androidx_materialshapes_tag_insets_state, it) }
				}

			val holder = InsetsHolder(
				config,
				state
			)
			ViewCompat.setOnApplyWindowInsetsListener(view, holder)
			// An animation callback is registered only when at least one inset type is marked as
			// animating.
			if (animatingTypes != 0) {
				ViewCompat.setWindowInsetsAnimationCallback(view, InsetsAnimationCallback(config, view))
			}

			view.addOnAttachStateChangeListener(DetachListener())

			// An attached view has insets requested now so the new listener runs at once.
			if (view.isAttachedToWindow) {
				ViewCompat.requestApplyInsets(view)
			}
		}

		@JvmStatic
		fun addSuppressedCompat(target: Throwable, suppressed: Throwable) {
			try {
				// Throwable.addSuppressed is looked up reflectively, and any failure is swallowed,
				// so the call does nothing where the method cannot be invoked.
				Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(target, suppressed)
			} catch (e: Exception) {
				// Ignored.
			}
		}

		@JvmStatic
		fun addSuppressedReflectively(target: Throwable, suppressed: Throwable) {
			try {
				Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(target, suppressed)
			} catch (e: Exception) {
				// Ignored.
			}
		}

		@JvmStatic
		fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
			return hypot((x2 - x1), (y2 - y1))
		}

		/**
		 * Wraps an angle in degrees into the 0..360 range.
		 */
		@JvmStatic
		fun normalizeAngle(theta: Double): Double {
			// Kotlin's % keeps the sign of the dividend, so −90 gives −90 before the shift to 270,
			// and 720 gives 0.
			val wrapped = theta % 360.0
			return if (wrapped < 0.0) wrapped + 360.0 else wrapped
		}

		@JvmStatic
		fun finalizeSetBuilder(set: SetBuilder<*>): SetBuilder<*> {
			return set.build() as SetBuilder<*>
		}

		@JvmStatic
		fun interleave(a: String, b: String): String {
			// The first string must be as long as the second or exactly one character longer. For
			// example, "ace" and "bd" give "abcde".
			if (a.length - b.length !in 0..1) throw IllegalArgumentException("Invalid input received")

			return StringBuilder(a.length + b.length).apply {
				for (i in a.indices) {
					append(a[i]) // append char from a
					if (b.length > i) append(b[i]) // append char from b
				}
			}.toString()
		}

		@JvmStatic
		fun positionIndexMessage(index: Int, size: Int, desc: String): String {
			// This builds the message only, for an index already known to be out of range; a
			// negative size throws instead.
			if (index < 0) {
				return AppUtils.formatMessage("%s (%s) must not be negative", desc, index)
			}
			if (size < 0) {
				throw IllegalArgumentException("negative size: $size")
			}
			return AppUtils.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
		}

		@JvmStatic
		fun checkToIndex(toIndex: Int, size: Int) {
			// Only the upper bound is checked, and toIndex may equal size.
			if (toIndex > size) {
				throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
			}
		}

		@JvmStatic
		fun checkElementIndex(index: Int, size: Int) {
			// Valid indexes are 0 until size. For example, index 5 with size 3 throws "index (5)
			// must be less than size (3)".
			if (index >= 0 && index < size) {
				return
			}
			val message: String
			if (index >= 0) {
				if (size < 0) {
					throw IllegalArgumentException("negative size: $size")
				}
				message = AppUtils.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
			} else {
				message = AppUtils.formatMessage("%s (%s) must not be negative", "index", index)
			}
			throw IndexOutOfBoundsException(message)
		}

		@JvmStatic
		fun checkPositionIndexes(start: Int, end: Int, size: Int) {
			// The message blames start when start is outside 0..size, otherwise end when end is
			// outside 0..size, and otherwise reports that end is before start. For example, start
			// 4, end 2 and size 10 gives "end index (2) must not be less than start index (4)".
			if (start < 0 || end < start || end > size) {
				throw IndexOutOfBoundsException(
					if (start >= 0 && start <= size) {
						if (end >= 0 && end <= size) {
							AppUtils.formatMessage("end index (%s) must not be less than start index (%s)", end, start)
						} else {
							positionIndexMessage(end, size, "end index")
						}
					} else {
						positionIndexMessage(start, size, "start index")
					}
				)
			}
		}
	}
}
