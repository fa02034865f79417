/*
 * Holds the payment id, store name, amount and logo URI; EMPTY is returned when no session is
 * active.
 */
package dk.meldenia.coopplus.payment.data.managers

import android.net.Uri
import dk.meldenia.coopplus.core.model.money.Amount

data class PaymentSessionInfo(
    val paymentId: String,
    val storeName: String,
    val amount: Amount,
    val storeLogoUri: Uri
) {
    companion object {
        val EMPTY = PaymentSessionInfo("-", "", Amount("", 0f), Uri.EMPTY)
    }
}
