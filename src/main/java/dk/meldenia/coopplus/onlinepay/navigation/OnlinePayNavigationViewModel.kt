/*
 * Turns the online pay session's state stream into navigation targets for the host. Each state
 * other than Idle is mapped to a NavDirections value, and a direction equal to the one just before
 * it is dropped. Failed and Cancelled both lead to the finish-flow action and also push the
 * session back to Idle. The filter then keeps that Idle out of the stream. PaymentCompleted opens
 * the completed screen with its callback url.
 */
package dk.meldenia.coopplus.onlinepay.navigation

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.onlinepay.NavDirectionsSource
import dk.meldenia.coopplus.onlinepay.OnlinePayFragmentDirections
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySessionState
import io.reactivex.functions.Predicate
import io.reactivex.Observable
import timber.log.Timber

/**
 * Handles/translates session state changes emitted by [OnlinePaySession] to actual navigation
 */
class OnlinePayNavigationViewModel(private val featureCallbacks: NavDirectionsSource,
                                   private val onlinePaySession: OnlinePaySession) : BaseNavigationHost() {

    override fun observeDestinations(): Observable<NavDirections> {
        // Idle is filtered out before mapping, so the Idle branch below is reached only if the
        // filter is bypassed. Two Started states in a row yield equal directions, so only one
        // navigation is emitted.
        return onlinePaySession.observeState().filter(NotIdleFilter).map { state ->
            resolveTargetDirections(state)
        }.distinctUntilChanged()
    }

    private fun resolveTargetDirections(newState: OnlinePaySessionState): NavDirections {
        Timber.d("computeTargetDirections: $newState")

        return when (newState) {
            OnlinePaySessionState.Idle -> {
                val error = IllegalStateException("Navigation for Idle not supported")
                // This throws when not testing or when the build is debuggable. Only a
                // non-debuggable test run logs the error and falls back to finishing the flow.
                if (AppInfo.instance.isNotTesting() || AppInfo.instance.isDebuggable()) {
                    throw error
                }
                Timber.e(error)
                OnlinePayFragmentDirections.finishFlowAction()
            }

            OnlinePaySessionState.Started -> {
                featureCallbacks.directions
            }

            OnlinePaySessionState.Failed -> {
                // Returns the session to Idle. The Idle emission this triggers is dropped by
                // NotIdleFilter, so it causes no second navigation.
                onlinePaySession.postState(OnlinePaySessionState.Idle)
                OnlinePayFragmentDirections.finishFlowAction()
            }

            OnlinePaySessionState.Cancelled -> {
                onlinePaySession.postState(OnlinePaySessionState.Idle)
                OnlinePayFragmentDirections.finishFlowAction()
            }

            is OnlinePaySessionState.PaymentCompleted -> {
                OnlinePayFragmentDirections.toPaymentCompletedScreen(newState.callbackUrl)
            }
        }
    }

    private object NotIdleFilter : Predicate<OnlinePaySessionState> {
        override fun test(it: OnlinePaySessionState) = it != OnlinePaySessionState.Idle
    }

}
