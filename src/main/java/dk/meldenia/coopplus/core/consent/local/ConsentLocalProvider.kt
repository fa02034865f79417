/*
 * Reads and bulk-saves domain consents locally, exposing the work as RxJava Single and Completable
 * values.
 */
package dk.meldenia.coopplus.core.consent.local

import dk.meldenia.coopplus.core.consent.domain.Consent
import io.reactivex.Completable
import io.reactivex.Single

interface ConsentLocalProvider {
    fun getConsent(key: String): Single<Consent>
    fun getAllConsents(): Single<List<Consent>>
    fun saveAll(consents: List<Consent>): Completable
}
