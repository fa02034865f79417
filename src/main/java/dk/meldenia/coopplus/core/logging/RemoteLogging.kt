/*
 * Adds the current network details under the "network" extra property, returning the same log.
 */
package dk.meldenia.coopplus.core.logging

import dk.meldenia.coopplus.core.services.NetworkManager

fun RemoteLog.networkInfo(networkManager: NetworkManager) = apply {
    extraProperty("network", networkManager.networkDetails)
}
