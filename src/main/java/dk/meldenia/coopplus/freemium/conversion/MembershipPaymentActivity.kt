/*
 * Shows a web-view screen for a membership payment, opened through the nav target that
 * createNavTarget builds. The three ids travel in the launch bundle under private keys. When the
 * activity is created, they are read back from the intent and set on a newly provided view model.
 * Injection must run first, because the view-model lambda reads the injected provider.
 */
package dk.meldenia.coopplus.freemium.conversion

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import javax.inject.Provider

class MembershipPaymentActivity : BaseCallbackWebViewActivity<MembershipPaymentViewModel, GenericWebViewScreenBinding>() {

    companion object {
        private const val ARG_GUID = "arg_guid"
        private const val ARG_RECEIPT = "arg_receipt"
        private const val ARG_TRANSACTION = "arg_transaction"

        /**
         * Each value is stored under its own key, and onCreate reads the same keys back;
         * getStringExtra returns null for a missing key, so the matching view-model field would be
         * null.
         */
        fun createNavTarget(guid: String, receiptId: String, transactionId: String) = SimpleNavTarget(
            targetClass = MembershipPaymentActivity::class.java,
            bundle = Bundle().apply {
                putString(ARG_GUID, guid)
                putString(ARG_RECEIPT, receiptId)
                putString(ARG_TRANSACTION, transactionId)
            },
            flags = SimpleNavTarget.Flags.FORWARD_RESULT
        )
    }

    @Inject
    lateinit var viewModelProvider: Provider<MembershipPaymentViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, 365) {
            viewModelProvider.get().apply {
                guid = intent.getStringExtra(ARG_GUID)
                receiptId = intent.getStringExtra(ARG_RECEIPT)
                transactionId = intent.getStringExtra(ARG_TRANSACTION)
            }
        }
        super.onCreate(savedInstanceState)
        binding.webView.setupWebView()
    }
}
