/*
 * Hosts the check-in screen, injecting dependencies on attach and giving the base class a new view
 * model from the injected provider.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

class SelfCheckoutCheckInFragment : ScreenFragment<SelfCheckoutCheckInViewModel>() {

    @Inject
    lateinit var viewModelProvider: Provider<SelfCheckoutCheckInViewModel>

    override fun createViewModel(): SelfCheckoutCheckInViewModel {
        return viewModelProvider.get()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelProvider is already set if the base class creates
        // the view model from there.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

}
