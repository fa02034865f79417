package dk.meldenia.coopplus.core.consent.domain

import io.reactivex.Completable
import io.reactivex.Single

interface ConsentRepository {

    fun saveConsent(consentId: String): Completable

    fun getConsent(consentId: String): Single<Consent>

    /**
     * @return true if the consent for the given key can be loaded, false if loading fails.
     */
    fun isConsentGiven(key: String): Single<Boolean> {
        // Any error from getConsent yields false, not only a missing consent; expiry is not
        // checked here.
        return getConsent(key)
            .map { true }
            .onErrorReturnItem(false)
    }
}
