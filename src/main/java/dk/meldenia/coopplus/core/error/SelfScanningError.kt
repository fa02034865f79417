/*
 * Maps numeric self-scanning error codes from ErrorInfo to the title and body string resources of
 * an error dialog, and flags some codes as terminal. The companion factory searches values() for
 * the constant whose code matches and returns UNDEFINED for any code that is not listed. Several
 * codes share the same texts but remain separate constants, so the exact code is kept.
 */
package dk.meldenia.coopplus.core.error

import androidx.annotation.StringRes
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.selfscanning.data.ErrorInfo

/**
 * isTerminalError defaults to false and is set only where an entry passes true. UNDEFINED is one
 * of those entries, so unlisted codes are treated as terminal.
 */
enum class SelfScanningError(
    override val code: Int,
    @get:StringRes override val titleResId: Int,
    @get:StringRes override val bodyResId: Int,
    val isTerminalError: Boolean = false
) : ResourceError, CodedError {
    /**
     * Codes 9002, 9003, 9004 and 9008 all use the undefined-error texts.
     */
    SS_9002(9002, R.string.ss_scan_error_dialog_undefined_title, R.string.ss_scan_error_dialog_undefined_body),
    SS_9003(9003, R.string.ss_scan_error_dialog_undefined_title, R.string.ss_scan_error_dialog_undefined_body),
    SS_9004(9004, R.string.ss_scan_error_dialog_undefined_title, R.string.ss_scan_error_dialog_undefined_body),
    SS_9008(9008, R.string.ss_scan_error_dialog_undefined_title, R.string.ss_scan_error_dialog_undefined_body),
    SS_9012(9012, R.string.ss_item_unknown_error_dialog_title, R.string.ss_item_unknown_dialog_9012_body),
    SS_9028(9028, R.string.ss_terminal_error_dialog_title, R.string.ss_terminal_error_dialog_body, true),
    /**
     * 9030 reuses the item-unknown texts defined for 9012.
     */
    SS_9030(9030, R.string.ss_item_unknown_error_dialog_title, R.string.ss_item_unknown_dialog_9012_body),
    SS_9032(9032, R.string.ss_scan_error_dialog_9032_title, R.string.ss_scan_error_dialog_9032_body),
    SS_9034(9034, R.string.ss_terminal_error_dialog_title, R.string.ss_terminal_error_dialog_body, true),
    SS_9035(9035, R.string.ss_item_restricted_error_dialog_title, R.string.ss_item_restricted_error_dialog_body),
    SS_9036(9036, R.string.ss_item_restricted_error_dialog_title, R.string.ss_item_restricted_error_dialog_body),
    SS_9041(9041, R.string.ss_scan_error_dialog_9041_title, R.string.ss_scan_error_dialog_9041_body),
    SS_9042(9042, R.string.ss_terminal_error_dialog_title, R.string.ss_terminal_error_dialog_body, true),
    SS_31337(31337, R.string.ss_update_required_title, R.string.ss_update_required_body, true),
    /**
     * This is the factory's fallback. An ErrorInfo that actually carries code -1 would also
     * resolve here through the normal match.
     */
    UNDEFINED(-1, R.string.ss_terminal_error_dialog_title, R.string.ss_terminal_error_dialog_body, true);

    companion object {
        private val FACTORY = object : AppError.ErrorFactory<ErrorInfo> {
            // A linear search, for example: code 9035 resolves to SS_9035, while 9999 matches
            // nothing and becomes UNDEFINED. values() builds a new array on each call.
            override fun create(errorInfo: ErrorInfo): AppError = values().firstOrNull {
                it.code == errorInfo.code
            } ?: UNDEFINED
        }
        /**
         * Exposed through the interface type, so callers depend only on ErrorFactory and not on
         * the anonymous object.
         */
        val factory: AppError.ErrorFactory<ErrorInfo> get() = FACTORY
    }
}
