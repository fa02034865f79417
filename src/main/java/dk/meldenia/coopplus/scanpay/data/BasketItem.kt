package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep

/**
 * One line of a Scan & Pay basket. A discount or deposit line names the sale line it belongs to in
 * linkedTo.
 */
@Keep
data class BasketItem(
    val id: Long,
    val sku: String,
    val name: String,
    val type: ItemType,
    val quantity: Int,
    val unitPrice: Price,
    val price: Price,
    val linkedTo: Long? = null,
    val restrictions: List<RestrictionType>? = null
)
