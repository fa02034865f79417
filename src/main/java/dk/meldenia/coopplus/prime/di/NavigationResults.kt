/*
 * Extension functions that hand a result bundle from a food account wizard step back to the
 * previous destination, and read such results back under the same keys. Setting a result sends
 * either an error bundle or a bundle that holds only the result code, then pops the back stack.
 */
package dk.meldenia.coopplus.prime.di

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.arch.createErrorBundle
import dk.meldenia.coopplus.core.error.AppError

fun PrimeNavigator.getContactDetailsResult(): Bundle? =
    consumePreviousResult("FoodAccountWizard.KEY_CONTACT_DETAILS_RESULT")

fun PrimeNavigator.getNemIdEnrollmentResult(): Bundle? =
    consumePreviousResult("FoodAccountWizard.KEY_NEM_ID_ENROLLMENT_RESULT")

fun PrimeNavigator.setContactDetailsResult(resultCode: Int, error: AppError? = null) =
    setResult("FoodAccountWizard.KEY_CONTACT_DETAILS_RESULT", resultCode, error)

fun PrimeNavigator.setNemIdEnrollmentResult(resultCode: Int, error: AppError?) =
    setResult("FoodAccountWizard.KEY_NEM_ID_ENROLLMENT_RESULT", resultCode, error)

private fun PrimeNavigator.setResult(key: String, resultCode: Int, error: AppError?) {
    sendResultToPreviousDestination(
        key,
        if (resultCode == Activity.RESULT_FIRST_USER && error != null) {
            createErrorBundle(error)
        } else {
            bundleOf("key_args_result_code" to resultCode)
        }
    )
    shouldPopBackStack()
}
