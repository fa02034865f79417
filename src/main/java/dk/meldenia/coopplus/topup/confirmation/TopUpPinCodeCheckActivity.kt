/*
 * Hosts the PIN code screen for a top-up: it reads the top-up type and amount from its launch
 * arguments into the view model, then reports the outcome back to the caller as an activity
 * result. navTarget writes the same argument keys that onCreate reads. The view model ends the
 * screen through the Commands method finishWithResult. Back and close both cancel. Every exit
 * plays the slide-down animation.
 */
package dk.meldenia.coopplus.topup.confirmation

import android.app.Activity
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.topup.TopUpType
import javax.inject.Inject
import javax.inject.Provider

class TopUpPinCodeCheckActivity : BaseViewModelActivity<TopUpPinCodeCheckViewModel, PinCodeScreenBinding>(), TopUpPinCodeCheckViewModel.Commands {

    @Inject lateinit var viewModelProvider: Provider<TopUpPinCodeCheckViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelProvider is lateinit, so injection must happen before the lambda below reads
        // it.
        AndroidInjection.inject(this)
        // Binds the layout and creates the view model from the intent arguments
        setupContentView(R.layout.pin_code_screen, { viewModelProvider.get().apply {
            // If the extra is absent, the amount falls back to 0.
            amount = intent.getIntExtra(ARG_AMOUNT,0)
            // The non-null cast throws if the extra is missing or is not a TopUpType, so launch
            // this screen only through navTarget.
            topUpType = intent.getSerializableExtra(ARG_TOPUP_TYPE) as TopUpType

        } })
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
        binding.header.setOnClose(View.OnClickListener { onBackPressed() })
    }

    override val trackingPage: TrackingPage
        get() = TrackingPage.PIN_CODE

    override fun onBackPressed() {
        // The caller receives RESULT_CANCELED with no data intent.
        setResult(Activity.RESULT_CANCELED, null)
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun finishWithResult(type: TopUpType, isSuccess: Boolean){
        // The caller tells success from failure by result code alone, because no data intent is
        // attached.
        setResult(if (isSuccess) Activity.RESULT_OK else RESULT_FAILED)
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {
        private const val ARG_TOPUP_TYPE = "arg_topup_type"
        private const val ARG_AMOUNT = "arg_amount"
        /**
         * Set to 1, which is distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can
         * tell a failed check from a cancel.
         */
        const val RESULT_FAILED = 1

        fun navTarget(requestCode: Int, type: TopUpType, amount: Int): NavTarget = ActivityNavTarget(
                TopUpPinCodeCheckActivity::class.java,
                requestCode = requestCode,
                arguments = Bundle().apply {
                    putSerializable(ARG_TOPUP_TYPE, type)
                    putInt(ARG_AMOUNT, amount)
                }
        )
    }

}
