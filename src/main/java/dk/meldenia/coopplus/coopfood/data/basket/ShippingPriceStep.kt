/*
 * Gson-mapped shipping price tier made of a minimum amount, a discount value and the DiscountType
 * that classifies that discount.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShippingPriceStep(
    @SerializedName("minimum")
    val minimum: Double,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("discountType")
    val discountType: DiscountType
)
