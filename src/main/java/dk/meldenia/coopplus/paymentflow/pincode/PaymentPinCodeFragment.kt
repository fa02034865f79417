/*
 * Shows the pin code step of the payment flow. onAttach injects the fragment, then builds a view
 * model whose flowViewModel is the hosting PaymentFlowActivity's view model, so pin entry works on
 * the same flow state. The fragment reports a tracking page and asks for dark status-bar text.
 * createNavTarget opens it in PaymentFlowActivity with the transition the caller supplies.
 */
package dk.meldenia.coopplus.paymentflow.pincode

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import javax.inject.Inject
import javax.inject.Provider

class PaymentPinCodeFragment : BaseViewModelFragment<PaymentPinCodeViewModel, PinCodeScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<PaymentPinCodeViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // 365 is the data-binding variable id of the view model
        setupViewModel(R.layout.pin_code_screen, 365) {
            viewModelProvider.get().also {
                // The cast throws if the fragment is not attached to a PaymentFlowActivity.
                it.flowViewModel = (activity as PaymentFlowActivity).viewModel
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage?
        get() = TrackingPages.paymentPinCode

    override val requestDarkStatusBarText: Boolean = true

    companion object {
        @JvmStatic
        fun createNavTarget(transitionSettings: TransitionSettings): SimpleNavTarget {
            // No fragmentArgs are passed, because everything this screen needs comes from the
            // activity's view model.
            return SimpleNavTarget(
                activityClass = PaymentFlowActivity::class.java,
                fragmentClass = PaymentPinCodeFragment::class.java,
                transitionSettings = transitionSettings
            )
        }
    }
}
