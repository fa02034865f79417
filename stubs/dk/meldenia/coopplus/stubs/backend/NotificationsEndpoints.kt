// Stand-in for the app's backend, gateway "member": the devices a member gets push notifications on
// (core/notifications/NotificationsWebService.MemberApi subscribeToNotifications, unsubscribeFromNotifications).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

class NotificationsEndpoints(gson: Gson) : GatewayEndpoints("member", gson) {

    /** The device tokens registered for push, by member number. */
    val devices = mutableMapOf<Long, MutableSet<String>>()

    /** Every subscribe and unsubscribe, in order, with the token it was given. */
    val requests = mutableListOf<Pair<String, String>>()

    override fun answer(call: BackendCall): MockResponse? = when {
        // The body is the app's DeviceRegistrationRequest.
        call.matches("POST", "*", "notifications", "subscribe") -> {
            val token = gson.fromJson(call.body, JsonObject::class.java)["deviceToken"].asString
            devices.getOrPut(call.segments[0].toLong()) { mutableSetOf() } += token
            requests += "subscribe" to token
            noContent()
        }
        // The body is the token alone.
        call.matches("POST", "*", "notifications", "unsubscribe") -> {
            val token = gson.fromJson(call.body, String::class.java)
            devices[call.segments[0].toLong()]?.remove(token)
            requests += "unsubscribe" to token
            noContent()
        }
        else -> null
    }
}
