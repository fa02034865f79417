/*
 * Gson-mapped voucher with a name, a numeric value and description and message text, plus flags
 * for shipping use and whether it is applied.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Voucher(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("isShippingVoucher")
    val isShippingVoucher: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("applied")
    val applied: Boolean
)
