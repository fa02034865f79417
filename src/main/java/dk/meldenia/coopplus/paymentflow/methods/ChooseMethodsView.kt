/*
 * Defines what a host must supply to the choose-methods screen: loading and error feedback, the
 * flow type, and the payment's display data. It also supplies payWithMethods, which takes id/type
 * pairs and returns a Completable; receiptId and storeName default to null.
 */
package dk.meldenia.coopplus.paymentflow.methods

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import io.reactivex.Completable

interface ChooseMethodsView {
    fun setLoading(isLoading: Boolean)

    fun showError(throwable: Throwable, message: String)

    val flowType: BasePaymentFlowViewModel.FlowType

    val title: String
    val receiptId: String? get() = null
    val storeName: String? get() = null
    val retailGroup: RetailGroup
    val amount: Float

    fun payWithMethods(methods: List<Pair<String, PaymentMethod.Type>>): Completable
}
