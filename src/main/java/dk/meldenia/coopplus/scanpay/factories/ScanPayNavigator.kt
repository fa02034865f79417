/*
 * Chooses which scan-and-pay screen to show by merging two streams of NavDirections: explicit
 * requests that the public methods push into a relay, and session updates that resolveScreen maps
 * to a screen. The merged stream drops consecutive duplicates and then records each emitted action
 * id in lastNavId. resolveScreen reads lastNavId to keep an open basket on the checkout screen,
 * and a back press clears it. applyStartDestination sets the graph's first screen from a snapshot
 * of the current session, using the same state rules. Some methods skip navigation and forward to
 * featureCallbacks instead.
 */
package dk.meldenia.coopplus.scanpay.factories

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.startAction
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayNavigation
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPaySession
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.core.SessionType
import dk.meldenia.coopplus.scanpay.selfscan.BasketOverviewNavDirections
import dk.meldenia.coopplus.scanpay.selfscan.PopCheckOutHelpDirections
import io.reactivex.Observable

class ScanPayNavigator(private val scanPayManager: ScanPayController,
    private val featureCallbacks: NavigationCallbacks) : BaseNavigationHost() {

    /**
     * A PublishRelay replays nothing, so directions accepted before observeDestinations is
     * subscribed are lost.
     */
    private val navigationRelay = PublishRelay.create<NavDirections>()

    // Action id of the last emitted destination, -1 when there is none.
    private var lastNavId = -1

    /**
     * Clearing lastNavId means the next session update with an open, non-self-checkout basket
     * resolves to the basket overview rather than staying on the checkout screen.
     */
    override fun isBackPressHandled(): Boolean {
        // Forget the last navigation action when going back
        lastNavId = -1
        return super.isBackPressHandled()
    }

    /**
     * distinctUntilChanged compares by equals, so repeated session updates that map to the same
     * directions do not navigate again. lastNavId is set after that filter, so only directions
     * that were actually emitted count. Example: a session whose basket is PENDING_PURCHASE first
     * triggers showCheckOut and then maps to the basket overview.
     */
    override fun observeDestinations(): Observable<NavDirections> {
        return Observable.merge(
                navigationRelay,
                scanPayManager.sessions()
                        .doOnNext {
                            // This side effect runs on every session emission in that state, even
                            // when distinctUntilChanged later drops the resulting directions.
                            if (it.basket?.state == BasketState.PENDING_PURCHASE) {
                                notifyBasketPending()
                            }
                        }
                        .map { it.resolveScreen() })
                .distinctUntilChanged()
                .doOnNext { lastNavId = it.actionId }
    }

    /**
     * A bundle start action of toCheckOutScreen overrides the session state. Otherwise the choice
     * follows resolveScreen, except that lastNavId is not consulted here.
     */
    override fun applyStartDestination(navGraph: NavGraph, bundle: Bundle?) {
        val scanPaySession = scanPayManager.session
        val startAction = bundle?.startAction

        val destinationId = when (startAction) {
            R.id.toCheckOutScreen -> R.id.checkOutScreen
            else -> {
                val basket = scanPaySession.basket

                // Checks run in order, so an inactive session goes to the start QR screen whatever
                // its basket is. Any basket state not listed below throws IllegalStateException.
                when {
                    !scanPaySession.isActive() -> R.id.startQrScreen

                    basket == null -> {
                        if (scanPaySession.sessionType == SessionType.SELF_CHECKOUT) {
                            R.id.selfCheckoutCheckInScreen
                        } else {
                            R.id.checkInScreen
                        }
                    }

                    // A basket in PENDING_CUSTOMER goes to the self-checkout check-in screen,
                    // whatever the session type.
                    basket.state == BasketState.PENDING_CUSTOMER -> R.id.selfCheckoutCheckInScreen
                    basket.state == BasketState.OPEN -> {
                        if (scanPaySession.sessionType == SessionType.SELF_CHECKOUT) {
                            R.id.scBasketScreen
                        } else {
                            R.id.basketOverviewScreen
                        }
                    }
                    basket.state == BasketState.PENDING_VERIFICATION -> R.id.verificationScreen
                    // A pending purchase starts on the basket overview, as it does in
                    // resolveScreen.
                    basket.state == BasketState.PENDING_PURCHASE -> R.id.basketOverviewScreen
                    basket.state == BasketState.PURCHASED -> R.id.successScreen

                    else -> throw IllegalStateException("Unhandled ScanPay start screen state")
                }
            }
        }

        navGraph.setStartDestination(destinationId)
    }

    /**
     * Like the other relay-backed methods, this has an effect only while observeDestinations has a
     * subscriber.
     */
    fun startSelfCheckout() {
        navigationRelay.accept(BasketOverviewNavDirections.popToBasketOverviewAction())
    }

    fun startCheckoutSession() {
        navigationRelay.accept(PopCheckOutHelpDirections.popCheckOutHelpAction())
    }

    fun onLeaveSession() {
        navigationRelay.accept(BasketOverviewNavDirections.toCheckOutHelpAction())
    }

    /**
     * The default empty code still produces checkout directions, whose action id then makes an
     * open basket resolve to the checkout screen.
     */
    fun onQrCodeScanned(qrCode: String = "") {
        navigationRelay.accept(ScanPayNavigation.Actions.toCheckOutScreen(qrCode))
    }

    /**
     * This is called only from the session stream in observeDestinations, when a basket reaches
     * PENDING_PURCHASE.
     */
    private fun notifyBasketPending() {
        featureCallbacks.showCheckOut()
    }

    /**
     * This closes the flow through the host and emits no navigation directions.
     */
    fun onCheckoutRequested() {
        featureCallbacks.closeFlow()
    }

    fun openUrl(url: String) {
        featureCallbacks.openUrl(url)
    }

    fun openMemberCard() {
        navigationRelay.accept(NavigationActions.toMemberCardFeature(startedFromInStoreTab = true))
    }

    fun openShoppingList() {
        navigationRelay.accept(NavigationActions.toShoppingListFeature())
    }

    fun goToStart() {
        navigationRelay.accept(ScanPayNavigation.Actions.toStartQrScreen())
    }

    /**
     * Example: lastNavId equals R.id.toCheckOutScreen after checkout directions were emitted. An
     * OPEN basket in a session that is not self-checkout then maps back to the checkout screen
     * instead of the basket overview. Self-checkout sessions take precedence and pass the
     * session's startCode. Any unlisted basket state throws IllegalStateException.
     */
    private fun ScanPaySession.resolveScreen(): NavDirections {
        val basket = this.basket

        return when {
            !this.isActive() -> ScanPayNavigation.Actions.toStartQrScreen()

            basket == null -> {
                if (sessionType == SessionType.SELF_CHECKOUT) {
                    ScanPayNavigation.Actions.toSelfCheckoutCheckInScreen()
                } else {
                    ScanPayNavigation.Actions.toCheckInScreen()
                }
            }

            basket.state == BasketState.PENDING_CUSTOMER -> ScanPayNavigation.Actions.toSelfCheckoutCheckInScreen()

            basket.state == BasketState.OPEN -> {
                when {
                    sessionType == SessionType.SELF_CHECKOUT -> ScanPayNavigation.Actions.toScBasketScreen(
                            startCode)

                    lastNavId == R.id.toCheckOutScreen -> ScanPayNavigation.Actions.toCheckOutScreen()

                    else -> ScanPayNavigation.Actions.toBasketOverviewScreen()
                }
            }
            basket.state == BasketState.PENDING_VERIFICATION -> ScanPayNavigation.Actions.toVerificationScreen()

            basket.state == BasketState.PENDING_PURCHASE -> ScanPayNavigation.Actions.toBasketOverviewScreen()

            basket.state == BasketState.PURCHASED -> ScanPayNavigation.Actions.toSuccessScreen()

            else -> throw IllegalStateException("Unhandled ScanPay screen state")
        }
    }
}
