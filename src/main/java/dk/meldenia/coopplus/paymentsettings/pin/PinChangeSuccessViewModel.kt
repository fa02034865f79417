/*
 * Drives the screen shown after a PIN change succeeds: once active, it sends the user home either
 * on a back press or after a three-second timer on the main thread, whichever comes first. It also
 * supplies the subtitle text and success animation resource that ScreenState asks for. Both the
 * back listener and the timer are handed to disposeOnInactive, so they are cancelled when the
 * screen becomes inactive and are set up again on each activation.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PinChangeSuccessViewModel(private val navigator: PaymentSettingsNavigator,
                                private val stringResources: StringResolver)
    : BaseViewModel<DialogCommands>(), ScreenState {

    override fun onActive() {
        super.onActive()
        bindCloseCallback()
        scheduleAutoClose()
    }

    private fun bindCloseCallback() {
        // The listener closes the screen and returns true, reporting the back press as handled.
        disposeOnInactive(navigator.registerBackPressedListener {
            close()
            true
        })
    }

    // Closes the screen automatically after a short delay
    private fun scheduleAutoClose() {
        disposeOnInactive(
                Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(::close))
    }

    fun close() {
        navigator.navigateToHome()
    }


    override fun getSubtitle(): String {
        return stringResources.getString(R.string.change_pin_code_pin_code_changed)
    }

    override fun getStatusCode(): Int {
        return R.raw.generic_success_animation
    }

    override fun getIconRes(): Int {
        // Zero is not a valid Android resource id, so no icon resource is supplied here.
        return 0
    }

}
