/*
 * Builds navigation actions for the payment settings graph. Two actions carry no arguments. The
 * PIN-change and credit-card actions each wrap one value in a private data class that writes it
 * into a Bundle under a fixed key. The key "endpoint" must match the one
 * CreditCardFragmentArgs.fromBundle reads back.
 */
package dk.meldenia.coopplus.paymentsettings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeType

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class PaymentSettingsDirections private constructor() {
    companion object {
        fun toChangePinCodeScreen(pinCodeType: PinCodeType): NavDirections = ToChangePinCodeScreen(pinCodeType)

        /**
         * ActionOnlyNavDirections supplies just the action id with an empty argument Bundle.
         */
        fun finishPinCodeChange(): NavDirections = ActionOnlyNavDirections(R.id.finishPinCodeChange)

        fun toCreditCardScreen(endpoint: CreditCardEndpoint): NavDirections = ToCreditCardScreen(endpoint)

        fun toPinCodeChangedScreen(): NavDirections = ActionOnlyNavDirections(R.id.toPinCodeChangedScreen)
    }

    private data class ToChangePinCodeScreen(
        private val pinCodeType: PinCodeType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toChangePinCodeScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends only on the declared type, so every call takes the same one. An
            // enum lands in the Serializable branch, since every Java enum implements
            // Serializable. A type with neither interface throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                result.putParcelable("pinCodeType", this.pinCodeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                result.putSerializable("pinCodeType", this.pinCodeType as Serializable)
            } else {
                throw UnsupportedOperationException(PinCodeType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToCreditCardScreen(
        private val endpoint: CreditCardEndpoint
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toCreditCardScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same serialization choice as ToChangePinCodeScreen, stored under the key "endpoint".
            if (Parcelable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
                result.putParcelable("endpoint", this.endpoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
                result.putSerializable("endpoint", this.endpoint as Serializable)
            } else {
                throw UnsupportedOperationException(CreditCardEndpoint::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
