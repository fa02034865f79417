/*
 * Shows a web view below a toolbar for the card endpoint the caller chooses. createNavTarget packs
 * a CreditCardEndpoint, ADD by default, into the launch arguments. onCreate injects dependencies,
 * then hands the view model factory to setupViewModel, which reads the endpoint back and applies
 * it. After super.onCreate it wires the toolbar's close button and title and passes the web view
 * to setupWebView.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewToolbarScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.paymentsettings.BR
import dk.meldenia.coopplus.paymentsettings.R
import javax.inject.Inject
import javax.inject.Provider

class CreditCardActivity : BaseCallbackWebViewActivity<CreditCardViewModel, GenericWebViewToolbarScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CreditCardViewModel>
    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the factory lambda below uses viewModelProvider.
        AndroidInjection.inject(this)
        setupViewModel(R.layout.generic_web_view_toolbar_screen, BR.viewModel) {
            // If the endpoint extra is missing, the cast fails and throws, so this screen has to
            // be opened with that extra set.
            viewModelProvider.get().also { it.endpoint(intent.getSerializableExtra(ARGS_ENDPOINT_KEY) as CreditCardEndpoint) }
        }
        super.onCreate(savedInstanceState)

        // Closing the screen behaves exactly like pressing back.
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
        binding.toolbar.setToolbarTitle(getString(R.string.payment_settings_cell_add_card_title))
        val webView: CoopWebView = binding.webView
        setupWebView(webView)
    }

    companion object {

        private const val ARGS_ENDPOINT_KEY = "key_args_endpoint"

        fun createNavTarget(requestCode: Int, endpoint: CreditCardEndpoint = CreditCardEndpoint.ADD) =
            SimpleNavTarget(
                targetClass = CreditCardActivity::class.java,
                requestCode = requestCode,
                args = Bundle().apply {
                    putSerializable(ARGS_ENDPOINT_KEY, endpoint)
                }
            )
    }
}
