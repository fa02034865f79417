/*
 * Hosts the PIN-change screen and implements the ViewModel's Commands, so the ViewModel can end
 * the screen with a result. It slides up from the bottom on open and back down on close. Its
 * result code tells the caller whether the change succeeded, failed or was cancelled.
 */
package dk.meldenia.coopplus.core.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.databinding.PinCodeScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ChangePinCodeActivity : BaseViewModelActivity<ChangePinCodeViewModel, PinCodeScreenBinding>(), ChangePinCodeViewModel.Commands {

    companion object {
        /**
         * The caller supplies requestCode to match the result delivered when this screen finishes.
         */
        fun createNavTarget(requestCode: Int): NavTarget = SimpleNavTarget(ChangePinCodeActivity::class.java, requestCode = requestCode)
    }

    override val requestDarkStatusBarText: Boolean
        get() = true

    @Inject
    internal lateinit var viewModelProvider: Provider<ChangePinCodeViewModel>

    override val trackingPage: TrackingPage?
        get() = TrackingPages.changePinCode()

    override fun onBackPressed() {
        // The cancel result is set before super finishes the activity.
        setResult(Activity.RESULT_CANCELED, null)
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen first, because initBinding below receives viewModelProvider::get.
        AndroidInjection.inject(this)
        initBinding(R.layout.pin_code_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
        // The close button reuses the back path, so it also reports cancellation and plays the
        // same exit animation.
        viewBinding.toolbar.onClose = View.OnClickListener {
            onBackPressed()
        }
    }

    override fun finishWithResult(isSuccess: Boolean, error: CoopError?) {
        // A failure returns RESULT_FIRST_USER, which keeps it apart from a back-press
        // RESULT_CANCELED.
        val result = if (isSuccess) Activity.RESULT_OK else Activity.RESULT_FIRST_USER
        if (error != null) {
            val data = Intent()
            // The caller reads the error from the "arg_result_error" extra.
            data.putExtra("arg_result_error", error)
            setResult(result, data)
        } else {
            setResult(result)
        }
        finish()
        // Matches the exit animation used in onBackPressed.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }
}
