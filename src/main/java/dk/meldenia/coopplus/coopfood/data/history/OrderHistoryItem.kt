/*
 * Gson-mapped record of one order in the order history; @Keep stops shrinking from renaming the
 * fields Gson fills by reflection.
 */
package dk.meldenia.coopplus.coopfood.data.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType

@Keep
data class OrderHistoryItem(
    @SerializedName("orderNumber")
    val orderNumber: String,
    @SerializedName("orderIdentifier")
    val orderIdentifier: String,
    @SerializedName("deliveryStartTime")
    val deliveryStartTime: org.threeten.bp.Instant?,
    @SerializedName("deliveryEndTime")
    val deliveryEndTime: org.threeten.bp.Instant?,
    @SerializedName("editOrderDeadline")
    val editOrderDeadline: org.threeten.bp.Instant?,
    @SerializedName("deliveryType")
    val deliveryType: DeliveryType?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("lineItemCount")
    val lineItemCount: Int,
    @SerializedName("isEditable")
    val isEditable: Boolean
)
