/*
 * Helpers for the gift screens. They format a monetary offer as text and show the voucher
 * active-session alert through a DialogPresenter. They also convert an Offer into a new
 * ShoppingListItem that carries gift-offer metadata.
 */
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
 * A null offer gives an empty string. Otherwise the result is the offer text, a space, then the
 * value formatted with "%.2f" by formatToDanishLocal.
 */
fun formatOffer(offer: MonetaryValue?): String =
  when(offer) {
    null -> ""
    else -> "${offer.text} ${offer.value.formatToDanishLocal("%.2f")}"
  }

fun DialogPresenter.showVoucherAlert(): io.reactivex.Completable = showError(BaseResourceError (
  titleResId = R.string.voucher_active_session_alert_title,
  bodyResId = R.string.voucher_active_session_alert_body
))

fun Offer.toShoppingListItem(): ShoppingListItem {
  // Each call draws a fresh random UUID and stamps the current instant as the modified date, so
  // converting the same offer twice yields two distinct items. itemId -1 and category NOT_DEFINED
  // are the same on every item.
  return ShoppingListItem(
    id = UUID.randomUUID().toString(),
    itemId = -1L,
    modifiedDate = org.threeten.bp.Instant.now().formatOrEmpty(DateFormatters.isoDateTimeSeconds),
    name = title.orEmpty(),
    category = "NOT_DEFINED",
    offer = buildOfferMetadata(),
  )
}

private fun Offer.buildOfferMetadata() = ShoppingListItemOfferMetadata(
  id = shoppingListId,
  type = ShoppingListOfferType.GIFT_OFFER,
  chainName = getRetailGroup().canonicalName,
  publishDate = validFromDate.format(DateFormatters.isoDate),
  expireDate = validToDate.format(DateFormatters.isoDate),
)
