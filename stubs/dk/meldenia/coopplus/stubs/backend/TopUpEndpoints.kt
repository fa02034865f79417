// Stand-in for the app's backend, gateway "member": the food account's e-money, top-up, statement and
// credit calls (prime/topup/data/TopUpWebService.TopUpApi) with the NemID enrolment page they lead to.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.payment.data.card.CardType
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.prime.topup.data.CreditInfo
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatementList
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatusResponse
import dk.meldenia.coopplus.prime.topup.data.TopUpCreditRequest
import dk.meldenia.coopplus.prime.topup.data.TopUpEMoneyRequest
import dk.meldenia.coopplus.prime.topup.data.TopUpEMoneyResponse
import dk.meldenia.coopplus.prime.topup.data.TopUpResponse
import dk.meldenia.coopplus.prime.topup.data.TransactionState
import dk.meldenia.coopplus.prime.topup.data.TransactionType
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * One food account per member number. The account is NOT_FOUND until the NemID page has been passed
 * (after the top-up consent), then ACTIVE. Every money movement checks the member's payment PIN, read
 * through [pinOf] (the PIN `POST {memberId}/pin` stored), and answers CppApiError 16 (InvalidPin) to a
 * wrong one. A top-up charges the member's card on file ([cardOf]: a card that has not expired) and is
 * refused without one (CppApiError 48, PaymentCardNotFound); it raises the balance and adds a statement;
 * credit taken raises the balance and is current until repaid from that card.
 */
class TopUpEndpoints(gson: Gson, val pinOf: (Long) -> String?, val cardOf: (Long) -> CreditCard?) : GatewayEndpoints("member", gson) {

    class Account {
        var status = EMoneyStatus.NOT_FOUND
        var consentGiven = false
        var marketingConsented = false
        var balance = 0f
        val statements = mutableListOf<EMoneyStatement>()
        var credit: CreditInfo? = null
    }

    val accounts = mutableMapOf<Long, Account>()

    /** What the credit check grants a member without current credit, and whether it is allowed at all. */
    var creditAmount = 500f
    var creditAllowed = true

    /** What the NemID page reports back to the app: success, cancelled_by_user or another error. */
    var nemIdStatus = "success"

    private var nextStatementId = 1L

    fun account(memberId: Long): Account = accounts.getOrPut(memberId) { Account() }

    /** The card number as statements and the credit show it: masked but for its last four digits. */
    fun pan(card: CreditCard) = "XXXX XXXX XXXX " + card.cardNumber.takeLast(4)

    /** The e-money balance, for the accounts list's Emoney account. */
    fun balanceOf(memberId: Long): Float? = accounts[memberId]?.takeIf { it.status == EMoneyStatus.ACTIVE }?.balance

    /**
     * Books a movement on the account: a statement of [amount] is written and [balanceChange] is added to
     * the balance (negative takes money out); a payment's statement carries the [orderCode] of the purchase's
     * receipt, which the app opens it by. Also used by the Prime subscription's monthly top-up.
     */
    fun book(
        memberId: Long, amount: Float, type: TransactionType, title: String, from: String?, to: String?,
        balanceChange: Float = amount, orderCode: String? = null
    ): EMoneyStatement {
        val account = account(memberId)
        account.balance += balanceChange
        val statement = EMoneyStatement(
            nextStatementId++, orderCode, null, Instant.now(), title, null, amount, type,
            TransactionState.SUCCESSFUL, from, to
        )
        account.statements.add(0, statement)
        return statement
    }

    /** A purchase paid from the food account: its amount leaves the balance in a payment statement with its receipt's id. */
    fun payPurchase(memberId: Long, receipt: ReceiptDto) {
        book(memberId, receipt.amount, TransactionType.PAYMENT, receipt.storeName.orEmpty(), "Madkonto", receipt.storeName,
            balanceChange = -receipt.amount, orderCode = receipt.receiptId)
    }

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        return when {
            call.matches("GET", "*", "emoney", "v2", "status") -> account(memberId).status
                .takeIf { it != EMoneyStatus.NOT_FOUND }
                ?.let { ok(EMoneyStatusResponse(it)) }
                ?: MockResponse().setResponseCode(404)
            call.matches("GET", "*", "emoney", "statements") -> {
                val page = call.query("page")?.toIntOrNull() ?: 1
                val size = call.query("pageSize")?.toIntOrNull() ?: 20
                ok(EMoneyStatementList(account(memberId).statements.drop((page - 1) * size).take(size)))
            }
            call.matches("POST", "*", "givetopupandcreditconsent") -> {
                account(memberId).consentGiven = true
                noContent()
            }
            call.matches("POST", "*", "emoney", "enrollment") -> {
                val account = account(memberId)
                if (!account.consentGiven || call.query("isTermsConsented") != "true") {
                    coded(900, "EnrollmentNotAllowed")
                } else {
                    account.marketingConsented = call.query("isMarketingConsented") == "true"
                    redirect("/$gateway/$memberId/emoney/enrollment/nemid")
                }
            }
            call.matches("GET", "*", "emoney", "enrollment", "nemid") -> MockResponse()
                .setHeader("Content-Type", "text/html")
                .setBody(
                    "<html><body><h1>NemID</h1><a href=\"/$gateway/$memberId/emoney/enrollment/nemid/done\">Log på</a>" +
                        "<a href=\"oob://wallet.example/callback?error=cancelled_by_user\">Afbryd</a></body></html>"
                )
            call.matches("GET", "*", "emoney", "enrollment", "nemid", "done") -> {
                if (nemIdStatus == "success") account(memberId).status = EMoneyStatus.ACTIVE
                MockResponse().setResponseCode(302).setHeader(
                    "Location",
                    if (nemIdStatus == "success") "oob://wallet.example/callback?status=success"
                    else "oob://wallet.example/callback?error=$nemIdStatus"
                )
            }
            call.matches("POST", "*", "emoney", "v2", "topup") -> {
                val request = gson.fromJson(call.body, TopUpEMoneyRequest::class.java)
                checked(memberId, request.pin) {
                    val card = cardOf(memberId)
                    if (card == null) {
                        coded(48, "PaymentCardNotFound")
                    } else if (request.amount <= 0f) {
                        coded(152, "TopUpOutOfRange")
                    } else {
                        book(memberId, request.amount, TransactionType.TOP_UP, "Top op", pan(card), "Madkonto")
                        ok(TopUpEMoneyResponse(request.amount))
                    }
                }
            }
            call.matches("GET", "*", "credit", "current") -> account(memberId).credit?.let { ok(it) } ?: ok(Any())
            call.matches("GET", "*", "credit", "availability") -> {
                val account = account(memberId)
                if (account.status != EMoneyStatus.ACTIVE || account.credit != null) ok(Any())
                else ok(creditOffer(memberId, null))
            }
            call.matches("POST", "*", "credit", "apply") -> {
                val request = gson.fromJson(call.body, TopUpCreditRequest::class.java)
                checked(memberId, request.pin) {
                    val account = account(memberId)
                    if (!creditAllowed || account.status != EMoneyStatus.ACTIVE || account.credit != null) {
                        coded(1000, "CreditNotPossible")
                    } else {
                        account.credit = creditOffer(memberId, Instant.now().plus(Duration.ofDays(30)))
                        val statement = book(memberId, creditAmount, TransactionType.TAKE_CREDIT, "Kredit", null, "Madkonto")
                        ok(TopUpResponse(statement.statementId, account.balance, 0f))
                    }
                }
            }
            call.matches("POST", "*", "credit", "repay") -> {
                val request = gson.fromJson(call.body, TopUpCreditRequest::class.java)
                checked(memberId, request.pin) {
                    val account = account(memberId)
                    val credit = account.credit
                    val card = cardOf(memberId)
                    if (credit == null) {
                        coded(9, "TransactionNotFound")
                    } else if (card == null) {
                        coded(48, "PaymentCardNotFound")
                    } else {
                        account.credit = null
                        // Repaid from the card, so the balance stays as it is.
                        book(
                            memberId, credit.amount?.value ?: 0f, TransactionType.REPAY_CREDIT, "Tilbagebetaling af kredit",
                            pan(card), "Kredit", balanceChange = 0f
                        )
                        noContent()
                    }
                }
            }
            else -> null
        }
    }

    /** The credit on the member's card on file (none shown without one). */
    private fun creditOffer(memberId: Long, deadline: Instant?) = cardOf(memberId).let { card ->
        CreditInfo(Amount("DKK", creditAmount), deadline, card?.let(::pan), card?.cardType ?: CardType.UNDEFINED, creditAllowed, null)
    }

    private fun checked(memberId: Long, pin: String?, block: () -> MockResponse): MockResponse =
        if (pin == null || pin != pinOf(memberId)) coded(16, "InvalidPin") else block()

    private fun coded(code: Int, message: String): MockResponse =
        ok(ApiErrorResponse(CodedApiError(code, message, null))).setResponseCode(400)

    private fun redirect(path: String) = MockResponse().setResponseCode(302).setHeader("Location", path)
}
