/*
 * Turns a voucher network error into an app error by matching its numeric code against the enum
 * entries. Each entry pairs a code with title and body string resources, and all of them,
 * UNDEFINED included, point at the same two strings.
 */
package dk.meldenia.coopplus.gifts.data.error

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.gifts.data.R
import dk.meldenia.coopplus.gifts.data.voucher.VoucherNetworkError

enum class VoucherError (
    override val code: Int,
    override val titleResId: Int,
    override val bodyResId: Int
) : ResourceError, CodedError {
    ERROR_8120(8120, R.string.voucher_error_title, R.string.voucher_error_text),
    ERROR_8220(8220, R.string.voucher_error_title, R.string.voucher_error_text),
    ERROR_8221(8221, R.string.voucher_error_title, R.string.voucher_error_text),
    ERROR_8222(8222, R.string.voucher_error_title, R.string.voucher_error_text),
    ERROR_8410(8410, R.string.voucher_error_title, R.string.voucher_error_text),
    /**
     * UNDEFINED is the fallback for unknown codes; an incoming code of -1 also matches it
     * directly.
     */
    UNDEFINED(-1, R.string.voucher_error_title, R.string.voucher_error_text);

    companion object {
        val factory: AppError.ErrorFactory<VoucherNetworkError>
            get() = FACTORY

        // Maps a network error code to its matching entry, or UNDEFINED when none matches
        private val FACTORY = object : AppError.ErrorFactory<VoucherNetworkError> {
            override fun create(error: VoucherNetworkError): AppError {
                // values() returns a fresh array on each call, and the scan stops at the first
                // entry whose code equals errorCode.
                return VoucherError.values().firstOrNull {
                    it.code == error.errorCode
                } ?: UNDEFINED
            }
        }
    }
}
