/*
 * Shows and edits the member profile: gender and household spinners, a birth-date picker, contact
 * inputs and a children list, all backed by ProfileOverviewViewModel, which calls back through the
 * ProfileView methods here. onAttach injects dependencies and registers the view model.
 * onViewCreated then binds the spinners, builds the two view-tree listeners and applies any
 * child-screen result waiting on the navigator. The listeners are added in onStart and removed in
 * onStop, and they rely on onViewCreated having created them first. A spinner's choice reaches the
 * view model only when its popup is dismissed, and the selected position is used as an index into
 * the enum values.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.ViewTreeObserver.OnWindowFocusChangeListener
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.CustomSpinner
import dk.meldenia.coopplus.profile.data.Child
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.data.HouseholdInformation
import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator
import dk.meldenia.coopplus.profile.legacy.R
import dk.meldenia.coopplus.profile.legacy.SetupChildRequest
import dk.meldenia.coopplus.profile.legacy.UserProfileTracker
import dk.meldenia.coopplus.profile.legacy.binding.ProfileFragmentBinding
import dk.meldenia.coopplus.profile.legacy.configure
import dk.meldenia.coopplus.profile.legacy.toChildResponse
import dk.meldenia.coopplus.profile.legacy.removedId

import javax.inject.Inject

import org.threeten.bp.LocalDate

import timber.log.Timber

class ProfileFragment : BaseViewModelFragment<ProfileOverviewViewModel, ProfileFragmentBinding>(),
    ProfileOverviewViewModel.ProfileView {

    /**
     * Its get is handed to initViewModel2 as the factory for the view model.
     */
    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<ProfileOverviewViewModel>

    @Inject
    lateinit var navigator: ChildScreenNavigator

    @Inject
    lateinit var colorResources: ColorResources

    private lateinit var genderHeader: TextView

    private lateinit var genderSpinner: CustomSpinner

    private lateinit var householdTypeHeader: TextView

    private lateinit var householdTypeSpinner: CustomSpinner

    private lateinit var householdSizeHeader: TextView

    private lateinit var householdSizeSpinner: CustomSpinner

    /**
     * Last keyboard state seen by the global layout listener, so focus is cleared only on the
     * change from open to closed and not on every layout pass.
     */
    private var keyboardOpen = false

    /**
     * Created in onViewCreated and registered only between onStart and onStop; reading either
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener

    override val trackingPage: TrackingPage
        get() = UserProfileTracker.pageTracking

    /**
     * Applies a result bundle from the child screen. A removal id deletes that child, and a child
     * response either replaces the child at its position or adds a new one. Removal is applied
     * first, and one bundle may carry both.
     */
    private fun handleChildResult(bundle: Bundle) {
        Timber.d("onChildResult: $bundle")
        bundle.removedId()?.let { position ->
            viewModel.removeChild(position.toInt())
        }
        bundle.toChildResponse()?.let { result ->
            val child = Child(result.childGender, result.childBirthday)
            // -1 marks a new child; any other value is the index of the child being edited.
            if (result.childPosition != -1) viewModel.updateChild(
                result.childPosition, child
            )
            else viewModel.addChild(child)
        }
    }

    /**
     * Detects the soft keyboard by how much of the root view lies outside the visible window
     * frame.
     */
    private fun createGlobalLayoutListener(): OnGlobalLayoutListener {
        // getIdentifier returns 0 when the resource is missing, and then 50 dp is used instead,
        // e.g. 150 px at density 3.0.
        val navigationBarHeightIdentifier =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight =
            if (navigationBarHeightIdentifier > 0) resources.getDimensionPixelSize(
                navigationBarHeightIdentifier
            ) else (50 * resources.displayMetrics.density).toInt()

        // Same lookup for the status bar, with a 24 dp fallback, e.g. 48 px at density 2.0.
        val statusBarHeightIdentifier =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (statusBarHeightIdentifier > 0) resources.getDimensionPixelSize(
                statusBarHeightIdentifier
            ) else (24 * resources.displayMetrics.density).toInt()

        return object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rootViewRect = Rect()
                requireView().getWindowVisibleDisplayFrame(rootViewRect)
                // Hidden height is the full root height minus the visible frame height, e.g. a
                // 2000 px root with a 1200 px frame gives 800 px hidden.
                val rootViewHeight =
                    requireView().rootView.height - (rootViewRect.bottom - rootViewRect.top)
                // The threshold is both bars plus 10 px. With a 48 px status bar and a 96 px
                // navigation bar, more than 154 px hidden counts as an open keyboard, so the
                // system bars alone never trigger it.
                if (rootViewHeight > statusBarHeight + navigationBarHeight + 10) {
                    if (!keyboardOpen) {
                        Timber.d("Keyboard opened")
                        keyboardOpen = true
                    }
                } else {
                    if (keyboardOpen) {
                        Timber.d("Keyboard closed")
                        keyboardOpen = false
                        // Once the keyboard closes, every text input drops focus, so no field is
                        // left looking active without a keyboard.
                        binding.emailInput.clearFocus()
                        binding.phoneInput.clearFocus()
                        binding.zipInput.clearFocus()
                        binding.addressInput.clearFocus()
                        binding.cityInput.clearFocus()
                        binding.clickableInput.clearFocus()
                        binding.nameInput.clearFocus()
                        binding.floorInput.clearFocus()
                        binding.extraInput.clearFocus()
                        binding.notesInput.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * When the window regains focus, any spinner still marked as clicked is dismissed and its
     * header turned back to grey; losing focus is ignored.
     */
    private fun createWindowFocusListener(): OnWindowFocusChangeListener {
        return object : OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) return
                if (genderSpinner.isClicked) {
                    genderSpinner.dismiss()
                    genderHeader.setTextColor(colorResources.getColor(R.color.coop_grey))
                }
                if (householdSizeSpinner.isClicked) {
                    householdSizeSpinner.dismiss()
                    householdSizeHeader.setTextColor(colorResources.getColor(R.color.coop_grey))
                }
                if (householdTypeSpinner.isClicked) {
                    householdTypeSpinner.dismiss()
                    householdTypeHeader.setTextColor(colorResources.getColor(R.color.coop_grey))
                }
            }
        }
    }

    override fun setItems(it: HouseholdInformation) {
        // The household size is used directly as the spinner position, which matches the 0..15
        // list set in onViewCreated; housing type is selected by its enum ordinal.
        householdSizeSpinner.setSelection(it.peopleInHousehold)
        householdTypeSpinner.setSelection(it.housingType.ordinal)
    }

    override fun showChildSetup(childConfig: SetupChildRequest) {
        navigator.navigateToChild(childConfig)
    }

    override fun setGender(it: Gender) {
        // The position equals the Gender ordinal because the spinner lists Gender.values() in
        // order.
        genderSpinner.setSelection(it.ordinal)
    }

    override fun setBirthDate(date: LocalDate?) {
        // With no date the picker opens at today minus 18 years; otherwise it opens at a date
        // derived from the given one.
        val memberBirthday = date?.X(1L) ?: LocalDate.now().minusYears(18L)
        DatePickerDialog(
            requireActivity(), DatePickerDialog.OnDateSetListener { picker, year, month, day ->
                val selectedDate = LocalDate.of(year, month + 1, day)
                viewModel.birthDate = selectedDate
            }, memberBirthday.Q(), memberBirthday.O(), memberBirthday.K()
        ).show()
    }

    override fun setValidationErrorTarget(id: Int) {
        // The id is looked up in the whole activity, not only this fragment's view; an id missing
        // there yields null and a NullPointerException here.
        requireActivity().findViewById<View>(id).requestFocus()
    }

    override fun onAttach(context: Context) {
        // Injection must come first so viewModelProvider is set before its bound get reference is
        // taken on the next line.
        AndroidSupportInjection.inject(this)
        super.initViewModel2(R.layout.profile_fragment, BR.model, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // The view is null-checked because onStart can run when no view exists, and then nothing
        // is registered.
        this.view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        this.view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        this.view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
        this.view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        genderHeader = binding.profileGenderHeader
        genderSpinner = binding.profileGenderSpinner
        householdTypeHeader = binding.profileHouseholdTypeHeader
        householdTypeSpinner = binding.profileHouseholdTypeSpinner
        householdSizeHeader = binding.profileHouseholdSizeHeader
        householdSizeSpinner = binding.profileHouseholdSizeSpinner

        // Each spinner is given its header and its labels in enum order, which the dismiss
        // listeners rely on when they index values() by position.
        genderSpinner.configure(genderHeader, Gender.values().map { getString(it.adultResId) })
        genderSpinner.setListener(
            object : CustomSpinner.SpinnerListener {
                override fun onDismiss() {
                    // The selection is committed only when the popup is dismissed, not on every
                    // change.
                    viewModel.setGender(Gender.values()[genderSpinner.selectedItemPosition])
                }
            })

        householdTypeSpinner.configure(householdTypeHeader,
            HouseholdInformation.HousingType.values().map { getString(it.resId) })
        householdTypeSpinner.setListener(
            object : CustomSpinner.SpinnerListener {
                override fun onDismiss() {
                    viewModel.setHousingType(
                        HouseholdInformation.HousingType.values()[householdTypeSpinner.selectedItemPosition]
                    )
                }
            })

        // Sixteen entries from 0 to 15, so each position equals the household size it shows.
        householdSizeSpinner.configure(householdSizeHeader, (0..15).toList())
        householdSizeSpinner.setListener(
            object : CustomSpinner.SpinnerListener {
                override fun onDismiss() {
                    // Passes the position, which equals the chosen household size.
                    viewModel.setHouseholdId(householdSizeSpinner.selectedItemPosition)
                }
            })

        globalLayoutListener = createGlobalLayoutListener()
        windowFocusListener = createWindowFocusListener()

        // Use a linear layout manager
        val lm = LinearLayoutManager(requireActivity())
        binding.childrenList.layoutManager = lm
        // Nested scrolling is off so the list does not scroll on its own inside its parent.
        binding.childrenList.isNestedScrollingEnabled = false

        // If results from the child screen
        navigator.childScreenResult?.let { result ->
            handleChildResult(result)
        }
    }
}
