/*
 * Order history response holding active and invoiced orders as separate lists of OrderHistoryItem.
 */
package dk.meldenia.coopplus.coopfood.data.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderHistoryResponse(
    @SerializedName("activeOrders")
    val activeOrders: List<OrderHistoryItem>,
    @SerializedName("invoicedOrders")
    val invoicedOrders: List<OrderHistoryItem>
)
