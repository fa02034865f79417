/*
 * Gson request body carrying a single voucher code under the key voucherCode.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherBody(
    @SerializedName("voucherCode")
    val voucherCode: String
)
