/*
 * Each function only forwards to another extension under a second name and adds no checks, so its
 * results and failures are those of the target. setDarkStatusBarText and setStatusBarDark are two
 * names for the same call.
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

// The extensions of AndroidUtils.kt under the other names their callers use.

fun Context.getLayoutInflater(): LayoutInflater = layoutInflater

/**
 * JvmName keeps this from clashing on the JVM with the extension above, which compiles to the same
 * static getLayoutInflater(Context) signature; readAssetFileOf exists for the same reason.
 */
@JvmName("layoutInflaterOf")
fun getLayoutInflater(context: Context): LayoutInflater = context.layoutInflater

val Context.inflater: LayoutInflater get() = layoutInflater

fun Context.getThemeAttribute(@AttrRes attr: Int): Int = getAttribute(attr)

fun Context.readAssetFile(path: String): String = readFile(path)

@JvmName("readAssetFileOf")
fun readAssetFile(context: Context, path: String): String = context.readFile(path)

fun Context.readFileAsString(path: String): String = readFile(path)

fun Context.getColorCompat(@ColorRes id: Int): Int = colorCompat(id)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = drawableCompat(id)

fun Context.privatePreferences(name: String): SharedPreferences = getPrivatePreferences(name)

fun Activity.setDarkStatusBarText(darkText: Boolean) = updateStatusBar(darkText)

fun Activity.setStatusBarDark(darkText: Boolean) = updateStatusBar(darkText)
