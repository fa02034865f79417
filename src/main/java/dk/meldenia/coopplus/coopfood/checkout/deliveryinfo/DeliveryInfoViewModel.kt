/*
 * Holds the form state and submission flow shared by the delivery info steps, leaving screen text,
 * validation and request building to subclasses. Setters that affect submission fire canProceed,
 * so bindings re-read getCanProceed. postDeliveryInfo sends the subclass's request through
 * BasketManager. On success, with CoopFoodFeatureTwo enabled, it starts a payment session, tracks
 * step 3 and opens the login screen; any other outcome shows an error dialog. Basket, address and
 * slot are read live and throw IllegalStateException when missing.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.CoopFoodFeatureTwo
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.CustomerAddress
import dk.meldenia.coopplus.coopfood.data.basket.DeliveryInfoRequest
import dk.meldenia.coopplus.coopfood.data.basket.TimeSlot
import dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Provider
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import timber.log.Timber

abstract class DeliveryInfoViewModel(
	private val basketManager: BasketManager,
	private val navigator: FeatureNavigator,
	private val paymentSessionManagerProvider: Provider<BasketPaymentManager>,
	private val paymentFlowManager: PaymentSessionController,
	private val dialogManager: DialogPresenter,
	private val featureManager: FeatureToggles,
	private val tracker: ShopTracking,
) : BaseViewModel<NavigationCommands>() {

	var valid: Boolean = false

	var slotSelected: Boolean = false

	var ageVerified = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.canProceed)
		}

	var selectedBirthDate: LocalDate? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.canProceed)
			notifyPropertyChanged(BR.formattedBirthDate)
		}

	// The home delivery step declares setTermsAccepted itself, so this setter takes another JVM name.
	@set:JvmName("updateTermsAccepted")
	var termsAccepted = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.canProceed)
		}

	/**
	 * Not cached: each access reads currentBasket again, so later basket changes show through.
	 */
	protected val basket: Basket
		get() = basketManager.currentBasket ?: throw IllegalStateException("Basket can't be null in checkout process")

	protected val deliveryAddress: CustomerAddress
		get() = basket.deliveryAddress ?: throw IllegalStateException("Delivery address can't be null in checkout step 2")

	protected val timeSlot: TimeSlot
		get() = basket.timeSlot ?: throw IllegalStateException("Timeslot can't be null in checkout step 2")

	private val canSubmit: Boolean
		get() = isFormValid() && (!requiresAgeVerification || (ageVerified && selectedBirthDate != null)) && termsAccepted

	var isLoading: Boolean by createBindableFields(false)
	var deliveryMessage: String = basket.deliveryMessage ?: ""

	fun getCanProceed(): Boolean {
		return canSubmit
	}

	abstract fun getTitleRes(): Int
	abstract fun getSubtitleRes(): Int
	abstract fun getMessageRes(): Int
	abstract fun getEmptyTextRes(): Int
	abstract fun getMessageHintRes(): Int
	abstract fun getIconRes(): Int

	abstract fun getDeliveryTimeText(): String

	val city: String?
		get() = deliveryAddress.city

	val formattedBirthDate: String
		get() = selectedBirthDate?.format(DateFormats.longDate) ?: ""

	val requiresAgeVerification: Boolean
		get() = basket.isAgeVerificationRequired

	val zipCodeText
		get() = deliveryAddress.zipCode.toString()

	abstract fun isFormValid(): Boolean
	abstract fun buildRequest(): DeliveryInfoRequest

	fun navigateBack() {
		navigator.shouldPopBackStack()
	}

	fun pickBirthDate() {
		// A previous pick is reopened. Otherwise the picker starts from minusYears(18) on today's zoned
		// date.
		val now = selectedBirthDate ?: CoopFoodUtils.toZoneDate(Instant.now()).minusYears(18)
		val disposable = dialogManager.pickDate(now)
			.subscribe {
				// An empty result, such as a dismissed picker, leaves the previous date in place.
				it.getOrNull()?.let { r ->
					selectedBirthDate = r
				}
			}
		disposeOnInactive(disposable)
	}

	fun postDeliveryInfo(): Disposable {
		// buildRequest runs when this method is called, not on subscribe. isLoading is set on
		// subscribe and cleared in doFinally, which runs after success, error or disposal.
		val disposable = basketManager.addDeliveryInfo(buildRequest())
			.doOnSubscribe { isLoading = true }
			.doFinally { isLoading = false }
			.subscribe({
				if (featureManager.isEnabled(CoopFoodFeatureTwo)) {
					submitCheckout()
				} else {
					showErrorDialog(
						BaseResourceError(
							R.string.cf_payment_disabled_title,
							R.string.cf_payment_disabled_body
						)
					)
				}
			}, { e ->
				Timber.e(e, "Failed to post delivery-info")
				showErrorDialog(e.toAppError())
			})
		disposeOnInactive(disposable)
		return disposable
	}

	private fun submitCheckout() {
		val paymentManager = paymentSessionManagerProvider.get()
		// The online payment is begun on the basket before the session starts, and any already
		// active session is cleared before the new one is started.
		paymentManager.beginOnlinePayment(basket)
		if (paymentFlowManager.isSessionActive()) {
			paymentFlowManager.clearPaymentState()
		}
		paymentFlowManager.startSession(paymentManager)

		// currentPage is assigned just before tracking, so the !! reads the value set here.
		tracker.currentPage = TrackingPages.checkoutStep3Page()
		tracker.trackPage(tracker.currentPage!!, tracker.shopDeliveryParameters())

		navigator.openLoginScreen()
	}

	private fun showErrorDialog(error: AppError): Disposable {
		return dialogManager.showError(error).subscribe()
	}
}
