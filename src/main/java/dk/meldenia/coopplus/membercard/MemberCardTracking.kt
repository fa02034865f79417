/*
 * Holds the fixed tracking page definitions for the QR scanner and the member card barcode screen.
 */
package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.core.tracking.TrackingPage

object MemberCardTracking {

  val scanQrEvent = TrackingPage("scanner-qr", "Scan")
  val barcodeEvent = TrackingPage("member-card-barcode", "Medlemskort stregkode")
}
