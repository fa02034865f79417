// Stand-in for the app's backend, gateway "chains": the retail groups and their order
// (stores/data/coop/web/chains/ChainsWebService).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainModel
import okhttp3.mockwebserver.MockResponse

internal class ChainsEndpoints(gson: Gson) : GatewayEndpoints("chains", gson) {

    /** The chains in the order the backend ranks them; the app's default chains by their names. */
    val chains = mutableListOf(
        ChainModel("superbrugsen", 1),
        ChainModel("kvickly", 2),
        ChainModel("brugsen", 3),
        ChainModel("dagli'brugsen", 4),
        ChainModel("fakta", 5),
        ChainModel("coop365", 6),
        ChainModel("irma", 7),
        ChainModel("samvirke", 8),
        ChainModel("coopdkmad", 9),
        ChainModel("faktatyskland", 10)
    )

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "retail-groups") -> ok(chains.toList())
        else -> null
    }
}
