/*
 * Builds the navigation action from payment options to the external method selector and packs the
 * methods into the action's argument Bundle.
 */
package dk.meldenia.coopplus.payment.options

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.PaymentMethod

class PaymentOptionsDirections private constructor() {
    private data class ToExternalMethodSelectorScreen(
        val availableMethods: Array<PaymentMethod>
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // This key must match the one fromBundle reads in
            // PaymentExternalMethodSelectorFragmentArgs, or the selector fails with a
            // missing-argument error.
            result.putParcelableArray("availableMethods", this.availableMethods)
            return result
        }

        override fun getActionId(): Int = R.id.toExternalMethodSelectorScreen
    }

    companion object {
        fun toExternalMethodSelectorScreen(availableMethods: Array<PaymentMethod>): NavDirections =
                ToExternalMethodSelectorScreen(availableMethods)
    }
}
