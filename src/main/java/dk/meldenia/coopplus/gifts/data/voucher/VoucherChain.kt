/*
 * Names the retail group of one chain a voucher belongs to, read from the JSON key
 * retailGroupName.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup

data class VoucherChain(
    @SerializedName("retailGroupName") val chain: RetailGroup?
)
