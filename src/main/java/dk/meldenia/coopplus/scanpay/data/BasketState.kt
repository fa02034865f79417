package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

/**
 * The state of a Scan & Pay basket, read from the server's PascalCase strings like the other enums
 * of the basket.
 */
enum class BasketState {
    @SerializedName("PendingCustomer")
    PENDING_CUSTOMER,

    @SerializedName("Open")
    OPEN,

    @SerializedName("PendingVerification")
    PENDING_VERIFICATION,

    @SerializedName("PendingPurchase")
    PENDING_PURCHASE,

    @SerializedName("Purchased")
    PURCHASED,

    @SerializedName("Cancelled")
    CANCELLED
}
