/*
 * Chooses a payment method and keeps related choices in store preferences. selectPaymentMethod
 * prefers the stored method id when that method is usable, and otherwise takes the first usable
 * method in list order. submitPin stores the value and pushes it into one shared observable, which
 * getPinObservable builds lazily. The emitter and the shared observable are cleared on disposal,
 * so the next call builds them again.
 */
package dk.meldenia.coopplus.payment.data.managers

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class PaymentMethodSelector(
    private val mobilePayManager: MobilePayGateway,
    private val userPreferences: StorePreferences,
    private val userRepository: UserSession,
) {

    private var pinEmitter: ObservableEmitter<String>? = null
    private var selectedMethodIdObservable: Observable<String>? = null
    private var mobilePayPending = false

    /**
     * Returns null on empty input; e.g. with stored id "b" and methods [a, b], b is returned if
     * usable, else the first usable of a, b, or null if neither is.
     */
    fun selectPaymentMethod(availableMethods: List<PaymentMethod>): PaymentMethod? {
        if (availableMethods.isEmpty()) return null
        val previouslySelectedId = getSelectedMethodId()
        val previouslySelectedMethod = availableMethods.find { it.id == previouslySelectedId }
        if (previouslySelectedMethod != null && isPaymentMethodUsable(previouslySelectedMethod)) return previouslySelectedMethod

        return availableMethods
            .asSequence()
            .filter(::isPaymentMethodUsable)
            .firstOrNull()
    }

    /**
     * The value is stored before it is emitted; with no live subscriber, pinEmitter is null and
     * the value is only stored.
     */
    fun submitPin(value: String) {
        userPreferences.setSelectedExternalMethodId(value)
        pinEmitter?.onNext(value)
    }

    /**
     * Synchronized so concurrent callers share one observable; share() runs the create block once
     * per subscription cycle, and doOnDispose clears both fields when the last subscriber leaves.
     */
    fun getPinObservable(): Observable<String> = synchronized(this) {
        selectedMethodIdObservable ?: Observable
            .create<String> { emitter: ObservableEmitter<String> ->
                pinEmitter = emitter
            }
            .doOnDispose {
                pinEmitter = null
                selectedMethodIdObservable = null
            }
            .share()
            .also { selectedMethodIdObservable = it }
    }

    fun isPinRequired(): Boolean = userPreferences.isMobilePaySelectedByDefault()

    fun setPinRequired(pinRequired: Boolean) {
        userPreferences.setMobilePaySelectedByDefault(pinRequired)
    }

    fun getSelectedMethodId() = userPreferences.getSelectedExternalMethodId()

    /**
     * Stricter than usability for balances: BONUS and EMONEY need a positive balance, and
     * MOBILE_PAY also needs the gateway to allow the user and mobilePayPending to be false.
     */
    fun isPaymentMethodAvailable(method: PaymentMethod): Boolean = when (method.type) {
        PaymentMethod.Type.CARD -> true
        PaymentMethod.Type.MOBILE_PAY -> mobilePayManager.isAvailableForUser() && !mobilePayPending
        PaymentMethod.Type.BONUS -> method.availableBalance.value > 0
        PaymentMethod.Type.EMONEY -> method.availableBalance.value > 0
        PaymentMethod.Type.UNDEFINED -> false
    }

    /**
     * This is the check selectPaymentMethod uses; BONUS counts only for the MEMBER role unless
     * mobilePayPending is set, and UNDEFINED never counts.
     */
    fun isPaymentMethodUsable(method: PaymentMethod): Boolean = when (method.type) {
        PaymentMethod.Type.CARD -> true
        PaymentMethod.Type.MOBILE_PAY -> mobilePayManager.isSupportedOnDevice()
        PaymentMethod.Type.BONUS -> mobilePayPending || userRepository.role == Role.MEMBER
        PaymentMethod.Type.EMONEY -> true
        PaymentMethod.Type.UNDEFINED -> false
    }
}
