/*
 * Drives the contact screen's chat, email and phone buttons under a basket toolbar titled for
 * customer support. Chat and phone become navigation targets for the attached view. Email is
 * passed to the view's `sendEmail` with the address read from string resources.
 */
package dk.meldenia.coopplus.coopfood.contact

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopUrls
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver

class ContactViewModel(
    basketManager: BasketManager,
    navigator: FeatureNavigator,
    dialogManager: DialogPresenter,
    backgroundImageProviderCf: BackgroundResolver,
    private val stringResources: StringResolver
) :
    BasketToolbarViewModel<ContactViewModel.ContactView>(
        R.string.cf_toolbar_title_customer_support,
        basketManager, navigator, stringResources, dialogManager,
        backgroundImageProviderCf
    ) {

    fun onChatClicked() {
        // `content` is the attached view; when it is null, clicks are ignored.
        content?.navigateTo(UrlNavTarget(ShopUrls.customerServiceUrl))
    }

    fun onEmailClicked() {
        content?.sendEmail(stringResources.getString(R.string.cf_contact_customer_service_email))
    }

    fun onPhoneClicked() {
        content?.navigateTo(PhoneNavTarget(stringResources.getString(R.string.cf_contact_customer_service_phone_intent)))
    }

    /**
     * Implemented by the fragment: navigation comes from `NavigationCommands`, and email sending
     * is added because it needs an Android intent.
     */
    interface ContactView : NavigationCommands {

        fun sendEmail(email: String)
    }
}
