/*
 * Backs the home-delivery checkout form. On construction it takes the recipient's name from the
 * basket's invoice address, and takes street, number and floor from it only when the invoice zip
 * code matches the delivery zip code. Each setter stores a field and notifies `BR.formValid`, so
 * bound views re-run `isFormValid`. `buildRequest` turns the fields into a `CustomerAddress` and a
 * `DeliveryInfoRequest`. It adds the birth day, month and year when age verification is required.
 * The remaining overrides supply the truck icon, the home-delivery strings and the formatted
 * delivery time text.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.CustomerAddress
import dk.meldenia.coopplus.coopfood.data.basket.DeliveryInfoRequest
import dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import javax.inject.Provider
import org.threeten.bp.format.TextStyle
import java.util.Locale

class HomeDeliveryInfoStep(
    private val stringResources: StringResolver,
    basketManager: BasketManager,
    navigator: FeatureNavigator,
    paymentSessionManagerProvider: Provider<BasketPaymentManager>,
    paymentFlowManager: PaymentSessionController,
    dialogManager: DialogPresenter,
    featureManager: FeatureToggles,
    tracker: ShopTracking
) :
    DeliveryInfoViewModel(basketManager, navigator, paymentSessionManagerProvider, paymentFlowManager, dialogManager, featureManager, tracker) {

    /**
     * Mutable form state, read and written by the data-bound getters and setters below; null or
     * blank counts as missing in `isFormValid`.
     */
    private var firstName: String?
    private var lastName: String?
    private var street: String?
    private var number: String?
    private var floor: String?

    init {
        // Each call rereads the basket and throws if it has no invoice address, so this step
        // cannot be constructed without one.
        firstName = invoiceAddressOrFail().firstName
        lastName = invoiceAddressOrFail().lastName
        // With a different zip code, street, number and floor start as empty strings, which are
        // blank, so the form is invalid until the user fills them in.
        street = if (hasSameZipCode()) invoiceAddressOrFail().street else ""
        number = if (hasSameZipCode()) invoiceAddressOrFail().number else ""
        floor = if (hasSameZipCode()) invoiceAddressOrFail().floor else ""
    }

    private fun invoiceAddressOrFail(): CustomerAddress {
        return this.basket.invoiceAddress ?: throw IllegalStateException("Billing info can't be null in checkout step 2")
    }

    private fun hasSameZipCode(): Boolean {
        // Example: invoice zip 2100 and delivery zip 8000 give false, so only the name is
        // prefilled.
        return invoiceAddressOrFail().zipCode == this.deliveryAddress.zipCode
    }

    /**
     * Floor is the only address field not required; the zip text must be non-blank and the terms
     * accepted.
     */
    override fun isFormValid(): Boolean {
        return !firstName.isNullOrBlank() &&
            !lastName.isNullOrBlank() &&
            !street.isNullOrBlank() &&
            !number.isNullOrBlank() &&
            !this.zipCodeText.isBlank() &&
            !this.city.isNullOrBlank() &&
            termsAccepted
    }

    fun isTermsAccepted(): Boolean {
        return termsAccepted
    }

    fun getDeliveryTermsResId(): Int {
        // Attended and Sameday both use the attended terms; every other mode gets the unattended
        // text.
        return if (timeSlot.deliveryMode == DeliveryMode.Attended || timeSlot.deliveryMode == DeliveryMode.Sameday) {
            R.string.cf_delivery_terms_attended
        } else {
            R.string.cf_delivery_terms_unattended
        }
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun getFloor(): String? {
        return floor
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getStreet(): String? {
        return street
    }

    fun getNumber(): String? {
        return number
    }

    fun setTermsAccepted(accepted: Boolean) {
        this.termsAccepted = accepted
        // Every setter notifies `formValid` rather than its own property, because only the
        // validity result depends on the change.
        notifyPropertyChanged(BR.formValid)
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
        notifyPropertyChanged(BR.formValid)
    }

    fun setFloor(floor: String?) {
        this.floor = floor
        notifyPropertyChanged(BR.formValid)
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
        notifyPropertyChanged(BR.formValid)
    }

    fun setStreet(street: String?) {
        this.street = street
        notifyPropertyChanged(BR.formValid)
    }

    fun setNumber(number: String?) {
        this.number = number
        notifyPropertyChanged(BR.formValid)
    }

    override fun buildRequest(): DeliveryInfoRequest {
        // A zip text that does not parse as an integer, such as "" or "21a", is sent as -1.
        val address = CustomerAddress(
            firstName,
            lastName,
            street,
            number,
            floor,
            zipCodeText.toIntOrNull() ?: -1,
            city
        )

        return if (requiresAgeVerification) {
            // Throws `NullPointerException` if age verification is required but no birth date has
            // been selected.
            val birthDate = selectedBirthDate!!
            // The month goes as its full Danish name with the first letter upper-cased, for
            // example "Januar".
            DeliveryInfoRequest(
                address,
                deliveryMessage,
                valid,
                slotSelected,
                termsAccepted,
                ageVerified,
                birthDate.dayOfMonth,
                birthDate.month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("da-DK")).capitalize(),
                birthDate.year
            )
        } else {
            DeliveryInfoRequest(
                address,
                deliveryMessage,
                valid,
                slotSelected,
                termsAccepted
            )
        }
    }

    override fun getDeliveryTimeText(): String {
        // Start and end are converted to the local zone, so the hours shown are local clock hours
        // rather than the stored zone's.
        val timeSlot = this.timeSlot
        // Format arguments in order: day header of the start, start hour, end hour, zip text and
        // city; the finished string is then capitalized.
        return stringResources.getStringFormatted(
            R.string.cf_delivery_time_text_home_delivery,
            timeSlot.start.formatOrEmpty(CoopFoodUtils.dayHeaderFormatter()),
            CoopFoodUtils.toLocalZone(timeSlot.start).hour,
            CoopFoodUtils.toLocalZone(timeSlot.end).hour,
            zipCodeText,
            city
        ).capitalize()
    }

    /**
     * These resource overrides fill the shared delivery-info layout with home-delivery wording.
     */
    override fun getIconRes(): Int {
        return R.drawable.ic_truck
    }

    override fun getMessageHintRes(): Int {
        return R.string.cf_home_delivery_message_to_driver_hint
    }

    override fun getEmptyTextRes(): Int {
        return R.string.cf_home_delivery_message_to_driver_info
    }

    override fun getMessageRes(): Int {
        return R.string.cf_home_delivery_message_for_driver
    }

    override fun getSubtitleRes(): Int {
        return R.string.cf_home_delivery_screen_subtitle
    }

    override fun getTitleRes(): Int {
        return R.string.cf_home_delivery_screen_title
    }
}
