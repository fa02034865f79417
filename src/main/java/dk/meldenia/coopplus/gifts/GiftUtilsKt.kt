package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.utils.DateFormatters
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatToDanishLocal
import dk.meldenia.coopplus.offers.data.model.MonetaryValue
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItemOfferMetadata
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType
import java.util.UUID

/**
 * A null value gives an empty string. Otherwise the text and the Danish-formatted value are joined
 * by one space.
 */
fun formatOffer(offer: MonetaryValue?): String =
  when(offer) {
    null -> ""
    else -> "${offer.text} ${offer.value.formatToDanishLocal()}"
  }

/**
 * The title and body come only from string resources, so this alert shows the same text every time
 * it is called.
 */
fun DialogPresenter.showVoucherAlert(): io.reactivex.Completable = showError(BaseResourceError (
  titleResId = R.string.voucher_active_session_alert_title,
  bodyResId = R.string.voucher_active_session_alert_body
))

/**
 * Each call draws a new random itemId, so converting the same offer twice produces two distinct
 * items.
 */
fun Offer.toShoppingListItem(): ShoppingListItem {
  return ShoppingListItem(
    itemId = UUID.randomUUID().toString(),
    quantity = -1L,
    createdAt = org.threeten.bp.Instant.now().formatOrEmpty(DateFormatters.isoDateTimeSeconds),
    title = title.orEmpty(),
    imageUrl = "NOT_DEFINED",
    metadata = buildOfferMetadata(),
  )
}

/**
 * Offer start and end dates use the date-only isoDate formatter, while createdAt above uses
 * isoDateTimeSeconds.
 */
private fun Offer.buildOfferMetadata() = ShoppingListItemOfferMetadata(
  offerId = shoppingListId,
  type = ShoppingListOfferType.GIFT_OFFER,
  retailerName = getRetailGroup().canonicalName,
  offerStartDate = validFromDate.p(DateFormatters.isoDate),
  offerEndDate = validToDate.p(DateFormatters.isoDate),
)
