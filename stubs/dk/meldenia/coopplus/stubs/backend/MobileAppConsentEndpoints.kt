// Stand-in for the app's backend, gateway "member": the member's consent to the app
// (profile/data/ProfileWebService.MemberApi getMobileAppConsent / giveMobileAppConsent).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse

class MobileAppConsentEndpoints(gson: Gson) : GatewayEndpoints("member", gson) {

    /** Members who have given the consent. */
    val consentGiven = mutableSetOf<Long>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "mobileappconsent") -> ok(call.segments[0].toLong() in consentGiven)
        call.matches("POST", "*", "givemobileappconsent") -> {
            consentGiven.add(call.segments[0].toLong())
            noContent()
        }
        else -> null
    }
}
