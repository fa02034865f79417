// Stand-in for the app's backend, gateway "member": the bonus statements, partner bonus, bonus
// transactions and stamp transactions (bonus/data/coop/web/CoopBonusWebService.BonusApi,
// stamps/data/StampsWebService), read from the purchases MemberBonusEndpoints stores.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.bonus.data.coop.AccountBonusTransactionDetail
import dk.meldenia.coopplus.bonus.data.coop.BonusItem
import dk.meldenia.coopplus.bonus.data.coop.BonusState
import dk.meldenia.coopplus.bonus.data.coop.BonusTransactionType
import dk.meldenia.coopplus.bonus.data.coop.BonusType
import dk.meldenia.coopplus.core.model.money.Amount
import okhttp3.mockwebserver.MockResponse

class MemberBonusHistoryEndpoints(gson: Gson, private val bonus: MemberBonusEndpoints) : GatewayEndpoints("member", gson) {

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        // A purchase's transaction id is its place in the member's purchases, counting from 1.
        val own = bonus.purchases[memberId].orEmpty().withIndex().map { (index, purchase) -> (index + 1L) to purchase }
        val (partner, account) = own.partition { it.second.bonus.bonusType == BonusType.PARTNER }
        return when {
            call.matches("GET", "*", "bonus", "statements") -> ok(page(account, call))
            // A partner bonus stays reserved (waiting) until it is paid into the balance.
            call.matches("GET", "*", "partner", "bonus") ->
                ok(page(if (call.query("state").let { it.isNullOrEmpty() || it == BonusState.WAITING.canonicalName }) partner else emptyList(), call))
            call.matches("GET", "*", "transactions", "*") -> detail(account, call.segments[2])
            // The app asks for an entry of the transaction whenever the list item has an entry id (0 for an account bonus).
            call.matches("GET", "*", "transactions", "*", "entries", "*") -> detail(own, call.segments[2])
            call.matches("GET", "*", "stamps", "transactions") -> ok(own.filter { it.second.stamps != 0 }.map { (id, purchase) ->
                JsonObject().apply {
                    addProperty("transactionId", id)
                    addProperty("type", if (purchase.stamps > 0) "StampsLoad" else "StampsSpend")
                    addProperty("stampsAmount", purchase.stamps)
                    add("created", gson.toJsonTree(purchase.receipt.purchaseDate))
                }
            })
            else -> null
        }
    }

    /** Newest first, page 1 being the first, as one page of the app's paged list. */
    private fun page(list: List<Pair<Long, MemberBonusEndpoints.Purchase>>, call: BackendCall): Map<String, Any> {
        val page = call.query("page")?.toIntOrNull() ?: 1
        val pageSize = call.query("pageSize")?.toIntOrNull() ?: 25
        val items = list.sortedByDescending { it.second.receipt.purchaseDate }.map { (id, purchase) ->
            val partner = purchase.bonus.bonusType == BonusType.PARTNER
            BonusItem(id, purchase.receipt.receiptId, purchase.receipt.purchaseDate, purchase.bonus.amount?.value ?: 0f,
                if (partner) BonusTransactionType.PARTNER_BONUS_LOAD else BonusTransactionType.EMPLOYEE_BONUS_LOAD,
                purchase.bonus.bonusType, if (partner) 1L else 0L, purchase.receipt.storeName)
        }
        return mapOf("list" to items.drop((page - 1) * pageSize).take(pageSize))
    }

    private fun detail(list: List<Pair<Long, MemberBonusEndpoints.Purchase>>, id: String): MockResponse {
        val (transactionId, purchase) = list.firstOrNull { it.first == id.toLongOrNull() }
            ?: return MockResponse().setResponseCode(404)
        val partner = purchase.bonus.bonusType == BonusType.PARTNER
        return ok(AccountBonusTransactionDetail(transactionId, purchase.receipt.storeName, null,
            Amount("DKK", purchase.bonus.amount?.value ?: 0f),
            if (partner) BonusTransactionType.PARTNER_BONUS_LOAD else BonusTransactionType.EMPLOYEE_BONUS_LOAD,
            purchase.receipt.purchaseDate, if (partner) BonusState.WAITING else BonusState.SUCCESS, null,
            purchase.receipt.receiptId))
    }
}
