// Stand-in for the app's backend, gateway "eventlog": the event log the app's stored log lines are uploaded to
// (core/logging/data/web/RemoteLogWebService.RemoteLogApi sendLog and sendAnonymousLog, path from
// RemoteLogApiConfig "EventsIngestion/v3/Log").
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import okhttp3.mockwebserver.MockResponse

class EventLogEndpoints(gson: Gson) : GatewayEndpoints("eventlog", gson) {

    /** The log events received, in the order they came. */
    val events = mutableListOf<RemoteLogEvent>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("POST", "EventsIngestion", "v3", "Log") -> {
            events += gson.fromJson(call.body, RemoteLogEvent::class.java)
            noContent()
        }
        else -> null
    }
}
