/*
 * Backs the guest screen by reporting whether the offers overview is enabled and by logging out an
 * anonymous session, then sending the user to the login screen.
 */
package dk.meldenia.coopplus.guest

import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.offers.OffersFeature
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class GuestViewModel(private val authenticationManager: AuthenticationManager,
                     private val featureManager: FeatureToggles
) : io.brivafen.mvvm.BaseViewModel<OverlayCommands>() {

    fun isOverviewEnabled(): Boolean {
        return featureManager.isEnabled(OffersFeature)
    }

    fun logout() {
        // Identical to logoutAnonymous.
        logoutAnonymous()
    }

    fun logoutAnonymous() {
        // Without an authenticated session this method does nothing, so no dialog or navigation
        // follows.
        if (authenticationManager.isAuthenticated()) {
            // The subscription is disposed with the view model. Both callbacks act only while
            // content is attached. The login target is created with false; the error dialog's own
            // stream is subscribed to here.
            disposeOnDestroy(
                authenticationManager.logout()
                    .subscribeBy(
                        onError = {
                            Timber.e(it, "Failed to logout anonymous")
                            content?.showErrorDialog2(it.toAppError())?.subscribe()
                        },
                        onComplete = {
                            content?.navigateTo(LoginFragment.createNavTarget(false))
                        }
                    )
            )
        }
    }
}
