/*
 * A top-up wizard step that collects the user's consent through four checkboxes. It also answers
 * the view model's Commands callbacks for field focus, form completeness and completion. onCreate
 * must inject first, then bind the layout with a view model from the provider, then call super,
 * and only then copy the checkbox references. The screen ends with RESULT_CANCELED on back or
 * close, or with RESULT_OK carrying the marketing flag on completion.
 */
package dk.meldenia.coopplus.topup.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.CheckBox
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.TopupSetContactScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class SetContactActivity : BaseViewModelActivity<SetContactActivityViewModel, TopupSetContactScreenBinding>(), SetContactActivityViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<SetContactActivityViewModel>

    override val trackingPage: TrackingPage = TrackingPage.TOPUP_WIZARD3

    private lateinit var checkOne: CheckBox
    private lateinit var checkTwo: CheckBox
    private lateinit var checkThree: CheckBox
    private lateinit var checkFour: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelProvider is set before the bindLayout lambda can call
        // it.
        AndroidInjection.inject(this)
        bindLayout(R.layout.topup_set_contact_screen) { viewModelProvider.get() }
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnClose { onBackPressed() }
        binding.textWithLinkOne.movementMethod = LinkMovementMethod.getInstance()
        binding.textWithLinkTwo.movementMethod = LinkMovementMethod.getInstance()
        // The scroll container takes focus before its children, so no input field grabs focus on
        // its own.
        binding.scroll.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        // isFormCompleted and completeWithSuccess read these lateinit fields, so they must not run
        // before this point.
        checkOne = binding.checkOne
        checkTwo = binding.checkTwo
        checkThree = binding.checkThree
        checkFour = binding.checkFour
    }

    override val requestDarkStatusBarText: Boolean = true

    override fun requestFocus(id: Int) {
        // Ids other than these two are ignored.
        if (id == R.id.email_input)
            binding.emailInput.requestFocus()
        else if (id == R.id.phone_input)
            binding.phoneInput.requestFocus()
    }

    override fun isFormCompleted(): Boolean {
        // True only when the first three boxes are all checked; the fourth box is optional. For
        // example, checked one, two and three with four unchecked gives true.
        return !(!checkOne.isChecked || !checkTwo.isChecked || !checkThree.isChecked)
    }

    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun completeWithSuccess() {
        // The caller reads the fourth box's state under KEY_MARKETING_PERMISSION.
        val intent = Intent().apply { putExtra(KEY_MARKETING_PERMISSION, checkFour.isChecked) }
        setResult(Activity.RESULT_OK, intent)
        // Skips this class's onBackPressed so the OK result is kept
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    companion object {

        const val KEY_MARKETING_PERMISSION = "KEY_MARKETING_PERMISSION"

        fun navTarget(requestCode: Int): NavTarget = ActivityNavTarget(SetContactActivity::class.java, requestCode = requestCode)
    }
}
