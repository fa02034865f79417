/*
 * Shows one category level of the food shop, driven by navigation args holding the category and an
 * offers-only flag. onAttach injects dependencies and builds the CategoryViewModel from those
 * args. onViewCreated holds back the enter transition until first draw and connects a
 * ScrollSettledListener to the view model's scroll callback. scrollToPosition is the CategoryView
 * hook that moves the list. The tracking page and params are built from the same args.
 */
package dk.meldenia.coopplus.coopfood.products.category

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.search.isRoot
import dk.meldenia.coopplus.coopfood.databinding.ProductCategoryBinding
import dk.meldenia.coopplus.coopfood.utils.ScrollSettledListener
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class CategorySearchFragment :
    BaseViewModelFragment<CategoryViewModel, ProductCategoryBinding>(), CategoryViewModel.CategoryView {

    private val args: CategorySearchFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelProvider: Provider<CategoryViewModel>

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    private lateinit var scrollListener: ScrollSettledListener

    private fun buildTitle(): String {
        // The root category gets a fixed overview title; any other category gets its displayName
        // after the "Mad: " prefix.
        return if (args.category.isRoot) {
            "Mad: Categories Overview"
        } else {
            "Mad: " + args.category.displayName
        }
    }

    override fun scrollToPosition(position: Int) {
        // Moves the category list to the given position
        binding.categoryList.smoothScrollToPosition(position)
    }

    override fun onAttach(context: Context) {
        // Injection must come first because the initViewModel lambda reads viewModelProvider,
        // which is unset until then.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_category_search_screen, FoodCodes.VIEW_MODEL) {
            viewModelProvider.get().apply {
                // The view model gets the category and offers flag here, before any view exists.
                setCategory(category = args.category, offers = args.onlyOffers)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transition waits for the first pre-draw, so it does not animate an empty, unmeasured
        // layout.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        // viewModel is already set up in onAttach, so its callback can be handed to the listener
        // here.
        scrollListener = ScrollSettledListener(viewModel.scrollToProductCallback)
        // Registers the scroll listener on the category list
        binding.categoryList.addOnScrollListener(scrollListener)
    }

    /**
     * This is a getter, so the page and title are rebuilt from args on every read.
     */
    override val trackingPage: TrackingPage
        get() = TrackingPage("mad-category", buildTitle())

    override val trackingParams: Map<String, String>
        get() {
            val tracker = trackingHelper.get()
            // Because currentPage is assigned before offersFilterParameters is called, reading
            // trackingParams also changes the tracker's current page.
            tracker.currentPage = trackingPage

            val filterParams = tracker.offersFilterParameters(args.onlyOffers)

            return filterParams
        }
}
