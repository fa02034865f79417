/*
 * Shows one product's details with a shared-element image animation. onAttach injects dependencies
 * and builds the view model, seeding it with the product and optional substitutionId from the
 * navigation arguments. onCreate postpones the enter transition and hides the scroll content and
 * price section while the shared element animates, then shows them when it ends. onViewCreated
 * gives the image the product id as its transition name, loads the image, sets up the enter and
 * return transitions and then releases the postponed transition, so it must run after onCreate.
 */
package dk.meldenia.coopplus.coopfood.products.details

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding3
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.transition.TransitionListenerAdapter
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.utils.loadWithTag
import javax.inject.Inject
import javax.inject.Provider

class ProductDetailsFragment : BaseViewModelFragment<ProductDetailsViewModel, ProductDetailsBinding3>() {

    override val trackingPage: TrackingPage
        get() = TrackingPages.frontPage()

    /**
     * The helper's currentPage is set to this screen's page before the delivery parameters are
     * read, so the parameters are built for this page.
     */
    override val trackingParams: Map<String, String>
        get() = trackingHelper.get().also {
            it.currentPage = trackingPage
        }.shopDeliveryParameters()

    /**
     * Parsed lazily on first access from the fragment's arguments bundle; a fragment with no
     * arguments throws IllegalStateException instead of yielding empty args.
     */
    private val args: ProductDetailsFragmentArgs by NavArgsLazy(ProductDetailsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var viewModelProvider: Provider<ProductDetailsViewModel>

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    override fun onAttach(context: Context) {
        // Injection must come first because the view model factory below reads viewModelProvider
        // and args.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_product_details_screen, BR.viewModel) {
            // The factory sets product and substitutionId before the view model is used, since
            // activate and the quantity controller read both.
            viewModelProvider.get().also {
                it.product = args.product
                it.substitutionId = args.substitutionId
            }
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Holds the shared-element animation until onViewCreated has set the image's transition
        // name and started loading it.
        postponeEnterTransition()

        (sharedElementEnterTransition as Transition).addListener(object : TransitionListenerAdapter {
            override fun onTransitionEnd(transition: Transition?) {
                binding.scrollView.visibility = View.VISIBLE
                binding.priceSection.root.visibility = View.VISIBLE
            }

            override fun onTransitionStart(transition: Transition?) {
                // The scroll content and price section stay invisible while the image flies in,
                // and onTransitionEnd makes them visible again.
                binding.scrollView.visibility = View.INVISIBLE
                binding.priceSection.root.visibility = View.INVISIBLE
            }

        })
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The transition name is the product id so it can pair with a source view that uses the
        // same id.
        binding.imageView.transitionName = args.product.id
        loadWithTag(
            binding.imageView,
            viewModel.imageUrl(),
            viewModel.imageUrl(),
            R.drawable.ic_product_placeholder
        )
        super.onViewCreated(view, savedInstanceState)

        // The set's 500 ms duration and decelerate interpolator apply to both children. The scroll
        // content fades while the divider and image are excluded from the fade, and the price
        // section slides up from the bottom after a 300 ms delay.
        enterTransition =
            TransitionSet()
                .addTransition(
                    Fade()
                        .addTarget(binding.scrollView)
                        .excludeTarget(binding.divider, true)
                        .excludeTarget(binding.imageView, true)
                )
                .addTransition(
                    Slide(Gravity.BOTTOM).addTarget(binding.priceSection.root).setStartDelay(300)
                )
                .setInterpolator(DecelerateInterpolator())
                .setDuration(500)

        // On return only the price section slides out to the bottom; the rest of the screen has no
        // return animation.
        returnTransition = TransitionSet()
            .addTransition(Slide(Gravity.BOTTOM).addTarget(binding.priceSection.root))
            .setInterpolator(DecelerateInterpolator())
            .setDuration(500)

        // Releases the postponement made in onCreate, after the transition name and transitions
        // are in place.
        startPostponedEnterTransition()
    }

    override fun showVoucher(): Boolean = true
}
