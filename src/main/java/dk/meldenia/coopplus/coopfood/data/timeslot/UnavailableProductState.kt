/*
 * Maps the numeric JSON strings "0" to "2" to product-unavailability reasons when Gson parses
 * them.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class UnavailableProductState {

    @SerializedName("0")
    NotInAssortment,

    @SerializedName("1")
    OutOfStock,

    @SerializedName("2")
    NotEnoughInStock

}
