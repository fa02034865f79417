/*
 * Screen that starts an online payment. It reads the url from its navigation arguments and hands
 * it to a newly provided view model, which acts on it when activated. Injection runs before
 * super.onAttach, so the provider is set before any superclass setup.
 */
package dk.meldenia.coopplus.onlinepay.start

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.ui.screens.ScreenFragment
import javax.inject.Inject

class StartOnlinePaymentFragment : ScreenFragment<StartOnlinePaymentViewModel>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<StartOnlinePaymentViewModel>

    val useBackButton = true

    override fun createViewModel(): StartOnlinePaymentViewModel {
        val args by navArgs<StartOnlinePaymentFragmentArgs>()
        return viewModelProvider.get().also {
            it.setPendingUrl(args.url)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this) // DI injection
        super.onAttach(context)
    }
}
