// Stand-in for the app's backend, gateway "marketing": the active stamps campaign
// (stamps/data/StampsWebService.MarketingApi getStampsCampaignInfo).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.stamps.data.StampsCampaignInfo
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Instant

class StampsCampaignEndpoints(gson: Gson) : GatewayEndpoints("marketing", gson) {

    /** The running campaign; null when none runs. */
    var activeCampaign: StampsCampaignInfo? = null

    /** When spending of the campaign's stamps starts (the model keeps this field to itself). */
    var spendingStartDate: Instant? = null

    override fun answer(call: BackendCall): MockResponse? = when {
        // No campaign: an empty object, which the app reads as an absent Optional.
        call.matches("GET", "stamps-campaigns", "active") -> activeCampaign?.let { campaign ->
            val json = gson.toJsonTree(campaign).asJsonObject
            spendingStartDate?.let { json.add("spendingStartDate", gson.toJsonTree(it)) }
            ok(json)
        } ?: ok(emptyMap<String, Any>())
        else -> null
    }
}
