/*
 * Shows a PIN code screen to confirm a top-up and reports the outcome to the caller as an activity
 * result. createNavTarget packs the top-up type and amount into a bundle, and onCreate reads them
 * back from its intent extras under the same keys and hands them to the view model built by the
 * injected provider. The view model ends the screen through finishWithResult, which gives
 * RESULT_OK or RESULT_FAILED, while back or close gives RESULT_CANCELED. Every exit slides the
 * screen down, mirroring the slide-up on entry.
 */
package dk.meldenia.coopplus.prime.topup.confirmation

import android.app.Activity
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.topup.TopUpType
import javax.inject.Inject
import javax.inject.Provider

class TopUpPinCodeCheckActivity : BaseViewModelActivity<TopUpPinCodeCheckViewModel, PinCodeScreenBinding>(), TopUpPinCodeCheckViewModel.Commands {

    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.Pages.pinCodeCheck()

    @Inject
    lateinit var viewModelProvider: Provider<TopUpPinCodeCheckViewModel>
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, null)
        super.onBackPressed()
        overridePendingTransition(dk.meldenia.coopplus.prime.R.anim.nav_stay, dk.meldenia.coopplus.prime.R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        setupBinding(dk.meldenia.coopplus.R.layout.pin_code_screen, 365) {
            viewModelProvider.get().apply {
                // A missing amount extra silently becomes 0.
                setAmount(intent.getIntExtra(EXTRA_AMOUNT, 0))
                // A missing type extra makes this cast throw, so createNavTarget must have
                // supplied it.
                setTopUpType(intent.getSerializableExtra(EXTRA_TOPUP_TYPE) as TopUpType)
            }
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(dk.meldenia.coopplus.prime.R.anim.nav_slide_from_bottom, dk.meldenia.coopplus.prime.R.anim.nav_stay)
        // The close button goes through onBackPressed, so it also yields RESULT_CANCELED and the
        // slide-down animation.
        binding.pinCodeView.setOnClose(View.OnClickListener { onBackPressed() })
    }

    override fun finishWithResult(type: TopUpType, isSuccess: Boolean) {
        setResult(if (isSuccess) Activity.RESULT_OK else RESULT_FAILED)
        finish()
        overridePendingTransition(dk.meldenia.coopplus.prime.R.anim.nav_stay, dk.meldenia.coopplus.prime.R.anim.nav_slide_to_bottom)
    }

    companion object {

        private const val EXTRA_TOPUP_TYPE = "arg_topup_type"
        private const val EXTRA_AMOUNT = "arg_amount"

        /**
         * RESULT_FIRST_USER keeps this code distinct from RESULT_OK and RESULT_CANCELED, so
         * callers can tell a failed check from a cancel.
         */
        const val RESULT_FAILED = Activity.RESULT_FIRST_USER

        fun createNavTarget(containerId: Int, type: TopUpType, amount: Int): NavTarget {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_TOPUP_TYPE, type)
            bundle.putInt(EXTRA_AMOUNT, amount)

            return SimpleNavTarget(TopUpPinCodeCheckActivity::class.java, containerId = containerId, arguments = bundle)
        }
    }
}
