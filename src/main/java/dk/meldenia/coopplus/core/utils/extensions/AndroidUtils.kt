/*
 * Kotlin extensions on Context, Resources and Activity for colors, drawables, private preferences,
 * window flags, status bar styling, theme attributes, vector bitmaps, asset text and the animation
 * setting. The AndroidUtils object forwards to them as static functions for callers that take the
 * receiver as the first argument. Most are single platform calls. The window helpers change the
 * activity's window in place, and fullBrightness builds on addKeepScreenOnFlag.
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * ContextCompat resolves the color against the context theme where the platform supports it and
 * returns a packed ARGB int.
 */
fun Context.colorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.drawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getPrivatePreferences(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/**
 * Converts a value in a TypedValue unit such as COMPLEX_UNIT_DIP to pixels; for example, 16 dip at
 * density 2.0 gives 32f.
 */
fun Resources.applyDimension(unit: Int, value: Float): Float {
    return TypedValue.applyDimension(unit, value, this.displayMetrics)
}

fun Activity.addKeepScreenOnFlag() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Activity.clearKeepScreenOnFlag() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

/**
 * Brightness 1.0f is the top of the 0..1 range and applies to this window only, on top of
 * keep-screen-on.
 */
fun Activity.fullBrightness() {
    addKeepScreenOnFlag()
    // Assigning the attributes back is what applies the change; mutating the returned object alone
    // does not update the window.
    window.attributes = window.attributes.apply {
        screenBrightness = 1.0f
    }
}

val Context.density: Float get() = resources.displayMetrics.density

fun Activity.updateStatusBar(lightStatusBar: Boolean) = with(window) {
    // Let the layout extend behind a transparent status bar
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    statusBarColor = Color.TRANSPARENT
    // Reads back the flags just written and sets or masks out only the light-status-bar bit, which
    // asks for dark status bar icons.
    decorView.systemUiVisibility = decorView.systemUiVisibility.let {
        if (lightStatusBar) it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Resolves the attribute in the current theme and follows references because resolveRefs is true.
 * It returns the raw data field, such as a color int for a color attribute, or 0 if the theme
 * lacks the attribute, since TypedValue starts with data 0.
 */
fun Context.getAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.getBitmapFromVectorDrawable(@DrawableRes vectorDrawableResourceId: Int): Bitmap {
    val drawable = (AppCompatResources.getDrawable(this, vectorDrawableResourceId)
        ?: throw Resources.NotFoundException("Drawable not found: $vectorDrawableResourceId"))
    // The bitmap takes the drawable's intrinsic size in pixels; createBitmap throws if either side
    // is 0 or negative, as with drawables that report -1.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds must span the whole canvas, or the drawable draws into its default empty bounds.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * Reads the whole asset as UTF-8 text; open throws if the asset is missing, and use closes the
 * stream even when reading fails.
 */
fun Context.readFile(path: String): String {
    return assets.open(path)
        .bufferedReader()
        .use { it.readText() }
}

fun Context.areAnimationsEnabled(): Boolean {
    // The value defaults to 1 when the setting is absent; a scale of 0 turns animator animations
    // off.
    val animationSetting: Float =
        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    return animationSetting > 0f
}

/**
 * The extensions above as plain functions taking the receiver first, the form their callers use.
 */
object AndroidUtils {

    /**
     * Returns the same as layoutInflater below.
     */
    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = context.layoutInflater

    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = context.layoutInflater

    @JvmStatic
    fun readAssetFile(context: Context, path: String): String = context.readFile(path)

    @JvmStatic
    fun getPrivatePreferences(context: Context, name: String): SharedPreferences = context.getPrivatePreferences(name)

    @JvmStatic
    fun getDensity(context: Context): Float = context.density

    @JvmStatic
    fun updateStatusBar(activity: Activity, lightStatusBar: Boolean) = activity.updateStatusBar(lightStatusBar)

    @JvmStatic
    fun getThemeAttribute(context: Context, @AttrRes attr: Int): Int = context.getAttribute(attr)

    @JvmStatic
    fun addKeepScreenOnFlag(activity: Activity) = activity.addKeepScreenOnFlag()

    @JvmStatic
    fun clearKeepScreenOnFlag(activity: Activity) = activity.clearKeepScreenOnFlag()

    @JvmStatic
    fun areAnimationsEnabled(context: Context): Boolean = context.areAnimationsEnabled()

    @JvmStatic
    fun getBitmapFromVectorDrawable(context: Context, @DrawableRes vectorDrawableResourceId: Int): Bitmap =
        context.getBitmapFromVectorDrawable(vectorDrawableResourceId)
}
