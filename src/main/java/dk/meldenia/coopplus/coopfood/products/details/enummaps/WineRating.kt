/*
 * Wraps one Review for display; every property is a getter that reads the review on each access.
 * Depending on the rating graphic, it builds a row of active then inactive star or glass icons, a
 * single medal icon, or no icons. A "rating/max" text exists only for numerical ratings.
 */
package dk.meldenia.coopplus.coopfood.products.details.enummaps

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.RatingType
import dk.meldenia.coopplus.coopfood.data.search.Review
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources

class WineRating(private val review: Review, private val drawableResources: DrawableResources) {

    val label
        get() = review.text

    val name
        get() = review.reviewMediaName

    val maxRating
        get() = review.maxRating

    val ratingText
        get() = if (ratingType == RatingType.Numerical) "$rating/$maxRating" else null

    val rating
        get() = review.rating

    private val ratingDrawables: List<Drawable?>
        get() = when (ratingType) {
            RatingType.Stars -> {
                // With rating 3 and maxRating 5 this gives three active icons followed by two
                // inactive ones. A rating of 0 gives no active icons.
                val active = (1..rating).map {
                    drawableResources.getDrawable(R.drawable.ic_wine_star_active)
                }
                val inactive = (rating + 1..maxRating).map {
                    drawableResources.getDrawable(R.drawable.ic_wine_star_inactive)
                }
                active + inactive
            }
            RatingType.Glasses -> {
                val active = (1..rating).map {
                    drawableResources.getDrawable(R.drawable.ic_wine_glass_active)
                }
                val inactive = (rating + 1..maxRating).map {
                    drawableResources.getDrawable(R.drawable.ic_wine_glass_inactive)
                }
                active + inactive
            }
            // Ratings 1, 2 and 3 pick gold, silver and bronze. Any other value gives a list
            // holding one null, which drawables drops.
            RatingType.Medals -> {
                listOf(
                    when (rating) {
                        1 -> drawableResources.getDrawable(R.drawable.ic_wine_medal_gold)
                        2 -> drawableResources.getDrawable(R.drawable.ic_wine_medal_silver)
                        3 -> drawableResources.getDrawable(R.drawable.ic_wine_medal_bronze)
                        else -> null
                    }
                )
            }
            else -> emptyList()
        }

    /**
     * Removes null entries, whether from getDrawable or from an unmatched medal rank.
     */
    val drawables: List<Drawable>
        get() = ratingDrawables.filterNotNull()

    val ratingType
        get() = review.ratingGraphic

    val hasLabel
        get() = label != null

    val hasName
        get() = name != null

    /**
     * True only for numerical ratings, since ratingText is null for every other graphic.
     */
    val hasRatingType
        get() = ratingText != null
}
