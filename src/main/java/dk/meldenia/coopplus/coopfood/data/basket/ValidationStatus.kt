/*
 * Maps validation result codes "0" to "22" from the server onto named constants by SerializedName
 * string, independent of declaration order. Several names repeat those in Status under different
 * codes. For example, MaximumOneProductPerOrder is "4" here but "14" in Status, so the two enums
 * must never be swapped when parsing.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

enum class ValidationStatus {

    /**
     * "0" maps to Unknown, while a code with no SerializedName match, such as "23", deserializes
     * to null instead.
     */
    @SerializedName("0")
    Unknown,
    @SerializedName("1")
    TooManyInfantFormulaProductsInBasket,
    @SerializedName("2")
    OneOrMoreIncrementedProductsNotFound,
    @SerializedName("3")
    TooManyMedicineProductsInBasket,
    @SerializedName("4")
    MaximumOneProductPerOrder,
    @SerializedName("5")
    AxError,
    @SerializedName("6")
    NotOldEnoughAgeVerification,
    @SerializedName("7")
    NoAddressSelectedOrCreated,
    @SerializedName("8")
    TimeSlotNoLongerAvailable,
    @SerializedName("9")
    NoAvailableTimeSlots,
    @SerializedName("10")
    TimeSlotNotChosen,
    @SerializedName("11")
    VoucherNotFound,
    @SerializedName("12")
    VoucherNotEnabled,
    @SerializedName("13")
    VoucherNotYetActive,
    @SerializedName("14")
    VoucherNoLongerActive,
    @SerializedName("15")
    VoucherLatestDeliveryPassed,
    @SerializedName("16")
    BasketHasTooManyVouchers,
    @SerializedName("17")
    MaxRedemptionQuantityExceeded,
    @SerializedName("18")
    NotValidForCurrentStore,
    @SerializedName("19")
    WrongUserType,
    @SerializedName("20")
    WrongCustomerId,
    @SerializedName("21")
    MinimumSubTotalNotReached,
    @SerializedName("22")
    OneTimeUseExceeded
}
