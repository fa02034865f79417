/*
 * Hosts the gift unwrap screen, choosing at attach time between a reward view model and a voucher
 * view model from the navigation args. Lottie compositions for the wiggle and unwrap animations
 * load in onCreate and are handed to the view model when ready. The view model calls back through
 * UnwrapView to finish the unwrap or to prepare for voucher navigation. When system animations are
 * off, the fragment jumps to static end states instead of playing them.
 */
package dk.meldenia.coopplus.gifts.unwrap

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieCompositionFactory
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.areAnimationsEnabled
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.GiftUnwrapBaseBinding
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import javax.inject.Inject
import javax.inject.Provider

class GiftUnwrapFragment : BaseViewModelFragment<GiftUnwrapPresenter, GiftUnwrapBaseBinding>(), GiftUnwrapPresenter.UnwrapView {

    @Inject
    lateinit var rewardViewModelProvider: Provider<GiftUnwrapViewModel>

    @Inject
    lateinit var voucherViewModelProvider: Provider<VoucherUnwrapPresenter>

    private fun loadLottieAnimations() {
        // Each listener runs asynchronously with the parsed composition; onCreate comes after
        // onAttach, where initViewModel supplied the view model these listeners use.
        LottieCompositionFactory.fromAsset(context, "lottie_gift_wiggle.json")
            .addListener { viewModel.setWiggleAnimationComposition(it) }

        LottieCompositionFactory.fromAsset(context, "lottie_gift_unwrap.json")
            .addListener { viewModel.setUnwrapAnimationComposition(it) }
    }

    override fun onUnwrapFinished() {
        if (requireContext().areAnimationsEnabled()) {
            binding.motionLayout.transitionToEnd()
            binding.unwrapAnimation.playAnimation()
        } else {
            // Without animations, jump to the end state and enable viewing the gift
            binding.motionLayout.progress = 1f
            // After a 300 ms delay the primary button is disabled and the secondary one enabled,
            // with the motion layout already at its end.
            binding.motionLayout.postDelayed({
                binding.primaryButton.isEnabled = false
                binding.secondaryButton.isEnabled = true
            }, 300)
        }

    }

    override fun onNavigateToVoucher() {
        setReturnTransition(null)
    }

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, because the lambda reads the injected
        // providers; super.onAttach comes last.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.gift_unwrap_screen, GiftBindingVariables.giftsViewModel) {
            val args by navArgs<GiftUnwrapFragmentArgs>()
            // Rewards and vouchers are unwrapped by different view models
            if (args.type == UnwrapType.REWARD) {
                rewardViewModelProvider.get().apply {
                    setTicketId(args.id)
                }
            } else {
                voucherViewModelProvider.get().apply {
                    // toLong throws NumberFormatException if a voucher id is not numeric.
                    voucherId = args.id.toLong()
                    skipWiggleAnimation = args.skipWiggleAnimation
                }
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage get() = GiftScreenTracking.giftUnwrapping

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        loadLottieAnimations()
    }

    override fun isViewActive(): Boolean = requireContext().areAnimationsEnabled()
}
