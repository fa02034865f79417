/*
 * Translates basket error names from the API into app errors that carry a title and body string
 * resource. Each constant pairs the exact name the server sends with the texts to show, and
 * several constants share the same texts. FACTORY looks up an incoming NamedApiError by that name.
 * When nothing matches, it falls back to a GenericApiError holding the name.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.scanpay.R

enum class BasketError(
    override val code: String,
    override val titleResId: Int,
    override val bodyResId: Int
) : ResourceError, CodedError {
    /**
     * The first five constants all show the same generic error title and body.
     */
    UNAUTHORIZED(
        "Unauthorized",
        R.string.sp_generic_error_title,
        R.string.sp_generic_error_body
    ),
    BASKET_NOT_FOUND(
        "BasketNotFound",
        R.string.sp_generic_error_title,
        R.string.sp_generic_error_body
    ),
    DEPENDENCY_ERROR(
        "DependencyError",
        R.string.sp_generic_error_title,
        R.string.sp_generic_error_body
    ),
    DEPENDENCY_TIMEOUT(
        "DependencyTimeout",
        R.string.sp_generic_error_title,
        R.string.sp_generic_error_body
    ),
    SERVER_TIMEOUT(
        "ServerTimeout",
        R.string.sp_generic_error_title,
        R.string.sp_generic_error_body
    ),
    PRODUCT_NOT_FOUND(
        "ProductNotFound",
        R.string.sp_basket_product_not_found_error_title,
        R.string.sp_basket_product_not_found_error_body
    ),
    /**
     * Shares the invalid-product texts with INVALID_PRODUCT, so the user sees the same message for
     * both.
     */
    PRODUCT_LOCKED(
        "ProductLocked",
        R.string.sp_basket_invalid_product_error_title,
        R.string.sp_basket_invalid_product_error_body
    ),
    INVALID_PRODUCT(
        "InvalidProduct",
        R.string.sp_basket_invalid_product_error_title,
        R.string.sp_basket_invalid_product_error_body
    ),
    /**
     * Store and customer lookup failures both use the generic check-in texts.
     */
    STORE_NOT_FOUND(
        "StoreNotFound",
        R.string.sp_generic_checkin_error_title,
        R.string.sp_generic_checkin_error_body
    ),
    CUSTOMER_NOT_FOUND(
        "CustomerNotFound",
        R.string.sp_generic_checkin_error_title,
        R.string.sp_generic_checkin_error_body
    ),
    NOT_AVAILABLE_IN_STORE(
        "NotAvailableInStore",
        R.string.sp_not_available_in_store_error_title,
        R.string.sp_not_available_in_store_error_body
    ),
    UNSUPPORTED_CLIENT_VERSION(
        "UnsupportedClientVersion",
        R.string.sp_unsupported_client_error_title,
        R.string.sp_unsupported_client_error_body
    ),
    SERVICE_UNAVAILABLE(
        "ServiceUnavailable",
        R.string.sp_service_unavailable_error_title,
        R.string.sp_service_unavailable_error_body
    ),
    VOUCHER_NOT_FOUND(
        "VoucherNotFound",
        R.string.sp_voucher_not_found_error_title,
        R.string.sp_voucher_not_found_error_body
    ),
    /**
     * The server code differs from the constant name here and in the next four voucher constants,
     * and matching always uses the code string.
     */
    VOUCHER_REDEEMED(
        "CouponRedeemed",
        R.string.sp_voucher_redeemed_error_title,
        R.string.sp_voucher_redeemed_error_body
    ),
    VOUCHER_USED(
        "CouponUsed",
        R.string.sp_voucher_used_error_title,
        R.string.sp_voucher_used_error_body
    ),
    VOUCHER_EXISTS(
        "BasketVoucherExists",
        R.string.sp_voucher_already_exist_error_title,
        R.string.sp_voucher_already_exist_error_body
    ),
    VOUCHER_SERVICE_UNAVAILABLE(
        "CouponServiceUnavailable",
        R.string.sp_voucher_service_unavailable_error_title,
        R.string.sp_voucher_service_unavailable_error_body
    ),
    VOUCHER_OUT_OF_DATE(
        "CouponOutOfDate",
        R.string.sp_voucher_out_date_error_title,
        R.string.sp_voucher_out_date_error_body
    ),
    BOTTLE_VOUCHER_REFUND(
        "BottleVoucherRefund",
        R.string.sp_bottle_refund_voucher_error_title,
        R.string.sp_bottle_refund_voucher_error_body
    );

    companion object {
        @JvmField
        val FACTORY = object : AppError.ErrorFactory<NamedApiError> {
            override fun create(error: NamedApiError): AppError =
                BasketError.values().find { it.code == error.name } ?: GenericApiError(error.name.toString())
        }
    }
}
