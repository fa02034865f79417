/*
 * Maps the numeric status strings of a tracking response to named states through Gson.
 * OrderStatusProvider treats Unknown, sent as 999, as a status with nothing to show.
 */
package dk.meldenia.coopplus.coopfood.data.history

import com.google.gson.annotations.SerializedName

enum class TrackingState {
    @SerializedName("1")
    RouteAssigned,
    @SerializedName("2")
    OrderPickupArrived,
    @SerializedName("3")
    OrderPickupCompleted,
    @SerializedName("4")
    OrderDeliveryArrived,
    @SerializedName("5")
    OrderDeliveryCompleted,
    @SerializedName("6")
    OrderDeliveryFailed,
    @SerializedName("7")
    OrderReturnedToDistributionCenter,
    @SerializedName("10")
    OrderCreated,
    @SerializedName("999")
    Unknown
}
