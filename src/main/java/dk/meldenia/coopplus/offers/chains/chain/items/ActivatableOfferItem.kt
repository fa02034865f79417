/*
 * Wraps an activable offer as a list row with an activate button. It adds button text, a coupon
 * code and two click callbacks to the offer fields shared through OfferItemBase, and its equality
 * and hash extend the base offer comparison with the button text and coupon code.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import io.brivafen.mvvm.recycler.DiffableItem

class ActivatableOfferItem(
  val activateButtonText: String,
  private val actionText: String?,
  offer: ActivableOfferItem,
  colorResources: ColorResources,
  private val onItemClick: () -> Unit,
  private val onActivateClick: (viewBounds: IntArray) -> Unit
) : OfferItemBase(offer, colorResources) {
  val featured = offer.isCampaignDecorationVisible
  val available = offer.isOfferActivable
  val couponCode = offer.note

  override val actionLabel: String?
    get() = actionText

  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is ActivatableOfferItem) && isSameItem(other))
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + activateButtonText.hashCode()
    result = 31 * result + (couponCode?.hashCode() ?: 0)
    return result
  }

  /**
   * actionText is not compared, so items that differ only in it count as the same item.
   */
  override fun isSameItem(other: DiffableItem): Boolean {
    return other is ActivatableOfferItem
      && activateButtonText == other.activateButtonText
      && couponCode == other.couponCode
      && super.isSameItem(other)
  }

  /**
   * Hands the caller's view bounds straight to the activation callback.
   */
  fun activate(viewBounds: IntArray) = onActivateClick(viewBounds)
  fun clickItem() = onItemClick()
}
