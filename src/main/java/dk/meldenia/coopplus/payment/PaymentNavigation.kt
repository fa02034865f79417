/*
 * Builds argument-free navigation directions for the payment flow screens. Each factory wraps one
 * navigation graph action id in an ActionOnlyNavDirections, so the result can be handed straight
 * to a NavController to open a payment screen or to leave the flow.
 */
package dk.meldenia.coopplus.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PaymentNavigation {
    /**
     * The factories live in the companion, so callers use PaymentNavigation.toX() without creating
     * an instance.
     */
    companion object {
        fun finishPaymentFlow(): NavDirections = ActionOnlyNavDirections(R.id.finishPaymentFlow)


        fun toPaymentCompleteScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentCompleteScreen)


        fun toPaymentLoadingScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentLoadingScreen)


        fun toPaymentMobilePayScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentMobilePayScreen)


        fun toPaymentOptionsScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentOptionsScreen)


        fun toPaymentPinCodeScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentPinCodeScreen)


        fun toPaymentProcessingScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentProcessingScreen)

    }
}
