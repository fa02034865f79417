/*
 * Screen for editing a child's birthday and gender: onCreate builds the view model from the intent
 * extras that getNavTarget writes, then wires a gender spinner and a birthday date picker to it.
 * Birthday picks go straight into the view model. The gender choice is only handed over on back or
 * close, through setGenderAndFinish. The view model answers through the Commands methods:
 * alertMissingGender highlights the gender header, and finishWithResult closes the screen with a
 * result.
 */
package dk.meldenia.coopplus.profile.child

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.profile.BR
import dk.meldenia.coopplus.profile.GenderSpinnerHelper
import dk.meldenia.coopplus.profile.R
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.databinding.ProfileSettingsChildFragmentBinding
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate

class MemberChildActivity :
    BaseViewModelActivity<MemberChildViewModel, ProfileSettingsChildFragmentBinding>(),
    MemberChildViewModel.Commands {

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<MemberChildViewModel>

    private lateinit var genderHeader: TextView
    private lateinit var genderSpinner: Spinner

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection has to run first, because the view model factory below reads
        // viewModelProvider.
        AndroidInjection.inject(this)

        initViewModel(
            layoutResId = R.layout.profile_settings_child_fragment,
            bindingRes = BR.viewModel,
            viewModelProvider = {
                viewModelProvider.get().apply {

                    // Falls back to -1 when the caller supplied no position.
                    val childPosition = intent.getIntExtra(EXTRA_CHILD_POSITION, -1)

                    setChildPosition(childPosition)
                    setIsInEditMode(intent.getBooleanExtra(EXTRA_IS_IN_EDIT_MODE, false))
                    // Both casts need the birthday and gender extras, which getNavTarget always
                    // puts.
                    setChildBirthday(intent.getSerializableExtra(EXTRA_CHILD_BIRTHDAY) as LocalDate)
                    setChildGender(intent.getSerializableExtra(EXTRA_CHILD_GENDER) as Gender)
                }
            }
        )

        super.onCreate(savedInstanceState)

        with(binding) {
            genderHeader = childGenderHeader
            genderSpinner = childGenderSpinner
            // Labels follow Gender enum order, so a spinner position equals a Gender ordinal; the
            // setSelection below and onBackPressed both rely on this.
            val genders = Gender.values().map { getString(it.childResId) }
            GenderSpinnerHelper.apply(genderSpinner, genderHeader, genders)

            genderSpinner.setSelection(viewModel.getChildGender().ordinal)

            // The dialog is built anew each time, so it opens on the view model's current
            // birthday.
            this.childBirthdayInput.setOnClickListener {
                buildDatePickerDialog().show()
            }

            childBirthdayInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    buildDatePickerDialog().show()
                }
            }

            // Closing goes through onBackPressed so the selected gender still reaches the view
            // model.
            toolbar.setOnClose {
                onBackPressed()
            }
        }

        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    /**
     * DatePickerDialog reports months zero-based while LocalDate counts from 1, hence month + 1:
     * picking March arrives as 2 and is stored as month 3.
     */
    private fun buildDatePickerDialog(): Dialog {
        val childBirthday = viewModel.getChildBirthday().b(1L)

        val datePickerDialogStyle = R.style.Widget_Coop_DatePicker_Profile

        return DatePickerDialog(this, datePickerDialogStyle, { _, year, month, dayOfMonth ->
            viewModel.apply {
                setChildBirthday(LocalDate.of(year, month + 1, dayOfMonth))
            }
        }, childBirthday.n(), childBirthday.m(), childBirthday.i())
    }

    /**
     * Called by the view model; it recolors the gender header and fires a click on it.
     */
    override fun alertMissingGender() {
        genderHeader.setTextColor(ResourcesCompat.getColor(resources, R.color.coop_grey, null))
        genderHeader.performClick()
    }

    override fun finishWithResult(result: Int, intent: Intent?) {
        setResult(result, intent)

        // Slides the screen out downward, reversing the entry animation set in onCreate.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)

        finish()
    }

    /**
     * Back never finishes the activity directly; the view model decides and finishes through
     * finishWithResult.
     */
    override fun onBackPressed() {
        viewModel.run {
            setGenderAndFinish(genderSpinner.selectedItemPosition)
        }
    }

    companion object {
        const val EXTRA_CHILD_BIRTHDAY = "key_args_child_birthday"
        const val EXTRA_CHILD_GENDER = "key_args_child_gender"
        const val EXTRA_CHILD_POSITION = "key_args_child_position"
        const val EXTRA_IS_IN_EDIT_MODE = "key_args_is_in_edit_mode"
        const val DEFAULT_CHILD_ID: Int = 2000

        /**
         * Packs the arguments that onCreate reads back; the keys must match the EXTRA constants
         * used there.
         */
        fun getNavTarget(
            isEditMode: Boolean,
            position: Int,
            childGender: Gender,
            childBirthday: LocalDate,
            requestCode: Int
        ): SimpleNavTarget {
            val args = Bundle().apply {
                putBoolean(EXTRA_IS_IN_EDIT_MODE, isEditMode)
                putInt(EXTRA_CHILD_POSITION, position)
                putSerializable(EXTRA_CHILD_GENDER, childGender)
                putSerializable(EXTRA_CHILD_BIRTHDAY, childBirthday)
            }

            return SimpleNavTarget(
                target = MemberChildActivity::class.java,
                requestCode = requestCode,
                args = args
            )
        }

        const val REQUEST_CODE_GENDER_PICK = 10011
        const val REQUEST_CODE_BIRTHDAY_PICK = 10012
    }
}
