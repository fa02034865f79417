// Stand-in for the app's backend, the payment calls: on gateway "member" the payment PIN
// (payment/data/CoopPinCodeWebService), the payment cards (payment/data/CoopPaymentCardWebService) and the
// creation from a till's QR code, status, cancel and MobilePay steps of a payment
// (payment/data/core/PaymentWebService); on gateway "payment"
// web-shop payments begun in the app, the payment methods and the confirmation with the PIN, the freemium
// membership fee (its payment methods and the purchase with the PIN). The card
// acquirer's page (add or change a card) pays nothing; its link stores the card a test's own cardPageEntries
// holds for the member and sends the app to its card callback, else it declines; a
// till purchase is opened by a test's own tillPayment, as the till would, and a web-shop order by a test's
// own webShopOrder; a return from the MobilePay app pays a till purchase only when MobilePay reports it paid
// (a test's own mobilePayPaid), else its MobilePay payment is cancelled.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.payment.data.BeginPaymentResponse
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.FreemiumConversionPaymentResponse
import dk.meldenia.coopplus.payment.data.FreemiumPaymentMethodsResponse
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.payment.data.Store
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.payment.data.card.NewPinBody
import dk.meldenia.coopplus.payment.data.card.PinCodeInfo
import okhttp3.mockwebserver.MockResponse

/** Gateway "member": PIN, cards and the member side of a payment. */
class PaymentMemberEndpoints(gson: Gson) : GatewayEndpoints("member", gson) {

    /** The PIN per member id; a member without one has none. */
    val pins = mutableMapOf<String, String>()

    /** The cards per member id. */
    val cards = mutableMapOf<String, MutableList<CreditCard>>()

    /** The payments by id, with their amounts. */
    val payments = mutableMapOf<String, PaymentStatus>()

    /** A card the acquirer accepted for the member. */
    fun addCard(memberId: Long, card: CreditCard) {
        cards.getOrPut(memberId.toString()) { mutableListOf() }.add(card)
    }

    /** The card the member enters on the acquirer's page (a test's own call); without one the page declines. */
    val cardPageEntries = mutableMapOf<String, CreditCard>()

    /** The till purchases MobilePay reports paid (a test's own call, as MobilePay's server would). */
    val mobilePayPaid = mutableSetOf<String>()

    /** The till purchases by the QR code the till shows. */
    val tills = mutableMapOf<String, Payment>()

    /** A purchase the till registers for the member to pay in the app; a till shows it as [qrCode]. */
    fun tillPayment(paymentId: String, amount: Float, qrCode: String? = null, till: PaymentStoreInfo? = null) {
        payments[paymentId] = PaymentStatus(PaymentState.WAITING_FOR_CONFIRMATION, Amount("DKK", amount))
        if (qrCode != null && till != null) tills[qrCode] = Payment(paymentId, till)
    }

    override fun answer(call: BackendCall): MockResponse? {
        val member = call.segments.firstOrNull() ?: return null
        return when {
            call.matches("GET", "*", "pin", "check") -> ok(PinCodeInfo(pins.containsKey(member)))
            call.matches("POST", "*", "pin") -> {
                pins[member] = gson.fromJson(call.body, NewPinBody::class.java).pin
                noContent()
            }
            call.matches("GET", "*", "cards") -> ok(cards[member].orEmpty())
            call.matches("GET", "*", "cards", "add") || call.matches("GET", "*", "cards", "change") ->
                MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Card form</p><a href=\"/$gateway/$member/cards/${call.segments[2]}/done\">OK</a></body></html>")
            call.matches("GET", "*", "cards", "*", "done") -> {
                val card = cardPageEntries.remove(member)
                if (card != null && call.segments[2] == "change") cards.remove(member)
                card?.let { addCard(member.toLong(), it) }
                // The callback the app gives its card pages (CoopPaymentCardWebService).
                MockResponse().setResponseCode(302)
                    .setHeader("Location", "oob://app.example/callback?status=" + if (card != null) "success" else "declined")
            }
            call.matches("DELETE", "*", "cards", "*") -> {
                cards[member]?.removeAll { it.id.toString() == call.segments[2] }
                noContent()
            }
            call.matches("POST", "*", "payments") ->
                gson.fromJson(call.body, NewPaymentInfo::class.java).qrCode?.let { tills[it] }?.let { ok(it) } ?: notFound()
            call.matches("GET", "*", "payments", "*") -> payments[call.segments[2]]?.let { ok(it) } ?: notFound()
            call.matches("POST", "*", "payments", "*", "cancel") -> update(call.segments[2]) {
                it.copy(state = PaymentState.CANCELLED)
            }
            call.matches("POST", "*", "payments", "*", "mpcompleted") -> update(call.segments[2]) {
                when {
                    it.state != PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT -> it
                    call.segments[2] in mobilePayPaid -> it.copy(state = PaymentState.CONFIRMED)
                    else -> it.copy(state = PaymentState.CANCELLED)
                }
            }
            else -> null
        }
    }

    private fun update(paymentId: String, change: (PaymentStatus) -> PaymentStatus): MockResponse {
        val status = payments[paymentId] ?: return notFound()
        return change(status).also { payments[paymentId] = it }.let { ok(it) }
    }

    private fun notFound(): MockResponse = MockResponse().setResponseCode(404)
}

/** Gateway "payment": web-shop payments begun in the app, the member's payment methods and the confirmation with the PIN. */
class PaymentEndpoints(gson: Gson, private val member: PaymentMemberEndpoints) : GatewayEndpoints("payment", gson) {

    /** The shops of web-shop orders by payment id. */
    val shops = mutableMapOf<String, Store>()

    /** Orders whose shop captures the payment itself when it completes the order (the online food shop). */
    val capturedByShop = mutableSetOf<String>()

    /**
     * An order the web shop (or QuickCoop) registers for payment in the app, as the shop would; with
     * [shopCaptures] confirming only reserves the amount (waiting for capture) until the shop captures it.
     */
    fun webShopOrder(paymentId: String, amount: Float, shop: Store, shopCaptures: Boolean = false) {
        shops[paymentId] = shop
        member.tillPayment(paymentId, amount)
        if (shopCaptures) capturedByShop.add(paymentId)
    }

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "members", "*", "paymentmethods") -> ok(methods(call.segments[1]))
        call.matches("GET", "members", "*", "paymentmethods", "freemiumconversion") -> ok(FreemiumPaymentMethodsResponse(methods(call.segments[1])))
        call.matches("POST", "members", "*", "buyMembershipPayments") -> buyMembership(call.segments[1], call.body)
        call.matches("POST", "members", "*", "online-payments", "*", "begin") -> begin(call.segments[1], call.segments[3])
        call.matches("POST", "members", "*", "payments", "*", "confirm") -> confirm(call.segments[1], call.segments[3], call.body)
        else -> null
    }

    /** The methods each payment was confirmed with, by payment id. */
    val paidWith = mutableMapOf<String, List<String>>()

    /** The membership fees paid (freemium conversion): the transaction id by the conversion's receipt id. */
    val memberships = mutableMapOf<String, String>()

    /** Whether the membership fee's answer names its transaction id (the answer may leave it out). */
    var membershipTransactionId = true

    /** The membership fee, refused without the PIN or with a wrong one as a payment's confirmation is. */
    private fun buyMembership(memberId: String, body: String): MockResponse {
        val request = gson.fromJson(body, com.google.gson.JsonObject::class.java)
        val pin = request.get("pin")?.takeUnless { it.isJsonNull }?.asString ?: return refused(PIN_REQUIRED, "PIN required")
        if (pin != member.pins[memberId]) return refused(INVALID_PIN, "Invalid PIN")
        val transactionId = java.util.UUID.randomUUID().toString()
        memberships[request.get("receiptId").asString] = transactionId
        return ok(FreemiumConversionPaymentResponse(transactionId.takeIf { membershipTransactionId }))
    }

    /** One method per card of the member, the first one the default, then MobilePay. */
    private fun methods(memberId: String): List<CoopPaymentMethod> =
        member.cards[memberId].orEmpty().mapIndexed { index, card ->
            CoopPaymentMethod("card-${card.id}", card.cardType.name, PaymentMethod.Type.CARD, card.cardType, card.cardNumber, 0f, index == 0)
        } + CoopPaymentMethod(MOBILE_PAY, "MobilePay", PaymentMethod.Type.MOBILE_PAY, dk.meldenia.coopplus.payment.data.card.CardType.UNDEFINED, null, 0f, false)

    /** An order the shop did not register is not found. */
    private fun begin(memberId: String, paymentId: String): MockResponse {
        val status = member.payments[paymentId] ?: return MockResponse().setResponseCode(404)
        val shop = shops[paymentId] ?: return MockResponse().setResponseCode(404)
        return ok(BeginPaymentResponse(status.amount ?: Amount("DKK", 0f), shop, methods(memberId), null, status.state))
    }

    /**
     * A missing PIN is refused with the PIN-required code, a wrong one with the invalid-PIN code, a payment
     * no longer waiting with the already-cancelled or already-confirmed code, and methods that are not the
     * member's with the card-not-found code; with MobilePay among the methods the payment waits for the
     * MobilePay app, otherwise the card pays it (or reserves it for the shop to capture).
     */
    private fun confirm(memberId: String, paymentId: String, body: String): MockResponse {
        val status = member.payments[paymentId] ?: return MockResponse().setResponseCode(404)
        val options = gson.fromJson(body, PaymentOptions::class.java)
        if (options.pin == null) return refused(PIN_REQUIRED, "PIN required")
        if (options.pin != member.pins[memberId]) return refused(INVALID_PIN, "Invalid PIN")
        refusedUnlessWaiting(status.state)?.let { return it }
        refusedUnlessOwn(memberId, options.paymentMethodIds)?.let { return it }
        val confirmed = if (MOBILE_PAY in options.paymentMethodIds) {
            status.copy(
                state = PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT,
                merchantId = MERCHANT_ID,
                mobilePayAmount = status.amount,
                mobilePayOrderId = paymentId,
            )
        } else if (paymentId in capturedByShop) {
            status.copy(state = PaymentState.WAITING_FOR_CAPTURE)
        } else {
            status.copy(state = PaymentState.CONFIRMED)
        }
        member.payments[paymentId] = confirmed
        paidWith[paymentId] = options.paymentMethodIds
        return ok(confirmed)
    }

    /** Methods that are not one or more of the member's own payment methods, and nothing else, are refused as a card not found. */
    fun refusedUnlessOwn(memberId: String, ids: List<String>?): MockResponse? =
        if (!ids.isNullOrEmpty() && methods(memberId).map { it.id }.containsAll(ids)) null
        else refused(PAYMENT_CARD_NOT_FOUND, "Payment method not found")

    /** A payment no longer waiting for the member is refused: a cancelled one as such, a paid one as already confirmed. */
    fun refusedUnlessWaiting(state: PaymentState): MockResponse? = when (state) {
        PaymentState.CANCELLED -> refused(PAYMENT_ALREADY_CANCELLED, "Payment already cancelled")
        PaymentState.CONFIRMED, PaymentState.WAITING_FOR_CAPTURE -> refused(PAYMENT_ALREADY_CONFIRMED, "Payment already confirmed")
        else -> null
    }

    private fun refused(code: Int, message: String): MockResponse =
        MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(ApiErrorResponse(CodedApiError(code, message, null))))

    private companion object {
        const val MOBILE_PAY = "mobilepay"
        const val MERCHANT_ID = "APPDK0000000000"

        /** CppApiError.INVALID_PIN's code. */
        const val INVALID_PIN = 16

        /** CppApiError.PIN_REQUIRED's code. */
        const val PIN_REQUIRED = 20

        /** CppApiError.PAYMENT_ALREADY_CANCELLED's, PAYMENT_ALREADY_CONFIRMED's and PAYMENT_CARD_NOT_FOUND's codes. */
        const val PAYMENT_ALREADY_CANCELLED = 18
        const val PAYMENT_ALREADY_CONFIRMED = 19
        const val PAYMENT_CARD_NOT_FOUND = 48
    }
}
