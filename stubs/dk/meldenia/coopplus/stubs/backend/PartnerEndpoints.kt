// Stand-in for the app's backend, gateway "partner": the partner benefits a member sees
// (partners/data/PartnerWebService.PartnerApi fetchPartners).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.partners.data.Partner
import dk.meldenia.coopplus.partners.data.PartnerList
import okhttp3.mockwebserver.MockResponse

class PartnerEndpoints(gson: Gson) : GatewayEndpoints("partner", gson) {

    /** The partners every member sees; a test adds or removes them. */
    val partners = mutableListOf<Partner>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "partners", "member", "*") -> ok(PartnerList(partners.toList()))
        else -> null
    }
}
