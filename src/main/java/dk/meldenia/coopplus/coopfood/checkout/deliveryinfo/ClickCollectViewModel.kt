/*
 * Supplies the click-and-collect variant of the delivery info step, adding a pickup phone number
 * to the shared form. The number is validated and then sent in DeliveryInfoRequest. The phone
 * starts from the basket's invoice address. When that is empty, activate loads the short profile
 * in the background and fills the phone in on the main thread. Pickup store fields and the time
 * text read the current basket on each access.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.DeliveryInfoRequest
import dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.profile.data.ProfileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.threeten.bp.format.TextStyle
import java.util.Locale

class ClickCollectViewModel(
	private val profileRepository: ProfileRepository,
	private val stringResources: StringResolver,
	basketManager: BasketManager,
	navigator: FeatureNavigator,
	paymentSessionManagerProvider: Provider<BasketPaymentManager>,
	paymentFlowManager: PaymentSessionController,
	dialogManager: DialogPresenter,
	featureManager: FeatureToggles,
	tracker: ShopTracking,
) : DeliveryInfoViewModel(
	basketManager,
	navigator,
	paymentSessionManagerProvider,
	paymentFlowManager,
	dialogManager,
	featureManager,
	tracker
) {

	/**
	 * Read once at construction, so creating this without a current basket throws. The setter
	 * refreshes both the phone and canProceed bindings.
	 */
	var phone: String = basket.invoiceAddress?.phone ?: ""
		set(value) {
			field = value
			notifyPropertyChanged(BR.pickUpPhone)
			notifyPropertyChanged(BR.canProceed)
		}

	override fun activate() {
		super.activate()
		if (basket.invoiceAddress?.phone?.isNotEmpty() == true) {
			phone = basket.invoiceAddress?.phone ?: ""
		} else {
			// With no invoice phone, fetch the short profile through
			// CoopFoodUtils.retryWithBackoff(3) and deliver on the main thread, because the phone
			// setter fires binding notifications. On failure ShortProfileErrorHandler only logs,
			// so the phone keeps its current value.
			val disposable = profileRepository.shortProfile
				.retryWhen(CoopFoodUtils.retryWithBackoff(3))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					// A non-null mobile number wins. Otherwise the other number is used, and if
					// both are null the phone becomes an empty string; the result is trimmed.
					phone = (it.mobilePhoneNumber ?: it.phoneNumber)?.trim() ?: ""
				}, ShortProfileErrorHandler)
			disposeOnInactive(disposable)
		}
	}

	override fun isFormValid(): Boolean {
		// Counts the untrimmed text: "12345678" passes and "1234567" fails, while buildRequest
		// trims before sending.
		return phone.isNotEmpty() && phone.length >= 8
	}

	val pickUpStreet: String?
		get() = basket.pickUpAddress?.street

	val pickUpZipAndCity: String?
		get() = basket.pickUpAddress?.let { "${it.zipCode} ${it.city}" }

	override fun buildRequest(): DeliveryInfoRequest {
		// The !! reads rely on canSubmit having required a birth date for age-verified baskets;
		// without one this branch throws. The month is sent as its full Danish name with the first
		// letter capitalized.
		return if (requiresAgeVerification) {
			DeliveryInfoRequest(
				message = deliveryMessage,
				allowSubstituteOfGoods = valid,
				allowOrderTextMessages = slotSelected,
				acceptedAgeVerification = ageVerified,
				selectedDay = selectedBirthDate!!.dayOfMonth,
				selectedMonth = selectedBirthDate!!.month
					.getDisplayName(TextStyle.FULL, Locale.forLanguageTag("da-DK"))
					.capitalize(),
				selectedYear = selectedBirthDate!!.year,
				pickUpPhoneNumber = phone.trim()
			)
		} else {
			DeliveryInfoRequest(
				message = deliveryMessage,
				allowSubstituteOfGoods = valid,
				allowOrderTextMessages = slotSelected,
				pickUpPhoneNumber = phone.trim()
			)
		}
	}

	override fun getDeliveryTimeText(): String {
		val timeSlot = timeSlot
		// Hours are whole zoned hours, so a slot from 16:30 to 18:00 yields 16 and 18 next to the
		// formatted start day.
		return stringResources.getStringFormatted(
			R.string.cf_delivery_time_text_click_collect,
			timeSlot.start.formatOrEmpty(CoopFoodUtils.dayHeaderFormatter()),
			CoopFoodUtils.toZoneDateTime(timeSlot.start).hour,
			CoopFoodUtils.toZoneDateTime(timeSlot.end).hour
		).capitalize()
	}

	override fun getTitleRes(): Int {
		return R.string.cf_click_collect_screen_title
	}

	override fun getSubtitleRes(): Int {
		return R.string.cf_click_collect_screen_subtitle
	}

	override fun getMessageRes(): Int {
		return R.string.cf_click_collect_message
	}

	override fun getMessageHintRes(): Int {
		return R.string.cf_click_collect_message_hint
	}

	override fun getIconRes(): Int {
		return R.drawable.ic_house
	}

	override fun getEmptyTextRes(): Int {
		return R.string.empty
	}

	val storeName: String?
		get() = basket.storeName
}
