/*
 * Hosts the product search screen with the same entry animation as the popular screen. It uses a
 * slide-in from the bottom on the container, a shared-element callback that hides the content
 * until the shared element lands, and an enter transition postponed until the first draw.
 * Navigation arguments are copied into the newly created view model before it is bound.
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
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.ProductSearchBinding
import javax.inject.Inject
import javax.inject.Provider

class ProductSearchFragment : BaseViewModelFragment<ProductSearchViewModel, ProductSearchBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ProductSearchViewModel>

    /**
     * Hides the whole container, not just a list, during the shared-element animation, and
     * unregisters itself after the first run.
     */
    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementStart(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementStart(names, sharedElements, sharedElementSnapshots)
            binding.container.visibility = View.INVISIBLE
        }

        override fun onSharedElementEnd(names: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots)
            binding.container.visibility = View.VISIBLE
            setEnterSharedElementCallback(null)
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        enterTransition = Slide(Gravity.BOTTOM)
                .setInterpolator(AccelerateInterpolator())
                .addTarget(R.id.container)

        setEnterSharedElementCallback(sharedElementCallback)

        // The factory reads the injected provider, so the injection above must already have
        // happened when it runs.
        initViewModel(R.layout.cf_product_search_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                val args by navArgs<ProductSearchFragmentArgs>()
                // A missing search term leaves the view model's own default in place, while the
                // campaign category id is always passed on unchanged.
                args.searchTerm?.let { selectedSearchTerm = it }
                setPendingCategoryId(args.campaignCategoryId)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits for the first pre-draw pass so it starts on a laid-out view.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
    }
}
