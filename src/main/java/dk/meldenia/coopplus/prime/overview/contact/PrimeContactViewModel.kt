/*
 * Provides the contact screen's actions: opening a web contact form, dialling the phone number
 * held in string resources, and closing through the Prime navigator.
 */
package dk.meldenia.coopplus.prime.overview.contact

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import io.brivafen.mvvm.BaseViewModel

class PrimeContactViewModel(
    private val primeNavigator: PrimeNavigator,
    private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {

    fun openContactForm() {
        // Navigation goes through content, so nothing happens while it is null.
        content?.navigateTo(
            UrlNavTarget("https://system.etrack1.com/formbuilder/ContactForm.aspx?fid=YOUR_FORM_ID")
        )
    }

    fun callContactPhone() {
        content?.navigateTo(
            PhoneNavTarget(
                stringResources.getString(R.string.contact_phone_intent)
            )
        )
    }

    /**
     * Returns a lambda that calls close when it is invoked, not when it is created.
     */
    fun createCloseAction(): () -> Unit = { primeNavigator.close() }

}
