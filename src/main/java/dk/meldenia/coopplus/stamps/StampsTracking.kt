package dk.meldenia.coopplus.stamps

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Tags identify each page; keep them stable and distinct.
 */
object StampsTracking {

  /**
   * Stamp transactions of a user.
   */
  val stampsTransactionsTracking = TrackingPage(
      id = "stamps-transactions",
      title = "Samlemærker transaktioner"
  )

  /**
   * The overview over stamps.
   */
  val stampsOverviewTracking = TrackingPage(
      id = "stamps-overview",
      title = "Samlemærker"
  )
}
