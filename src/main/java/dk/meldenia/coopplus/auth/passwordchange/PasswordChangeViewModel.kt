package dk.meldenia.coopplus.auth.passwordchange

import dk.meldenia.coopplus.auth.AuthUrls
import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel
import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel.CallbackHost

class PasswordChangeViewModel : CallbackWebViewModel<CallbackHost>() {

    /**
     * The getter reads AuthUrls.getChangePasswordUrl() on each access, so the value is never cached
     * in this view model.
     */
    override val pageUrl: String
        get() = AuthUrls.getChangePasswordUrl()

    /**
     * Returns true if this url represents a local callback for the password change flow.
     */
    override fun isCallbackUrl(url: String) =
            url.contains("coopauth://callback")
}
