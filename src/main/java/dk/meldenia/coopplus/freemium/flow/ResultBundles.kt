/*
 * Converts conversion and payment results to and from Bundles under fixed keys, so
 * FreemiumNavigator can pass them between destinations. Both result kinds share the
 * arg_result_error key.
 */
package dk.meldenia.coopplus.freemium.flow

import android.os.Bundle
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.error.AppError

fun toConversionBundle(guid: String?, error: AppError?) = bundleOf(
    "arg_guid" to guid,
    "arg_result_error" to error // accepts Serializable
)

fun toPaymentBundle(success: Boolean, canceled: Boolean, error: AppError?) = bundleOf(
    "arg_payment_success" to success,
    "arg_payment_canceled" to canceled,
    "arg_result_error" to error // accepts Serializable
)

fun fromConversionBundle(bundle: Bundle): ConversionResult {
    val guid = bundle.getString("arg_guid")
    // A missing key, or a value that is not an AppError, gives null.
    val error = bundle.getSerializable("arg_result_error") as? AppError
    return ConversionResult(guid, error)
}

fun fromPaymentBundle(bundle: Bundle): PaymentResult {
    // Missing flags read as false.
    val success = bundle.getBoolean("arg_payment_success")
    val canceled = bundle.getBoolean("arg_payment_canceled")
    val error = bundle.getSerializable("arg_result_error") as? AppError
    return PaymentResult(success, canceled, error)
}
