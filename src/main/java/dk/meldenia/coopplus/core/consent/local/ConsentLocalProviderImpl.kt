/*
 * Adapts the consent DAO to domain consents, converting entities through ConsentEntityMapper on
 * every read and write.
 */
package dk.meldenia.coopplus.core.consent.local

import dk.meldenia.coopplus.core.consent.domain.Consent
import dk.meldenia.coopplus.core.consent.mapper.ConsentEntityMapper
import io.reactivex.Completable
import io.reactivex.Single

class ConsentLocalProviderImpl(
    private val dao: ConsentDao,
    private val consentMapper: ConsentEntityMapper
) : ConsentLocalProvider {

    /**
     * Errors from the DAO read pass through unchanged to the subscriber.
     */
    override fun getConsent(key: String): Single<Consent> =
        dao
            .getConsent(key)
            .map { consentMapper.mapTo(it) }

    override fun getAllConsents(): Single<List<Consent>> =
        dao
            .getAllConsents()
            .map { consentMapper.mapTo(it) }

    // Replaces every stored consent with the given ones.
    override fun saveAll(consents: List<Consent>): Completable =
        Completable.fromAction {
            // Clearing must come before the insert or the new rows would be wiped; nothing runs
            // until the Completable is subscribed.
            dao.clearAll()
            dao.insertAll(consentMapper.mapFrom(consents))
        }
}
