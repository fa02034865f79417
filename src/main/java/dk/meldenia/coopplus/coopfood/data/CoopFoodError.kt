/*
 * Maps basket validation statuses from the server to user-facing errors with title and body string
 * resources. Each constant lists the statuses it covers. `FACTORY` scans the constants in
 * declaration order and returns the first whose set contains the status. Any status with no match
 * becomes a `GenericApiError` named after it, so adding a status to a set changes which message
 * users see.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.ValidationStatus
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.ResourceError

/**
 * Being an enum implementing `ResourceError`, each constant is itself the error returned, with no
 * extra allocation.
 */
enum class CoopFoodError(
    val validationStatusSet: Set<ValidationStatus>,
    override val titleResId: Int,
    override val bodyResId: Int
) : ResourceError {
    /**
     * Groups the unknown and AX error statuses under the generic server failure title.
     */
    GENERAL(
        setOf(
            ValidationStatus.Unknown,
            ValidationStatus.AxError
        ),
        R.string.error_generic_server_fail_title,
        R.string.cf_validation_status_unknown
    ),
    PRODUCT_NOT_FOUND(
        setOf(ValidationStatus.OneOrMoreIncrementedProductsNotFound),
        R.string.cf_product_not_found_title,
        R.string.cf_product_not_found_body
    ),
    TO_MANY_INFANTS_PRODUCTS(
        setOf(ValidationStatus.TooManyInfantFormulaProductsInBasket),
        R.string.cf_too_many_infants_products_title,
        R.string.cf_too_many_infants_products_body
    ),
    TO_MANY_MEDICINE_PRODUCTS(
        setOf(ValidationStatus.TooManyMedicineProductsInBasket),
        R.string.cf_too_many_medicine_products_title,
        R.string.cf_too_many_medicine_products_body
    ),
    MAX_ONE_PRODUCT(
        setOf(ValidationStatus.MaximumOneProductPerOrder),
        R.string.cf_max_1_per_product_title,
        R.string.cf_max_1_per_product_body
    ),
    AGE_VALIDATION_FAILED(
        setOf(ValidationStatus.NotOldEnoughAgeVerification),
        R.string.cf_age_validation_failed_title,
        R.string.cf_age_validation_failed_body
    ),
    TIME_SLOT_NO_LONGER_AVAILABLE(
        setOf(ValidationStatus.TimeSlotNoLongerAvailable),
        R.string.cf_timeslot_no_longer_available_title,
        R.string.cf_timeslot_no_longer_available_body
    ),
    /**
     * Voucher errors use the empty string as title, so only the body text carries the message.
     */
    VOUCHER_NOT_FOUND(
        setOf(
            ValidationStatus.VoucherNotFound,
            ValidationStatus.VoucherNotEnabled,
            ValidationStatus.VoucherNotYetActive
        ),
        R.string.empty,
        R.string.cf_validation_status_voucher_not_found
    ),
    VOUCHER_EXPIRED(
        setOf(
            ValidationStatus.VoucherLatestDeliveryPassed,
            ValidationStatus.VoucherNoLongerActive
        ),
        R.string.empty,
        R.string.cf_validation_status_voucher_expired
    ),
    VOUCHER_MAX_ONE_IN_BASKET(
        setOf(ValidationStatus.BasketHasTooManyVouchers),
        R.string.empty,
        R.string.cf_validation_status_voucher_to_many
    ),
    VOUCHER_ALREADY_USED(
        setOf(
            ValidationStatus.MaxRedemptionQuantityExceeded,
            ValidationStatus.OneTimeUseExceeded
        ),
        R.string.empty,
        R.string.cf_validation_status_voucher_used
    ),
    VOUCHER_INVALID(
        setOf(ValidationStatus.WrongCustomerId, ValidationStatus.WrongUserType),
        R.string.empty,
        R.string.cf_validation_status_voucher_invalid
    ),
    VOUCHER_INVALID_FOR_STORE(
        setOf(ValidationStatus.NotValidForCurrentStore),
        R.string.empty,
        R.string.cf_validation_status_voucher_not_valid_for_store
    ),
    VOUCHER_MIN_AMOUNT_NOT_REACHED(
        setOf(ValidationStatus.MinimumSubTotalNotReached),
        R.string.empty,
        R.string.cf_validation_status_voucher_min_amount
    ),
    /**
     * Its status set is empty, so `FACTORY` never returns this constant; it can only be referenced
     * directly.
     */
    BasketItemStatusError(
        emptySet(),
        R.string.cf_basket_item_status_error_title,
        R.string.cf_basket_item_status_error_body
    );

    companion object {
        @JvmField
        val FACTORY: AppError.ErrorFactory<ValidationStatus> =
            object : AppError.ErrorFactory<ValidationStatus> {
                override fun create(error: ValidationStatus): AppError {
                    // A status listed in two sets would map to the earlier constant, since the
                    // first match returns.
                    for (knownError in values()) {
                        if (knownError.validationStatusSet.contains(error)) {
                            return knownError
                        }
                    }
                    // Example: a status in no set, such as one added to `ValidationStatus` later,
                    // yields `GenericApiError` with that status's enum name.
                    return GenericApiError(error.name)
                }
            }
    }
}
