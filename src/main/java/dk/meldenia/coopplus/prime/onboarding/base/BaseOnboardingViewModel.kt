/*
 * Shared base for onboarding view models that refreshes the Prime overview on every activation. If
 * the refresh fails, it logs the error, shows an error dialog and pops the back stack once the
 * dialog completes. Subclasses call resetSelectedSubscription to roll the selection back to the
 * marker the fragment supplied.
 */
package dk.meldenia.coopplus.prime.onboarding.base

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

abstract class BaseOnboardingViewModel<C : OverlayCommands>(
    private val dialogManager: DialogPresenter,
    private val primeNavigator: PrimeNavigator,
    private val primeRepository: PrimeRepository,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager
) : BaseViewModel<C>() {

    /**
     * BaseOnboardingFragment sets this in onCreate, and reading it before then throws, as with any
     * unset lateinit property.
     */
    lateinit var selectedSubscriptionMarker: PrimeSelectedSubscriptionManager.ResetMarker

    protected fun resetSelectedSubscription(): Completable {
        return if (selectedSubscriptionMarker == PrimeSelectedSubscriptionManager.ResetMarker.NONE) {
            Completable.complete()
        } else {
            // The marker is cleared before resetTo runs, so a second call returns an already
            // completed Completable instead of resetting again.
            val marker = selectedSubscriptionMarker
            selectedSubscriptionMarker = PrimeSelectedSubscriptionManager.ResetMarker.NONE
            selectedSubscriptionManager.resetTo(marker)
        }
    }

    override fun activate() {
        super.activate()
        disposeOnInactive(
            primeRepository.refreshOverview()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { e ->
                    Timber.e(e, "Couldn't sync Prime Data")
                    disposeOnInactive(
                        dialogManager.showError(GenericDataLoadError)
                            .subscribe {
                                primeNavigator.shouldPopBackStack()
                            }
                    )
                })
        )
    }
}
