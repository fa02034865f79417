/*
 * Holds the editable state of the member profile screen as bindable fields and moves it between
 * the profile repository and the view. activate starts the consent check and, on first load, a
 * refresh whose results arrive through profileStream and are copied into the fields by
 * populateFields. The view edits those fields and calls setGender, setHousingType, setHouseholdId
 * and the child methods. onSaveClicked validates the fields in a fixed order and, if all pass,
 * sends personal and household data together and then refreshes the profile. isInProgress is
 * raised and lowered around the remote calls, and every subscription is handed to
 * disposeOnDestroy.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.notifications.FcmTokenManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.suppliers.RxFunctions
import dk.meldenia.coopplus.core.services.ServiceEnvironment
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.profile.data.Address
import dk.meldenia.coopplus.profile.data.AssociatedStore
import dk.meldenia.coopplus.profile.data.Child
import dk.meldenia.coopplus.profile.data.ConsentInfo
import dk.meldenia.coopplus.profile.data.Gender
import dk.meldenia.coopplus.profile.data.HouseholdInformation
import dk.meldenia.coopplus.profile.data.PersonalInformation
import dk.meldenia.coopplus.profile.data.Profile
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.ChildListView as ProfileFeatureCallbacks
import dk.meldenia.coopplus.profile.legacy.ProfileSaveTracker
import dk.meldenia.coopplus.profile.legacy.R
import dk.meldenia.coopplus.profile.legacy.SetupChildRequest
import dk.meldenia.coopplus.profile.legacy.children.ChildListItem
import dk.meldenia.coopplus.profile.legacy.formatChildBirthDate
import dk.meldenia.coopplus.profile.legacy.getFormattedChildBirthDate
import dk.meldenia.coopplus.profile.legacy.validation.Validators
import dk.meldenia.coopplus.stores.factory.StoresRepository
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.LocalDate
import timber.log.Timber

class ProfileOverviewViewModel(
        private val dialogManager: DialogPresenter,
        private val notificationTokenManager: FcmTokenManager,
        private val profileRepository: ProfileRepository,
        private val profileFeatureCallbacks: ProfileFeatureCallbacks,
        private val storesRepository: StoresRepository,
        private val stringResources: StringResolver,
        private val tracker: TrackingManager,
        private val userPreferences: StorePreferences,
        userRepository: UserSession
) : BaseViewModel<ProfileOverviewViewModel.ProfileView>() {

    /**
     * Callbacks the view model pushes to the screen; every call goes through the nullable content,
     * so each call is skipped while content is null.
     */
    interface ProfileView : OverlayCommands {
        fun setItems(items: HouseholdInformation)

        fun showChildSetup(request: SetupChildRequest)

        fun setGender(gender: Gender)

        fun setBirthDate(birthDate: LocalDate?)

        fun setValidationErrorTarget(fieldResId: Int)
    }

    /**
     * Read once at construction, so later role changes are not picked up; it gates
     * populateAssociatedStore and onLoginClicked.
     */
    val anonymousUser = userRepository.getRole() == Role.ANONYMOUS
    /**
     * Written only by setHouseholdId and sent as peopleInHousehold when saving; it is never read
     * from the loaded profile.
     */
    private var householdId = 0

    /**
     * Child rows shown by the view; changed only through addChild, updateChild, removeChild and a
     * loaded household that has a children list.
     */
    var items: List<ChildListItem> by createBindableField(emptyList(), BR.items)
        private set

    var memberId: String by createBindableField("", BR.memberId)

    var firstName: String by createBindableField("", BR.firstName)

    var lastName: String by createBindableField("", BR.lastName)

    var memberName: String by createBindableField("", BR.memberName)

    var email: String by createBindableField("", BR.email)

    var phoneNumber: String by createBindableField("", BR.phoneNumber)

    var mobilePhoneNumber: String by createBindableField("", BR.mobilePhoneNumber)

    var birthDate: LocalDate? by createBindableField(null, BR.birthDate)

    var associatedStoreName: String? by createBindableField(null, BR.associatedStoreName)

    var addressContactName: String by createBindableField("", BR.addressContactName)

    var addressStreetName: String by createBindableField("", BR.addressStreetName)

    var addressHouseNumber: String by createBindableField("", BR.addressHouseNumber)

    var addressHouseLetter: String by createBindableField("", BR.addressHouseLetter)

    var addressFloor: String by createBindableField("", BR.addressFloor)

    var addressFloorPlacement: String by createBindableField("", BR.addressFloorPlacement)

    var addressZipCode: String by createBindableField("", BR.addressZipCode)

    var hasVacationHome: Boolean by createBindableField(false, BR.hasVacationHome)

    var hasCar: Boolean by createBindableField(false, BR.hasCar)

    /**
     * Copied from the loaded household and sent back unchanged on save, since nothing else in the
     * view model edits it.
     */
    private var maritalStatus = HouseholdInformation.MaritalStatus.UNDEFINED

    var isEmailOfferAllowed: Boolean by createBindableField(false, BR.emailOfferAllowed)

    var isPhoneContactAllowed: Boolean by createBindableField(false, BR.phoneContactAllowed)

    var isPaperMailContactAllowed: Boolean by createBindableField(false, BR.paperMailContactAllowed)

    var isInProgress: Boolean by createBindableField(false, BR.inProgress)

    /**
     * Stays true once the first profile arrives, so later activate calls skip both the reload and
     * a second profileStream subscription.
     */
    var isDataLoaded: Boolean by createBindableField(false, BR.dataLoaded)

    /**
     * Set only by setGender and sent on save; the loaded gender goes to the view through
     * ProfileView.setGender instead of this field.
     */
    private var gender = Gender.UNDEFINED

    /**
     * Set only by setHousingType and stays UNDEFINED until the view calls it.
     */
    private var housingType = HouseholdInformation.HousingType.UNDEFINED

    val childCount: Int
        get() = 0

    override fun activate() {
        super.activate()
        // Runs on every activation: a false result from fetchMobilePhone is treated as missing
        // consent and triggers giveMobileConsent, while errors are only logged.
        profileRepository.fetchMobilePhone()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consented ->
                    if (!consented) {
                        requestMobileAppConsent()
                    }
                }, MobileConsentErrorHandler)
                .disposeOnDestroy()

        // Runs only before the first load: progress is shown and refreshProfile gets false, while
        // saves and store changes pass true.
        if (!isDataLoaded) {
            isInProgress = true
            profileRepository.refreshProfile(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Fields are not filled here; the profileStream subscription below does
                        // that.
                        isDataLoaded = true
                    }, { error ->
                        if (error is AuthenticationManager.UnavailableTokenException) {
                            (content as? NavigationCommands)?.navigateTo(NavTargets.back())
                        } else {
                            // Any failure other than a missing token is logged and shown as a
                            // generic load error, and the screen goes back only after that dialog
                            // completes.
                            Timber.e(error, "Profile data loading failed: ")
                            dialogManager.showErrorDialog(GenericDataLoadError)
                                    .subscribe { (content as? NavigationCommands)?.navigateTo(NavTargets.back()) }
                                    .disposeOnDestroy()
                        }
                    })
                    .disposeOnDestroy()

            // Every emission of profileStream overwrites the fields, including emissions after the
            // refreshes run by saving or by changing the store.
            profile().subscribe { populateFields(it) }
                    .disposeOnDestroy()
        }

        // A name held by profileFeatureCallbacks is applied as the new associated store on each
        // activation.
        profileFeatureCallbacks.getSelectedName()?.let { onStoreSelected(it) }
    }

    val notificationsEnabled: Boolean
        get() = userPreferences.isNotificationsEnabled()

    /**
     * Flips notification registration based on the current preference: when enabled, the device
     * token is unregistered; when disabled, it is re-registered.
     */
    fun toggleNotifications() {
        val completable = toggleNotificationsLocal()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnTerminate { isInProgress = false }
        // doOnTerminate clears progress on both completion and error; a failure is logged and
        // shown with the notification-specific message.
        disposeOnDestroy(completable.subscribeBy(onError = { error ->
            Timber.e(error, "Failed to update notification settings:")
            val error1 = BaseResourceError(
                    R.string.error_generic_action_title,
                    R.string.error_profile_notifications_body,
                    R.string.button_ok
            )
            (content as? DialogCommands)?.showErrorDialog2(error1)?.subscribe()
        }))
    }

    private fun toggleNotificationsLocal(): Completable {
        return if (notificationsEnabled) {
            notificationTokenManager.unregisterDeviceToken(true)
        } else {
            notificationTokenManager.reregisterDeviceToken()
        }
    }

    /**
     * Wraps profileStream on the main thread so that each emission also marks the data loaded and
     * ends the progress state; activate attaches populateFields to it.
     */
    private fun profile(): Observable<Profile> {
        return profileRepository.profileStream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    isDataLoaded = true
                    isInProgress = false
                    // Employees get the consent flag set once; because isConsented is true
                    // afterwards, the dialog is not shown again on later emissions.
                    if (it.hasEmployeeState && !profileRepository.isConsented) {
                        Timber.i("User is an employee. Enabling beta features...")
                        profileRepository.isConsented = true
                        content?.showDismissibleDialog2(
                                title = R.string.profile_employee_dialog_title,
                                message = R.string.profile_employee_dialog_body
                        )
                                ?.subscribe()
                    }
                }
    }

    /**
     * Completion is ignored; only a failure is logged.
     */
    private fun requestMobileAppConsent() {
        disposeOnDestroy(
                profileRepository.giveMobileConsent()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxFunctions.EMPTY_ACTION, MobileConsentRegisterErrorHandler)
        )
    }

    /**
     * Basic info is always copied, while the store, address, household and consent sections are
     * each skipped when null, keeping their previous field values.
     */
    private fun populateFields(profile: Profile) {
        populateBasicInfo(profile)
        profile.associatedStore?.let { populateAssociatedStore(it) }
        profile.address?.let { populateAddress(it) }
        profile.householdInfo?.let { populateHousehold(it) }
        profile.consent?.let { populatePreferences(it) }
    }

    private fun populateBasicInfo(profile: Profile) {
        firstName = profile.firstName
        lastName = profile.lastName
        memberId = profile.membershipId.toString()
        // Joined with one space, so first name A and last name B give A B.
        memberName = "${profile.firstName} ${profile.lastName}"
        birthDate = profile.birthDate

        // Gender goes only to the view; the gender field that gets saved is filled by setGender.
        content?.setGender(profile.gender)

        // Null numbers and email become empty strings, so these String fields never hold null.
        mobilePhoneNumber = profile.mobilePhoneNumber ?: ""
        phoneNumber = profile.phoneNumber ?: ""
        email = profile.email ?: ""
    }


    /**
     * Skipped for anonymous users, whose associatedStoreName stays null.
     */
    private fun populateAssociatedStore(store: AssociatedStore) {
        if (anonymousUser) {
            return
        }

        val storeNumber = store.kardex?.kardexId
        associatedStoreName = store.name
    }

    /**
     * Null text parts become empty strings; the zip code is turned into text so that
     * Validators.zipCode can check it on save.
     */
    private fun populateAddress(address: Address) {
        addressStreetName = address.streetName.orEmpty()
        addressHouseNumber = address.houseNumber.orEmpty()
        addressHouseLetter = address.houseLetter.orEmpty()
        addressFloor = address.floor.orEmpty()
        addressFloorPlacement = address.floorPlacement.orEmpty()
        addressZipCode = address.zipCode.toString()
        addressContactName = address.contactName.orEmpty()
    }

    /**
     * The whole household object also goes to the view through setItems.
     */
    private fun populateHousehold(household: HouseholdInformation) {
        maritalStatus = household.maritalStatus
        hasVacationHome = household.hasVacationHome
        hasCar = household.hasCar

        content?.setItems(household)

        // A null children list keeps the current rows, while an empty list clears them.
        household.children?.let { children ->
            items = children.map { it.toChildItem() }
        }
    }

    private fun populatePreferences(preferences: ConsentInfo) {
        isEmailOfferAllowed = preferences.emailOfferAllowed
        isPaperMailContactAllowed = preferences.paperMailContactAllowed
        isPhoneContactAllowed = preferences.phoneContactAllowed
    }

    fun onAddChild() {
        // Index -1 marks a child that is not yet in the list
        content?.showChildSetup(SetupChildRequest(-1, Gender.UNDEFINED, LocalDate.now(), 1))
    }

    fun navigateBack() {
        (content as? NavigationCommands)?.navigateTo(NavTargets.back())
    }

    /**
     * Hands the current birth date, possibly null, to the view.
     */
    fun onBirthDateClick() {
        content?.setBirthDate(birthDate)
    }

    fun onSaveClicked() {
        // && stops at the first failed check, so at most one error dialog is shown and
        // persistProfile runs only when both checks pass.
        if (validateFields() && validatePhone()) {
            persistProfile()
        }
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure, with a dialog plus
     * setValidationErrorTarget for that field's view id; returns true only if every check passes.
     */
    private fun validateFields(): Boolean {
        // After the birth date dialog completes, the view is given the birth date again; no dialog
        // appears when content is not DialogCommands.
        if (!isValidBirthDate(birthDate)) {
            createErrorDialog(R.string.membersettings_birthdate_error)
                    ?.subscribe {
                        content?.setBirthDate(birthDate)
                    }
            content?.setValidationErrorTarget(R.id.profile_birthdate)
        } else if (addressStreetName.isBlank()) {
            showValidationError(R.string.membersettings_address_error)
            content?.setValidationErrorTarget(R.id.profile_address_street)
        } else if (!Validators.houseNumber().matches(addressHouseNumber)) {
            showValidationError(R.string.membersettings_houseno_error)
            content?.setValidationErrorTarget(R.id.profile_address_no)
        } else if (!Validators.zipCode().matches(addressZipCode)) {
            showValidationError(R.string.membersettings_zipcode_error)
            content?.setValidationErrorTarget(R.id.profile_address_zip)
        } else if (!Validators.phone().matches(mobilePhoneNumber)) {
            showValidationError(R.string.error_member_missing_field_phone_body)
            content?.setValidationErrorTarget(R.id.profile_mobileno)
        } else if (!Validators.email().matches(email)) {
            showValidationError(R.string.error_member_missing_fields_email_body)
            content?.setValidationErrorTarget(R.id.profile_email)
        } else {
            return true
        }
        return false
    }

    // Members must be at least 18 years old
    private fun isValidBirthDate(birthDate: LocalDate?): Boolean {
        // A null birth date always fails.
        if (birthDate == null) return false
        // Someone born exactly 18 years before today passes because of isEqual; someone born one
        // day later fails.
        val latestAllowed = LocalDate.now().minusYears(18)
        return latestAllowed.isAfter(birthDate) || latestAllowed.isEqual(birthDate)
    }

    private fun showValidationError(errorField: Int) {
        createErrorDialog(errorField)?.subscribe()
    }

    /**
     * Returns null when content is not DialogCommands, so callers use ?. and no dialog appears.
     */
    private fun createErrorDialog(errorField: Int): Completable? {
        return (content as? DialogCommands)
                ?.showDismissibleDialog2(
                        title = R.string.error_member_missing_field_title,
                        message = errorField,
                        okButton = R.string.button_ok
                )
    }


    /**
     * Only anonymous users get the chain list; for other users the call does nothing.
     */
    fun onLoginClicked() {
        if (!anonymousUser) {
            return
        }
        profileFeatureCallbacks.showNames(getStoreNames())
    }

    /**
     * The landline number is optional: a blank value passes, and only a filled one must match
     * Validators.phone.
     */
    private fun validatePhone(): Boolean {
        if (phoneNumber.isNotBlank()) {
            if (!Validators.phone().matches(phoneNumber)) {
                showValidationError(R.string.error_member_missing_field_phone_body)
                content?.setValidationErrorTarget(R.id.profile_phoneno)
                return false
            }
        }
        return true
    }

    /**
     * Both updates run together; mergeArrayDelayError waits for both even if one fails and then
     * reports the errors, so the refresh runs only when both succeeded.
     */
    private fun persistProfile() {
        val disposable = Completable.mergeArrayDelayError(
                profileRepository.updateProfileInformation(buildProfile()),

                profileRepository.updateHouseholdInformation(buildHouseholdInformation())
        ).andThen(Completable.defer {
            // defer makes the refreshProfile call only after both updates have completed.
            profileRepository.refreshProfile(true)
        })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doOnTerminate { isInProgress = false }
                .subscribe({
                    // On success, the save is tracked, a confirmation is shown and the screen goes
                    // back after that dialog completes.
                    tracker.trackEvent(ProfileSaveTracker.saveTracking)
                    content?.showDismissibleDialog2(
                            title = R.string.membersettings_profile_saved_header,
                            message = R.string.membersettings_profile_saved_body
                    )?.subscribe {
                        (content as? NavigationCommands)?.navigateTo(NavTargets.back())
                    }
                }, this::handleSubmitError)

        disposeOnDestroy(disposable)
    }

    /**
     * Shows the API's own error when one can be found, otherwise GenericActionError.
     */
    private fun handleSubmitError(error: Throwable) {
        Timber.e(error, "Failed to persist profile data:")
        // When both updates fail, mergeArrayDelayError delivers a CompositeException; for example,
        // one network error plus one ApiException yields that ApiException.
        val apiError = error as? ApiException
                ?: (error as? CompositeException)?.exceptions?.firstOrNull { it is ApiException } as? ApiException

        (content as? DialogCommands)?.run {
            val resourceError: AppError = apiError?.error ?: GenericActionError
            showErrorDialog2(resourceError)?.subscribe()
        }
    }

    /**
     * Children are taken from the current rows in their displayed order.
     */
    private fun buildHouseholdInformation(): HouseholdInformation {
        return HouseholdInformation(
                peopleInHousehold = householdId,
                childrenUnder18Count = childCount,
                maritalStatus = maritalStatus,
                housingType = housingType,
                hasVacationHome = hasVacationHome,
                hasCar = hasCar,
                children = items.map { it.item }
        )
    }

    /**
     * Address, names, numbers, email and contact choices come from the bound fields; gender is
     * whatever setGender last stored, and the email is sent as both email and emailRepeated.
     */
    private fun buildProfile(): PersonalInformation {
        return PersonalInformation(
                firstName = firstName,
                lastName = lastName,
                contactName = addressContactName,
                zipCode = addressZipCode,
                streetName = addressStreetName,
                houseNumber = addressHouseNumber,
                houseLetter = addressHouseLetter,
                floor = addressFloor,
                floorPlacement = addressFloorPlacement,
                gender = gender,
                birthDate = birthDate?.let { PersonalInformation.BirthDate(it) },
                phoneNumber = phoneNumber,
                mobilePhoneNumber = mobilePhoneNumber,
                email = email,
                emailRepeated = email,
                emailOfferAllowed = isEmailOfferAllowed,
                phoneContactAllowed = isPhoneContactAllowed,
                paperMailContactAllowed = isPaperMailContactAllowed
        )
    }

    /**
     * Drops the row at position index, and an out-of-range index leaves the list unchanged. With
     * rows a, b, c and index 1, the counter matches b and leaves a, c.
     */
    fun removeChild(index: Int) {
        var i = 0
        items = items.filter { i++ != index }
    }

    fun onFeatureClicked() {
        profileFeatureCallbacks.clearNames()
    }

    /**
     * Replaces the row at index with a rebuilt row; an index outside the list changes nothing.
     */
    fun updateChild(index: Int, child: Child) {
        items = items.mapIndexed { i, item -> if (i == index) child.toChildItem() else item }
    }

    /**
     * Returns empty text when no birth date is set.
     */
    fun formatBirthDate(): String {
        return birthDate?.let { formatChildBirthDate(it) } ?: ""
    }

    fun setGender(gender: Gender) {
        this.gender = gender
    }

    /**
     * The selected name is used as a store id: the store is looked up, saved as the associated
     * store, and then the profile is refreshed.
     */
    private fun onStoreSelected(name: String) {
        Timber.d("onStoreSelected: $name")
        // doFinally clears progress after success, error or disposal.
        val disposable = storesRepository.getStoreById(name)
                .doOnSubscribe { isInProgress = true }
                .flatMapCompletable { profileRepository.updateAssociatedStore(it) }
                .andThen(profileRepository.refreshProfile(true))
                .doFinally { isInProgress = false }
                .subscribe(AssociatedStoreSuccessHandler, AssociatedStoreErrorHandler)

        disposeOnDestroy(disposable)
    }

    fun setHouseholdId(householdId: Int) {
        this.householdId = householdId
    }

    fun setHousingType(housingType: HouseholdInformation.HousingType) {
        this.housingType = housingType
    }

    /**
     * Builds the row's texts through stringResources; clicking the row reopens setup for this
     * child through refreshChild.
     */
    private fun Child.toChildItem(): ChildListItem {
        return ChildListItem(
                item = this,
                genderText = stringResources.getString(gender.childResId),
                birthDateText = stringResources.getFormattedChildBirthDate(birthDate),
                onClick = { refreshChild(this) }
        )
    }

    /**
     * Appends a new row at the end.
     */
    fun addChild(child: Child) {
        items += child.toChildItem()
    }

    /**
     * Finds the row by equality with the child, so the first one wins if two children are equal; a
     * child no longer in the list does nothing.
     */
    private fun refreshChild(child: Child) {
        val index = items.indexOfFirst { it.item == child }

        if (index == -1) {
            return
        }

        content?.showChildSetup(SetupChildRequest(index, child.gender, child.birthDate, 1))
    }

    companion object {
        // Chains whose stores can be chosen as the associated store
        private fun getStoreNames(): Collection<String> {
            // Returns chain ids: only Brugseni in that environment, otherwise the four other
            // groups.
            return if (ServiceEnvironment.isBrugseniEnvironment())
                setOf(RetailGroup.BRUGSENI)
                        .map { it.toChain().id }
            else {
                setOf(
                        RetailGroup.KVICKLY,
                        RetailGroup.IRMA,
                        RetailGroup.DAGLI_BRUGSEN,
                        RetailGroup.SUPER_BRUGSEN
                ).map { it.toChain().id }
            }
        }
    }
}
