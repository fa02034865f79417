package dk.meldenia.coopplus.core.utils.extensions

import android.graphics.Color
import androidx.annotation.ColorInt

@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Int? = 80): Int {
    // alpha is a percentage of the colour's current alpha. The default of 80 turns 255 into 204.
    val factor = (alpha ?: 80) / 100f
    return Color.argb(
        (Color.alpha(this) * factor).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

/**
 * Creates an Int color from a String representation, or null if it can't be parsed.
 * Supports the following formats:
 *
 * #RRGGBB
 * #AARRGGBB
 * RRGGBB
 * AARRGGBB
 */
fun String.toColor(): Int? = run {
    try {
        if (this.isEmpty()) return null

        // A missing '#' is added so that both documented forms parse.
        val string = when {
            firstOrNull() == '#' -> {
                this
            }
            else -> "#${this}"
        }

        return Color.parseColor(string)

    } catch (iae: IllegalArgumentException) {
        return null
    }
}
