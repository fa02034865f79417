// Stand-in for the app's backend, gateway "barcode": the member card's barcode
// (profile/data/ProfileWebService.BarcodeApi {memberId}/barcode).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.profile.data.MemberCard
import okhttp3.mockwebserver.MockResponse

/**
 * Each member's card carries an EAN-13 made from the member number ("2", the number in 11 digits, the
 * check digit); a card is active unless [statuses] says otherwise.
 */
class MemberCardEndpoints(gson: Gson) : GatewayEndpoints("barcode", gson) {

    val statuses = mutableMapOf<Long, MemberCard.Status>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "barcode") -> {
            val memberId = call.segments[0].toLong()
            ok(MemberCard(memberId.toInt(), barcode(memberId), statuses[memberId] ?: MemberCard.Status.ACTIVE))
        }
        else -> null
    }

    fun barcode(memberId: Long): String {
        val digits = "2" + memberId.toString().padStart(11, '0')
        val sum = digits.mapIndexed { index, c -> (c - '0') * if (index % 2 == 0) 1 else 3 }.sum()
        return digits + (10 - sum % 10) % 10
    }
}
