/*
 * Activates a stamp card offer and may show the stamp card tutorial first. Maybe.defer reads the
 * tutorial flag at subscription time, not when activate is called. Tracking and activation run
 * only if the upstream Maybe emits a value.
 */
package dk.meldenia.coopplus.offers.activation

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.domain.providers.ActivateStampCardOffer
import dk.meldenia.coopplus.offers.presentation.summary.showTutorial
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

class OfferActivator @Inject constructor(
    private val dialogManager: DialogPresenter,
    private val preferences: OfferPreferences,
    private val activateUseCase: ActivateStampCardOffer,
    private val trackingManager: OffersTracker
) {

    fun activate(offer: StampCardOffer): Completable =
        Maybe.defer {
            return@defer if (preferences.showStampCardTutorial) {
                // The flag is cleared only when the tutorial succeeds through confirm. A dismissed
                // tutorial completes empty, which skips tracking and activation, and the tutorial
                // shows again next time. With no current activity, showTutorial also completes
                // empty, so nothing is activated.
                dialogManager.showTutorial(true).doOnSuccess { preferences.showStampCardTutorial = false }
            } else {
                Maybe.just(Unit)
            }
        }.flatMapCompletable {
            // chainIds are joined with joinToString's default ", " separator, and the selection is
            // tracked before activation starts.
            trackingManager.trackItemSelected(offer.name, offer.chainIds.joinToString())
            activateUseCase.activate(offer.id)
        }
}
