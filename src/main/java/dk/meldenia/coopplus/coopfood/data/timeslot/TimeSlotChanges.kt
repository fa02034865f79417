/*
 * Holds the server's answer to a time slot check: the total price change and the products that
 * become unavailable or changed.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both lists and isCheaper are nullable, so callers must handle absent values. Java serialization
 * also needs ProductChange to be serializable.
 */
@Keep
data class TimeSlotChanges(
    @SerializedName("totalPriceChange")
    val totalPriceChange: Double,
    @SerializedName("unavailableProducts")
    val unavailableProducts: List<ProductChange>?,
    @SerializedName("changedProducts")
    val changedProducts: List<ProductChange>?,
    @SerializedName("isCheaper")
    val isCheaper: Boolean?
) : Serializable
