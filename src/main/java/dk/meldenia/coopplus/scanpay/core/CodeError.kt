/*
 * Defines the user-facing errors raised when a scanned Scan & Pay code is invalid, inactive or
 * unexpected. Each error is a fixed title and body string resource passed to BaseResourceError.
 * The store-mismatch error is the only one that takes arguments, which fill its body text.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

/**
 * Sealed, so a `when` over CodeError must list every object below. CheckOutStoreMismatchError is
 * not part of that list.
 */
sealed class CodeError(
    titleResId: Int,
    bodyResId: Int
) : BaseResourceError(titleResId, bodyResId) {

    object InvalidCheckInCodeError : CodeError(
        titleResId = R.string.sp_invalid_check_in_code_error_title,
        bodyResId = R.string.sp_invalid_check_in_code_error_body
    )

    object InactiveCheckInCodeError : CodeError(
        titleResId = R.string.sp_inactive_check_in_code_error_title,
        bodyResId = R.string.sp_inactive_check_in_code_error_body
    )

    object InvalidSessionCodeError : CodeError(
        titleResId = R.string.sp_invalid_session_code_error_title,
        bodyResId = R.string.sp_invalid_session_code_error_body
    )

    object UnexpectedSelfCheckoutCodeError : CodeError(
        titleResId = R.string.sp_unexpected_self_checkout_code_title,
        bodyResId = R.string.sp_unexpected_self_checkout_code_body
    )

    object UnexpectedKassenCodeError : CodeError(
        titleResId = R.string.sp_unexpected_kassen_code_error_title,
        bodyResId = R.string.sp_unexpected_kassen_code_error_body
    )

    object UnexpectedCheckInCodeError : CodeError(
        titleResId = R.string.sp_unexpected_check_in_code_error_title,
        bodyResId = R.string.sp_unexpected_check_in_code_error_body
    )

    object UnexpectedBarcodeError : CodeError(
        titleResId = R.string.sp_unexpected_barcode_error_title,
        bodyResId = R.string.sp_unexpected_barcode_error_body
    )

    /**
     * Nested here but derives from BaseResourceError directly, so it is not a CodeError subtype.
     * The body arguments are ordered with the checked-in store first and the check-out store
     * second, and only the second is capitalized.
     */
    class CheckOutStoreMismatchError(
        checkedInStoreName: String,
        checkOutStoreName: String
    ) : BaseResourceError(
        titleResId = R.string.sp_check_out_store_mismatch_error_title,
        bodyResId = R.string.sp_check_out_store_mismatch_error_body,
        bodyArgs = arrayOf(checkedInStoreName, checkOutStoreName.capitalize())
    )
}
