package dk.meldenia.coopplus.coopfood.data.search

import android.graphics.drawable.Drawable
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.utils.toZoneDate
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.services.CoreTimeZones
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.isWholeNumber
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Returns the brand, contents with unit of measure and the further product details as a comma separated string.
 */
fun Product.spotText(): String {
    val contentsString = formatAmount(contents)
    val unitOfMeasure = unitOfMeasure.lowercase(Locale.getDefault())
    // Empty when there is no deposit, so the filter below drops it and leaves no blank entry
    // between commas.
    val hasDeposit = if (hasDeposit) {
        CoreComponent.holder.get().navigator.getString(R.string.cf_product_has_deposit)
    } else {
        ""
    }

    val alcoholPercentageText = alcoholPercentage?.let { percentage ->
        CoreComponent
            .holder
            .get()
            .navigator
            .getStringFormatted(
                R.string.cf_product_alcohol_percent,
                formatNumber(percentage.toDouble())
            )
    }

    val spotText: List<String?> = listOf(
        brand,
        "$contentsString $unitOfMeasure",
        countryOfOrigin,
        classLevel,
        hasDeposit,
        intro,
        alcoholPercentageText
    )

    // Null and empty parts are dropped. The contents part is never empty because it always holds
    // at least a space.
    return spotText
        .filter { text -> text?.isNotEmpty() ?: false }
        .joinToString(separator = ", ")
}

/**
 * Returns the price per unit of measure as a formatted string.
 */
fun Product.volumeAmountText(): String {
    val precalculated = pricePerUnit
    val offer = offer

    // For these discounts the unit price comes from the offer, e.g. 20.0 / contents 0.5 = 40.0 per
    // unit. With any other offer, or no offer, pricePerUnit is used.
    val price = when (offer?.discountType) {
        DiscountType.SaveAmountDkr,
        DiscountType.SavePercentage,
        DiscountType.MemberDiscount -> {
            offer.salesPricePerUnit / contents
        }
        else -> precalculated
    }

    return CoreComponent
        .holder
        .get()
        .navigator
        .getStringFormatted(
            R.string.cf_product_volume_amount_text,
            formatPrice(price),
            unitOfMeasure.lowercase(Locale.getDefault())
        )
}

/**
 * Formats the number with digits if it has a fraction part or as whole if not.
 */
private fun formatAmount(amount: Double): String {
    val df = NumberFormat.getInstance(CoreTimeZones.localeProvider.appLocale) as DecimalFormat
    val hasFraction = amount.hasFraction()

    // With a fraction, 1 to 3 digits are shown, e.g. 1.25 gives "1.25" in the app locale. A whole
    // number like 2.0 gives "2".
    val minFractionDigits = if (hasFraction) {
        1
    } else {
        0
    }

    df.minimumFractionDigits = minFractionDigits
    df.maximumFractionDigits = if (hasFraction) 3 else 0

    return df.format(amount)
}

private fun formatNumber(amount: Double): String {
    val nf = NumberFormat.getInstance(CoreTimeZones.localeProvider.appLocale)
    return nf.format(amount)
}

/**
 *  Returns the savings amount from the offer sales price and the regular price.
 */
val Product.savings: Double?
    get() = offer?.let { offer ->
        salesPrice - offer.salesPricePerUnit
    } ?: run {
        // Reached only when there is no offer. With an offer the difference is returned even if it
        // is negative, e.g. 25.0 - 20.0 = 5.0.
        null
    }

/**
 * True if product is a medicine.
 */
val Product.isMedicine: Boolean
    get() = medicineGroup != MedicineGroup.NONE

/**
 * Returns a image resource for a medicine product type, or 0 if the product is no medicine.
 */
val Product.medicineLogo
    get() = when {
        isMedicine -> {
            R.drawable.ic_product_type_medicine
        }
        else -> {
            // 0 means no drawable for non-medicine products.
            0
        }
    }

/**
 * Return a string for the info banner.
 */
fun Product.infoBannerText(): String? {
    val navigator = CoreComponent.holder.get().navigator

    // Returns non-null exactly when showInfoBanner is true, so both must change together. Medicine
    // text wins over any offer text.
    return when {
        isMedicine -> {
            navigator.getStringFormatted(
                R.string.cf_product_medicine_text,
                navigator.getString(medicineGroup.colorName)
            )
        }
        offer != null -> {
            when {
                // The max quantity text wins when a last delivery date is also set.
                offer.maxQuantity > 0 -> {
                    navigator.getStringFormatted(R.string.cf_product_order_max_quantity, offer.maxQuantity)
                }
                offer.lastDeliveryDate != null -> {
                    val date = offer.lastDeliveryDate
                    val dateString = DateFormats.shortDayMonth.format(date).uppercase(Locale.getDefault())

                    navigator.getStringFormatted(R.string.cf_product_splash_type_latest_delivery_offer, dateString)
                }
                else -> {
                    null
                }
            }
        }
        else -> {
            null
        }
    }
}

/**
 * True if the info banner should be shown.
 */
val Product.showInfoBanner: Boolean
    get() = isMedicine || offer != null && (offer.maxQuantity > 0 || offer.lastDeliveryDate != null)

/**
 * Returns the product price with two decimals if it has a fraction for example "2.35" and without if not for example "2,-".
 */
fun formatPrice(price: Double, currency: Boolean = true): String {
    val hasFraction = price.hasFraction()
    // For example, 2.0 gives "2,-" with currency and "2" without. 2.35 gets two decimals and no
    // suffix.
    val decimals = if (isWholeNumber(price)) 0 else 2
    val suffix = if (!hasFraction && currency) ",-" else ""
    return price.formatWithDigits(decimals) + suffix
}

/**
 * Works for negatives too: -1.5 % 1 = -0.5, which is nonzero.
 */
private fun Double.hasFraction() = this % 1 != 0.0

/**
 * Return the correct color res for a info banner.
 */
fun Product.infoBannerColor(colorResources: ColorResources): Int {
    val color = when {
        isMedicine -> medicineGroup.color
        else -> R.color.coop_cayenne
    }
    return colorResources.getColor(color)
}

/**
 * True if the category is the root category.
 */
val Category.isRoot: Boolean
    get() = id == -1

/**
 * Returns the drawables of the product's labels that exist as resources.
 */
fun Product.getLabelImages(drawableResources: DrawableResources): List<Drawable> {
    // Labels without a matching drawable are skipped instead of showing a placeholder.
    return labels.mapNotNull { key ->
        drawableResources.getDrawableByName("ic_product_label_$key")
    }
}

/**
 * Returns the product offer price or the regular price if there are no offer.
 */
fun Product.salesOrDiscountPrice(applyMemberDiscount: Boolean): Double {
    // These discount types leave the single unit price unchanged.
    if (offer == null || offer.discountType == DiscountType.None || offer.discountType == DiscountType.BuyXForYSaveZDiscount) {
        return salesPrice
    }

    // A member discount applies only when the caller allows it.
    if (!applyMemberDiscount && offer.discountType == DiscountType.MemberDiscount) {
        return salesPrice
    }

    return offer.salesPricePerUnit
}

/**
 * Returns the correct banner text for availability.
 */
fun Product.getAvailabilityBannerText(currentStoreTimeZone: org.threeten.bp.Instant?, localStat: ProductStock?): String? {
    val navigator = CoreComponent.holder.get().navigator

    return when {
        // The delivery period checks run only with a store time zone and a present date. A missing
        // from or to date counts as false.
        currentStoreTimeZone != null && deliveryPeriod?.from?.isAfter(currentStoreTimeZone) ?: false -> {
            navigator.getStringFormatted(
                R.string.cf_product_available_from_date,
                deliveryPeriod?.from.formatOrEmpty(DateFormats.shortDayMonth)
            )
        }
        currentStoreTimeZone != null && deliveryPeriod?.to?.isBefore(currentStoreTimeZone) ?: false -> {
            navigator.getStringFormatted(
                R.string.cf_product_available_to_date,
                deliveryPeriod?.to.formatOrEmpty(DateFormats.shortDayMonth)
            )
        }
        // Unknown stock suppresses all later texts, but the delivery period texts above still take
        // precedence.
        localStat == ProductStock.getUninitializedStock() -> {
            null
        }
        !isAvailable -> {
            navigator.getString(R.string.cf_product_not_in_assortment)
        }
        // Zero quantity with a restock date falls through to the available-from text below.
        localStat?.quantity == 0 && localStat.dateAvailable == null -> {
            navigator.getString(R.string.cf_product_sold_out)
        }
        localStat?.dateAvailable != null -> {
            navigator.getStringFormatted(
                R.string.cf_product_available_from_date,
                localStat.dateAvailable.formatOrEmpty(DateFormats.weekdayTime)
            )
        }
        else -> {
            null
        }
    }
}
