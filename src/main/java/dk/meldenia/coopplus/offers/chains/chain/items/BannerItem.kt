/*
 * Row model for a banner whose click handler is optional.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.offers.domain.banner.Banner
import io.brivafen.mvvm.recycler.DiffableItem

class BannerItem(
  val banner: Banner,
  private val onClick: (() -> Unit)?
) : DiffableItem {
  val clickable = onClick != null

  /**
   * Does nothing when no handler was given, which is also exactly when clickable is false.
   */
  fun click() {
    onClick?.invoke()
  }

  override fun hasSameContents(other: DiffableItem): Boolean {
    return other is BannerItem
  }

  override fun isSameItem(other: DiffableItem): Boolean {
    return other is BannerItem && banner == other.banner
  }
}
