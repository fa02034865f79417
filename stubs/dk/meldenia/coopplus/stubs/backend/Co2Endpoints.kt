// Stand-in for the app's backend, gateway "co2": the member's CO2 trend shown on the front page
// (co2/data/Co2WebService.CO2Api trend) and the CO2 web page the CO2 screen opens (co2/web/Co2WebViewModel,
// which talks to the page through its co2WebApp JavaScript bridge).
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
        call.matches("GET", "web") -> MockResponse().setHeader("Content-Type", "text/html").setBody(PAGE)
        else -> null
    }

    private companion object {
        /**
         * Asks the app for the token and subscription key on load, shows the trend it reads with them, and
         * closes through the bridge.
         */
        const val PAGE = """<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>CO2</title></head>
<body>
<p id="status">Loading</p>
<button onclick="co2WebApp.closeWebview()">Close</button>
<script>
window.receiveTokenAndSubscriptionKey = function (data) {
  fetch('trend', { headers: { 'Authorization': 'Bearer ' + data.token, 'Ocp-Apim-Subscription-Key': data.subKey } })
    .then(function (response) { return response.json(); })
    .then(function (trend) { document.getElementById('status').textContent = trend.direction + ' ' + trend.percentage; });
};
window.receiveRenewedToken = function (data) {};
co2WebApp.requestTokenAndSubscriptionKey();
</script>
</body>
</html>
"""
    }
}
