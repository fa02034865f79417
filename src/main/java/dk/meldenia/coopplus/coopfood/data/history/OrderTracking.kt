/*
 * Holds a tracking response parsed by Gson. Every field is nullable except deliveryInterval, which
 * TrackingTextFormatter reads directly whenever eta is null.
 */
package dk.meldenia.coopplus.coopfood.data.history

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class OrderTracking(
        @SerializedName("orderId")
        val orderId: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("deliveryInterval")
        val deliveryInterval: DeliveryInterval,
        @SerializedName("status")
        val status: TrackingState?,
        @SerializedName("eta")
        val eta: Instant?
)
