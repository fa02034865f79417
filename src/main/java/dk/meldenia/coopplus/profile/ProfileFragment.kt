/*
 * Binds the profile form's three dropdowns and lets the view model drive the screen through the
 * Commands interface. Spinner positions map straight to enum ordinals or to a household size, and
 * each selection is pushed to the view model. Two view-tree listeners are built in onViewCreated
 * and are attached only between onStart and onStop: one watches layout changes for the soft
 * keyboard closing and then clears focus from the form fields, and the other resets any dropdown
 * still marked open when the window gets focus back. The date picker and the results from launched
 * activities both feed values back into the view model.
 */
package dk.meldenia.coopplus.profile

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.store.Store
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.CustomSpinner
import dk.meldenia.coopplus.core.utils.extensions.resolveColor
import dk.meldenia.coopplus.profile.data.ChildInformation
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.data.HouseholdInformation
import dk.meldenia.coopplus.profile.databinding.ProfileFragmentBinding
import org.threeten.bp.LocalDate
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.support.AndroidSupportInjection

/**
 * Implements Commands so the view model can reach this fragment's spinners and ask it to show
 * pickers or focus views.
 */
class ProfileFragment :
    BaseViewModelFragment<ProfileViewModel, ProfileFragmentBinding>(),
    ProfileViewModel.Commands {

    /**
     * Must be injected before onAttach calls setupViewModel, which takes this provider's get as
     * the factory.
     */
    @Inject
    lateinit var viewModelProvider: Provider<ProfileViewModel>

    private lateinit var genderSpinner: CustomSpinner
    private lateinit var householdTypeSpinner: CustomSpinner
    private lateinit var householdSizeSpinner: CustomSpinner

    private lateinit var genderHeader: TextView
    private lateinit var householdTypeHeader: TextView
    private lateinit var householdSizeHeader: TextView

    /**
     * Holds the keyboard state between layout passes, so focus is cleared once per close and not
     * on every layout.
     */
    private var keyBoardOpen = false
    private lateinit var keyboardGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var windowFocusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener

    override val trackingPage: TrackingPage
        get() = TrackingPages.profilePage()

    /**
     * These accessors hand the view model the spinner instances bound in onViewCreated, so they
     * must not be called before that runs.
     */
    override fun genderSpinner(): CustomSpinner = genderSpinner

    override fun householdTypeSpinner(): CustomSpinner = householdTypeSpinner

    override fun householdSizeSpinner(): CustomSpinner = householdSizeSpinner

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The bound reference viewModelProvider::get reads the lateinit property right away, so
        // the inject call above has to come first or an UninitializedPropertyAccessException is
        // thrown.
        setupViewModel(R.layout.profile_fragment, BR.vm, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genderHeader = binding.profileGenderHeader
        genderSpinner = binding.profileGenderSpinner

        householdTypeHeader = binding.profileHouseholdTypeHeader
        householdTypeSpinner = binding.profileHouseholdTypeSpinner

        householdSizeHeader = binding.profileHouseholdSizeHeader
        householdSizeSpinner = binding.profileHouseholdSizeSpinner

        // The labels come from Gender.values() in declaration order, so a spinner position equals
        // the enum ordinal; setupGender relies on the same mapping.
        GenderSpinnerHelper.setup(
            genderSpinner,
            genderHeader,
            Gender.values().map { getString(it.adultResId) }
        )
        genderSpinner.setListener(
            object : CustomSpinner.Listener {
                override fun onItemSelected() {
                    viewModel.setGender(Gender.values()[genderSpinner.selectedItemPosition])
                }
            }
        )

        // Housing types use the same ordinal-to-position mapping as gender, both here and in
        // setupHouseholdInfomation.
        GenderSpinnerHelper.setup(
            householdTypeSpinner, householdTypeHeader,
            HouseholdInformation.HousingType.values().map { getString(it.resId) }
        )

        householdTypeSpinner.setListener(object : CustomSpinner.Listener {
            override fun onItemSelected() {
                viewModel.setHousingType(HouseholdInformation.HousingType.values()[householdTypeSpinner.selectedItemPosition])
            }
        })

        // Items are the numbers 0 to 15, so the selected position is itself the household size,
        // and only sizes 0 through 15 have a matching item.
        GenderSpinnerHelper.setup(
            householdSizeSpinner, householdSizeHeader, (0..15).toList()
        )

        householdSizeSpinner.setListener(object : CustomSpinner.Listener {
            override fun onItemSelected() {
                viewModel.setHouseholdSize(householdSizeSpinner.selectedItemPosition)
            }
        })

        // The listeners are created here but registered only in onStart, which always runs after
        // the view exists.
        keyboardGlobalLayoutListener = createKeyboardGlobalLayoutListener()
        windowFocusChangeListener = createWindowFocusChangeListener()

        binding.childrenRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.childrenRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Works out a pixel threshold from the system navigation and status bar heights, falling back
     * to fixed dp values when the platform dimensions are missing. For example, at density 2.0
     * with neither dimension found on API 23+, the threshold is 100 + 48 + 10 = 158 px.
     */
    private fun createKeyboardGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        var navigationBarHeight = 0
        var resourceId: Int =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            navigationBarHeight = (50 * resources.displayMetrics.density).toInt()
        }
        var statusBarHeight = 0
        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (24 * resources.displayMetrics.density).toInt()
            } else {
                (25 * resources.displayMetrics.density).toInt()
            }
        }
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                view!!.getWindowVisibleDisplayFrame(r)
                val screenHeight: Int = view!!.rootView.height
                // The keypad height is the root view height minus the height of the visible window
                // frame. A root of 2000 px with a visible frame of 1300 px gives 700, which is
                // above a 158 px threshold, so the keyboard counts as open.
                val keypadHeight = screenHeight - (r.bottom - r.top)
                val maxHeight = navigationBarHeight + statusBarHeight + 10
                // A gap no larger than the bars plus 10 px is treated as no keyboard. Focus is
                // cleared only on the change from open to closed.
                if (keypadHeight <= maxHeight) {
                    if (keyBoardOpen) {
                        Timber.d("Keyboard closed")
                        keyBoardOpen = false
                        binding.houseHoldSize.clearFocus()
                        binding.birthDate.clearFocus()
                        binding.gender.clearFocus()
                        binding.lastName.clearFocus()
                        binding.email.clearFocus()
                        binding.phone.clearFocus()
                        binding.firstName.clearFocus()
                        binding.city.clearFocus()
                        binding.province.clearFocus()
                        binding.zipCode.clearFocus()
                    }
                } else if (!keyBoardOpen) {
                    Timber.d("Keyboard opened")
                    keyBoardOpen = true
                }
            }
        }
    }

    /**
     * Losing focus is ignored. On regaining it, any spinner that still reports an open dropdown is
     * closed and its header goes back to the grey colour.
     */
    private fun createWindowFocusChangeListener(): ViewTreeObserver.OnWindowFocusChangeListener {
        return object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    return
                }

                if (genderSpinner.isDropdownOpen()) {
                    genderSpinner.onDropdownClosed()
                    genderHeader.setTextColor(R.color.coop_grey.resolveColor(resources))
                }

                if (householdSizeSpinner.isDropdownOpen()) {
                    householdSizeSpinner.onDropdownClosed()
                    householdSizeHeader.setTextColor(R.color.coop_grey.resolveColor(resources))
                }

                if (householdTypeSpinner.isDropdownOpen()) {
                    householdTypeSpinner.onDropdownClosed()
                    householdTypeHeader.setTextColor(R.color.coop_grey.resolveColor(resources))
                }
            }
        }
    }

    /**
     * The same listener instances are added here and removed in onStop, so the keyboard and
     * dropdown handling run only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusChangeListener)
        view?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardGlobalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusChangeListener)
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardGlobalLayoutListener)
    }

    /**
     * Works only because the spinner items are built from Gender.values() in ordinal order.
     */
    override fun setupGender(gender: Gender) {
        genderSpinner.setSelection(gender.ordinal)
    }

    override fun setupHouseholdInfomation(householdInformation: HouseholdInformation) {
        householdSizeSpinner.setSelection(householdInformation.householdSize)
        householdTypeSpinner.setSelection(householdInformation.housingType.ordinal)
    }

    /**
     * The computed date's values are passed as the picker's year, month and day arguments.
     */
    override fun showDatePicker(date: LocalDate?) {
        val theDate = date?.b(1L) ?: LocalDate.now().d(18L)
        val listener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // DatePickerDialog reports a zero-based month, and LocalDate.of expects 1 to 12,
                // hence the + 1.
                viewModel.setBirthDate(LocalDate.of(year, month + 1, dayOfMonth))
            }
        }
        val dialog = DatePickerDialog(
            requireActivity(),
            R.style.Widget_Coop_DatePicker_Profile,
            listener,
            theDate.n(),
            theDate.m(),
            theDate.i()
        )
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no Intent is dropped entirely, and super is not called for it either.
        if (data == null) return

        when (requestCode) {
            STORE_REQUEST_CODE -> {
                val selectedStore = data.getParcelableExtra<Store>(
                    "selected_store"
                )
                // The store's id and name are read from the Parcelable returned under
                // "selected_store".
                val storeId = selectedStore.id
                val storeName = selectedStore.name
                viewModel.setStoreName(storeName)
                viewModel.setStoreId(storeId)
            }
            2000 -> {
                when (resultCode) {
                    // child saved
                    10011 -> {
                        // If the position extra is missing, it defaults to 0, which targets the
                        // first child.
                        val position = data.getIntExtra("key_args_child_position", 0)
                        val birthDate =
                            LocalDate.parse(data.getStringExtra("key_args_child_birthday"))
                        val gender = data.getSerializableExtra("key_args_child_gender") as Gender

                        val child = ChildInformation(gender, birthDate)

                        // The edit-mode flag defaults to true, so a result without it updates the
                        // child at the position instead of adding a new one.
                        if (data.getBooleanExtra("key_args_is_in_edit_mode", true)) {
                            viewModel.updateChild(position, child)
                        } else {
                            viewModel.addChild(child)
                        }
                    }
                    // child removed
                    10012 -> {
                        // Removal uses the same position extra, again defaulting to 0.
                        val position = data.getIntExtra("key_args_child_position", 0)
                        viewModel.removeChild(position)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The id is looked up in the whole activity hierarchy, not only in this fragment's view.
     */
    override fun requestFocus(@IdRes id: Int) {
        requireActivity().findViewById<View>(id).requestFocus()
    }

    companion object {
        /**
         * The request code that onActivityResult matches for the store selection result.
         */
        const val STORE_REQUEST_CODE = 291
    }
}
