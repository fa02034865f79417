/*
 * Holds the start and end instants of a delivery window, read from JSON by Gson and Serializable.
 */
package dk.meldenia.coopplus.coopfood.data.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.threeten.bp.Instant

data class DeliveryInterval(
        @SerializedName("from")
        val from: Instant,
        @SerializedName("to")
        val to: Instant) : Serializable
