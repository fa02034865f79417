/*
 * Hosts the PIN entry screen of the payment flow. After injection it builds a PinCodePresenter
 * wired to the hosting PaymentFlowActivity's view model and binds it to the pin_code_screen
 * layout. The toolbar's close action is forwarded to the presenter. The companion's nav target
 * pairs this fragment with PaymentFlowActivity, and the cast in onAttach relies on that pairing.
 */
package dk.meldenia.coopplus.paymentflow.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.tracking.PaymentPages
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.ToolbarBinding
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import javax.inject.Inject

class PinCodeFragment : BaseViewModelFragment<PinCodePresenter, ToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<PinCodePresenter>

    override fun onAttach(context: Context) {
        // Injection runs before initViewModel2 and before super.onAttach so that viewModelProvider
        // is set by the time the factory lambda can run.
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.pin_code_screen, BR.viewModel) {
            val presenter = viewModelProvider.get()
            // Fails with ClassCastException unless the fragment is hosted by PaymentFlowActivity.
            presenter.paymentFlowViewModel = (activity as PaymentFlowActivity).viewModel
            presenter
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnClose { viewModel.onClose() }
    }

    override fun showVoucher(): Boolean {
        return true
    }

    override val trackingPage: TrackingPage get() = PaymentPages.enterPin

    companion object {
        fun createNavTarget(transitionSettings: TransitionSettings): SimpleNavTarget {
            return SimpleNavTarget(
                PaymentFlowActivity::class.java, PinCodeFragment::class.java,
                transitionSettings = transitionSettings
            )
        }
    }
}
