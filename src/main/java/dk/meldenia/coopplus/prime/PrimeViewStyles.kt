/*
 * Sets a view's background from a hex colour string, falling back to the coop_silver colour
 * resource when the string is null. A non-null string that Color.parseColor cannot parse throws
 * IllegalArgumentException.
 */
@file:JvmName("PrimeViewStyles")

package dk.meldenia.coopplus.prime

import android.graphics.Color
import android.view.View
import dk.meldenia.coopplus.core.utils.extensions.getColorCompat

fun setBackgroundColorOrDefault(view: View, colorHex: String?) {
    val colorInt = colorHex?.let { Color.parseColor(colorHex) } ?: view.context.getColorCompat(R.color.coop_silver)
    view.setBackgroundColor(colorInt)
}
