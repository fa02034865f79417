/*
 * Shows a confirmation screen after a top-up, with the amount and top-up type taken from the
 * launching intent. Callers build the launch through createNavTarget, which stores both values in
 * the extras. onCreate injects, then hands setupViewModel a factory that copies those extras into
 * the view model. It then calls super, sets a slide-in animation and wires the close button.
 */
package dk.meldenia.coopplus.prime.topup.success

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.databinding.TopupSuccessfulScreenBinding
import dk.meldenia.coopplus.prime.topup.TopUpType
import javax.inject.Inject
import javax.inject.Provider

class TopUpSuccessfulActivity :
    BaseViewModelActivity<TopUpSuccessfulViewModel, TopupSuccessfulScreenBinding>() {

    companion object {

        private const val ARG_TOPUP_TYPE = "arg_topup_type"
        private const val ARG_AMOUNT = "arg_amount"

        fun createNavTarget(type: TopUpType, amount: Int): NavTarget = SimpleNavTarget(
            cl = TopUpSuccessfulActivity::class.java,
            extras = Bundle().apply {
                putSerializable(ARG_TOPUP_TYPE, type)
                putInt(ARG_AMOUNT, amount)
            })
    }

    @Inject
    lateinit var viewModelProvider: Provider<TopUpSuccessfulViewModel>

    override val requestDarkStatusBarText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // 365 is the data binding variable id
        setupViewModel(R.layout.topup_successful_screen, 365) {
            viewModelProvider.get().apply {
                amount = intent.getIntExtra(ARG_AMOUNT, 0)
                // If the type extra is absent, the cast of null to non-null TopUpType throws, so
                // launches must go through createNavTarget.
                topUpType = intent.getSerializableExtra(ARG_TOPUP_TYPE) as TopUpType
            }
        }
        super.onCreate(savedInstanceState)
        // The new screen slides up from the bottom while the previous one stays in place.
        overridePendingTransition(
            dk.meldenia.coopplus.prime.R.anim.nav_slide_from_bottom,
            dk.meldenia.coopplus.prime.R.anim.nav_stay
        )
        // Closing behaves exactly like the system back action.
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
    }
}
