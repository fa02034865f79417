/*
 * Builds NavDirections for the scan-and-pay screens from one companion object. Most actions carry
 * no arguments and use ActionOnlyNavDirections. The check-out and self-checkout basket actions
 * wrap one string in a private data class, which puts it into a new Bundle under a fixed key.
 */
package dk.meldenia.coopplus.scanpay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ScanPayNavigation {

    companion object Actions {

        fun toBasketOverviewScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toBasketOverviewScreen)

        fun toCheckInScreen(): NavDirections = ActionOnlyNavDirections(R.id.toCheckInScreen)

        /**
         * The default qrCode is a two-character string of quote marks, not an empty string.
         */
        fun toCheckOutScreen(qrCode: String = "\"\""): NavDirections =
            ToCheckOutScreen(qrCode)

        fun toScBasketScreen(connectionPath: String): NavDirections =
            ToScBasketScreen(connectionPath)

        fun toSelfCheckoutCheckInScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toSelfCheckoutCheckInScreen)

        /**
         * Private, so callers reach it only through toScBasketScreen, and it is a data class, so
         * two instances are equal when their connectionPath matches.
         */
        private data class ToScBasketScreen(
            private val connectionPath: String = "\"\""
        ) : NavDirections {
            override fun getActionId(): Int = R.id.toScBasketScreen
            override fun getArguments(): Bundle = Bundle().apply { putString("connectionPath", connectionPath) }
        }

        fun toStartQrScreen(): NavDirections = ActionOnlyNavDirections(R.id.toStartQrScreen)

        fun toSuccessScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSuccessScreen)

        fun toVerificationScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.toVerificationScreen)

        private data class ToCheckOutScreen(
            private val qrCode: String = "\"\""
        ) : NavDirections {
            override fun getActionId(): Int = R.id.toCheckOutScreen
            override fun getArguments(): Bundle = Bundle().apply { putString("qrCode", qrCode) }
        }
    }
}
