// Stand-in for the app's backend, gateway "uuid": the per-application user keys (core/uuid/UUIDWebService).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.uuid.UIDKeysWrapper
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/**
 * An application asked for the first time gets a new key, which later calls return again.
 */
class UuidEndpoints(gson: Gson) : GatewayEndpoints("uuid", gson) {

    val keys = mutableMapOf<String, String>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "user", "keys") -> {
            val applications = call.query("applications").orEmpty().split(",").filter { it.isNotEmpty() }
            ok(UIDKeysWrapper(applications.associateWith { keys.getOrPut(it) { UUID.randomUUID().toString() } }))
        }
        else -> null
    }
}
