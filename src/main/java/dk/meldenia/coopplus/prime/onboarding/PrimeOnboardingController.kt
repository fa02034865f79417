/*
 * Decides whether leaving Prime onboarding can happen at once or needs the user to confirm
 * discarding changes. It refreshes the overview, takes the first emitted overview, and asks the
 * selection manager whether the selected subscription changed. If nothing changed and no top-up is
 * pending, it closes directly. Otherwise it shows a yes/no dialog, and ConfirmationMapper turns
 * the answer into a CloseAction. Closing navigates to the main overview, staying does nothing, and
 * errors are only logged.
 */
package dk.meldenia.coopplus.prime.onboarding

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class PrimeOnboardingController(
    private val dialogManager: DialogPresenter,
    private val primeNavigator: PrimeNavigator,
    private val primeRepository: PrimeRepository,
    private val topUpRepository: TopUpRepository,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager
) {
    /**
     * The caller owns the returned Disposable. Disposing it stops the chain, including a refresh
     * in progress or a dialog still waiting for an answer.
     */
    fun observeOnboardingClose(screen: PrimeOnboardingScreen): Disposable {
        // The refresh completes first, then firstOrError takes a single overview value, so the
        // check uses one snapshot instead of following later updates. An empty stream fails and
        // ends in ErrorLogger.
        return primeRepository.refreshOverview(false)
            .andThen(primeRepository.observeOverview())
            .firstOrError()
            .map {
                selectedSubscriptionManager.hasSelectionChanged(it.data)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { subscriptionChanged ->
                if (!subscriptionChanged && !topUpRepository.hasPendingTopUp()) {
                    Single.just(CloseAction.CLOSE_ONBOARDING)
                } else {
                    // A changed selection and a pending top-up each require confirmation. The
                    // earlier observeOn means both the top-up check and this dialog run on the
                    // main thread.
                    showDiscardConfirmation()
                }
            }
            .subscribeBy(onError = ErrorLogger, onSuccess = {
                if (it == CloseAction.CLOSE_ONBOARDING) navigateToMain()
            })
    }

    private fun showDiscardConfirmation(): Single<CloseAction> {
        return dialogManager
            .showBooleanDialog(
                R.string.prime_discard_selection_alert_title,
                R.string.prime_discard_selection_alert_body,
                R.string.prime_discard_selection_alert_action_confirm,
                R.string.prime_discard_selection_alert_action_cancel
            ).map(ConfirmationMapper)
    }

    private fun navigateToMain() = primeNavigator.navigateToOverview()

    internal enum class CloseAction {
        CLOSE_ONBOARDING,
        STAY
    }
}
