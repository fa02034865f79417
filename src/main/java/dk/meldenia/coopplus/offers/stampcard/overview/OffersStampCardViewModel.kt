/*
 * Enables stamp card offers once, when the view model is created, and leaves the screen if that
 * fails. On failure it logs the error, shows a generic data-load error dialog, and pops the back
 * stack when the dialog's stream emits. Success needs no handling. Both subscriptions are disposed
 * when the view model is destroyed.
 */
package dk.meldenia.coopplus.offers.stampcard.overview

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class OffersStampCardViewModel(
    syncStampCardOffersUseCase: StampCardOffersToggle,
    private val offersNavigator: OffersRouter,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    /**
     * Results are observed on the main thread because the error path shows a dialog and navigates.
     */
    init {
        (
            syncStampCardOffersUseCase.setEnabled(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Syncing stamp card offers failed")
                        (
                            dialogManager.showError(GenericDataLoadError)
                                .subscribe { offersNavigator.shouldPopBackStack() }
                        ).disposeOnDestroy()
                    }
                )
        ).disposeOnDestroy()
    }
}
