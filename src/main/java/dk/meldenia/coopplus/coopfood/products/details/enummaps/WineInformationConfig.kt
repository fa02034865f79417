/*
 * Turns a Product's wine info into display strings, each paired with a hasX flag, so a view can
 * bind both a value and its visibility. Enum values map to string resource ids resolved through
 * toResolvedString, lists are joined with commas, and reviews are wrapped in WineRating objects.
 * Every property is computed once, when the object is built from the product.
 */
package dk.meldenia.coopplus.coopfood.products.details.enummaps

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Dryness
import dk.meldenia.coopplus.coopfood.data.search.Flavor
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources

data class WineInformationConfig(
    private val product: Product,
    private val drawableResources: DrawableResources
) {

    /**
     * Undefined maps to the shared undefined label, not to null, so this string is non-null
     * whenever a flavor exists. hasFlavor is what excludes Undefined.
     */
    val flavor = product.wineInfo?.flavor?.let { flavor ->
        when (flavor) {
            Flavor.Undefined -> R.string.cf_product_wine_undefined
            Flavor.Light -> R.string.cf_product_wine_flavor_light
            Flavor.Rich -> R.string.cf_product_wine_flavor_rich
            Flavor.Heavy -> R.string.cf_product_wine_flavor_heavy
            Flavor.VeryHeavy -> R.string.cf_product_wine_flavor_very_heavy
        }.toResolvedString()
    }

    val dryness = product.wineInfo?.dryness?.let { dryness ->
        when (dryness) {
            Dryness.Undefined -> R.string.cf_product_wine_undefined
            Dryness.Dry -> R.string.cf_product_wine_dryness_dry
            Dryness.MediumDry -> R.string.cf_product_wine_dryness_medium_dry
            Dryness.MediumSweet -> R.string.cf_product_wine_dryness_medium_sweet
            Dryness.Sweet -> R.string.cf_product_wine_dryness_sweet
        }.toResolvedString()
    }

    val type = product.wineInfo?.country?.name

    val region = product.wineInfo?.region?.name

    val producer = product.wineInfo?.producer?.name

    val vintage = product.wineInfo?.year

    /**
     * Null names are dropped, and an empty result becomes null so that hasGrapes stays false. For
     * example, names Merlot and null give "Merlot".
     */
    val grapes = product.wineInfo?.grapes?.map { it.name }
        ?.filterNotNull()
        ?.takeIf { it.any() }
        ?.let { it.joinToString(", ") }

    val alcohol = product.alcoholPercentage?.toResolvedString() + "%"

    val tastes = product.wineInfo?.servingTips?.takeIf { it.any() }?.let { it.joinToString(", ") }

    val contents =
        product.contents.toResolvedString() + " ${product.unitOfMeasure.toLowerCase()}"

    val description = product.wineInfo?.closure

    val ratings =
        product.wineInfo?.reviews?.map { WineRating(it, drawableResources) }

    /**
     * Only the first two reviews get their own slots; any further reviews are reachable only
     * through ratings.
     */
    val firstRating = ratings?.getOrNull(0)

    val secondRating = ratings?.getOrNull(1)

    /**
     * False when the wine info is missing, when the flavor is missing, or when the flavor is
     * Undefined.
     */
    val hasFlavor = product.wineInfo?.flavor?.let { it != Flavor.Undefined } ?: false

    val hasDryness = product.wineInfo?.dryness?.let { it != Dryness.Undefined } ?: false

    val hasType = type != null

    val hasRegion = region != null

    val hasProducer = producer != null

    val hasVintage = vintage != null

    val hasGrapes = grapes != null

    val hasAlcohol = product.alcoholPercentage != null

    val hasTastes = tastes != null

    /**
     * Needs both a non-zero amount and a non-empty unit. For example, contents of 0.0 hide the row
     * even when a unit is set.
     */
    val hasContents = product.contents != 0.0 && product.unitOfMeasure.isNotEmpty()

    val hasDescription = description != null

    val hasRatings = ratings.orEmpty().isNotEmpty()

    val hasFirstRating = firstRating != null

    val hasSecondRating = secondRating != null
}
