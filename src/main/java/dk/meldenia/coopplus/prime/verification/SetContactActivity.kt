/*
 * Runs a contact-details form whose view model drives it through the Commands callbacks: checking
 * that the form is complete, moving focus to an input, and finishing. The screen returns RESULT_OK
 * with the fourth checkbox's state as a marketing-permission extra, or RESULT_CANCELED when the
 * user backs out. The checkbox fields are lateinit and are set from the binding in onCreate, so
 * these callbacks can only be used after that.
 */
package dk.meldenia.coopplus.prime.verification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.databinding.SetContactScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.R
import javax.inject.Inject
import javax.inject.Provider

class SetContactActivity : BaseViewModelActivity<SetContactActivityViewModel, SetContactScreenBinding>(),
    SetContactActivityViewModel.Commands {

    @Inject lateinit var viewModelProvider: Provider<SetContactActivityViewModel>

    override val requestDarkStatusBarText: Boolean
        get() = true
    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.pages.setContact()

    private lateinit var checkOne: CheckBox
    private lateinit var checkTwo: CheckBox
    private lateinit var checkThree: CheckBox
    private lateinit var checkFour: CheckBox

    /**
     * Only the first three boxes are required. The fourth is optional and is read only in
     * completeWithSuccess.
     */
    override fun isFormCompleted() = checkOne.isChecked && checkTwo.isChecked && checkThree.isChecked

    override fun onBackPressed() {
        // The result is set before finishing so the caller receives a cancel. The override then
        // slides the screen down.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // 365 is the data-binding variable id of the view model
        setupBinding(dk.meldenia.coopplus.R.layout.set_contact_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
        binding.textWithLinkOne.movementMethod = LinkMovementMethod.getInstance()
        binding.textWithLinkTwo.movementMethod = LinkMovementMethod.getInstance()
        binding.scroll.run {
            // The scroll container takes focus before its children, so no input field grabs focus
            // when the screen opens.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        checkOne = binding.checkOne
        checkTwo = binding.checkTwo
        checkThree = binding.checkThree
        checkFour = binding.checkFour
    }

    /**
     * Ids other than the email and phone inputs are ignored.
     */
    override fun requestFocus(id: Int) {
        when (id) {
            dk.meldenia.coopplus.R.id.email_input -> binding.emailInput.requestFocus()
            dk.meldenia.coopplus.R.id.phone_input -> binding.phoneInput.requestFocus()
        }
    }

    override fun completeWithSuccess() {
        val data = Intent()
        data.putExtra(MARKETING_PERMISSION_KEY, checkFour.isChecked)
        setResult(Activity.RESULT_OK, data)
        // This calls super.onBackPressed rather than the override, because the override would
        // replace RESULT_OK with RESULT_CANCELED.
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    companion object {
        const val MARKETING_PERMISSION_KEY = "KEY_MARKETING_PERMISSION"
        /**
         * Unlike the enrollment target, this one carries no extras; the consent comes back in the
         * result instead.
         */
        fun createNavTarget(requestCode: Int): NavTarget = SimpleNavTarget(
            SetContactActivity::class.java,
            requestCode = requestCode
        )
    }
}
