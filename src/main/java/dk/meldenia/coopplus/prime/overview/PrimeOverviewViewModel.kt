/*
 * Drives the Prime overview screen: it holds the menu entries, turns menu clicks into navigation,
 * and uses the food account state to open a screen requested before activation. A caller stores
 * the wanted screen with setPendingScreenType. activate then subscribes to the account state on
 * the main thread, and the first state to arrive picks the destination and clears the request. If
 * the account is not active for a screen that needs it, a dialog is shown instead.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.PrimeScreenType
import dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItem
import dk.meldenia.coopplus.prime.topup.EMoneyState
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import timber.log.Timber

class PrimeOverviewViewModel(
    private val dialogManager: DialogPresenter,
    private val getFoodAccountState: EMoneyStatusProvider,
    private val primeFeatureCallbacks: PrimeNavigationActions,
    private val primeNavigator: PrimeNavigator,
    private val primeRepository: PrimeRepository,
) : BaseViewModel<OverlayCommands>() {

    /**
     * Read and cleared by handleFoodAccountState, so each setting acts on at most one state
     * emission.
     */
    private var pendingScreenType: PrimeScreenType? = null

    var menuItems = listOf<PrimeMenuItem>()
        private set

    /**
     * Each of the four menu constants maps to exactly one navigator or feature callback call.
     */
    fun onMenuItemClick(item: PrimeMenuItem) {
        when (item) {
            PrimeMenuItem.CREDIT -> primeNavigator.openHelp()
            PrimeMenuItem.TRANSACTIONS -> primeNavigator.openPrimeMain()
            PrimeMenuItem.WHAT_IS_PRIME -> primeFeatureCallbacks.closeFlow()
            PrimeMenuItem.CONTACT_US -> primeNavigator.openPayment()
        }
    }

    fun setPendingScreenType(screenType: PrimeScreenType?) {
        pendingScreenType = screenType
    }

    override fun activate() {
        super.activate()

        // Rebuilt on every activation, so after activate menuItems holds the four default entries.
        menuItems = getDefaultMenuItems()

        // Results move to the main thread because the handler navigates and shows dialogs. Errors
        // go to the logger, which ends the stream, so no later states are handled.
        getFoodAccountState.observeState(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleFoodAccountState, FoodAccountErrorLogger)
            .disposeOnInactive()

        primeRepository.setProcessing(false)
    }

    private fun getDefaultMenuItems() = listOf(
        PrimeMenuItem.CREDIT,
        PrimeMenuItem.TRANSACTIONS,
        PrimeMenuItem.WHAT_IS_PRIME,
        PrimeMenuItem.CONTACT_US,
    )

    private fun handleFoodAccountState(state: EMoneyState) {
        // Only Active counts as having an account. Example: a pending TOP_UP with Active opens
        // details, and with any other state it shows the alert. INTRO opens the subscription
        // overview whatever the state.
        val isActive = state is EMoneyState.Active

        when (pendingScreenType) {
            PrimeScreenType.TOP_UP -> if (isActive) {
                primeNavigator.openDetails()
            } else {
                showNoFoodAccountAlert()
            }
            PrimeScreenType.CREDIT -> if (isActive) {
                primeNavigator.openHelp()
            } else {
                showNoFoodAccountAlert()
            }
            PrimeScreenType.INTRO -> primeNavigator.openSubscriptionOverview()
            else -> Unit
        }
        // Cleared after every emission, so later state changes do not navigate again.
        pendingScreenType = null
    }

    private fun showNoFoodAccountAlert() {
        dialogManager.showDialogAction(
            R.string.prime_main_no_food_account_alert_title,
            R.string.prime_main_no_food_account_alert_body,
            R.string.prime_main_no_food_account_alert_action_primary,
            R.string.prime_main_no_food_account_alert_action_cancel,
        ).subscribe { action ->
            when (action) {
                // Only the secondary action closes the flow; any other result leaves the screen
                // open.
                DialogAction.SECONDARY -> primeNavigator.close()
                else -> Unit
            }
        }.disposeOnInactive()
    }

    private object FoodAccountErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Error while getting food account state")
        }
    }
}
