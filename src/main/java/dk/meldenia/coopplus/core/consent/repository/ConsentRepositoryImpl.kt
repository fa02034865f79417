/*
 * Combines the remote consent service with local storage: saves go to remote first, reads are
 * served locally and refreshed by a full remote sync.
 */
package dk.meldenia.coopplus.core.consent.repository

import dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSource
import dk.meldenia.coopplus.core.consent.domain.Consent
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository
import dk.meldenia.coopplus.core.consent.domain.isExpired
import dk.meldenia.coopplus.core.consent.local.ConsentLocalProvider
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.Instant

class ConsentRepositoryImpl(
    private val consentWebService: ConsentRemoteDataSource,
    private val consentLocalProvider: ConsentLocalProvider
) : ConsentRepository {

    /**
     * The local save replaces the whole stored set with this one consent, dated when saveConsent
     * is called rather than when the remote call finishes.
     */
    override fun saveConsent(key: String): Completable =
        consentWebService
            .saveConsent(key)
            .andThen(consentLocalProvider.saveAll(listOf(Consent(key, Instant.now()))))

    // Refreshes all consents from remote when the stored one is expired or cannot be read.
    override fun getConsent(key: String): Single<Consent> =
        consentLocalProvider
            .getConsent(key)
            .flatMap { consent ->
                when {
                    // If the sync or re-read fails, the expired consent is returned instead of an
                    // error.
                    consent.isExpired() -> syncConsents()
                        .flatMap { consentLocalProvider.getConsent(key) }
                        .onErrorReturnItem(consent)

                    else -> Single.just(consent)
                }
            }
            .onErrorResumeNext {
                // Reached only when the local read itself fails; errors from this retry reach the
                // subscriber.
                syncConsents().flatMap { consentLocalProvider.getConsent(key) }
            }

    private fun syncConsents(): Single<List<Consent>> =
        consentWebService
            .fetchConsents()
            .flatMap {
                consentLocalProvider.saveAll(it).andThen(consentLocalProvider.getAllConsents())
            }
}
