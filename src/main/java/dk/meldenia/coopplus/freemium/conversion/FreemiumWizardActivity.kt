/*
 * Runs a four-step wizard screen that advances on the results of other screens returning under the
 * request codes 1100 to 1400. An OK result for step one calls onComplete. OK results for steps two
 * to four move the view model to that step and send a tracking event, and step three also passes a
 * guid to the view model. Any other result goes to handleResultError, which forwards a CoopError
 * to the view model only for result code 1. The view model calls back through Commdands to open a
 * browser tab.
 */
package dk.meldenia.coopplus.freemium.conversion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingEvents
import dk.meldenia.coopplus.core.ui.web.ChromeTabLauncher
import dk.meldenia.coopplus.databinding.FreemiumWizardScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class FreemiumWizardActivity : BaseViewModelActivity<FreemiumWizardViewModel, FreemiumWizardScreenBinding>(), FreemiumWizardViewModel.Commdands {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before initScreen: the bound reference viewModelProvider::get reads
        // the lateinit field at once and would throw if it were still unset.
        AndroidInjection.inject(this)
        initScreen(R.layout.freemium_wizard_screen, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose {
            onBackPressed()
        }
        
    }

    override fun openChromeTab(uri: Uri) {
        ChromeTabLauncher.launch(this, uri)
    }

    /**
     * The base handler runs first, and request codes other than the four step codes fall through
     * the when and are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {

            REQUEST_CODE_STEP_ONE -> {
                if (resultCode == RESULT_OK) {
                    viewModel.onComplete()
                } else {
                    handleResultError(resultCode, data, 1)
                }
            }
            REQUEST_CODE_STEP_TWO -> {
                if (resultCode == RESULT_OK) {
                    viewModel.goToStep(2)
                    trackEvent(TrackingEvents.freemiumWizard.stepTwo())
                } else {
                    handleResultError(resultCode, data, 2)
                }
            }
            REQUEST_CODE_STEP_THREE -> {
                if (resultCode == RESULT_OK) {
                    // A successful step-three result must carry the "arg_guid" string extra,
                    // because the !! throws a NullPointerException when the extra or the intent is
                    // missing.
                    val guid = data?.extras?.getString("arg_guid")!!
                    viewModel.setGuid(guid)
                    viewModel.goToStep(3)
                    trackEvent(TrackingEvents.freemiumWizard.stepThree())
                } else {
                    handleResultError(resultCode, data, 3)
                }
            }
            REQUEST_CODE_STEP_FOUR -> {
                if (resultCode == RESULT_OK) {
                    viewModel.goToStep(4)
                    trackEvent(TrackingEvents.freemiumWizard.stepFour())
                } else {
                    handleResultError(resultCode, data, 4)
                }
            }
        }
    }

    /**
     * The step argument is 1 to 4, matching the branch that called it, so the view model knows
     * which step failed.
     */
    private fun handleResultError(resultCode: Int, data: Intent?, step: Int) {
        when(resultCode) {
            // Result code 1 carries the step's error in the extras
            1 -> {
                // The as? cast yields null when the extra is absent or is not a CoopError, so
                // handleError can receive a null error.
                val error = data?.extras?.get("arg_result_error") as? CoopError
                viewModel.handleError(step, error)
            }
            else -> {
                // Any other non-OK result, such as RESULT_CANCELED (0), is only logged and leaves
                // the wizard state unchanged.
                timber.log.Timber.d("[Wizard][Step-%s] Received Activity Result %s with data %s", step, resultCode, data)
            }
        }
        
    }

    companion object {

        /**
         * Each code marks which step's result reaches onActivityResult, so the four values must
         * stay distinct.
         */
        const val REQUEST_CODE_STEP_ONE = 1100
        const val REQUEST_CODE_STEP_TWO = 1200
        const val REQUEST_CODE_STEP_THREE = 1300
        const val REQUEST_CODE_STEP_FOUR = 1400

        fun createNavTarget(): NavTarget {
            return SimpleNavTarget(FreemiumWizardActivity::class.java)
        }



    }

    /**
     * This field is filled by AndroidInjection.inject in onCreate, and any read before that
     * throws.
     */
    @Inject
    lateinit var viewModelProvider: Provider<FreemiumWizardViewModel>
}
