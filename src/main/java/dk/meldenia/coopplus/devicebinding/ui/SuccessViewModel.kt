/*
 * Supplies the success screen's subtitle, button text and animation through ScreenState, resolving
 * strings on each call, and closes the flow through the navigator when dismissed.
 */
package dk.meldenia.coopplus.devicebinding.ui

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.devicebinding.Navigator
import dk.meldenia.coopplus.devicebinding.R
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel

class SuccessViewModel(
    private val stringResources: StringResolver,
    private val navigator: Navigator
)  : BaseViewModel<DialogCommands>(), ScreenState {
    override fun getSubtitle(): String = stringResources.getString(R.string.devicebinding_wizard_success_text)

    override fun getButtonText(): String = stringResources.getString(R.string.button_ok)

    /**
     * The status code returned here is a raw animation resource id, not a numeric status.
     */
    override fun getStatusCode(): Int = R.raw.generic_success_animation

    override fun getIconRes(): Int = 0

    override fun dismiss() {
        navigator.finish()
    }
}
