/*
 * Maps JSON strings "0" to "7" to a basket line's status: Valid, or the reason the item cannot be
 * supplied. Unlisted values get no constant here.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

enum class ItemStatus {
    @SerializedName("0")
    Valid,

    @SerializedName("1")
    SoldOut,

    @SerializedName("2")
    NotEnoughInStock,

    @SerializedName("3")
    ProductNotFound,

    @SerializedName("4")
    NotAvailableForStore,

    @SerializedName("5")
    NotAvailableForTimeSlot,

    @SerializedName("6")
    NotAvailableForCustomer,

    @SerializedName("7")
    ProductUnavailableInDeliveryPeriod
}
