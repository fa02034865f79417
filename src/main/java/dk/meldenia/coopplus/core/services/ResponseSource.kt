/*
 * Interface that streams WebServiceConfig values for a given gateway name.
 */
package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import io.reactivex.Observable

interface ResponseSource {
    fun fetchResponse(gatewayName: String): Observable<WebServiceConfig>
}
