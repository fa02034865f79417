/*
 * Gson maps each kind of basket line from its capitalized JSON name, so "Tender" reads as TENDER
 * and back.
 */
package dk.meldenia.coopplus.selfscanning.data

import com.google.gson.annotations.SerializedName

enum class BasketItemType {
    @SerializedName("Sale")
    SALE,
    @SerializedName("Tender")
    TENDER,
    @SerializedName("Discount")
    DISCOUNT,
    @SerializedName("Receipt")
    RECEIPT,
    @SerializedName("Subtotal")
    SUBTOTAL,
    @SerializedName("Tax")
    TAX
}
