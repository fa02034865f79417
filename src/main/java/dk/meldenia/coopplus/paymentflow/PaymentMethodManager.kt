/*
 * Chooses and remembers the payment method for a payment flow, using store preferences, the
 * MobilePay gateway and the user's role. selectMethod prefers the stored id when that method is
 * selectable for the flow type. Otherwise it takes the first selectable method in list order.
 * setSelectedId saves a new id and pushes it through an emitter shared by every subscriber of
 * idObservable. That emitter and the shared stream are mutable state, cleared when the stream is
 * disposed.
 */
package dk.meldenia.coopplus.paymentflow

import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel.FlowType

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class PaymentMethodManager(
    private val mobilePayHandler: MobilePayGateway,
    private val userPreferences: StorePreferences,
    private val userRepository: UserSession
) {

    /**
     * Non-null only while idObservable's shared stream is subscribed. When null, setSelectedId
     * still writes the preference but emits nothing.
     */
    private var emitter: ObservableEmitter<String>? = null
    private var sharedIdObservable: Observable<String>? = null

    fun selectMethod(
        availableMethods: List<CoopPaymentMethod>,
        paymentFlowType: FlowType
    ): CoopPaymentMethod? {
        // An empty list returns null without reading preferences.
        if (availableMethods.isEmpty()) return null

        // Previously selected method
        val selectedId = selectedId
        val selected = availableMethods.find { it.id == selectedId }
        // The stored method wins only if it is still selectable. A stored BONUS for a non-member
        // in a non-FREEMIUM flow is skipped, and the first selectable method in list order is used
        // instead.
        if (selected != null && isSelectable(selected, paymentFlowType)) {
            return selected
        }

        // Fallback on filtered list
        return availableMethods
            .asSequence()
            .filter { isSelectable(it, paymentFlowType) }
            .firstOrNull()
    }

    /**
     * MobilePay needs the gateway to report it available for the user and a flow that is not
     * FREEMIUM. BONUS and EMONEY need a balance above zero, so a balance of 0 makes them
     * unavailable.
     */
    fun isAvailableFor(method: CoopPaymentMethod, paymentFlowType: FlowType) =
        when (method.type) {
            PaymentMethod.Type.MOBILE_PAY -> mobilePayHandler.isAvailableForUser() &&
                paymentFlowType != FlowType.FREEMIUM
            PaymentMethod.Type.CARD -> true
            PaymentMethod.Type.BONUS -> method.availableBalance > 0
            PaymentMethod.Type.EMONEY -> method.availableBalance > 0
            PaymentMethod.Type.UNDEFINED -> false
        }

    /**
     * Balance plays no part here, unlike in isAvailableFor. BONUS is selectable in any FREEMIUM
     * flow, or for a member in any flow. MobilePay is selectable only when the device supports it.
     */
    fun isSelectable(method: CoopPaymentMethod, paymentFlowType: FlowType) = when (method.type) {
        PaymentMethod.Type.MOBILE_PAY -> mobilePayHandler.isSupportedOnDevice()
        PaymentMethod.Type.BONUS ->
            (paymentFlowType == FlowType.FREEMIUM) ||
                (userRepository.getRole() == Role.MEMBER)
        PaymentMethod.Type.CARD, PaymentMethod.Type.EMONEY -> true
        PaymentMethod.Type.UNDEFINED -> false
    }

    val selectedId: String
        get() = userPreferences.getSelectedExternalMethodId()

    fun setSelectedId(value: String) {
        userPreferences.setSelectedExternalMethodId(value)
        // Emits after the preference write, so a subscriber that reads selectedId sees the new
        // value.
        emitter?.onNext(value)
    }

    val isAutoPayEnabled: Boolean
        get() = userPreferences.isMobilePaySelectedByDefault()

    fun setRememberChoice(value: Boolean) {
        userPreferences.setMobilePaySelectedByDefault(value)
    }

    val idObservable: Observable<String>

        get() = synchronized(this) {
            sharedIdObservable ?: Observable.create<String> { emitter = it }
                .doOnDispose {
                    // share disposes upstream when the last subscriber leaves. Both fields are
                    // then cleared, so the next access builds a fresh stream and emitter.
                    emitter = null
                    sharedIdObservable = null
                }
                .share()
                .also { sharedIdObservable = it }
        }
}
