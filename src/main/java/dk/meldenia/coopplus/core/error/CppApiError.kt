package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

/**
 * The CppApiError enum is a collection of constants that represent the API errors used in CPP.
 */
internal enum class CppApiError(
    override val code: Int,
    override val titleResId: Int,
    override val bodyResId: Int,
) : ResourceError, CodedError {
    /** The requested Transaction was not found. */
    TRANSACTION_NOT_FOUND(9, titleResId = R.string.error_cpp_api_9_title, bodyResId = R.string.error_cpp_api_9_body),

    /** Transaction already processed. */
    TRANSACTION_PROCESSED(10, titleResId = R.string.error_cpp_api_10_title, bodyResId = R.string.error_cpp_api_10_body),

    /** Payment failed. */
    CARD_PAYMENT_FAILED(
        14,
        titleResId = R.string.error_payment_failed_title,
        bodyResId = R.string.error_payment_failed_body,
    ),

    /** The POS is locked. */
    POS_LOCKED(15, titleResId = R.string.error_cpp_api_15_title, bodyResId = R.string.error_cpp_api_15_body),

    /** The PIN provided by the user is invalid. */
    INVALID_PIN(16, R.string.error_invalid_pin_title, R.string.error_invalid_pin_body),

    /** Identifier does not exist. */
    INVALID_PAYMENT_ID(17, titleResId = R.string.error_cpp_api_17_title, bodyResId = R.string.error_cpp_api_17_body),

    /** Transaction already cancelled. */
    PAYMENT_ALREADY_CANCELLED(
        18,
        titleResId = R.string.error_payment_already_canceled_title,
        bodyResId = R.string.error_payment_already_canceled_body,
    ),

    /** The payment has already been confirmed. */
    PAYMENT_ALREADY_CONFIRMED(19, titleResId = R.string.error_cpp_api_19_title, bodyResId = R.string.error_cpp_api_19_body),

    /** PIN-code must be entered. */
    PIN_REQUIRED(20, titleResId = R.string.error_cpp_api_20_title, bodyResId = R.string.error_cpp_api_20_body),

    /** This app may not do Bonus Spends. */
    BONUS_SPEND_DISABLED(21, titleResId = R.string.error_cpp_api_21_title, bodyResId = R.string.error_cpp_api_21_body),

    /** Spending of bonus is currently not allowed. */
    BONUS_SPEND_DISABLED_TEMP(
        22,
        titleResId = R.string.error_cpp_api_22_title,
        bodyResId = R.string.error_cpp_api_22_body
    ),

    /** Stamp campaign currently inactive. */
    STAMPS_CAMPAIGN_INACTIVE(23, titleResId = R.string.error_cpp_api_23_title, bodyResId = R.string.error_cpp_api_23_body),

    /** This application is not enabled to redeem Stamps. */
    STAMPS_SPEND_DISABLED(24, titleResId = R.string.error_cpp_api_24_title, bodyResId = R.string.error_cpp_api_24_body),

    /** The payment card could not be found. */
    PAYMENT_CARD_NOT_FOUND(
        48,
        titleResId = R.string.error_payment_card_not_found_title,
        bodyResId = R.string.error_payment_card_not_found_body,
    ),

    /** The user was not found. */
    USER_NOT_FOUND(49, titleResId = R.string.error_cpp_api_49_title, bodyResId = R.string.error_cpp_api_49_body),

    /** One or more parameters in a request are invalid. */
    INVALID_PARAMETERS(50, titleResId = R.string.error_cpp_api_50_title, bodyResId = R.string.error_cpp_api_50_body),

    /** QR code is invalid. */
    INVALID_QR_CODE(58, titleResId = R.string.error_cpp_api_58_title, bodyResId = R.string.error_cpp_api_58_body),

    /** The account is blocked. */
    ACCOUNT_BLOCKED(
        70,
        titleResId = R.string.error_blocked_pin_title,
        bodyResId = R.string.error_blocked_pin_body,
    ),

    /** Access denied. */
    ACCESS_DENIED(93, titleResId = R.string.error_cpp_api_93_title, bodyResId = R.string.error_cpp_api_93_body),

    /** Too many credit cards have been added. */
    CARD_TOO_MANY(100, titleResId = R.string.error_cpp_api_100_title, bodyResId = R.string.error_cpp_api_100_body),

    /** The credit card is already subscribed. */
    CARD_ALREADY_SUBSCRIBED(101, titleResId = R.string.error_cpp_api_101_title, bodyResId = R.string.error_cpp_api_101_body),

    /** Transaction exceeds maximum allowed amount. */
    PAYMENT_EXCEEDS_LIMIT(
        110,
        titleResId = R.string.error_fraud_max_daily_spending_title,
        bodyResId = R.string.error_fraud_max_daily_spending_body,
    ),

    /** Duplicate transaction received and rejected. */
    DUPLICATE_TRANSACTION(
        115,
        titleResId = R.string.error_cpp_api_duplicate_transaction_title,
        bodyResId = R.string.error_cpp_api_duplicate_transaction_body
    ),

    /** The card could not be removed due to an active credit. */
    CARD_NOT_REMOVED_ACTIVE_CREDIT(117, titleResId = R.string.error_cpp_api_117_title, bodyResId = R.string.error_cpp_api_117_body),

    /** The card could not be removed due to an active Prime. */
    CARD_NOT_REMOVED_ACTIVE_PRIME(118, titleResId = R.string.error_cpp_api_118_title, bodyResId = R.string.error_cpp_api_118_body),

    /** The amount being topped up the account is out of range. */
    TOPUP_OUT_OF_RANGE(152, titleResId = R.string.error_cpp_api_152_title, bodyResId = R.string.error_cpp_api_152_body),

    /** Fraud attempt detected. */
    FRAUD_ATTEMPT(
        157,
        titleResId = R.string.error_fraud_attempt_title,
        bodyResId = R.string.error_fraud_attempt_body,
    ),

    /** Wallet top-up is pending. */
    TOPUP_PENDING(
        159,
        titleResId = R.string.error_topup_pending_title,
        bodyResId = R.string.error_topup_pending_body
    ),

    /** An internal server error occurred. */
    INTERNAL_ERROR(500, titleResId = R.string.error_cpp_api_500_title, bodyResId = R.string.error_cpp_api_500_body),

    /** A timeout occurred when the request was handled. */
    TIMEOUT(504, titleResId = R.string.error_cpp_api_504_title, bodyResId = R.string.error_cpp_api_504_body),

    /** MobilePay order not found. */
    MOBILEPAY_ORDER_NOT_FOUND(801, titleResId = R.string.error_cpp_api_801_title, bodyResId = R.string.error_cpp_api_801_body),

    /** Card enrollment is already in progress. */
    ENROLLMENT_IN_PROGRESS(900, titleResId = R.string.error_cpp_api_900_title, bodyResId = R.string.error_cpp_api_900_body),

    /** Fraud daily limit exceeded. */
    FRAUD_DAILY_LIMIT(
        902,
        titleResId = R.string.error_fraud_daily_limit_title,
        bodyResId = R.string.error_fraud_daily_limit_body
    ),

    /** Fraud 12 months limit exceeded. */
    FRAUD_12_MONTHS_LIMIT(
        903,
        titleResId = R.string.error_fraud_12_month_limit_title,
        bodyResId = R.string.error_fraud_12_month_limit_body,
    ),

    /** Fraud max account balance limit exceeded. */
    FRAUD_MAX_ACCOUNT_BALANCE_LIMIT(
        904,
        titleResId = R.string.error_fraud_max_balance_limit_title,
        bodyResId = R.string.error_fraud_max_balance_limit_body,
    ),

    /** Payment failed. */
    FAILED_PAYMENT(
        910,
        titleResId = R.string.error_payment_card_expired_title,
        bodyResId = R.string.error_payment_card_expired_body,
    ),

    /** Not enough money. */
    NOT_ENOUGH_MONEY(
        911,
        titleResId = R.string.error_payment_failed_title,
        bodyResId = R.string.error_payment_failed_body,
    ),

    /** Spending not allowed. */
    SPENDING_NOT_ALLOWED(
        912,
        titleResId = R.string.error_payment_failed_title,
        bodyResId = R.string.error_payment_failed_body,
    ),

    /** Card payment not possible for this user. */
    CARD_PAYMENT_NOT_POSSIBLE(1000, titleResId = R.string.error_cpp_api_1000_title, bodyResId = R.string.error_cpp_api_1000_body),

    /** Payment card is expired. */
    CARD_EXPIRED(
        1001,
        titleResId = R.string.error_payment_card_expired_title,
        bodyResId = R.string.error_payment_card_expired_body,
    ),

    /**
     * Fallback for any code the server sends that no other constant carries. Its code of -1
     * matches none of the listed server codes, and it shows the generic title and body.
     */
    UNDEFINED(-1, R.string.error_generic_action_title, R.string.error_generic_action_body),
    /**
     * This semicolon is required because the enum has a body after its constants.
     */
    ;

    companion object {

        /** Maps a coded API error to the matching constant, or [UNDEFINED] if none matches. */
        @JvmField
        val FACTORY = object : AppError.ErrorFactory<CodedApiError> {
            // The matching constant itself is the AppError returned, so the caller gets the code
            // and both resource ids together.
            override fun create(error: CodedApiError): AppError {
                // This is a linear scan in declaration order, and the first match wins. Codes must
                // stay unique, or a later constant with the same code can never be returned.
                // Several constants share resources: CARD_PAYMENT_FAILED, NOT_ENOUGH_MONEY and
                // SPENDING_NOT_ALLOWED all use the payment-failed texts, and FAILED_PAYMENT and
                // CARD_EXPIRED both use the card-expired texts. Code that needs to tell these
                // cases apart must compare constants, not resource ids. An unknown code such as 42
                // yields UNDEFINED.
                return CppApiError.values().firstOrNull { it.code == error.code } ?: UNDEFINED
            }
        }
    }
}
