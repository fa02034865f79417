/*
 * Shows the screen where the user picks how to pay, inside PaymentFlowActivity. onAttach injects
 * the provider and registers the payment_choose_methods_screen layout with a view model taken from
 * that provider. Once the activity exists, the activity's own view model is handed to this view
 * model as its paymentFlowHandler. onViewCreated wires the controls: a swipe submits the payment,
 * the toolbar close button acts as back, and the icon is hidden on small screens.
 */
package dk.meldenia.coopplus.paymentflow.methods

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
import dk.meldenia.coopplus.databinding.PaymentFlowBaseBinding
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import javax.inject.Inject
import javax.inject.Provider

class ChooseMethodsFragment : BaseViewModelFragment<PaymentMethodsViewModel,PaymentFlowBaseBinding>() {

    @Inject lateinit var viewModelProvider: Provider<PaymentMethodsViewModel>

    val backEnabled: Boolean get() = true
    override val trackingPage: TrackingPage get() = PaymentPages.choosePayment

    override fun onAttach(context: Context) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field on the next line and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.payment_choose_methods_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast assumes the host is PaymentFlowActivity, which createNavTarget guarantees; any
        // other host throws ClassCastException.
        viewModel.paymentFlowHandler = (activity as PaymentFlowActivity).viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeButton.setOnSwipeListener(viewModel::submitPayment)

        val metrics = requireActivity().resources.displayMetrics
        val heightDp: Float = metrics.heightPixels / metrics.density
        val widthDp: Float = metrics.widthPixels / metrics.density
        // The icon shows only when the screen exceeds 470 by 320 dp, both strictly. Example:
        // 1080×1920 px at density 3.0 gives 360×640 dp, so the icon is shown; 720×1280 px at
        // density 2.5 gives 288 dp wide, so it is hidden.
        binding.iconView.visibility = if (heightDp > 470 && widthDp > 320) View.VISIBLE else View.GONE
        binding.toolbar.setOnClose { requireActivity().onBackPressed() }
    }

    companion object {
        fun createNavTarget(transitionSettings: TransitionSettings): SimpleNavTarget =
            SimpleNavTarget(PaymentFlowActivity::class.java, ChooseMethodsFragment::class.java, transitionSettings = transitionSettings)
    }
}
