package dk.meldenia.coopplus.gifts

import dk.meldenia.coopplus.core.tracking.TrackingEvent

/**
 * These ids are the names the events are recorded under, so renaming one records later events
 * under a different id.
 */
object GiftTrackingEvents {
  val giftOpened = TrackingEvent(
    id = "gift-opened"
  )

  val gameWebReservationMissing = TrackingEvent(
    id = "game-web-reservation-missing"
  )

  val voucherDoubleActivationPopup = TrackingEvent(
    id = "voucher-double-activation-popup"
  )

  val voucherActivationConfirmed = TrackingEvent(
    id = "voucher-activation-confirmed"
  )

  val voucherDeactivationConfirmed = TrackingEvent(
    id = "voucher-deactivation-confirmed"
  )

  val gameBasicGameWon = TrackingEvent(
    id = "game-basic-game-won"
  )

  val gameBasicGameLost = TrackingEvent(
    id = "game-basic-game-lost"
  )
}
