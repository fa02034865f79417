/*
 * Maps JSON "0" to Percent and "1" to Amount.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

enum class DiscountType {
    @SerializedName("0")
    Percent,

    @SerializedName("1")
    Amount
}
