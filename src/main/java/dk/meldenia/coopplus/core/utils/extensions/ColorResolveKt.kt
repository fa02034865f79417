package dk.meldenia.coopplus.core.utils.extensions

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * The colour this colour resource id names, without a theme.
 */
@ColorInt
fun @receiver:ColorRes Int.resolveColor(resources: Resources): Int =
    ResourcesCompat.getColor(resources, this, null)
