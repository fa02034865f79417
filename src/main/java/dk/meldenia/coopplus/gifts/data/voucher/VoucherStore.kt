/*
 * Gson model of a voucher's store; the JSON field retailGroupName maps to a RetailGroup.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup

data class VoucherStore(
    @SerializedName("name")
    val storeName: String?,
    @SerializedName("retailGroupName")
    val chain: RetailGroup?
)
