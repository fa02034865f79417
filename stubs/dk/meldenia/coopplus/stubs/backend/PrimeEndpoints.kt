// Stand-in for the app's backend, gateway "prime": the Prime subscription (monthly top-up of the food
// account with chosen benefits) of prime/data/PrimeWebService.PrimeApi.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.prime.data.PrimeBasicPackage
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeData
import dk.meldenia.coopplus.prime.data.PrimeExtraCategory
import dk.meldenia.coopplus.prime.data.PrimeExtraPackage
import dk.meldenia.coopplus.prime.data.PrimeOverview
import dk.meldenia.coopplus.prime.data.PrimeSelectedBenefit
import dk.meldenia.coopplus.prime.data.PrimeStatus
import dk.meldenia.coopplus.prime.data.PrimeStatusResponse
import dk.meldenia.coopplus.prime.data.PrimeSubscription
import dk.meldenia.coopplus.prime.data.PrimeSubscriptionRequest
import dk.meldenia.coopplus.prime.data.PrimeSubscriptionStep
import dk.meldenia.coopplus.prime.data.ProcessingAction
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus
import dk.meldenia.coopplus.prime.topup.data.TransactionType
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * One subscription per member number over the [catalogue] (basic package, extra benefit categories and
 * the amount steps). Initiating makes it PENDING; creating it (PIN) makes it ACTIVE and books the first
 * month's top-up on the food account of [topUp]; an update changes the next period's amount and benefits
 * (KEEP / REMOVE / ADD); cancel schedules the end (or drops a pending one); renew takes the cancellation
 * back; processing books the pending top-up at once. PINs are checked through [TopUpEndpoints.pinOf]: an update
 * that changes the amount needs it as the other paid calls do, one that keeps the amount (the app saves a change
 * of benefits alone without asking for the PIN) takes none. Top-ups charge the member's card on file
 * ([TopUpEndpoints.cardOf]) and are refused without one (SubscribedCardNotFound); errors answer
 * {"error":{"name":…}} as the app's PrimeError expects.
 */
class PrimeEndpoints(gson: Gson, private val topUp: TopUpEndpoints) : GatewayEndpoints("prime", gson) {

    class Subscription(var status: PrimeStatus = PrimeStatus.NOT_FOUND, var subscription: PrimeSubscription? = null)

    val subscriptions = mutableMapOf<Long, Subscription>()

    var catalogue: PrimeData = PrimeData(
        PrimeStatus.NOT_FOUND,
        null,
        null,
        PrimeBasicPackage(
            "basic", "Madkonto", "Madkonto", "", "", "Fast overførsel til din madkonto",
            "Få din madkonto fyldt op hver måned.", "Det får du", 1, 500f, null,
            listOf(benefit("basic-bonus", "Bonus på alt", 1, 500f, "basic", 1))
        ),
        PrimeExtraPackage(
            listOf(
                PrimeExtraCategory(
                    "food", "Mad", "Vælg dine fordele", null, 1,
                    listOf(
                        benefit("fruit", "Frugt og grønt", 1, 500f, "food", 1),
                        benefit("coffee", "Kaffe", 1, 500f, "food", 2),
                        benefit("bread", "Brød", 1, 1000f, "food", 3)
                    )
                ),
                PrimeExtraCategory(
                    "home", "Hjem", "Til hjemmet", null, 2,
                    listOf(benefit("flowers", "Blomster", 1, 1000f, "home", 1))
                )
            )
        ),
        listOf(
            PrimeSubscriptionStep(0f, 0, false),
            PrimeSubscriptionStep(500f, 1, true),
            PrimeSubscriptionStep(1000f, 2, false),
            PrimeSubscriptionStep(1500f, 3, false)
        )
    )

    fun subscription(memberId: Long): Subscription = subscriptions.getOrPut(memberId) { Subscription() }

    override fun answer(call: BackendCall): MockResponse? {
        if (call.segments.size < 4 || !call.segments[0].equals("members", ignoreCase = true)) return null
        val memberId = call.segments[1].toLongOrNull() ?: return null
        val state = subscription(memberId)
        return when {
            call.matches("GET", "members", "*", "subscriptions", "top-up") ->
                ok(PrimeOverview(catalogue.copy(status = state.status, subscription = state.subscription)))
            call.matches("GET", "members", "*", "subscriptions", "top-up", "status") -> ok(PrimeStatusResponse(state.status))
            call.matches("POST", "members", "*", "subscriptions", "top-up", "initiate") -> {
                val request = request(call)
                if (state.status.hasPrime()) {
                    named("ActiveSubscriptionAlreadyExists")
                } else {
                    val amount = request.amount ?: 0f
                    state.status = PrimeStatus.PENDING
                    state.subscription = PrimeSubscription(
                        amount, Instant.now(), amount, null,
                        request.benefitIds.orEmpty().map { PrimeSelectedBenefit(it, ProcessingAction.ADD) }
                    )
                    noContent()
                }
            }
            call.matches("POST", "members", "*", "subscriptions", "top-up", "create") -> checked(memberId, call) { request ->
                val card = topUp.cardOf(memberId)
                when {
                    state.status.hasPrime() -> named("ActiveSubscriptionAlreadyExists")
                    topUp.account(memberId).status != EMoneyStatus.ACTIVE || card == null -> named("SubscribedCardNotFound")
                    else -> {
                        val amount = request.amount ?: 0f
                        state.status = PrimeStatus.ACTIVE
                        state.subscription = PrimeSubscription(
                            amount, nextMonth(), amount, null,
                            request.benefitIds.orEmpty().map { PrimeSelectedBenefit(it, ProcessingAction.KEEP) }
                        )
                        topUp.book(memberId, amount, TransactionType.AUTO_TOP_UP, "Prime", topUp.pan(card), "Madkonto")
                        noContent()
                    }
                }
            }
            call.matches("POST", "members", "*", "subscriptions", "top-up", "update") -> {
                val request = request(call)
                val current = state.subscription
                when {
                    current == null || !state.status.hasPrime() -> named("SubscribedCardNotFound")
                    (request.pin != null || request.amount != current.effectiveAmount) && request.pin != topUp.pinOf(memberId) -> named("InvalidPin")
                    else -> {
                        val chosen = request.benefitIds.orEmpty()
                        val active = current.keepOrRemoveBenefits.map { it.id }
                        state.subscription = current.copy(
                            nextProcessingAmount = request.amount ?: current.amount,
                            benefits = active.map {
                                PrimeSelectedBenefit(it, if (it in chosen) ProcessingAction.KEEP else ProcessingAction.REMOVE)
                            } + chosen.filter { it !in active }.map { PrimeSelectedBenefit(it, ProcessingAction.ADD) }
                        )
                        noContent()
                    }
                }
            }
            call.matches("POST", "members", "*", "subscriptions", "top-up", "cancel") -> checked(memberId, call) {
                when (state.status) {
                    PrimeStatus.ACTIVE -> {
                        state.status = PrimeStatus.SCHEDULED_CANCELATION
                        noContent()
                    }
                    PrimeStatus.PENDING -> {
                        state.status = PrimeStatus.NOT_FOUND
                        state.subscription = null
                        noContent()
                    }
                    else -> named("SubscribedCardNotFound")
                }
            }
            call.matches("POST", "members", "*", "subscriptions", "top-up", "renew") -> checked(memberId, call) {
                if (state.status == PrimeStatus.SCHEDULED_CANCELATION) {
                    state.status = PrimeStatus.ACTIVE
                    noContent()
                } else {
                    named("SubscribedCardNotFound")
                }
            }
            call.matches("POST", "members", "*", "subscriptions", "top-up", "process") -> checked(memberId, call) {
                val current = state.subscription
                val card = topUp.cardOf(memberId)
                if (current == null || card == null || topUp.account(memberId).status != EMoneyStatus.ACTIVE) {
                    named("SubscribedCardNotFound")
                } else {
                    topUp.book(memberId, current.effectiveAmount, TransactionType.AUTO_TOP_UP, "Prime", topUp.pan(card), "Madkonto")
                    state.subscription = current.copy(error = null, nextProcessingDate = nextMonth())
                    noContent()
                }
            }
            else -> null
        }
    }

    private fun request(call: BackendCall): PrimeSubscriptionRequest =
        gson.fromJson(call.body, PrimeSubscriptionRequest::class.java) ?: PrimeSubscriptionRequest()

    private fun checked(memberId: Long, call: BackendCall, block: (PrimeSubscriptionRequest) -> MockResponse): MockResponse {
        val request = request(call)
        return if (request.pin == null || request.pin != topUp.pinOf(memberId)) named("InvalidPin") else block(request)
    }

    private fun named(name: String): MockResponse =
        ok(ApiErrorResponse(NamedApiError(name, name))).setResponseCode(400)

    private fun nextMonth(): Instant = Instant.now().plus(Duration.ofDays(30))

    private companion object {
        fun benefit(id: String, title: String, points: Int, minAllowedAmount: Float, categoryId: String, sortOrder: Int) =
            PrimeBenefit(
                id, title, title, title, "$title hver måned.", "", "", null, sortOrder, null, null, null,
                points, minAllowedAmount, false, categoryId
            )
    }
}
