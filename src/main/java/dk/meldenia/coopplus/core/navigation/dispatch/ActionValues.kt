/*
 * Parcelable payload exposing optional deep link, receipt and transaction identifiers.
 */
package dk.meldenia.coopplus.core.navigation.dispatch

import android.os.Parcelable

interface ActionValues : Parcelable {
    val deepLinkUrl: String?
    val receiptId: String?
    val transactionId: Long?
}
