/*
 * Shows the payment method screen, whose view model is linked to the hosting payment flow
 * activity's shared view model. Attaching injects the provider and registers the view model with
 * the layout's binding variable. Once the view exists, swipes on the slide control go to the view
 * model, and the close control goes back. The store logo appears only on screens that are large
 * enough.
 */
package dk.meldenia.coopplus.paymentflow.method

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PaymentChooseMethodsScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.utils.extensions.formatAmount
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import javax.inject.Inject
import javax.inject.Provider

class PaymentMethodSelectorFragment :
    BaseViewModelFragment<PaymentMethodSelectorViewModel, PaymentChooseMethodsScreenBinding>() {

    override val requestDarkStatusBarText: Boolean = true

    override val trackingPage: TrackingPage?
        get() = TrackingPages.PAYMENT_CONFIRM_AMOUNT_STATIC

    @Inject
    lateinit var viewModelProvider: Provider<PaymentMethodSelectorViewModel>

    override fun onAttach(context: Context) {
        // Injection has to come first because the factory lambda below reads the lateinit
        // viewModelProvider, which throws if it was never set.
        AndroidSupportInjection.inject(this)
        // 365 is the data binding variable id
        setupViewModel(R.layout.payment_choose_methods_screen, 365) {
            viewModelProvider.get().apply {
                // The host must be a PaymentFlowActivity; any other activity makes this cast throw
                // ClassCastException.
                setFlowViewModel((activity as PaymentFlowActivity).viewModel)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.slide.setOnSwipeListener(viewModel::handleSlide)

        requireActivity().resources.displayMetrics.let { dm ->
            val height = dm.heightPixels / dm.density
            val width = dm.widthPixels / dm.density

            binding.storeLogo.visibility = if (height > 470 && width > 320) View.VISIBLE else View.GONE
        }

        binding.close.setOnClose(View.OnClickListener {
            requireActivity().onBackPressed()
        })
    }


    private fun animateNumbersInTextView(view: TextView, endValue: Float) {
        // The tag holds the last animated value. An unset or non-Float tag starts the count from
        // 0, and an equal target skips the animation.
        val startValue: Float = view.tag as? Float ?: 0f
        if (startValue == endValue) return
        val anim = ValueAnimator.ofFloat(startValue, endValue)
        anim.duration = 300
        anim.addUpdateListener(AnimationUpdateListener(view))
        anim.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun createNavTarget(transitionSettings: TransitionSettings) =
            SimpleNavTarget(
                PaymentFlowActivity::class.java,
                PaymentMethodSelectorFragment::class.java,
                transitionSettings = transitionSettings
            )
    }

    private class AnimationUpdateListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Each frame's value is saved in the tag so that a later animation starts from the
            // amount currently shown.
            view.tag = animation.animatedValue as Float
            view.text = formatAmount(animation.animatedValue as Float)
        }

    }
}
