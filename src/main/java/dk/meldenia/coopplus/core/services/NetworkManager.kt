/*
 * Reads connectivity state from the system on every access and caches only the ConnectivityManager
 * itself. networkInfo condenses the active network's capabilities into a type, an internet flag
 * and link bandwidths. isConnected and networkDetails build on it, and isNearKnownWifi matches
 * Wi-Fi scan results against given names.
 */
package dk.meldenia.coopplus.core.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

class NetworkManager(private val context: Context) {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * No active network, or no capabilities for it, gives NONE, not connected and zero bandwidths.
     * Wi-Fi is tested before cellular, so a network with both transports reports WIFI. Any other
     * transport, e.g. Ethernet with internet, reports NONE with connected true.
     */
    val networkInfo: NetworkInfo
        get() {
            val active = activeNetwork

            if (active == null) {
                return NetworkInfo(NetworkType.NONE, false)
            }

            val cap = connectivityManager.getNetworkCapabilities(active)

            if (cap == null) {
                return NetworkInfo(NetworkType.NONE, false)
            }

            val connected = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val type = when {
                cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.NONE
            }

            // Bandwidths are in Kbps, as the capabilities report them.
            val downstream = cap.linkDownstreamBandwidthKbps
            val upstream = cap.linkUpstreamBandwidthKbps

            return NetworkInfo(type, connected, downstream, upstream)
        }

    val networkDetails: Map<String, Any?>
        get() {
            val rval = mutableMapOf<String, Any?>()

            val nic = networkInfo

            rval["connected"] = nic.isConnected
            rval["type"] = nic.type

            val available = LinkedHashMap<String, Any?>()

            // Every network the system knows, keyed by Network.toString(), with "?" when its
            // capabilities can't be read.
            for (nw in connectivityManager.allNetworks) {
                val key = nw.toString()
                val value = connectivityManager.getNetworkCapabilities(nw)?.toString() ?: "?"

                available.put(key, value)
            }

            rval["available"] = available

            return rval
        }

    data class NetworkInfo(
        val type: NetworkType,
        val isConnected: Boolean,
        val linkDownstreamBandwidth: Int = 0,
        val linkUpstreamBandwidth: Int = 0)

    enum class NetworkType {
        WIFI,
        MOBILE,
        NONE
    }

    private val activeNetwork: Network? get() = connectivityManager.activeNetwork

    val isConnected: Boolean get() = networkInfo.isConnected

    /** Whether any nearby Wi-Fi SSID contains one of the given names. */
    fun isNearKnownWifi(list: List<String>): Boolean {
        // Substring match, e.g. a list holding "Coop" matches SSID "Coop-Guest". Empty scan
        // results or an empty list give false.
        val wifiManager = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

        val nearbySSIDs = wifiManager.scanResults
                .map { result -> result.SSID }

        return if (nearbySSIDs.isNotEmpty()) nearbySSIDs.any { ssid ->
            list.any { knownWifi -> ssid.contains(knownWifi) }
        }
        else false
    }
}
