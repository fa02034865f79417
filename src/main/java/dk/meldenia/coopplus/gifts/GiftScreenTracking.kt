/*
 * Declares the TrackingPage descriptors for the gift screens, each with a fixed id and a display
 * title. The rewards and vouchers overview pages name each other as view pager siblings. They do
 * this through function objects rather than direct lists, so each reference is resolved only when
 * the sibling list is invoked.
 */
package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.core.tracking.TrackingPage

object GiftScreenTracking {
  val giftUnwrapping = TrackingPage(
    id = "gift-unwrapping",
    title = "Gave-udpakning"
  )

  val giftDetail = TrackingPage(
    id = "gift-detail",
    title = "Gave detalje"
  )

  val webWrapperGame = TrackingPage(
    id = "web-wrapper-game",
    title = "Web Wrapper Game"
  )

  /**
   * The sibling list is passed as a function rather than listOf(vouchersOverview) because
   * vouchersOverview is declared below. Reading it during this initialiser would see it not yet
   * set.
   */
  val rewardsOverview = TrackingPage(
    id = "rewards-overview",
    title = "Gaver",
    viewPagerSiblings = RewardsOverviewLister
  )

  val vouchersOverview = TrackingPage(
    id = "vouchers-overview",
    title = "Vouchers",
    viewPagerSiblings = VouchersOverviewLister
  )

  val voucherDetailsV2 = TrackingPage(
    id = "voucher-details-v2",
    title = "Voucher detaljer v2"
  )

  // Each overview page lists the other overview page as its view pager sibling.
  private object RewardsOverviewLister : () -> List<TrackingPage> {
    override fun invoke(): List<TrackingPage> = listOf(vouchersOverview)
  }

  private object VouchersOverviewLister : () -> List<TrackingPage> {
    override fun invoke(): List<TrackingPage> = listOf(rewardsOverview)
  }
}
