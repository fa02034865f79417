/*
 * Turns the various offer models into shopping list items and builds offer text for display. Each
 * toShoppingListItem builder wraps a private metadata helper that records the offer id, a shopping
 * list offer type, the chain's canonical name and publish and expire dates. Offer and DomainOffer
 * map their own type enums through matching when tables, while local and catalogue offers use a
 * fixed type. The other functions compose product info and activation button labels from string
 * resources.
 */
package dk.meldenia.coopplus.offers

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationOffer
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatLocalDateTime
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItemOfferMetadata
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType
import org.threeten.bp.Instant
import java.text.SimpleDateFormat
import java.util.UUID

/**
 * Every builder here except the EpaperQueryOffer one gets a fresh random UUID as its id. All of
 * them set itemId to -1 and category to NOT_DEFINED, and stamp the current instant in ISO
 * date-time seconds. A null title becomes an empty name.
 */
fun Offer.toShoppingListItem() =
    ShoppingListItem(
        id = UUID.randomUUID().toString(),
        itemId = -1,
        modifiedDate = Instant.now().formatOrEmpty(DateFormats.isoDateTimeSeconds),
        name = title ?: "",
        category = "NOT_DEFINED",
        offer = offerMetadata()
    )

fun LocalOfferItem.toShoppingListItem(chain: RetailGroup) =
    ShoppingListItem(
        id = UUID.randomUUID().toString(),
        itemId = -1,
        modifiedDate = Instant.now().formatOrEmpty(DateFormats.isoDateTimeSeconds),
        name = title,
        category = "NOT_DEFINED",
        offer = localOfferMetadata(chain)
    )

fun DomainOffer.toShoppingListItem() =
    ShoppingListItem(
        id = UUID.randomUUID().toString(),
        itemId = -1,
        modifiedDate = Instant.now().formatOrEmpty(DateFormats.isoDateTimeSeconds),
        name = title ?: "",
        category = "NOT_DEFINED",
        offer = productMetadata()
    )

/**
 * Appends subtitle, price label and price when non-empty, then the free-choice text if restricted,
 * each followed by a blank line. The offer disclaimer comes next unless hidden, and the errors
 * disclaimer always ends the text. For example, subtitle "Milk" and price "10,00" on an offer that
 * isn't restricted give "Milk\n\n10,00\n\n", then the offer disclaimer, a newline and the errors
 * disclaimer.
 */
fun DomainOffer.getProductInfo(stringResources: StringResolver, hideDisclaimer: Boolean =false): String {
    val builder = StringBuilder()
    if (!subtitle.isNullOrEmpty()) {
        builder.append(subtitle).append("\n\n")
    }
    if (!priceLabel.isNullOrEmpty()) {
        builder.append(priceLabel).append("\n\n")
    }
    if (!price.isNullOrEmpty()) {
        builder.append(price).append("\n\n")
    }
    if (isRestricted) {
        builder.append(stringResources.getString(R.string.offers_free_choice)).append("\n\n")
    }
    if (!hideDisclaimer) {
        builder.append(stringResources.getString(R.string.offer_disclaimer)).append("\n")
    }
    return builder.append(stringResources.getString(R.string.disclaimer_for_errors)).toString()
}


/**
 * The count fills both format arguments of the max-activated text, which is shown whenever the
 * offer can't be activated.
 */
fun ActivableOfferItem.personalOfferActivateButtonText(stringResources: StringResolver, maxNumberOfActivations: Int): String {
    return if (isOfferActivable) {
        stringResources.getString(R.string.offers_personal_activate_button)
    } else {
        stringResources.getStringFormatted(R.string.offers_max_activated, maxNumberOfActivations, maxNumberOfActivations)
    }
}

/**
 * An offer that can't be activated falls back to the personal activate text.
 */
fun ActivableOfferItem.campaignOfferActivateButtonText(stringResources: StringResolver, campaignName: String): String =
    if (isOfferActivable) {
        stringResources.getStringFormatted(R.string.offers_campaign_activate_button, campaignName)
    } else {
        stringResources.getString(R.string.offers_personal_activate_button)
    }

/**
 * Formats the PagedPublicationOffer run dates as year-month-day with no time part.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

/**
 * Run dates go through the shared year-month-day formatter, and catalogId and page are stored
 * unchanged.
 */
private fun PagedPublicationOffer.pagedPublicationMetadata(chain: RetailGroup, catalogId: String, page: Int) =
    ShoppingListItemOfferMetadata(
        id = id,
        type = ShoppingListOfferType.EPAPER_OFFERS,
        chainName = chain.canonicalName,
        publishDate = dateFormat.format(runFrom),
        expireDate = dateFormat.format(runTill),
        catId = catalogId,
        catPage = page
    )

fun PagedPublicationOffer.toShoppingListItem(chain: RetailGroup, catalogId: String, page: Int) =
    ShoppingListItem(
        id = UUID.randomUUID().toString(),
        itemId = -1,
        modifiedDate = Instant.now().formatOrEmpty(DateFormats.isoDateTimeSeconds),
        name = heading,
        category = "NOT_DEFINED",
        offer = pagedPublicationMetadata(chain, catalogId, page)
    )

private fun EpaperQueryOffer.epaperQueryOfferMetadata(chain: RetailGroup, catalogId: String, page: Int) =
    ShoppingListItemOfferMetadata(
        id = id,
        type = ShoppingListOfferType.EPAPER_OFFERS,
        chainName = chain.canonicalName,
        publishDate = runFrom.formatLocalDateTime(DateFormats.isoDate),
        expireDate = runTill.formatLocalDateTime(DateFormats.isoDate),
        catId = catalogId,
        catPage = page
    )

/**
 * The id is the caller's lir rather than a random UUID, and the chain comes from the offer's own
 * retail group. The page is shifted down by one, so catalogPage 3 is stored as catPage 2.
 */
fun EpaperQueryOffer.toShoppingListItem(lir: String) =
    ShoppingListItem(
        id = lir,
        itemId = -1,
        modifiedDate = Instant.now().formatOrEmpty(DateFormats.isoDateTimeSeconds),
        name = heading,
        category = "NOT_DEFINED",
        offer = epaperQueryOfferMetadata(getRetailGroup(), catalogId, catalogPage - 1)
    )

/**
 * Dates use format rather than the formatOrEmpty used for local offers.
 */
private fun Offer.offerMetadata() =
    ShoppingListItemOfferMetadata(
        id = shoppingListId,
        type = offerType.toShoppingListType(),
        chainName = getRetailGroup().canonicalName,
        publishDate = validFromDate.format(DateFormats.isoDate),
        expireDate = validToDate.format(DateFormats.isoDate)
    )

/**
 * A when expression over the enum must be exhaustive, so a new OfferType won't compile until it is
 * mapped here. PAPER maps to EPAPER_OFFERS and REWARD to GIFT_OFFER.
 */
private fun OfferType.toShoppingListType() =
    when (this) {
        OfferType.PAPER -> ShoppingListOfferType.EPAPER_OFFERS
        OfferType.PERSONAL -> ShoppingListOfferType.PERSONAL_OFFER
        OfferType.MEMBER -> ShoppingListOfferType.MEMBER_OFFER
        OfferType.REWARD -> ShoppingListOfferType.GIFT_OFFER
        OfferType.CAMPAIGN -> ShoppingListOfferType.CAMPAIGN_OFFER
        OfferType.UNDEFINED -> ShoppingListOfferType.UNKNOWN
    }

/**
 * The type is always LOCAL_OFFER and the chain is the caller's.
 */
private fun LocalOfferItem.localOfferMetadata(chain: RetailGroup) =
    ShoppingListItemOfferMetadata(
        id = id,
        type = ShoppingListOfferType.LOCAL_OFFER,
        chainName = chain.canonicalName,
        publishDate = startDate.formatOrEmpty(DateFormats.isoDate),
        expireDate = endDate.formatOrEmpty(DateFormats.isoDate)
    )

private fun DomainOffer.productMetadata() =
    ShoppingListItemOfferMetadata(
        id = shoppingListId,
        type = offerItemType.toShoppingListType(),
        chainName = retailGroup.canonicalName,
        publishDate = validFromDate.format(DateFormats.isoDate),
        expireDate = validToDate.format(DateFormats.isoDate)
    )

/**
 * Mirrors the OfferType table entry for entry, so the two stay in step.
 */
private fun OfferItemType.toShoppingListType() =
    when (this) {
        OfferItemType.PAPER -> ShoppingListOfferType.EPAPER_OFFERS
        OfferItemType.PERSONAL -> ShoppingListOfferType.PERSONAL_OFFER
        OfferItemType.MEMBER -> ShoppingListOfferType.MEMBER_OFFER
        OfferItemType.REWARD -> ShoppingListOfferType.GIFT_OFFER
        OfferItemType.CAMPAIGN -> ShoppingListOfferType.CAMPAIGN_OFFER
        OfferItemType.UNDEFINED -> ShoppingListOfferType.UNKNOWN
    }
