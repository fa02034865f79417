/*
 * Shows the basket screen with CoopBasketViewModel through data binding and serves as that view
 * model's BasketView. onAttach injects the providers before it creates the view model.
 * onViewCreated then holds the enter transition until the first pre-draw. While a shared element
 * enters, a callback hides the rest of the layout, shows it again at the end and then removes
 * itself. Tracking reports the cart page plus delivery parameters. The voucher dialog is offered
 * as a lazy Single that the dialog's view model completes.
 */
package dk.meldenia.coopplus.coopfood.basket

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.app.SharedElementCallback
import androidx.core.view.doOnPreDraw
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.databinding.BasketBinding2
import dk.meldenia.coopplus.coopfood.ui.VoucherDialog
import dk.meldenia.coopplus.coopfood.ui.VoucherViewModel
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.tracking.TrackingPage
import io.reactivex.Single
import io.reactivex.functions.Cancellable
import javax.inject.Inject

class BasketFragment : BaseViewModelFragment<CoopBasketViewModel, BasketBinding2>(),
    CoopBasketViewModel.BasketView {
    /**
     * These are Providers, not instances. initViewModel receives viewModelProvider::get as its
     * factory, and the other two are fetched only when a dialog is built or tracking parameters
     * are read.
     */
    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<CoopBasketViewModel>

    @Inject
    lateinit var basketManagerProvider: javax.inject.Provider<BasketManager>

    @Inject
    lateinit var trackingHelper: javax.inject.Provider<ShopTracking>

    /**
     * Targets are given by view id, so this set can be built before the binding exists. The
     * checkout and price row slides up 300 ms after the toolbar fade and the content slide, and
     * everything runs over 500 ms with deceleration.
     */
    override fun getEnterTransition(): Any? {
        return TransitionSet()
            .addTransition(Fade().addTarget(R.id.toolbar_root))
            .addTransition(Slide(Gravity.BOTTOM).addTarget(R.id.scroll_container))
            .addTransition(
                Slide(Gravity.BOTTOM).addTarget(R.id.checkout_and_price).setStartDelay(300)
            )
            .setInterpolator(
                DecelerateInterpolator()
            )
            .setDuration(500)
    }

    /**
     * Unlike the enter set, this one targets binding views directly, so the binding must be in
     * place when it is read. Here the toolbar fade starts 300 ms late, so the content slides out
     * first.
     */
    override fun getReturnTransition(): Any? {
        return TransitionSet()
            .addTransition(Fade().addTarget(binding.toolbarBinding.root).setStartDelay(300))
            .addTransition(Slide(Gravity.BOTTOM).addTarget(binding.scrollView))
            .addTransition(Slide(Gravity.BOTTOM).addTarget(binding.rootLayout))
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500)
    }

    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementStart(
            sharedElementNames: MutableList<String>?,
            sharedElements: MutableList<View>?,
            sharedElementSnapshots: MutableList<View>?
        ) {
            super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)
            // The layout, footer and toolbar are hidden while the shared elements start, so only
            // the shared elements are seen moving.
            binding.rootLayout.visibility = View.INVISIBLE
            binding.footerLayout.visibility = View.INVISIBLE
            binding.toolbarBinding.root.visibility = View.INVISIBLE
        }

        override fun onSharedElementEnd(
            sharedElementNames: MutableList<String>?,
            sharedElements: MutableList<View>?,
            sharedElementSnapshots: MutableList<View>?
        ) {
            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
            binding.rootLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            binding.toolbarBinding.root.visibility = View.VISIBLE
            // The callback removes itself after its first end, so later shared element transitions
            // leave these views visible.
            setEnterSharedElementCallback(null)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first: viewModelProvider::get reads the lateinit property when the
        // reference is made, and that read throws if the property is not yet set.
        AndroidSupportInjection.inject(this)
        setEnterSharedElementCallback(sharedElementCallback)
        initViewModel(R.layout.cf_basket_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is paired with startPostponedEnterTransition in the pre-draw block below, and the
        // two must stay together.
        postponeEnterTransition()

        // Start the transitions when the layout has properly measured.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // Scroll to the bottom when the view model signals it.
        observePropertyChange(viewModel, BR.scrollToBottom) {
            binding.scrollView.fullScroll(130)
        }
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.cartPage()

    override val trackingParams: Map<String, String>
        get() = trackingHelper.get().apply {
            // currentPage is set on the same ShopTracking instance that then builds
            // shopDeliveryParameters, so both calls use this one get() result.
            currentPage = trackingPage
        }.shopDeliveryParameters()

    /**
     * Nothing is shown until a subscription happens. Each subscriber gets its own VoucherDialog,
     * and its VoucherViewModel holds the emitter, so it decides which DialogAction is emitted.
     * requireContext throws if the fragment is detached at subscription time.
     */
    override val dialogActions: Single<DialogAction>
        get() = Single.create<DialogAction> { emitter ->
            VoucherDialog(requireContext(), VoucherViewModel(emitter, basketManagerProvider.get())).apply {
                // However the dialog is dismissed, the dialog's viewModel.dismissDialog runs.
                // Disposing the Single dismisses the dialog through the Cancellable, so the two
                // sides stay in step.
                setOnDismissListener { this.viewModel.dismissDialog() }
                emitter.setCancellable(Cancellable { dismiss() })
            }.show()
        }
}
