/*
 * Shows one partner's details, identified by a Long id carried in the intent extras under
 * KEY_ARGS_ID, which createNavTarget writes and readId reads. onCreate injects dependencies, then
 * hands baseBinding a factory that sets partnerId on a fresh view model before super.onCreate
 * runs. The screen slides up from the bottom when opened and slides back down on back.
 */
package dk.meldenia.coopplus.partners.detail

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.partners.BR
import dk.meldenia.coopplus.partners.PartnerTracking
import dk.meldenia.coopplus.partners.R
import dk.meldenia.coopplus.partners.databinding.PartnerDetailScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class PartnerDetailActivity : BaseViewModelActivity<PartnerDetailViewModel, PartnerDetailScreenBinding>() {

    companion object {
        private const val KEY_ARGS_ID = "args.id"

        /**
         * getLong returns 0 when the key is missing, so a bundle without an id yields partner 0.
         */
        private fun Bundle.readId() = getLong(KEY_ARGS_ID)

        fun createNavTarget(id: Long) = SimpleNavTarget(
            clazz = PartnerDetailActivity::class.java,
            args = Bundle().apply {
                putLong(KEY_ARGS_ID, id)
            }
        )
    }

    @Inject
    lateinit var viewModelProvider: Provider<PartnerDetailViewModel>

    override val requestDarkStatusBarText: Boolean = true

    override val trackingPage: TrackingPage
        get() = PartnerTracking.detailPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        baseBinding(
            R.layout.partner_detail_screen,
            BR.viewModel
        ) {
            viewModelProvider.get()
                .apply {
                    // The !! throws if the activity was started without extras, for example
                    // through an intent not built by createNavTarget.
                    partnerId = intent.extras!!.readId()
                }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super.onBackPressed, so it sets the animation for the closing
        // transition.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }
}
