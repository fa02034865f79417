/*
 * Shows the detail screen for one gift id passed in the launch bundle. createNavTarget builds that
 * bundle through buildArgs. onCreate reads the id back through the private Bundle.id extension and
 * hands it to a newly provided view model. The close button only triggers the back action.
 */
package dk.meldenia.coopplus.gifts

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.databinding.GiftDetailScreenBinding
import dk.meldenia.coopplus.gifts.R
import javax.inject.Inject
import javax.inject.Provider

class GiftDetailActivity : BaseViewModelActivity<GiftDetailViewModel, GiftDetailScreenBinding>() {

    companion object {
        private const val ARG_ID = "args.id"
        /**
         * A bundle without the key yields an empty string rather than null.
         */
        private val Bundle.id: String
            get() = getString(ARG_ID) ?: ""

        fun buildArgs(id: String) = Bundle().apply {
            putString(ARG_ID, id)
        }

        fun createNavTarget(rewardId: String) = SimpleNavTarget(targetClass = GiftDetailActivity::class.java, bundle = buildArgs(rewardId))
    }

    @Inject
    lateinit var viewModelProvider: Provider<GiftDetailViewModel>

    override val requestDarkStatusBarText: Boolean get() = true
    override val trackingPage: TrackingPage get() = GiftsComponent.TrackingPageFactory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.gift_detail_screen, GiftsConstants.DETAIL_SCREEN_ID) {
            viewModelProvider.get().apply {
                // The !! throws if the intent carries no extras at all, while extras that lack the
                // key give an empty id.
                id = intent.extras!!.id
            }
        }
        super.onCreate(savedInstanceState)
        binding.closeButton.setOnClose(View.OnClickListener {
            onBackPressed()
        })
    }
}
