/*
 * Turns the external payment methods passed in by CardSelectorFragment into CardItem rows. Each
 * row is marked selectable or not for the current flow type, and one row is flagged as the default
 * that PaymentMethodManager picks. paymentFlowType and availableMethods must be set before
 * onActive, which checks them and then publishes paymentMethods. Choosing a row stores its id on
 * the manager and navigates back.
 */
package dk.meldenia.coopplus.paymentflow.methods.cards

import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager
import io.brivafen.utils.bindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import timber.log.Timber

class CardSelectorViewModel(
    private val paymentManager: PaymentMethodManager,
    private val stringRes: StringResolver
) : BaseViewModel<OverlayCommands>() {

    lateinit var paymentFlowType: BasePaymentFlowViewModel.FlowType
    lateinit var availableMethods: List<CoopPaymentMethod>

    // 311: data binding id of this property
    @get:Bindable var paymentMethods: List<CardItem> by bindableField(listOf(), 311)
        private set

    public override fun onActive() {
        super.onActive()
        check(::paymentFlowType.isInitialized) { "FlowType must be set before `onActive()`" }
        check(::availableMethods.isInitialized) { "Available Methods must be set before `onActive()`" }
        // The items are rebuilt on every onActive, so changes in the manager's default or
        // selectability show up on return.
        paymentMethods = availableMethods.buildItems()
    }

    private fun List<CoopPaymentMethod>.buildItems(): List<CardItem> {
        val defaultExternalMethod = paymentManager.selectMethod(this, paymentFlowType)
        Timber.d("Selected initial external payment method: %s", defaultExternalMethod)
        return map { method ->
            val selectable = paymentManager.isSelectable(method, paymentFlowType)
            // Identity comparison: only the exact instance returned by selectMethod counts as
            // default, not an equal copy.
            val isDefault = method === defaultExternalMethod
            when (method.type) {
                // MobilePay rows use the method's own name, no text under the logo and a fixed
                // drawable. Card rows use the card type's localized name, the PAN as text and the
                // card type's logo.
                PaymentMethod.Type.MOBILE_PAY -> CardItem(method.id,
                    method.name,
                    null,
                    R.drawable.ic_mobile_pay,
                    selected = selectable,
                    isDefault = isDefault)
                PaymentMethod.Type.CARD -> CardItem(method.id,
                    stringRes.getString(method.cardType.nameResId),
                    method.cardPan,
                    method.cardType.logoResId,
                    selected = selectable,
                    isDefault = isDefault)
                // A single non-external type aborts building the whole list, so availableMethods
                // may contain only MOBILE_PAY and CARD entries.
                PaymentMethod.Type.BONUS, PaymentMethod.Type.EMONEY, PaymentMethod.Type.UNDEFINED -> throw IllegalStateException("Not an external payment method: ${method.name}")
            }
        }
    }

    fun onItemSelected(item: CardItem) {
        // Save the selected item
        paymentManager.setSelectedId(item.id)
        // If content is null, the id is still saved but no back navigation happens.
        content?.navigateTo(NavTargets.back())
    }

    /**
     * Declared inner so that onClick can call the owning view model's onItemSelected directly.
     */
    inner class CardItem(
        val id: String,
        val name: String,
        val logo: String?,
        @DrawableRes val logoResId: Int,
        val selected: Boolean,
        val isDefault: Boolean
    ): DiffableItem {
        fun onClick() {
            onItemSelected(this)
        }

        override fun isSameItem(other: DiffableItem): Boolean =
            throw UnsupportedOperationException("Should not be used")

        override fun hasSameContents(other: DiffableItem): Boolean =
            throw UnsupportedOperationException("Should not be used")
    }
}
