/*
 * Shows one inspiration item on the detail screen. onAttach injects dependencies, then gives
 * initViewModel a lambda that takes a view model from the provider and hands it the item from the
 * navigation arguments, and only then calls super.onAttach. Tracking is turned on and reports the
 * detail page.
 */
package dk.meldenia.coopplus.foodinspiration.detail

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.FoodInspirationPageTracking
import dk.meldenia.coopplus.foodinspiration.R
import dk.meldenia.coopplus.foodinspiration.databinding.DetailToolbarBinding
import javax.inject.Inject
import javax.inject.Provider

class FoodInspirationDetailFragment :
    BaseViewModelFragment<FoodInspirationDetailViewModel, DetailToolbarBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<FoodInspirationDetailViewModel>
    override val trackingPage: TrackingPage
        get() = FoodInspirationPageTracking.detailPage

    override fun trackingEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        // Must run first: the lambda below uses viewModelProvider, a lateinit that is unset until
        // injection.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.food_inspiration_detail_screen, BR.item) {
            viewModelProvider.get().apply {
                // navArgs is lazy, so the bundle is parsed only when args.item is read. A missing
                // or null item makes fromBundle throw at that point.
                val args by navArgs<FoodInspirationDetailFragmentArgs>()
                inspirationItem = args.item
            }
        }
        super.onAttach(context)
    }
}
