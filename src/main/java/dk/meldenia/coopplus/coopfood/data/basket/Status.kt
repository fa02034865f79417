/*
 * Maps the server's basket status codes, sent as the strings "0" to "24", onto named constants
 * through Gson's SerializedName. The codes alone decide the mapping, so reordering constants is
 * harmless, but editing a SerializedName string changes which JSON value matches.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

/**
 * A code with no matching SerializedName, such as "25", deserializes to null rather than failing,
 * so consumers must handle a missing status.
 */
enum class Status {
    @SerializedName("0")
    Valid,
    @SerializedName("1")
    DoesNotExist,
    @SerializedName("2")
    TimeSlotMissingOnBasket,
    @SerializedName("3")
    InvalidTimeSlot,
    @SerializedName("4")
    HasInvalidLineItem,
    @SerializedName("5")
    IsEmpty,
    /**
     * For example, "6" becomes MinimumSubTotalNotReached; ValidationStatus uses code "21" for its
     * constant of the same name, so the two enums cannot share codes.
     */
    @SerializedName("6")
    MinimumSubTotalNotReached,
    @SerializedName("7")
    OneOrMoreProductsSoldOut,
    @SerializedName("8")
    DeliveryAddressMissing,
    @SerializedName("9")
    CustomerIdMissing,
    @SerializedName("10")
    InvoiceAddressMissing,
    @SerializedName("11")
    EmailAddressMissing,
    @SerializedName("12")
    TooManyInfantFormulaProducts,
    @SerializedName("13")
    TooManyMedicineProducts,
    @SerializedName("14")
    MaximumOneProductPerOrder,
    @SerializedName("15")
    DeliveryTermsNotAccepted,
    @SerializedName("16")
    DeliveryAddressStreetMissing,
    @SerializedName("17")
    EanNumberMissing,
    @SerializedName("18")
    AgeVerificationNeeded,
    @SerializedName("19")
    ReferenceMissing,
    @SerializedName("20")
    ContactPersonMissing,
    @SerializedName("21")
    OioUserIdMissing,
    @SerializedName("22")
    DeliveryTypeNotSupported,
    @SerializedName("23")
    PaymentAuthorizationFailed,
    @SerializedName("24")
    OrderCodeInvalid
}
