/*
 * Store id, name and retail group, all non-null, unlike the nested QrCodeInfo.StoreInfo.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.store.RetailGroup

@Keep
data class StoreInfo(
    val id: String,
    val name: String,
    val retailGroup: RetailGroup,
)
