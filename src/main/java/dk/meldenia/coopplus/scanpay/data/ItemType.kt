/*
 * Maps Gson JSON names to item kinds; UNDEFINED matches only its literal name.
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

enum class ItemType {
    @SerializedName("Sale")
    SALE,

    @SerializedName("Discount")
    DISCOUNT,

    @SerializedName("Pant")
    PANT,

    UNDEFINED
}
