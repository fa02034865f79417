/*
 * Turns a completed sign-up into a login. When a session exists, convert logs it out and opens
 * login. Otherwise it opens login directly with the stored one-time access code.
 */
package dk.meldenia.coopplus.auth.signup

import androidx.databinding.Bindable
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.toAppError
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import timber.log.Timber

class SignUpViewModel(private val authenticationManager: AuthenticationManager) : BaseViewModel<SignUpViewModel.SignUpView>() {

    @get:Bindable
    var isInProgress: Boolean by createBindableField(false, DataBindingIds.inProgress)

    var otac: String? = null

    fun convert() {
        // isInProgress blocks repeat taps while a logout is still running.
        if (isInProgress) return
        isInProgress = true

        if (authenticationManager.isSessionValid()) {
            // If the logout fails, doOnError clears the flag before the error handler logs it and
            // shows the dialog. On success the flag stays set while the screen navigates away.
            val disposable = authenticationManager.logout()
                    .doOnError { isInProgress = false }
                    .subscribe(
                            { content?.navigateTo(LoginFragment.createNavTarget(true)) },
                            { e ->
                                Timber.e(e, "Failed to logout after conversion:")
                                content?.showErrorDialog2(e.toAppError())?.subscribe()
                            }
                    )
            disposeOnDestroy(disposable)
        } else {
            isInProgress = false
            // Only this branch forwards otac; after a logout, login opens without it.
            content?.navigateTo(LoginFragment.createNavTarget(true, oneTimeAccessCode = otac))
        }

    }


    interface SignUpView : OverlayCommands
}
