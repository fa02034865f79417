package dk.meldenia.coopplus.offers.domain.usecases

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.showFirstOfferActivated
import io.reactivex.Completable

/**
 * Logic to determine if we have to show the first offer subscription dialog.
 */
class IntroDialogController(
    private val dialogManager: DialogPresenter,
    private val offersRepository: OffersRepository
) {
    fun showIntroIfNeeded(): Completable {
        // setOffersVisible runs when this method is called, not when the returned Completable is
        // subscribed.
        return if (!offersRepository.isSubscribed) {
            // Show intro for first once.
            offersRepository.setOffersVisible(true)
            dialogManager.showFirstOfferActivated()
        } else {
            Completable.complete()
        }
    }
}
