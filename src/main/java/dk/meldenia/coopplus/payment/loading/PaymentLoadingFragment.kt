/*
 * Loading screen fragment whose view model comes from a Dagger-injected provider.
 */
package dk.meldenia.coopplus.payment.loading

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject
import javax.inject.Provider

class PaymentLoadingFragment: ScreenFragment<LoadingViewModel>() {
    @Inject
    lateinit var viewModelProvider: Provider<LoadingViewModel>

    override fun createViewModel(): LoadingViewModel {
        return viewModelProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so the provider is set before the base class
        // can request the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
