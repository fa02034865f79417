/*
 * Holds the billing address form for checkout. The fields start from the current basket's invoice
 * address, and each setter re-signals formValid so the binding recomputes validateFields. For a
 * customer without a profile, activate loads the short profile, checks it with ContactValidator
 * and fills the form; on failure it shows an error dialog and pops back. onSubmit builds a
 * CustomerAddress. For a profile customer whose address hash is unchanged, it goes straight to the
 * next screen; otherwise it posts billing info through BasketManager and navigates when that
 * completes. Every member reads currentBasket, which throws if BasketManager holds no basket.
 */
package dk.meldenia.coopplus.coopfood.checkout

import androidx.annotation.StringRes
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.BillingInfoRequest
import dk.meldenia.coopplus.coopfood.data.basket.CustomerAddress
import dk.meldenia.coopplus.coopfood.data.basket.CustomerInfo
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.profile.data.ShortProfile
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BillingInfoViewModel(
    private val basketManager: BasketManager,
    private val profileRepository: ProfileRepository,
    private val navigator: FeatureNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: ShopTracking
) : BaseViewModel<DialogCommands>() {
    /**
     * When the basket has no invoice address, each of these fields starts as null.
     */
    var firstName: String? = currentBasket.invoiceAddress?.firstName
        set(value) {
            field = value
            // Only formValid is signalled; other bindings refresh through notifyChange in
            // bindProfile.
            notifyPropertyChanged(BR.formValid)
        }
    var lastName: String? = currentBasket.invoiceAddress?.lastName
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }
    var street: String? = currentBasket.invoiceAddress?.street
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }
    var houseNumber: String? = currentBasket.invoiceAddress?.number
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }
    var floor: String? = currentBasket.invoiceAddress?.floor
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }
    /**
     * Kept as text for the form and converted back to Int in onSubmit.
     */
    var zipCode: String? = currentBasket.invoiceAddress?.zipCode?.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }
    var city: String? = currentBasket.invoiceAddress?.city
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }

    /**
     * validateFields returns this flag last, so while it is false the form is invalid even with
     * every field filled.
     */
    var isCustomerHasProfile: Boolean = currentBasket.customerHasProfile
        set(value) {
            field = value
            notifyPropertyChanged(BR.formValid)
        }

    /**
     * Sends no change notification, and is only sent in the request for customers without a
     * profile.
     */
    var isConsentGiven: Boolean = false

    // Property to check does any information changes
    private val invoiceAddressHash = currentBasket.invoiceAddress.hashCode()

    /**
     * Starts true for customers without a profile, because activate is about to fetch theirs;
     * doFinally there clears it.
     */
    var isLoading by createBindableField(!currentBasket.customerHasProfile, BR.loading)
    val isFormValid: Boolean
        get() = validateFields()
    val sourceOfDataText: Int
        @StringRes get() = if (currentBasket.customerHasProfile) {
            R.string.cf_billing_source_of_data_food
        } else {
            R.string.cf_billing_source_of_data_non_food
        }
    val isNewCustomer: Boolean
        get() = !currentBasket.customerHasProfile

    /**
     * These three are set only by bindProfile, so for profile customers they stay null and phone
     * goes into CustomerAddress as null.
     */
    private var profile: ShortProfile? = null
    private var email: String? = null
    private var phone: String? = null

    val currentBasket: Basket
        get() = basketManager.currentBasket ?: throw IllegalStateException(
            "Basket can't be null in checkout process"
        )

    override fun activate() {
        super.activate()
        // The profile == null check stops a refetch on reactivation after a successful load.
        if (!currentBasket.customerHasProfile && profile == null) {
            profileRepository.shortProfile
                .retryWhen(CoopFoodUtils.retryWithBackoff(3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ContactValidator)
                .doFinally { isLoading = false }
                .subscribe({ profile -> bindProfile(profile) }, { e ->
                    Timber.e(e, "Failed to fetch profile data")
                    // A validation throw from ContactValidator also lands here; once the dialog
                    // completes, the screen pops back.
                    dialogManager.showError(e.toAppError())
                        .doOnComplete { navigator.shouldPopBackStack() }
                        .subscribe()
                }).disposeOnInactive()
        }
    }

    /**
     * Overwrites whatever the form held, with phone preferring the mobile number over the
     * landline.
     */
    private fun bindProfile(profile: ShortProfile) {
        this.profile = profile
        email = profile.email?.trim()
        phone = profile.mobilePhoneNumber?.trim() ?: profile.phoneNumber?.trim()
        firstName = profile.firstName
        lastName = profile.lastName

        // The address fields are replaced only when the profile has an address; otherwise the
        // basket-derived values stay.
        profile.address?.also { address ->
            street = address.streetName
            // Joins number and letter and trims them, e.g. "12" and "B" give "12B".
            houseNumber = "${address.houseNumber}${address.houseLetter}".trim()
            floor = "${address.floor}${address.floorPlacement}".trim()
            zipCode = "${address.zipCode}"
            city = address.city
        }
        // Needed because the setters above only notify formValid, so bound text fields would
        // otherwise show stale values.
        notifyChange()
    }

    /**
     * Floor is optional. Email and phone count only for customers without a profile, and they were
     * already trimmed in bindProfile.
     */
    private fun validateFields(): Boolean {
        if (firstName.isNullOrBlank()) return false
        if (lastName.isNullOrBlank()) return false
        if (street.isNullOrBlank()) return false
        if (houseNumber.isNullOrBlank()) return false
        if (zipCode.isNullOrBlank()) return false
        if (city.isNullOrBlank()) return false

        if (!currentBasket.customerHasProfile) {
            if (email.isNullOrEmpty()) return false
            if (phone.isNullOrEmpty()) return false
        }

        return isCustomerHasProfile
    }

    fun onEditAddress() {
        navigator.shouldPopBackStack()
    }

    /**
     * Profile customers send only the address; others also send email, consent and the profile
     * flag.
     */
    private fun buildBillingRequest(address: CustomerAddress): BillingInfoRequest =
        if (currentBasket.customerHasProfile) {
            BillingInfoRequest(invoiceAddress = address)
        } else {
            BillingInfoRequest(address, CustomerInfo(email = email), isConsentGiven, isCustomerHasProfile)
        }

    fun onSubmit() {
        // zipCode!!.toInt() needs zipCode to be a non-null decimal integer string at this point.
        val newInvoiceAddress = CustomerAddress(
            firstName, lastName, street, houseNumber, floor, zipCode!!.toInt(), city, phone
        )

        // If the address is not modified go directly to the next screen
        if (currentBasket.customerHasProfile && invoiceAddressHash == newInvoiceAddress.hashCode()) {
            navigateToDelivery()
            return
        }
        // The customer-created event is tracked before the post is made.
        if (!currentBasket.customerHasProfile) {
            tracker.trackEvent(
                TrackingEvents.customerCreatedEvent(),
                tracker.shopDeliveryParameters()
            )
        }
        postBillingAddress(buildBillingRequest(newInvoiceAddress))
    }

    private fun navigateToDelivery() {
        // With a time slot, this opens delivery for its delivery type; without one, it opens
        // recipes instead.
        if (currentBasket.timeSlot != null) {
            navigator.openDelivery(currentBasket.timeSlot!!.deliveryType)
        } else {
            navigator.openRecipes()
        }
    }

    /**
     * Loading is on from subscription until termination. Navigation happens only on completion;
     * errors are just logged, so the user stays on the form.
     */
    private fun postBillingAddress(request: BillingInfoRequest): Disposable {
        return basketManager.addBillingInfo(request)
            .doOnComplete { navigateToDelivery() }
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribeBy(onError = PostFailureLogger)
    }
}
