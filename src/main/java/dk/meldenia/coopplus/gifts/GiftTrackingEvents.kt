/*
 * Holds the tracking events for the gift flows, each a TrackingEvent carrying only a kebab-case
 * event name. As properties of an object, all events are created once when GiftTrackingEvents is
 * first accessed, and every caller then shares the same instances.
 */
package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object GiftTrackingEvents {
  val giftOpened = TrackingEvent(
    eventName = "gift-opened"
  )

  val gameWebReservationMissing = TrackingEvent(
    eventName = "game-web-reservation-missing"
  )

  val voucherDoubleActivationPopup = TrackingEvent(
    eventName = "voucher-double-activation-popup"
  )

  val voucherActivationConfirmed = TrackingEvent(
    eventName = "voucher-activation-confirmed"
  )

  val voucherDeactivationConfirmed = TrackingEvent(
    eventName = "voucher-deactivation-confirmed"
  )

  val gameBasicGameWon = TrackingEvent(
    eventName = "game-basic-game-won"
  )

  val gameBasicGameLost = TrackingEvent(
    eventName = "game-basic-game-lost"
  )
}
