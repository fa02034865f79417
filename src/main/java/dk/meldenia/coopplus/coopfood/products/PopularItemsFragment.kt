/*
 * Hosts the popular-products list screen. After injection it sets up a slide-in enter transition
 * and a shared-element callback, then builds its view model through the injected provider. Once
 * the view exists, it holds the enter transition until the first draw and passes scroll positions
 * back to the view model. The view model in turn calls scrollToPosition to move the list when a
 * tab is chosen.
 */
package dk.meldenia.coopplus.coopfood.products

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.app.SharedElementCallback
import androidx.core.view.doOnPreDraw
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.PopularProductsBinding
import dk.meldenia.coopplus.coopfood.utils.ScrollSettledListener
import javax.inject.Inject
import javax.inject.Provider

class PopularItemsFragment : BaseViewModelFragment<PopularItemsViewModel, PopularProductsBinding>(),
        PopularItemsViewModel.PopularItemsView {

    @Inject
    lateinit var viewModelProvider: Provider<PopularItemsViewModel>

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    private lateinit var scrollListener: ScrollSettledListener

    override fun scrollToPosition(position: Int) {
        binding.productList.scrollToPosition(position)
    }

    /**
     * Keeps the product list hidden while a shared element animates in and shows it again when
     * that animation ends. It then unregisters itself, so later shared-element transitions leave
     * the list alone.
     */
    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementStart(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementStart(names, sharedElements, sharedElementSnapshots)
            binding.productList.visibility = View.INVISIBLE
        }

        override fun onSharedElementEnd(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots)
            binding.productList.visibility = View.VISIBLE
            setEnterSharedElementCallback(null)
        }
    }

    override fun onAttach(context: Context) {
        // Must run first, because viewModelProvider::get reads the lateinit provider when the
        // reference is created, and that read throws if injection has not happened yet.
        AndroidSupportInjection.inject(this)

        enterTransition = Slide(Gravity.BOTTOM)
                .setInterpolator(AccelerateInterpolator())
                .addTarget(R.id.container)
        setEnterSharedElementCallback(sharedElementCallback)

        initViewModel(R.layout.cf_popular_products_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the first pre-draw pass, so it starts only after the
        // view tree has been measured and laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        // Each index the listener reports goes to the view model's firstIndexCallback, which
        // switches the selected tab to match.
        scrollListener = ScrollSettledListener(viewModel.firstIndexCallback)
        binding.productList.addOnScrollListener(scrollListener)
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.popularProductsPage()

    /**
     * Takes a tracker from the provider on every read and sets this screen's page on it before
     * asking it for delivery parameters.
     */
    override val trackingParams: Map<String, String>
        get() = trackingHelper
                .get()
                .apply { currentPage = trackingPage }
                .shopDeliveryParameters()
}
