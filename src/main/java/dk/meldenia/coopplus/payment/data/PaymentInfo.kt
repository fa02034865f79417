/*
 * The Parcelable contract for a payment's receipt, amount, device and store.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcelable

interface PaymentInfo : Parcelable {

    val receiptId: String
    val amount: Float
    val deviceId: String
    val storeId: Long
    val storeName: String
}
