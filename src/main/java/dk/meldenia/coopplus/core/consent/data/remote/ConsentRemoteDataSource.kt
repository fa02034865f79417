/*
 * Remote consent contract: save one consent by key, or fetch all consents as domain objects.
 */
package dk.meldenia.coopplus.core.consent.data.remote

import dk.meldenia.coopplus.core.consent.domain.Consent
import io.reactivex.Completable
import io.reactivex.Single

interface ConsentRemoteDataSource {

    fun saveConsent(key: String): Completable

    fun fetchConsents(): Single<List<Consent>>
}
