/*
 * Shows the self-checkout scanning screen as a fragment inside SelfCheckoutActivity. On attach it
 * injects its dependencies and then builds its view model from the injected provider. Before
 * binding, it hands that view model the host activity's view model. createNavTarget pairs the
 * activity class with this fragment class so navigation can open this screen.
 */
package dk.meldenia.coopplus.selfcheckout.scanning

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SelfcheckoutScanningScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.selfcheckout.SelfCheckoutActivity
import javax.inject.Inject
import javax.inject.Provider

class ScanningFragment : BaseViewModelFragment<ScanningViewModel, SelfcheckoutScanningScreenBinding>() {

    companion object {
        fun createNavTarget(): SimpleNavTarget {
            return SimpleNavTarget(
                    SelfCheckoutActivity::class.java,
                    ScanningFragment::class.java
            )
        }
    }

    @Inject lateinit var viewModelProvider: Provider<ScanningViewModel>

    override val requestDarkStatusBarText: Boolean = true

    override fun onAttach(context: Context) {
        // Injection has to come first because the factory lambda below reads viewModelProvider,
        // which is lateinit and throws if it is still unset.
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id for the view model
        setupViewModel(R.layout.selfcheckout_scanning_screen, 365) {
            viewModelProvider.get().also {
                // The cast throws ClassCastException if this fragment is attached to any activity
                // other than SelfCheckoutActivity.
                val selfCheckoutActivity = activity as SelfCheckoutActivity
                it.setViewModel(selfCheckoutActivity.viewModel)
            }
        }
        super.onAttach(context)
    }
}
