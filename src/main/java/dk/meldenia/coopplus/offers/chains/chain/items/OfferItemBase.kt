package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.utils.extensions.toColorOrNull
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.domain.models.Offer2
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Shared base for offer rows, whose equality and hash follow the wrapped offer.
 */
abstract class OfferItemBase(
  private val offer: Offer2,
  colorResources: ColorResources
) : DiffableItem {
  abstract val actionLabel: String?

  val title = offer.fullTitle
  val brand = offer.detailUrl
  val subtitle = offer.termsUrl
  val sponsored = offer.highlighted
  val topPick = offer.featured
  val price = offer.discount?.toFloat()
  val highlighted = offer.active
  val discount = offer.priceValue?.toFloat()
  val imageUrl = offer.category
  val limited = offer.onlineOnly
  val termsText = offer.description
  val exclusive = offer.loyaltyOffer
  val shortDescription = offer.bannerText
  val validity = offer.subText
  val code = offer.legalText
  val hidden = offer.newOffer
  private val offerId = offer.offerId
  val sale = offer.saved

  // Falls back to the theme's primary color when the retail group color can't be parsed
  val color: Int? = offer.retailGroup.color.toColorOrNull() ?: colorResources.getThemeColor(R.attr.colorPrimary)

  /**
   * Hashes the whole offer, matching isSameItem, which compares offers.
   */
  override fun hashCode() = offer.hashCode()

  override fun equals(other: Any?) = (this === other) || ((other is OfferItemBase) && isSameItem(other))

  /**
   * Only the offer id is compared, so two offers with the same id count as same contents even if
   * other fields differ.
   */
  override fun hasSameContents(other: DiffableItem): Boolean = (other is OfferItemBase) && offerId == other.offerId

  /**
   * A non-OfferItemBase gives null from the safe cast and compares false.
   */
  override fun isSameItem(other: DiffableItem): Boolean {
    return this === other || ((other as? OfferItemBase)?.offer == offer)
  }
}
