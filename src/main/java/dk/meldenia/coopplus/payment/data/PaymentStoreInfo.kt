package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup

/**
 * # PaymentStoreInfo
 *
 * Store info for the Payment Service
 *
 *  ## Data
 *  - [retailGroup] - Retail group of the store.
 *  - [storeName] - Name of the store.
 *  - [lineNumber] - POS line number
 *
 * @property retailGroup [RetailGroup]
 */
data class PaymentStoreInfo(
    @SerializedName("retailGroupName")
    val retailGroup: RetailGroup,
    @SerializedName("name")
    val storeName: String,
    @SerializedName("lineNumber")
    val lineNumber: Int,
)
