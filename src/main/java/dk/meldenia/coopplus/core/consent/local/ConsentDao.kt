/*
 * Declares local storage operations for consent entities: bulk insert, single and full reads, and
 * wiping.
 */
package dk.meldenia.coopplus.core.consent.local

import io.reactivex.Single

abstract class ConsentDao {

    abstract fun insertAll(consents: List<ConsentEntity>)

    abstract fun getConsent(key: String): Single<ConsentEntity>

    abstract fun getAllConsents(): Single<List<ConsentEntity>>

    abstract fun clearAll()
}
