/*
 * Shows a web view screen for a payment card. After injection it creates a CreditCardPresenter
 * carrying the endpoint from the navigation arguments. It then attaches the layout's web view once
 * the view exists.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.utils.InputModeLifecycleHelper
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR
import dk.meldenia.coopplus.paymentsettings.R
import javax.inject.Inject

class CreditCardFragment : WebViewFragment<CreditCardPresenter, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<CreditCardPresenter>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.generic_web_view_screen, PaymentSettingsBR.viewModel) {
            val presenter = viewModelProvider.get()
            // navArgs parses the fragment's arguments through CreditCardFragmentArgs.fromBundle,
            // which throws if the endpoint is missing or null.
            presenter.endpoint = navArgs<CreditCardFragmentArgs>().value.endpoint
            presenter
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on the view lifecycle, so the ADJUST_RESIZE helper is tied to
        // this view's lifetime. The window passed in is null if no activity is attached.
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(activity?.window, InputModeLifecycleHelper.Mode.ADJUST_RESIZE)
        )
        attachWebView(binding.base.webView)
    }

    override fun showVoucher(): Boolean {
        return true
    }
}
