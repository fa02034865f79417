/*
 * Runs the PIN-code change screen and reports its outcome to the caller as an activity result.
 * onCreate injects dependencies, builds the view model from the provider with the pin_code_screen
 * layout, then runs base setup. As the view model's Commands target, finishWithResult maps success
 * to RESULT_OK and failure to RESULT_FIRST_USER, adding any error under "arg_result_error". Back
 * and toolbar close report RESULT_CANCELED, and every exit slides down.
 */
package dk.meldenia.coopplus.paymentsettings.pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ChangePinCodeActivity : BaseViewModelActivity<ChangePinCodeViewModel, PinCodeScreenBinding>(), ChangePinCodeViewModel.Commands {
    @Inject
    internal lateinit var viewModelProvider: Provider<ChangePinCodeViewModel>

    override val requestDarkStatusBarText = true

    override val trackingPage: TrackingPage?
        get() = TrackingPage.PIN_CODE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes initViewModel because its factory lambda reads the lateinit
        // viewModelProvider.
        AndroidInjection.inject(this)
        initViewModel(R.layout.pin_code_screen, { viewModelProvider.get() })
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
        // Close goes through onBackPressed, so it gives the same cancelled result and animation.
        binding.changePinCodeToolbar.onClose = View.OnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // The result is set before the super call, which finishes the activity.
        this.setResult(Activity.RESULT_CANCELED, null)
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun finishWithResult(isSuccess: Boolean, error: CoopError?) {
        val resultCode = if (isSuccess) {
            Activity.RESULT_OK
        } else {
            // A failure gets its own code, so callers can tell it apart from a cancel.
            Activity.RESULT_FIRST_USER
        }

        if (error != null) {
            val intent = Intent()
            intent.putExtra("arg_result_error", error)
            this.setResult(resultCode, intent)
        } else {
            this.setResult(resultCode)
        }

        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {
        fun navTarget(requestCode: Int): NavTarget = SimpleNavTarget(ChangePinCodeActivity::class.java, requestCode = requestCode)
    }
}
