/*
 * An app exception for network failures that is fixed to the network-unavailable error. Its
 * message is only the method-and-URL text the constructor always sets.
 */
package dk.meldenia.coopplus.core.error.exception

import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import okhttp3.Request

class NetworkException(request: Request, cause: Throwable?)
    : AppException(NetworkUnavailableError, "Network failure during ${request.method} ${request.url}", cause) {

    override val message get() = messageText!!

}
