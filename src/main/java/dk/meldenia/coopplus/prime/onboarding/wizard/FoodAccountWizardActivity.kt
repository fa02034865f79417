/*
 * Hosts the food account wizard and routes the results of its sub-screens. onCreate builds the
 * view model with a wizard type read from the launch intent, falling back to manual. It then
 * slides the screen in from the bottom. onActivityResult matches each request code from the
 * companion with the result code: on OK it marks the step in the view model and navigates to that
 * step's completed target, and on result code 1 it hands the returned CoopError to the view model.
 * Back presses are ignored, so the wizard ends only through the close button or onWizardCompleted.
 */
package dk.meldenia.coopplus.prime.onboarding.wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.error.CoopError
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.FoodAccountWizardScreenBinding
import dk.meldenia.coopplus.prime.PrimeNavigation
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment
import javax.inject.Inject
import javax.inject.Provider
import dk.meldenia.coopplus.prime.R as PrimeR

class FoodAccountWizardActivity : BaseViewModelActivity<FoodAccountWizardViewModel, FoodAccountWizardScreenBinding>(),
    FoodAccountWizardViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<FoodAccountWizardViewModel>

    ///////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ///////////////////////////////////////////////////////////////////////////

    override
    fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before setupViewModel so that the factory lambda finds viewModelProvider
        // set whenever it is invoked.
        AndroidInjection.inject(this)
        // 365 is the data binding variable id of the view model
        setupViewModel(R.layout.food_account_wizard_screen, 365, {
            viewModelProvider.get()
                .apply {
                    // A missing extra or a value that is not a FoodAccountWizardType falls back to
                    // MANUAL_FOOD_ACCOUNT. The type is set before the view model is returned to
                    // setupViewModel.
                    setType(intent?.getSerializableExtra(EXTRA_FOOD_ACCOUNT_TYPE) as? FoodAccountWizardType
                        ?: FoodAccountWizardType.MANUAL_FOOD_ACCOUNT)
                }
        })

        super.onCreate(savedInstanceState)

        overridePendingTransition(PrimeR.anim.nav_slide_from_bottom, PrimeR.anim.nav_stay)

        // The close button shares onClose with the commands interface, so it finishes the activity
        // without setting a result.
        binding.foodAccountToolbar.setOnClose(View.OnClickListener {
            onClose()
        })

    }

    ///////////////////////////////////////////////////////////////////////////
    /// ACTIVITY RESULTS
    ///////////////////////////////////////////////////////////////////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only the first matching branch runs. For example, requestCode 1300 with RESULT_OK
            // marks PIN_CODE and navigates; 1300 with 1 reports an error instead.
            requestCode == REQUEST_CODE_PIN_CODE && resultCode == Activity.RESULT_OK -> {
                viewModel.setStep(FoodAccountStep.PIN_CODE)
                navigateTo(PrimeNavigation.Targets.pinCodeCompletedTarget())
            }

            // Result code 1 means the sub-screen failed. The "arg_result_error" extra must be
            // present and be a CoopError, because the non-null cast throws otherwise.
            requestCode == REQUEST_CODE_PIN_CODE && resultCode == 1 -> {
                val error = data?.extras?.get("arg_result_error") as CoopError
                viewModel.setStepError(FoodAccountStep.PIN_CODE, error)
            }

            requestCode == REQUEST_CODE_CARD_DETAILS && resultCode == Activity.RESULT_OK -> {
                viewModel.setStep(FoodAccountStep.CARD_DETAILS)
                navigateTo(PrimeNavigation.Targets.cardDetailsCompletedTarget())
            }

            requestCode == REQUEST_CODE_CARD_DETAILS && resultCode == 1 -> {
                val error = data?.extras?.get("arg_result_error") as CoopError
                viewModel.setStepError(FoodAccountStep.CARD_DETAILS, error)
            }

            requestCode == REQUEST_CODE_CONTACT_DETAILS && resultCode == Activity.RESULT_OK -> {
                // getBoolean gives false when the key is absent, but data itself must be non-null
                // or the !! on the next line throws.
                val marketingPermission = data?.extras?.getBoolean("KEY_MARKETING_PERMISSION")
                viewModel.setMarketingPermission(marketingPermission!!)
                // The permission is stored before the step is marked complete and before
                // navigation.
                viewModel.setStep(FoodAccountStep.CONTACT_DETAILS)
                navigateTo(PrimeNavigation.Targets.contactDetailsCompletedTarget())
            }

            requestCode == REQUEST_CODE_NEMID_VERIFICATION && resultCode == Activity.RESULT_OK -> {
                viewModel.setStep(FoodAccountStep.NEMID_VERIFICATION)
                navigateTo(PrimeNavigation.Targets.nemIdVerificationCompletedTarget())
            }


            // Any combination not listed, including a contact details result with code 1, falls
            // through with no effect.
            requestCode == REQUEST_CODE_NEMID_VERIFICATION && resultCode == 1 -> {
                val error = data?.extras?.get("arg_result_error") as CoopError
                viewModel.setStepError(FoodAccountStep.NEMID_VERIFICATION, error)
            }
        }
    }

    /**
     * super is deliberately not called, so the system back press never finishes the activity.
     */
    override fun onBackPressed() {
        // Back navigation is disabled during the wizard
    }

    override fun onClose() {
        finish()
    }

    override val requestDarkStatusBarText: Boolean
        get() = true

    ///////////////////////////////////////////////////////////////////////////
    // TRACKING
    ///////////////////////////////////////////////////////////////////////////

    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.Pages.foodAccountWizard()

    ///////////////////////////////////////////////////////////////////////////
    // COMMANDS
    ///////////////////////////////////////////////////////////////////////////


    override fun onWizardCompleted(message: String) {
        // Navigates to the success screen with the message, then finishes so the wizard is not
        // left under it.
        navigate(
            PrimeSuccessFragment.createNavTarget(message)
        )
        finish()
    }

    ///////////////////////////////////////////////////////////////////////////
    //  COMPANION OBJECT
    ///////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Each sub-screen has its own request code so onActivityResult can tell which step
         * answered.
         */
        internal const val REQUEST_CODE_CARD_DETAILS = 1200
        internal const val REQUEST_CODE_PIN_CODE = 1300
        internal const val REQUEST_CODE_CONTACT_DETAILS = 1400
        internal const val REQUEST_CODE_NEMID_VERIFICATION = 1500
        internal const val EXTRA_FOOD_ACCOUNT_TYPE = "key.prime.foodaccount.type"
        /**
         * Puts the type in the extras under EXTRA_FOOD_ACCOUNT_TYPE, where onCreate reads it back.
         */
        fun createNavTarget(type: FoodAccountWizardType) = SimpleNavTarget(
            FoodAccountWizardActivity::class.java,
            extras =  bundleOf(EXTRA_FOOD_ACCOUNT_TYPE to type)
        )
    }
}
