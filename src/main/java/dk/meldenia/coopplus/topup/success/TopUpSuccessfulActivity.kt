/*
 * Shows the confirmation screen after a top-up. navTarget packs the top-up type and amount into a
 * Bundle under private keys. onCreate reads them back from the intent inside the bindLayout
 * factory lambda and hands them to the view model before super.onCreate runs.
 */
package dk.meldenia.coopplus.topup.success

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.TopupSuccessfulScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.topup.TopUpType
import javax.inject.Inject
import javax.inject.Provider

class TopUpSuccessfulActivity : BaseViewModelActivity<TopUpSuccessfulViewModel, TopupSuccessfulScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TopUpSuccessfulViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        bindLayout(R.layout.topup_successful_screen) {
            viewModelProvider.get().apply {
                // A missing amount falls back to 0.
                setAmount(intent.getIntExtra(ARG_AMOUNT, 0))
                // The type extra is required: the non-null cast fails if the screen is started
                // without it, so start it through navTarget.
                setTopUpType(intent.getSerializableExtra(ARG_TOPUP_TYPE) as TopUpType)
            }
        }
        super.onCreate(savedInstanceState)
        // The new screen slides up while the previous one stays in place.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
        binding.toolbar.setOnClose { onBackPressed() }
    }

    override val requestDarkStatusBarText = true

    companion object {

        /**
         * The keys are private, so navTarget is the only place that writes these extras.
         */
        private const val ARG_TOPUP_TYPE = "arg_topup_type"
        private const val ARG_AMOUNT = "arg_amount"

        fun navTarget(type: TopUpType, amount: Int): NavTarget {
            val args = Bundle().also {
                it.putSerializable(ARG_TOPUP_TYPE, type)
                it.putInt(ARG_AMOUNT, amount)
            }
            return ActivityNavTarget(TopUpSuccessfulActivity::class.java, args = args)
        }
    }
}
