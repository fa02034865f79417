/*
 * Turns a list of external payment methods into display rows for the selector and handles picks
 * and back presses. The caller sets availableMethods, and then activate builds the rows, asking
 * PaymentMethodSelector which method starts selected and whether each one is usable. Each row is
 * an inner MethodItem whose onClick calls onMethodSelected. That method hands the row's id to the
 * selector's submitPin and navigates to payment options. Back also navigates to payment options
 * but submits nothing.
 */
package dk.meldenia.coopplus.payment.options

import androidx.annotation.DrawableRes
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.card.maskCardNumber
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import timber.log.Timber

class PaymentExternalMethodSelectorViewModel(
    private val paymentMethodsManager: PaymentMethodSelector,
    private val navigator: PaymentNavigation,
    private val stringResources: StringResolver
) : BaseViewModel<Unit>() {

    lateinit var availableMethods: List<PaymentMethod>

    /**
     * Row list exposed to data binding under BR.paymentMethods; only activate assigns it.
     */
    var paymentMethods: List<MethodItem> by createBindableField(emptyList(), bindableFieldId = BR.paymentMethods)
        private set

    override fun activate() {
        super.activate()
        check(::availableMethods.isInitialized) { "Available Methods must be set before `onActive()`" }
        paymentMethods = buildItems(availableMethods)
    }

    private fun buildItems(availableMethods: List<PaymentMethod>): List<MethodItem> {
        val selectedMethod = paymentMethodsManager.selectPaymentMethod(availableMethods)
        Timber.d("Selected initial external payment method: %s", selectedMethod)

        val items = ArrayList<MethodItem>(availableMethods.size)

        for (method in availableMethods) {
            val enabled = paymentMethodsManager.isPaymentMethodUsable(method)
            // Reference comparison: a method equal to selectedMethod but held in a different
            // instance is not marked selected.
            val selected = method === selectedMethod

            // Card rows take their name and logo from the card type, while MobilePay rows use the
            // method's own name and a fixed icon.
            val methodItem = when (method.type) {
                PaymentMethod.Type.MOBILE_PAY -> MethodItem(
                    id = method.id,
                    name = method.name,
                    subtitle = null,
                    iconRes = R.drawable.ic_mobile_pay,
                    isEnabled = enabled,
                    isSelected = selected
                )
                PaymentMethod.Type.CARD -> MethodItem(
                    id = method.id,
                    name = stringResources.getString(method.card.type.nameResId),
                    subtitle = method.card.pan?.let { maskCardNumber(it, stringResources) },
                    iconRes = method.card.type.logoResId,
                    isEnabled = enabled,
                    isSelected = selected
                )
                PaymentMethod.Type.BONUS,
                PaymentMethod.Type.EMONEY,
                PaymentMethod.Type.UNDEFINED -> throw IllegalStateException("Not an external payment method: ${method.name}")
            }
            items.add(methodItem)
        }
        return items
    }

    fun onMethodSelected(item: MethodItem) {
        paymentMethodsManager.submitPin(item.id)
        navigator.navigateToPaymentOptions()
    }

    /**
     * Inner so that each row can call onMethodSelected on the view model that owns it; both
     * DiffableItem comparisons throw UnsupportedOperationException if they are ever called.
     */
    inner class MethodItem(
        val id: String,
        val name: String,
        val subtitle: String?,
        @DrawableRes val iconRes: Int,
        val isEnabled: Boolean,
        val isSelected: Boolean
    ) : DiffableItem {

        fun onClick() {
            onMethodSelected(this)
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            throw UnsupportedOperationException("Should not be used")
        }

        override fun isSameItem(other: DiffableItem): Boolean {
            throw UnsupportedOperationException("Should not be used")
        }
    }

    fun onBackClicked() {
        navigator.navigateToPaymentOptions()
    }
}
