/*
 * Shows the products of one campaign under a collapsing image header. onAttach injects
 * dependencies, sets the slide and shared-element transitions and builds the view model from the
 * navigation argument. The shared-element callback hides the scroll view while the shared element
 * moves, then shows it and unregisters itself. onViewCreated stretches the header image by the top
 * inset in the expanded motion state. When the adapter already has items, it also holds the enter
 * transition until the first draw. Tracking sets the helper's current page before reading its
 * parameters.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.SharedElementCallback
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.InspirationBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class InspirationProductsFragment : BaseViewModelFragment<InspirationProductsViewModel, InspirationBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<InspirationProductsViewModel>

    @Inject
    internal lateinit var trackingHelper: Provider<ShopTracking>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        // Only the scroll container slides in from the bottom; the shared element is animated
        // separately.
        setEnterTransition(
                Slide(Gravity.BOTTOM).setInterpolator(AccelerateInterpolator())
                        .addTarget(R.id.scroll_container)
        )
        // sharedElementCallback is initialized when the fragment is constructed, so it already
        // exists here.
        setEnterSharedElementCallback(sharedElementCallback)

        initViewModel(R.layout.cf_inspiration_products_screen, FoodCodes.VIEW_MODEL) {
            viewModelProvider.get().apply {
                val args: InspirationProductsFragmentArgs by navArgs()
                campaignMeta = args.CampaignWithCategoryMeta
            }
        }

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.motionLayout.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            // Caches the image height from the first dispatch so later insets don't stack on top
            // of each other.
            private var baseImageHeight: Int? = null

            override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
                val motionLayout = binding.motionLayout
                val motionId = R.id.expanded

                // Grow the toolbar image by the status bar height in the expanded state
                motionLayout.updateState(motionId, ConstraintSet().apply {
                    clone(motionLayout)

                    val toolbarImage = binding.imageView

                    // With a base height of 600 and a top inset of 72, the expanded height is 672.
                    // A second dispatch still gives 600 + 72, not 672 + 72.
                    val baseHeight = baseImageHeight ?: toolbarImage.height.also { baseImageHeight = it }
                    constrainHeight(toolbarImage.id, baseHeight + windowInsets.systemWindowInsetTop)

                    applyTo(motionLayout)
                })

                // The insets are returned unconsumed, so other views can still receive them.
                return windowInsets
            }
        })

        // With no items, there is no list to wait for, so the transition starts right away.
        if (viewModel.adapter.itemViewModels.isEmpty()) {
            return
        }
        postponeEnterTransition()
        // Starting at pre-draw lets the shared element land on views that are already laid out.
        view.doOnPreDraw { startPostponedEnterTransition() }

    }

    override val trackingParams: Map<String, String> get() {
        val helper = trackingHelper.get()

        // Must be set before shopDeliveryParameters(), which is read from the same helper.
        helper.currentPage = trackingPage

        return helper.shopDeliveryParameters()
    }

    /**
     * Reads viewModel.title, so it is only valid once the view model exists.
     */
    override val trackingPage: TrackingPage get() = TrackingPages.inspirationProductsPage().copy(title = viewModel.title)

    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementEnd(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)

            val scrollContainer = binding.scrollView
            scrollContainer.visibility = View.VISIBLE

            // Unregistering means later transitions, such as returning to this screen, don't
            // toggle visibility again.
            setEnterSharedElementCallback(null)
        }

        override fun onSharedElementStart(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)

            val scrollContainer = binding.scrollView
            // Hidden while the shared element moves and shown again in onSharedElementEnd.
            scrollContainer.visibility = View.INVISIBLE
        }
    }
}
