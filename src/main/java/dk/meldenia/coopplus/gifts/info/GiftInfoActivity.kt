/*
 * Shows the info screen for one gift reward. newNavTarget packs the reward id and an acknowledge
 * flag into the extras, and onCreate reads them back to set up the view model it gets from the
 * injected provider. The close button goes back unless the view model handles closing itself.
 * Moving on to the gift detail screen finishes this one, so going back from the detail screen
 * skips it.
 */
package dk.meldenia.coopplus.gifts.info

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.GiftDetailActivity
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GiftInfoScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class GiftInfoActivity: BaseViewModelActivity<GiftInfoViewModel, GiftInfoScreenBinding>() {

    companion object {
        private const val REWARD_ID_KEY = "gift.rewardId"
        private const val ACK_KEY = "gift.ack"

        /**
         * The extra keys are private, so this target is the only way to build extras this activity
         * can read.
         */
        fun newNavTarget(rewardId: String, ack: Boolean): SimpleNavTarget {
            val bundle = Bundle().apply {
                putString(REWARD_ID_KEY, rewardId)
                putBoolean(ACK_KEY, ack)
            }
            return SimpleNavTarget(
                GiftInfoActivity::class.java,
                extras = bundle)
        }
    }

    override val requestDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection has already run at this point, so the lambda can use viewModelProvider to set
        // the view model up from the intent extras.
        setupViewModel(R.layout.gift_info_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                fromId(intent.getStringExtra(REWARD_ID_KEY))
                // If the intent has no acknowledge extra, the default is false, so the view model
                // is not told to acknowledge.
                autoAcknowledge(intent.getBooleanExtra(ACK_KEY, false))
            }
        }
        super.onCreate(savedInstanceState)

        // unless the view model takes care of closing, the close button simply goes back
        if(!viewModel.handlesClose()) {
            binding.toolbar.setOnClose(View.OnClickListener {
                onBackPressed()
            })
        }
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        // this is a transition to detail - close our screen
        if(target is SimpleNavTarget && target.targetClass == GiftDetailActivity::class.java)
            finish()
    }

    /**
     * This field is filled by AndroidInjection.inject at the start of onCreate.
     */
    @Inject
    lateinit var viewModelProvider: Provider<GiftInfoViewModel>
}
