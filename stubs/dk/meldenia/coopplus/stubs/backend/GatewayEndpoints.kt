// Stand-in for the app's backend (see BackendServer): the base of one area's endpoints on one gateway.
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The endpoints of one area under one gateway path (the `<gateway>.path` of assets/gateways.properties).
 * Several classes may serve the same gateway; each keeps its own state, so a write changes what later
 * reads return.
 */
abstract class GatewayEndpoints(val gateway: String, protected val gson: Gson) {

    /**
     * Answers a call whose path lies under [gateway], or null when none of this class's endpoints matches.
     */
    abstract fun answer(call: BackendCall): MockResponse?

    protected fun ok(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    protected fun noContent(): MockResponse = MockResponse().setResponseCode(204)
}

/**
 * A request to one gateway; [segments] is the path below the gateway's path.
 */
class BackendCall(val request: RecordedRequest, val segments: List<String>) {

    val method: String = request.method.orEmpty()

    /** Read once, so that every endpoints class that looks at the call sees the body. */
    val body: String by lazy { request.body.readUtf8() }

    /**
     * True for [method] and a path of the pattern's length whose segments equal the pattern's, case
     * insensitive; "*" matches any one segment.
     */
    fun matches(method: String, vararg pattern: String): Boolean =
        this.method == method && segments.size == pattern.size &&
            pattern.indices.all { pattern[it] == "*" || pattern[it].equals(segments[it], ignoreCase = true) }

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
}
