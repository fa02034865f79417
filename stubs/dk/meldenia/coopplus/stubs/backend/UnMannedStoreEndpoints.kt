// Stand-in for the app's backend, gateway "ums": the doors of the unmanned stores
// (scanpay/core/unmannedstore/UnMannedStoreWebService).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.scanpay.core.unmannedstore.Status
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreApiResponse
import okhttp3.mockwebserver.MockResponse

/**
 * Entering opens the door of a known, enabled store and counts the visit; leaving opens it again
 * for a visit that is in progress. Unknown stores answer 404, disabled ones 400 (not 403, which the app
 * reads as an expired sign-in and renews), a leave without a visit 409, each with the door's status code.
 */
class UnMannedStoreEndpoints(gson: Gson) : GatewayEndpoints("ums", gson) {

    /** Store ids with a door, and whether the door is enabled. */
    val stores = mutableMapOf("1400" to true, "1401" to false)

    /** Visits in progress per store. */
    val visitors = mutableMapOf<String, Int>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("POST", "*", "enter") -> door(call.segments[0]) { storeId ->
            visitors[storeId] = (visitors[storeId] ?: 0) + 1
            opened()
        }
        call.matches("POST", "*", "leave") -> door(call.segments[0]) { storeId ->
            val inside = visitors[storeId] ?: 0
            if (inside == 0) {
                failed(409, Status.MissingParams, "No visit in progress")
            } else {
                visitors[storeId] = inside - 1
                opened()
            }
        }
        else -> null
    }

    private fun door(storeId: String, open: (String) -> MockResponse): MockResponse = when (stores[storeId]) {
        null -> failed(404, Status.StoreNotFound, "Unknown store $storeId")
        false -> failed(400, Status.StoreNotEnabled, "Store $storeId has no open door")
        true -> open(storeId)
    }

    private fun opened() = ok(UnMannedStoreApiResponse(true, Status.NoError, null, null))

    private fun failed(code: Int, status: Status, message: String) =
        ok(UnMannedStoreApiResponse(false, status, message, null)).setResponseCode(code)
}
