/*
 * Resolves color resources and theme color attributes against whichever activity the
 * ActivityTracker currently reports, so theme lookups follow that activity's theme.
 */
package dk.meldenia.coopplus.core.arch.helpers

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

class ColorResources(private val activityEngine: ActivityTracker) {
    /**
     * Read again on every call; throws IllegalStateException when no activity is current.
     */
    private val context: Context
        get() = checkNotNull(activityEngine.currentActivity) { "The current activity can not be null" }

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    @ColorInt
    fun getThemeColor(@AttrRes attr: Int): Int =
        AndroidUtils.getThemeAttribute(context, attr)
}
