/*
 * Pairs the writing and reading of result bundles for the pin code and credit card flows under
 * fixed keys. Writers go through setResult, which sends a bundle to the previous destination.
 * Readers get it back with consumePreviousResult.
 */
package dk.meldenia.coopplus.paymentsettings.data

import android.os.Bundle
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.arch.createErrorBundle
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost

val BaseNavigationHost.changePinCodeResult: Bundle?
    get() = consumePreviousResult("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT")

val BaseNavigationHost.creditCardResult: Bundle?
    get() = consumePreviousResult("PaymentSettings.KEY_CREDIT_CARD_RESULT")

fun PaymentSettingsNavigator.setCreditCardResult(resultCode: Int, error: AppError? = null) =
    setResult("PaymentSettings.KEY_CREDIT_CARD_RESULT", resultCode, error)

/**
 * For example, code 1 with an error becomes an error bundle. Code 1 with a null error, or code 0
 * or -1, becomes a bundle holding only that code.
 */
fun PaymentSettingsNavigator.setResult(resultKey: String, resultCode: Int, error: AppError?) {
    // Result code 1 marks a failure; its error travels in the bundle instead of the code
    val data = if (resultCode == 1 && error != null) {
        createErrorBundle(error)
    } else {
        bundleOf("key_args_result_code" to resultCode)
    }

    sendResultToPreviousDestination(resultKey, data)
}
