// Stand-in for the app's backend, gateway "pos": receipt ids handed out before a payment that has no till
// receipt (payment/data/core/PaymentWebService.PosReceiptApi createReceiptId; the freemium conversion).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.payment.data.PosReceiptIdRequest
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

class PosReceiptEndpoints(gson: Gson) : GatewayEndpoints("pos", gson) {

    /** The receipt ids handed out, with the receipt type each was asked for. */
    val receipts = mutableMapOf<String, String>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("POST", "posreceipts", "receiptid") -> {
            val id = UUID.randomUUID().toString()
            receipts[id] = gson.fromJson(call.body, PosReceiptIdRequest::class.java).receiptType
            ok(id)
        }
        else -> null
    }
}
