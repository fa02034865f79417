/*
 * Gson model of one voucher API error: its type, message, free-form details and integer code.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName

data class VoucherNetworkError(
    @SerializedName("type")
    val type : String?,
    @SerializedName("message")
    val message : String?,
    @SerializedName("details")
    val details : Any?,
    @SerializedName("errorCode")
    val errorCode : Int
)
