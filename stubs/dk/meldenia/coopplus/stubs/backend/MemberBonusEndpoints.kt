// Stand-in for the app's backend, gateway "member": the member's accounts, bonus report and limit, and
// digital receipts (accounts/data/AccountsWebService, bonus/data/coop/web/CoopBonusWebService,
// receipts/data/coop/CoopReceiptsWebService), all computed from the purchases stored here.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.accounts.data.AccountBalanceData
import dk.meldenia.coopplus.accounts.data.AccountData
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.accounts.data.BalanceState
import dk.meldenia.coopplus.bonus.data.coop.AccountBonusReport
import dk.meldenia.coopplus.bonus.data.coop.BonusByMonth
import dk.meldenia.coopplus.bonus.data.coop.BonusByType
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.receipts.data.coop.ReceiptDto
import dk.meldenia.coopplus.receipts.data.coop.ReceiptListDto
import okhttp3.mockwebserver.MockResponse

/**
 * [emoneyBalance]: the member's active food account balance (the accounts list's Emoney account), or null;
 * [payFromFoodAccount] takes a purchase's amount from the member's food account.
 */
class MemberBonusEndpoints(
    gson: Gson,
    private val emoneyBalance: (Long) -> Float? = { null },
    private val payFromFoodAccount: (Long, ReceiptDto) -> Unit = { _, _ -> }
) : GatewayEndpoints("member", gson) {

    /**
     * One purchase: its receipt, the bonus it earned (a partner bonus is reserved, not yet in the balance),
     * the stamps it gave and whether it was paid from the food account.
     */
    class Purchase(val receipt: ReceiptDto, val bonus: BonusByType, val stamps: Int = 0, val fromFoodAccount: Boolean = false)

    /** The purchases of each member, in the order they were made. */
    val purchases = mutableMapOf<Long, MutableList<Purchase>>()

    fun addPurchase(memberId: Long, purchase: Purchase) {
        purchases.getOrPut(memberId) { mutableListOf() }.add(purchase)
        if (purchase.fromFoodAccount) payFromFoodAccount(memberId, purchase.receipt)
    }

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        val own = purchases[memberId].orEmpty()
        return when {
            call.matches("GET", "*", "accounts") -> ok(accounts(own, emoneyBalance(memberId)))
            call.matches("GET", "*", "bonus", "report") -> ok(report(own))
            call.matches("GET", "*", "bonus", "limit") ->
                ok(BonusMissingAmount(maxOf(0f, PAYOUT_LIMIT - bonusBalance(own))))
            call.matches("GET", "*", "receipts") -> ok(receipts(own, call))
            call.matches("GET", "*", "receipts", "*") ->
                own.firstOrNull { it.receipt.receiptId == call.segments[2] }?.let { receiptPage(it.receipt) }
                    ?: MockResponse().setResponseCode(404)
            else -> null
        }
    }

    private fun bonusBalance(own: List<Purchase>): Float =
        own.filter { it.bonus.bonusType != BonusType.PARTNER }.sumOf { it.bonus.amount!!.value.toDouble() }.toFloat()

    private fun accounts(own: List<Purchase>, emoney: Float?): AccountData {
        val partnerReserved = own.filter { it.bonus.bonusType == BonusType.PARTNER }
            .sumOf { it.bonus.amount!!.value.toDouble() }.toFloat()
        return AccountData(listOf(
            AccountBalanceData(AccountType.BONUS, BalanceState.AVAILABLE, bonusBalance(own), true, 0f, partnerReserved),
            AccountBalanceData(AccountType.STAMPS, BalanceState.AVAILABLE, own.sumOf { it.stamps }.toFloat(), false, 0f, 0f)
        ) + listOfNotNull(emoney?.let { AccountBalanceData(AccountType.EMONEY, BalanceState.AVAILABLE, it, true, 0f, 0f) }))
    }

    /** Bonus per type and per calendar month of the purchase date. */
    private fun report(own: List<Purchase>): AccountBonusReport {
        val byType = own.groupBy { it.bonus.bonusType }.map { (type, list) ->
            BonusByType(type, Amount("DKK", list.sumOf { it.bonus.amount!!.value.toDouble() }.toFloat()))
        }
        val byMonth = own.groupBy { it.receipt.purchaseDate!!.year to it.receipt.purchaseDate!!.monthValue }
            .map { (yearMonth, list) ->
                BonusByMonth(yearMonth.second, yearMonth.first,
                    Amount("DKK", list.sumOf { it.bonus.amount!!.value.toDouble() }.toFloat()))
            }
        return AccountBonusReport(byType, byMonth)
    }

    /** Newest first, page 1 being the first; page and pageSize as the app sends them. */
    private fun receipts(own: List<Purchase>, call: BackendCall): ReceiptListDto {
        val page = call.query("page")?.toIntOrNull() ?: 1
        val pageSize = call.query("pageSize")?.toIntOrNull() ?: 25
        val sorted = own.map { it.receipt }.sortedByDescending { it.purchaseDate }
        return ReceiptListDto(sorted.drop((page - 1) * pageSize).take(pageSize))
    }

    /** The app opens the page this call ends on in a web view. */
    private fun receiptPage(receipt: ReceiptDto): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<html><body><h1>${receipt.storeName}</h1><p>${receipt.purchaseDate}</p>" +
            "<p>${receipt.amount} kr</p><p>${receipt.receiptId}</p></body></html>")

    companion object {
        /** Bonus is paid out when the balance reaches this amount (the app's progress bar counts to it). */
        const val PAYOUT_LIMIT = 500f
    }
}
