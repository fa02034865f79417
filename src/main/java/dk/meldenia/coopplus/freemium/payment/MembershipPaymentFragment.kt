/*
 * Hosts the membership payment screen as a web view backed by a PaymentViewModel. On attach, the
 * injected provider builds the view model and copies guid, receiptId and transactionId from the
 * navigation arguments into it. Once the view exists, the layout's web view is handed to the base
 * class.
 */
package dk.meldenia.coopplus.freemium.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.R
import javax.inject.Inject
import javax.inject.Provider

class MembershipPaymentFragment: WebViewFragment<PaymentViewModel, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PaymentViewModel>

    private val showVoucher = true


    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelProvider is set before the factory lambda can use
        // it.
        AndroidSupportInjection.inject(this)
        super.initViewModel(R.layout.generic_web_view_screen, FreemiumIds.viewModel) {
            viewModelProvider.get().apply {
                navArgs<MembershipPaymentFragmentArgs>().value.run {
                    this@apply.guid = guid
                    this@apply.receiptId = receiptId
                    this@apply.transactionId = transactionId
                }
            }
        }
        super.onAttach(context)
    }

    override fun showVoucher(): Boolean {
        // Always true, because showVoucher is a constant.
        return showVoucher
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.base.webView
        attachWebView(webView)
    }



}
