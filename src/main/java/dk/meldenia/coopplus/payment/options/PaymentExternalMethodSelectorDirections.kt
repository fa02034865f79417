/*
 * Builds the navigation action that closes the external payment method selector screen, as an
 * argument-free NavDirections.
 */
package dk.meldenia.coopplus.payment.options

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.payment.R

class PaymentExternalMethodSelectorDirections private constructor() {

    companion object {
        fun toPopAction(): NavDirections = ActionOnlyNavDirections(R.id.popExternalMethodSelectorScreen)
    }
}
