// Stand-in for the app's backend: the payment of a Scan & Pay basket (ScanPayEndpoints) by its receipt id,
// on gateways "member" and "payment" (payment/data/core/PaymentWebService); the PINs are those of
// PaymentMemberEndpoints.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketState
import okhttp3.mockwebserver.MockResponse

/**
 * The payment of a Scan & Pay basket by its receipt id (the basket's payment reference), member side
 * (gateway "member", payment/data/core/PaymentWebService.PaymentApi): the status of the payment and the
 * return from the MobilePay app, which pays it only when MobilePay reports the receipt paid (else the
 * MobilePay payment is cancelled).
 */
class ScanPayReceiptMemberEndpoints(gson: Gson, private val baskets: ScanPayBasketEndpoints) : GatewayEndpoints("member", gson) {

    /** The payments by receipt id; a receipt without one has not been asked to be paid yet. */
    val receiptPayments = mutableMapOf<String, PaymentStatus>()

    /** The receipts MobilePay reports paid (a test's own call, as MobilePay's server would). */
    val mobilePayPaid = mutableSetOf<String>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "payments", "receiptid", "*") -> status(call.segments[3])
        call.matches("POST", "*", "receipt", "*", "mpcompleted") -> {
            val receipt = call.segments[2]
            val status = receiptPayments[receipt]
            when {
                status == null -> MockResponse().setResponseCode(404)
                status.state == PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT && receipt in mobilePayPaid -> ok(pay(receipt, status))
                status.state == PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT ->
                    ok(status.copy(state = PaymentState.CANCELLED).also { receiptPayments[receipt] = it })
                else -> ok(status)
            }
        }
        else -> null
    }

    /**
     * An unpaid receipt of a basket waiting for payment waits for confirmation; a paid one waits for
     * capture, which completing its basket (purchased) does.
     */
    private fun status(receipt: String): MockResponse {
        val basket = baskets.baskets.values.firstOrNull { it.paymentReference == receipt }
        receiptPayments[receipt]?.let { status ->
            if (status.state == PaymentState.WAITING_FOR_CAPTURE && basket?.state == BasketState.PURCHASED) {
                return ok(status.copy(state = PaymentState.CONFIRMED).also { receiptPayments[receipt] = it })
            }
            return ok(status)
        }
        basket ?: return MockResponse().setResponseCode(404)
        return ok(PaymentStatus(PaymentState.WAITING_FOR_CONFIRMATION, amount(basket)))
    }

    fun pay(receipt: String, status: PaymentStatus): PaymentStatus =
        status.copy(state = PaymentState.WAITING_FOR_CAPTURE).also {
            receiptPayments[receipt] = it
            baskets.paidReceipts += receipt
        }

    fun amount(basket: Basket) = Amount("DKK", basket.total.amount.toFloat())
}

/**
 * The payment of a Scan & Pay basket by its receipt id, payment side (gateway "payment",
 * PaymentWebService.MobileAppPaymentApi.createVirtualPosPayment): without a PIN it asks for one (PIN
 * required), a wrong PIN is refused with the invalid-PIN code, a cancelled basket or a paid receipt and methods
 * that are not the member's as [PaymentEndpoints.confirm] refuses them; with MobilePay
 * among the methods the payment waits for the MobilePay app, otherwise the card pays it at once (paid:
 * waiting for capture until the basket is completed).
 */
class ScanPayReceiptPaymentEndpoints(
    gson: Gson,
    private val member: PaymentMemberEndpoints,
    private val payment: PaymentEndpoints,
    private val baskets: ScanPayBasketEndpoints,
    private val receipts: ScanPayReceiptMemberEndpoints
) : GatewayEndpoints("payment", gson) {

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("POST", "members", "*", "payments", "receiptid", "*") -> create(call.segments[1], call.segments[4], call.body)
        else -> null
    }

    private fun create(memberId: String, receipt: String, body: String): MockResponse {
        val basket = baskets.baskets.values.firstOrNull { it.paymentReference == receipt } ?: return MockResponse().setResponseCode(404)
        val request = gson.fromJson(body, JsonObject::class.java)
        val pin = request.get("pin")?.takeUnless { it.isJsonNull }?.asString
        if (pin == null) return pinError(PIN_REQUIRED, "PIN required")
        if (pin != member.pins[memberId]) return pinError(INVALID_PIN, "Invalid PIN")
        val state = when (basket.state) {
            BasketState.CANCELLED -> PaymentState.CANCELLED
            BasketState.PURCHASED -> PaymentState.CONFIRMED
            else -> receipts.receiptPayments[receipt]?.state?.takeIf { it == PaymentState.WAITING_FOR_CAPTURE }
        }
        state?.let(payment::refusedUnlessWaiting)?.let { return it }
        if (basket.state != BasketState.PENDING_PURCHASE) return MockResponse().setResponseCode(404)
        val methods = request.getAsJsonArray("paymentMethodIds")?.map { it.asString }.orEmpty()
        payment.refusedUnlessOwn(memberId, methods)?.let { return it }
        val waiting = PaymentStatus(PaymentState.WAITING_FOR_CONFIRMATION, receipts.amount(basket))
        val status = if (MOBILE_PAY in methods) {
            waiting.copy(state = PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT, merchantId = MERCHANT_ID,
                mobilePayAmount = waiting.amount, mobilePayOrderId = receipt).also { receipts.receiptPayments[receipt] = it }
        } else {
            receipts.pay(receipt, waiting)
        }
        return ok(status)
    }

    private fun pinError(code: Int, message: String) = MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(ApiErrorResponse(CodedApiError(code, message, null))))

    private companion object {
        /** The id PaymentEndpoints gives MobilePay among a member's payment methods. */
        const val MOBILE_PAY = "mobilepay"
        const val MERCHANT_ID = "APPDK0000000000"

        /** CppApiError.INVALID_PIN's and PIN_REQUIRED's codes. */
        const val INVALID_PIN = 16
        const val PIN_REQUIRED = 20
    }
}
