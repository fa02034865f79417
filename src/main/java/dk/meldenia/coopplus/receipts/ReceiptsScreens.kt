/*
 * Holds the tracking page ids and titles for the receipt list and detail screens.
 */
package dk.meldenia.coopplus.receipts

import dk.meldenia.coopplus.core.tracking.TrackingPage

object ReceiptsScreens {
    val receiptListTracking = TrackingPage("receipt-list", "Kvitteringer")
    val receiptDetailTracking = TrackingPage("receipt-detail", "Kvittering")

}
