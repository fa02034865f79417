/*
 * Hosts the self-scanning setup wizard and reads an optional connection-info path from its launch
 * intent into the view model when the view model is created. Each wizard step runs in a separate
 * screen started for a result, and onActivityResult maps the request code to a step number. An OK
 * result marks that step complete after a one-second delay and logs a tracking event. A result
 * code of 1 instead passes the returned error to the view model for that step.
 */
package dk.meldenia.coopplus.selfcheckout.setup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.Tracker
import dk.meldenia.coopplus.databinding.SsWizardScreenBinding
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

/**
 * Wizard for setting up self-scanning. Finished or failed steps are reported back through [onActivityResult].
 */
class SetupWizardActivity : BaseViewModelActivity<SetupWizardViewModel, SsWizardScreenBinding>() {

  companion object {
    const val REQUEST_CARD_DETAILS = 1200
    const val REQUEST_PIN_CODE = 1300

    private const val KEY_SC_CONNECTION_INFO = "key.args.sc_connection_path"
    private const val DELAY = 1000L

    /**
     * A null path is still put into the bundle, so getStringExtra later returns null and the view
     * model receives null.
     */
    fun createNavTarget(connectionInfoPath: String? = null): NavTarget {
      return ActivityNavTarget(SetupWizardActivity::class.java, bundle = Bundle().apply {
        putString(KEY_SC_CONNECTION_INFO, connectionInfoPath)
      })
    }
  }

  @Inject lateinit var viewModelProvider: Provider<SetupWizardViewModel>
  override val requestDarkStatusBarText = true
  override val trackingPage: TrackingPage
    get() = TrackingPage.SELF_SCANNING_WIZARD

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come first because viewModelProvider is lateinit and the view-model factory
    // below reads it.
    AndroidInjection.inject(this)
    initViewModel(R.layout.ss_wizard_screen) {
      viewModelProvider.get().apply {
        setConnectionInfoPath(intent.getStringExtra(KEY_SC_CONNECTION_INFO))
      }
    }
    super.onCreate(savedInstanceState)

    binding.header.setOnClose {
      finish()
    }

    // The slide-up entry animation here pairs with the slide-down exit in onBackPressed.
    overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so the value 1 checked below does not
    // overlap either of them.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQUEST_CARD_DETAILS -> {
          // Step numbers do not follow request-code order: card details is step 2 and the PIN code
          // is step 1, each completed after DELAY, which is 1000 ms.
          viewModel.completeStep(2, DELAY)
          Tracker.trackEvent(this, TrackingEvent.TOPUP_WIZARD_STEP_2_COMPLETED)
        }

        REQUEST_PIN_CODE -> {
          viewModel.completeStep(1, DELAY)
          Tracker.trackEvent(this, TrackingEvent.TOPUP_WIZARD_STEP_1_COMPLETED)
        }
      }
    } else if (resultCode == 1) {
      // Result code 1 marks a failed step; the error comes in the extras
      when (requestCode) {
        // The error is read from the "arg_result_error" extra of the returned intent.
        REQUEST_CARD_DETAILS -> viewModel.setError(2, data?.extras?.get("arg_result_error") as CoopError)
        REQUEST_PIN_CODE -> viewModel.setError(1, data?.extras?.get("arg_result_error") as CoopError)
      }
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    overridePendingTransition(R.anim.stay, R.anim.slide_down)
  }
}
