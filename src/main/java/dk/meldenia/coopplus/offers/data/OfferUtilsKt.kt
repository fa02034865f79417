/*
 * Extension helpers that test and pick an Offer's prices, format money and map ActivableOfferType
 * values.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.utils.extensions.formatToDanishLocal
import dk.meldenia.coopplus.offers.data.model.MonetaryValue
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType

/**
 * A missing price or value counts as 0, so a zero or negative price also gives false.
 */
fun Offer?.hasPrice(): Boolean = this != null && (price?.value ?: 0.0) > 0

fun Offer?.hasBonus(): Boolean = this != null && (bonus?.value ?: 0.0) > 0

/**
 * Only the text matters here; a normal price with a value but null or empty text gives false.
 */
fun Offer?.hasNormalPrice(): Boolean = this != null && !normalPrice?.text.isNullOrEmpty()

// A price without text still counts as a discount; only an empty text does not
fun Offer?.hasDiscount(): Boolean = this != null && (hasBonus() || (hasPrice() && price?.text?.isEmpty() != true))

/**
 * Bonus wins over price: with bonus 5.0 and price 20.0 this returns 5.0, and without a discount it
 * returns null.
 */
fun Offer.discountPrice(): Double? = if (hasDiscount()) if (hasBonus()) bonus?.value else price?.value else null

/**
 * Chooses bonus or price text by the same rule as discountPrice.
 */
val Offer.discountPriceDescription
    get() = if (hasDiscount()) {
        if (hasBonus()) {
            bonus?.text
        } else {
            price?.text
        }
    } else null

/**
 * Null for MEMBER offers or when there is no statement; a statement with null text gives "",
 * otherwise "Medlemsrabat" is split across two lines.
 */
val Offer.savingStatementText: String?
    get() = savingsStatement?.takeIf { offerType != OfferType.MEMBER }?.let {
        it.text?.replace(Regex("Medlemsrabat"), "Medlems-\nrabat") ?: ""
    }

/**
 * A null value gives ""; otherwise the text, a space, then the value formatted to two decimals.
 */
fun priceText(monetaryValue: MonetaryValue?): String {
    val moneyText = monetaryValue ?: return ""
    return moneyText.text + " " + moneyText.value.formatToDanishLocal("%.2f")
}

fun ActivableOfferType.toOfferType(): OfferType = when (this) {
    ActivableOfferType.PERSONAL -> OfferType.PERSONAL
    ActivableOfferType.CAMPAIGN -> OfferType.CAMPAIGN
}

/**
 * Maps each type to the string value used for it as a parameter.
 */
fun ActivableOfferType.toParamValue(): String = when (this) {
    ActivableOfferType.PERSONAL -> "personaloffer"
    ActivableOfferType.CAMPAIGN -> "appkupoffer"
}
