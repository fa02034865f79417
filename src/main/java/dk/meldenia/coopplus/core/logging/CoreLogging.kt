/*
 * Attaches the NetworkManager's network description to a remote log, returning the same log for
 * chaining.
 */
package dk.meldenia.coopplus.core.logging

import dk.meldenia.coopplus.core.services.NetworkManager

fun RemoteLog.networkInfo(networkManager: NetworkManager): RemoteLog = also {
    it.extraProperty("network", networkManager.describeNetwork())
}
