/*
 * Maps the error names the Prime backend returns onto title and body string resources the app can
 * show. Each constant pairs one backend code with its two strings. FACTORY turns a named API error
 * into the matching constant and falls back to a generic error for any other name. PrimeWebService
 * passes FACTORY to its HttpErrorHandler, so errors from its calls are resolved through this
 * table.
 */
package dk.meldenia.coopplus.prime.data

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.prime.R

/**
 * Domain errors listed in Prime Api
 */
enum class PrimeError(override val code: String,
                      override val titleResId: Int,
                      override val bodyResId: Int) : ResourceError, CodedError {
    INVALID_PIN("InvalidPin", R.string.error_invalid_pin_title, R.string.error_invalid_pin_body),
    BLOCKED_PIN("BlockedPin", R.string.error_blocked_pin_title, R.string.error_blocked_pin_body),
    /**
     * Several codes share the payment-failed title and body, so the user sees the same message for
     * each of them and only the code tells them apart.
     */
    PAYMENT_CARD_NOT_FOUND("SubscribedCardNotFound", R.string.error_payment_failed_title, R.string.error_payment_failed_body),
    DECLINED_TOP_UP("DeclinedTopUp", R.string.error_payment_failed_title, R.string.error_payment_failed_body),
    FAILED_PAYMENT("FailedPaymentError", R.string.error_payment_card_expired_title, R.string.error_payment_card_expired_body),
    NOT_ENOUGH_MONEY("NotEnoughMoney", R.string.error_payment_failed_title, R.string.error_payment_failed_body),
    SPENDING_NOT_ALLOWED("SpendingNotAllowedError", R.string.error_payment_failed_title, R.string.error_payment_failed_body),
    CONCURRENT_OPERATION("ConcurrentOperationNotAllowed", R.string.error_concurrent_operation_title, R.string.error_concurrent_operation_body),
    SUBSCRIPTION_ALREADY_EXIST("ActiveSubscriptionAlreadyExists", R.string.error_subscription_exist_title, R.string.error_subscription_exist_body),
    FRAUD_ATTEMPT("FraudAttempt", R.string.error_fraud_attempt_title, R.string.error_fraud_attempt_body),
    FRAUD_DAILY_LIMIT("FraudInsertDailyLimit", R.string.error_fraud_daily_limit_title, R.string.error_fraud_daily_limit_body),
    FRAUD_12_MONTHS_LIMIT("FraudInsert12MonthsLimit", R.string.error_fraud_12_month_limit_title, R.string.error_fraud_12_month_limit_body),
    FRAUD_MAX_ACCOUNT_BALANCE_LIMIT("FraudMaxAccountBalanceLimit", R.string.error_fraud_max_balance_limit_title, R.string.error_fraud_max_balance_limit_body);

    companion object {
        @JvmField
        val FACTORY = object : AppError.ErrorFactory<NamedApiError> {
            override fun create(error: NamedApiError): AppError {
                // Compares error.name with each code exactly, case included, and takes the first
                // match. For example, "NotEnoughMoney" gives NOT_ENOUGH_MONEY, while
                // "notEnoughMoney" or an unlisted name gives GenericActionError.
                return PrimeError.values()
                        .firstOrNull { it.code == error.name }
                        ?: GenericActionError
            }
        }
    }

}
