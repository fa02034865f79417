// Stand-in for the app's backend, gateway "co2": the member's CO2 trend shown on the front page
// (co2/data/Co2WebService.CO2Api trend).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.co2.data.Co2Trend
import dk.meldenia.coopplus.co2.data.Direction
import dk.meldenia.coopplus.co2.data.Status
import okhttp3.mockwebserver.MockResponse

class Co2Endpoints(gson: Gson) : GatewayEndpoints("co2", gson) {

    /** The trend the member's purchases show; a new value is what the next trend read returns. */
    var trend = Co2Trend(Status.ACTIVE, 0f, Direction.NEUTRAL)

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "trend") -> ok(trend)
        else -> null
    }
}
