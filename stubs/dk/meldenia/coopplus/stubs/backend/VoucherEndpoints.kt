// Stand-in for the app's backend, gateway "coopVouchers": the member's vouchers
// (gifts/data/voucher/CoopVouchersWebService.CoopVouchersApi): list, open, activate, deactivate.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import okhttp3.mockwebserver.MockResponse

class VoucherEndpoints(gson: Gson) : GatewayEndpoints("coopVouchers", gson.newBuilder().setExclusionStrategies(LazyFields).create()) {

    /** The voucher's `by lazy` values are worked out by the app, not sent: their delegate fields stay out of the JSON. */
    private object LazyFields : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.name.endsWith("\$delegate")
        override fun shouldSkipClass(clazz: Class<*>) = false
    }

    /** The vouchers of each member; a new one is ASSIGNED (still wrapped). */
    val vouchers = mutableMapOf<Long, MutableList<Voucher>>()

    fun addVoucher(memberId: Long, voucher: Voucher) {
        vouchers.getOrPut(memberId) { mutableListOf() }.add(voucher)
    }

    override fun answer(call: BackendCall): MockResponse? {
        val memberId = call.segments.firstOrNull()?.toLongOrNull() ?: return null
        val own = vouchers.getOrPut(memberId) { mutableListOf() }
        return when {
            call.matches("GET", "*", "vouchers", "available") -> ok(own.filter { it.status in AVAILABLE })
            call.matches("POST", "*", "vouchers", "*", "open") -> change(own, call) { it.copy(status = VoucherStatus.OPENED) }
            // Only one voucher is active at a time: activating one puts the active one back to opened.
            call.matches("POST", "*", "vouchers", "*", "activate") -> change(own, call) { voucher ->
                own.replaceAll { if (it.status == VoucherStatus.ACTIVATED) it.copy(status = VoucherStatus.OPENED) else it }
                voucher.copy(status = VoucherStatus.ACTIVATED)
            }
            call.matches("POST", "*", "vouchers", "*", "deactivate") -> change(own, call) { it.copy(status = VoucherStatus.OPENED) }
            else -> null
        }
    }

    /** Stores the changed voucher in place and answers it; 404 for an unknown id. */
    private fun change(own: MutableList<Voucher>, call: BackendCall, update: (Voucher) -> Voucher): MockResponse {
        val id = call.segments[2].toLongOrNull()
        val index = own.indexOfFirst { it.id == id }
        if (index < 0) return MockResponse().setResponseCode(404)
        val changed = update(own[index])
        own[own.indexOfFirst { it.id == id }] = changed
        return ok(changed)
    }

    companion object {
        private val AVAILABLE = setOf(VoucherStatus.ASSIGNED, VoucherStatus.OPENED, VoucherStatus.ACTIVATED)
    }
}
