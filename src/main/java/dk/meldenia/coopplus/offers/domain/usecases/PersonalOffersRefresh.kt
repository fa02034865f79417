/*
 * Runs resetOffers and reloadOffers concurrently; completes after both, reporting any error only
 * once the other has terminated. Only this module can construct it.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.offers.domain.OffersRepository
import io.reactivex.Completable

class PersonalOffersRefresh internal constructor(
    private val offersRepository: OffersRepository
) {
    fun refreshPersonalOffers(isForced: Boolean = false) = Completable.mergeArrayDelayError(
        offersRepository.resetOffers(isForced),
        offersRepository.reloadOffers(isForced)
    )
}
