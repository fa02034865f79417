/*
 * Screen for adding or editing one child's gender and birth date. onAttach fills a
 * MemberChildViewModel from the navigation arguments, and onViewCreated wires a gender spinner and
 * a date picker to it. The toolbar close action hands the spinner position to the view model,
 * which answers through the View callbacks. The fragment then writes a result Bundle to
 * ChildScreenNavigator for the previous screen, whose keys match what the Bundle helpers read
 * back. Spinner items follow Gender enum order, so a spinner index equals a Gender ordinal.
 */
package dk.meldenia.coopplus.profile.legacy.child

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator
import dk.meldenia.coopplus.profile.legacy.R
import dk.meldenia.coopplus.profile.legacy.configure
import dk.meldenia.coopplus.profile.legacy.binding.ProfileSettingsChildFragmentBinding
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate

class MemberChildFragment : BaseViewModelFragment<MemberChildViewModel, ProfileSettingsChildFragmentBinding>(),
        MemberChildViewModel.View {

    @Inject lateinit var viewModelProvider: Provider<MemberChildViewModel>

    @Inject lateinit var navigator: ChildScreenNavigator

    private lateinit var genderHeader : TextView

    private lateinit var genderSpinner: Spinner

    override fun showVoucher(): Boolean = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The view model is built and seeded inside initViewModel before super.onAttach, so its
        // fields hold the argument values from the start.
        initViewModel(R.layout.profile_settings_child_fragment, BR.viewModel) {
            viewModelProvider.get().apply {
                val args by navArgs<MemberChildFragmentArgs>()
                childPosition = args.childPosition
                // A position of -1 means a new child; any other value means an existing child is
                // being edited.
                isInEditMode = childPosition != -1
                birthDate = args.childBirthday
                gender = args.childGender
                actionCode = args.actionCode
            }
        }
        super.onAttach(context)

    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genderHeader = binding.genderHeader
        genderSpinner = binding.genderSpinner
        // One label per Gender, in enum order, so a spinner index maps straight back through
        // Gender.values().
        genderSpinner.configure(genderHeader,
                Gender.values().map {
                    getString(it.childResId)
                })
        // Preselects the argument gender by its ordinal, which matches the spinner order above.
        genderSpinner.setSelection(viewModel.gender.ordinal)
        binding.nameInput.apply {
            setOnClickListener{
                createBirthDatePicker().show()
            }
            // The picker opens both on click and when the field gains focus, for example when
            // reached by keyboard.
            setOnFocusChangeListener { vw, i ->
                if(i) createBirthDatePicker().show()
            }
        }
        // Closing the screen is the only path that submits the chosen gender.
        binding.toolbar.onCloseAction = {
            submitGender()
        }
    }

    private fun createBirthDatePicker(): Dialog {
        viewModel.apply {
            // DatePickerDialog counts months from 0, so the listener adds 1 (picking March gives m
            // = 2, stored as month 3) and the initial month subtracts 1.
            return DatePickerDialog(
                    requireContext(),
                    {_,y,m,d->
                        viewModel.birthDate = LocalDate.of(y, m + 1, d)
                    },
                    birthDate.year,
                    birthDate.monthValue - 1,
                    birthDate.dayOfMonth
            )
        }
    }

    private fun submitGender() {
        // The raw spinner index is passed on; index 0 is what the view model rejects.
        viewModel.onGenderSelected(genderSpinner.selectedItemPosition)
    }

    override fun showGenderError() {
        let { ctx ->
            genderHeader.setTextColor(
                    ResourcesCompat.getColor(
                            resources,
                            R.color.coop_grey,
                            null))
        }
        // The programmatic click brings the user back to the gender header.
        genderHeader.performClick()
    }

    /**
     * Birthday is stored as LocalDate.toString() so that toChildResponse can read it back with
     * LocalDate.parse. The gender is looked up by the same index that was submitted.
     */
    override fun openChildScreen(position: Int) {
        navigator.apply {
            childScreenResult = with(viewModel) {
                bundleOf(
                        "key_args_child_birthday" to birthDate.toString(),
                        "key_args_child_gender" to Gender.values()[position],
                        "key_args_child_position" to childPosition,
                        "key_args_action" to actionCode
                        )
            }
            shouldPopBackStack()
        }
    }

    override fun navigateAfterDelete() {
        navigator.apply {
            // The Bundle holds only the delete key, so toChildResponse returns null and removedId
            // returns the position. An add-mode position of -1 would read back as null.
            childScreenResult = bundleOf("key_args_delete" to viewModel.childPosition)
            shouldPopBackStack()
        }
    }
}
