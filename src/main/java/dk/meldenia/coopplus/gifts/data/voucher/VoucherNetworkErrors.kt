/*
 * Gson wrapper for the error array; the list itself may be null.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName

data class VoucherNetworkErrors(
    @SerializedName("errors")
    val errors: List<VoucherNetworkError>?
)
