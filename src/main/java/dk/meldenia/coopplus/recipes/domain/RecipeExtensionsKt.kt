/*
 * Inline helpers that derive display values for a recipe: whether it has a video, and its rating
 * scaled, rounded or formatted.
 */
package dk.meldenia.coopplus.recipes.domain

import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.isWholeNumber
import dk.meldenia.coopplus.recipes.model.Metrics
import kotlin.math.roundToInt

inline val Recipe.hasVideo
    get() = video != null

/**
 * A null recipe or null metrics yields 0; otherwise the scaled rating is rounded, so a raw 90
 * becomes 4.5 and then 5.
 */
inline fun roundedRating(recipe: Recipe?): Int {
    return recipe?.metrics?.let { it.ratingWithDecimals().roundToInt() } ?: 0
}

/**
 * Divides the raw rating by 20, so a raw rating of 90 gives 4.5.
 */
inline fun Metrics.ratingWithDecimals(): Double {
    val rating = rating / 20.0
    return rating
}

/**
 * Uses 0 digits when isWholeNumber(rating) holds and 1 otherwise, so 4.0 and 4.5 get different
 * precision.
 */
inline fun formatRating(rating: Double): String {
    return rating.formatWithDigits(if (isWholeNumber(rating)) 0 else 1)
}
