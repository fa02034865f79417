// Stand-in for the app's backend, gateway "consent": a member's accepted consents
// (core/consent/data/remote/ConsentApi).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.consent.data.remote.RemoteConsent
import okhttp3.mockwebserver.MockResponse

class ConsentEndpoints(gson: Gson) : GatewayEndpoints("consent", gson) {

    /** Accepted consents by member number. */
    val consents = mutableMapOf<Long, MutableList<RemoteConsent>>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "*", "consents") -> ok(consents[call.segments[0].toLong()].orEmpty())
        call.matches("POST", "*", "consents") -> {
            val consent = gson.fromJson(call.body, RemoteConsent::class.java)
            val accepted = consents.getOrPut(call.segments[0].toLong()) { mutableListOf() }
            if (consent !in accepted) accepted.add(consent)
            noContent()
        }
        else -> null
    }
}
