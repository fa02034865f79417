// Stand-in for the app's backend, gateway "core": the feature flags (core/features/CoopFeatureWebService)
// and the minimum / recommended app version (core/updater/UpdateAppWebService).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import dk.meldenia.coopplus.core.features.FeatureAvailability
import dk.meldenia.coopplus.core.features.FeatureAvailabilityResponse
import okhttp3.mockwebserver.MockResponse

/**
 * The same features and versions are answered for every app name.
 */
class CoreEndpoints(gson: Gson) : GatewayEndpoints("core", gson) {

    var features = FeatureAvailability()

    var minimumVersion = "0.0.0"

    var recommendedVersion = "0.0.0"

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "features", "*") -> ok(FeatureAvailabilityResponse(features))
        call.matches("GET", "version", "*") -> ok(versions())
        else -> null
    }

    /**
     * UpdateChecker.VersionResponse has only private setters (Gson fills it), so its JSON is written here:
     * {"android":{"minimum":{"version":…},"recommended":{"version":…}}}.
     */
    private fun versions() = JsonObject().apply {
        add("android", JsonObject().apply {
            add("minimum", JsonObject().apply { addProperty("version", minimumVersion) })
            add("recommended", JsonObject().apply { addProperty("version", recommendedVersion) })
        })
    }
}
