/*
 * Shared base for offer row models: it copies display and price-block fields from a DomainOffer
 * once, at construction, and resolves a row color. Equality and hashing follow the wrapped offer.
 * hasSameContents compares only the offer id, so an updated offer with the same id counts as the
 * same content but a different item.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.utils.extensions.toColorOrNull
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import io.brivafen.mvvm.recycler.DiffableItem

abstract class OfferItemBase(
  private val offer: DomainOffer,
  colorResources: ColorResources
) : DiffableItem {
  abstract val actionLabel: String?

  val title = offer.fullTitle
  val brand = offer.detailUrl
  val subtitle = offer.termsUrl
  val sponsored = offer.isHighlighted
  val topPick = offer.isFeatured
  /**
   * Null when the offer has no discount; price and amount are both derived from it.
   */
  val price = offer.discount?.toFloat()
  val highlighted = offer.isActive
  val discount = offer.priceValue?.toFloat()
  /**
   * The offer's picture (DomainOffer keeps the offer image under termsUrl).
   */
  val imageUrl = offer.termsUrl
  val limited = offer.isOnlineOnly
  val termsText = offer.description
  val exclusive = offer.isLoyaltyOffer
  val shortDescription = offer.bannerText
  val validity = offer.subText
  val code = offer.legalText
  val hidden = offer.isNewOffer
  private val offerId = offer.id
  val sale = offer.isSaved

  // The price block the offer_price_layout binding shows, from the offer's price fields.
  val primaryText = offer.brand
  val suffixText = offer.price
  val amount = offer.discount?.toFloat()
  val isAmountVisible = offer.isFeatured
  val secondaryAmount = offer.priceValue?.toFloat()
  val isSecondaryAmountVisible = offer.isActive
  val leadingText = offer.category
  val topText = offer.subText
  val isTopTextVisible = offer.isHighlighted
  val trailingText = offer.legalText
  val subCaption = offer.bannerText
  val isSubCaptionVisible = offer.isLoyaltyOffer
  val bottomText = offer.description
  val isBottomTextVisible = offer.isOnlineOnly
  val isCaptionVisible = offer.isNewOffer
  /**
   * True when at least one amount is visible: isFeatured false with isActive true still shows the
   * layout.
   */
  val isPriceLayoutVisible = isAmountVisible || isSecondaryAmountVisible

  // Falls back to the theme's primary color when the retail group color can't be parsed
  val color: Int? = offer.retailGroup.color.toColorOrNull() ?: colorResources.getThemeColor(R.attr.colorPrimary)

  override fun hashCode() = offer.hashCode()

  override fun equals(other: Any?) = (this === other) || ((other is OfferItemBase) && isSameItem(other))

  override fun hasSameContents(other: DiffableItem): Boolean = (other is OfferItemBase) && offerId == other.offerId

  override fun isSameItem(other: DiffableItem): Boolean {
    // For any other type the safe cast gives null, and null never equals the non-null offer, so
    // the result is false.
    return this === other || ((other as? OfferItemBase)?.offer == offer)
  }
}
