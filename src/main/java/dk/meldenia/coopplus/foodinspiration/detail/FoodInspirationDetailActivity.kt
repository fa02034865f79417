/*
 * Shows the details of a single food inspiration item that is passed in as a Parcelable intent
 * extra. The companion's createNavTarget writes the item under the same private key that onCreate
 * reads back. onCreate injects dependencies, builds the view model and gives it the item, then
 * slides the screen up from the bottom. If the item is missing, an error is logged and the view
 * model's item is not assigned. The toolbar close button finishes the activity directly.
 */
package dk.meldenia.coopplus.foodinspiration.detail

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.FoodInspirationPageTracking
import dk.meldenia.coopplus.foodinspiration.R
import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import dk.meldenia.coopplus.foodinspiration.databinding.DetailToolbarBinding
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class FoodInspirationDetailActivity : BaseViewModelActivity<FoodInspirationDetailViewModel, DetailToolbarBinding>() {

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<FoodInspirationDetailViewModel>

    override val trackingPage: TrackingPage
        get() = FoodInspirationPageTracking.detailPage

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setupViewModel because the factory lambda reads the lateinit
        // viewModelProvider.
        AndroidInjection.inject(this)
        setupViewModel(
                layoutResId = R.layout.food_inspiration_detail_screen,
                bindingVariableId = BR.item
        ) {
            viewModelProvider.get().also { vm ->
                val inspirationItem = intent.getParcelableExtra<FoodInspiration.InspirationItem>(ARGS_INSPIRATION_ITEM)
                // getParcelableExtra returns null when the extra is absent, so this branch covers
                // screens started without createNavTarget.
                if (inspirationItem != null) {
                    vm.inspirationItem = inspirationItem
                } else {
                    // The log lists the keys the intent did carry, which helps show which extra
                    // was sent in place of this one; the screen still opens.
                    Timber.e(IllegalStateException("Got null FoodInspiration.InspirationItem from parcel. The intent has extras: ${intent.extras?.keySet()}"))
                }
            }
        }

        super.onCreate(savedInstanceState)
        // Enters with a vertical slide from the bottom while the previous screen stays put.
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)

        binding.toolbar.onClose = (View.OnClickListener {
            // Close calls finish directly and does not go through onBackPressed.
            finish()
        })
    }

    internal companion object {
        /**
         * Because the key is private, createArgs and onCreate share a single constant and cannot
         * drift apart.
         */
        private const val ARGS_INSPIRATION_ITEM = "args.inspirationitem"

        /**
         * Callers navigate to this screen through the returned target, and the item travels in its
         * args bundle.
         */
        fun createNavTarget(item: FoodInspiration.InspirationItem): SimpleNavTarget {
            val bundle = createArgs(item)
            return SimpleNavTarget(FoodInspirationDetailActivity::class.java, args = bundle)
        }

        private fun createArgs(item: FoodInspiration.InspirationItem): Bundle = Bundle().apply { putParcelable(ARGS_INSPIRATION_ITEM, item) }
    }
}
