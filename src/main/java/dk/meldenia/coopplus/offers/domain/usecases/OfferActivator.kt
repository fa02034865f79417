/*
 * Activates one offer through the repository. When activation fails, it submits a warning-level
 * remote log event carrying the exception. When it succeeds, it clears the repository cache.
 */
package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import io.reactivex.Completable
import javax.inject.Provider

class OfferActivator(
    private val offersRepository: OffersRepository,
    private val remoteLogProvider: Provider<RemoteLog>
) {
    fun activateOffer(offer: ActivableOfferItem, type: ActivableOfferType): Completable {
        return offersRepository
                .activateOffer(offer, type)
                .doOnError { e ->
                    remoteLogProvider.get().level(RemoteLog.Level.WARNING)
                            .eventId("personal-offers", "activateList", 4.toString())
                            .message("Failed to activate offer")
                            .exception(e)
                            .submit()
                }
                .doOnComplete {
                    // This runs only on successful completion, so a failed activation leaves the
                    // cache as it was.
                    offersRepository.clearCache()
                }
    }
}
