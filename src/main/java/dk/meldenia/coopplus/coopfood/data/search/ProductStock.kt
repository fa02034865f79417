/*
 * Holds the stock Gson reads for one product id, plus a shared placeholder for stock not yet
 * known.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductStock(@SerializedName("productId") val id: String,
                   @SerializedName("quantity") val quantity: Int,
                   @SerializedName("dateAvailable") val dateAvailable: org.threeten.bp.Instant?) {

    companion object {
        /**
         * Every call returns this same instance, with an empty id, an Int.MAX_VALUE quantity and
         * no date.
         */
        private val UN_INITIALIZED_STOCK = ProductStock("", Int.MAX_VALUE, null)
        fun getUninitializedStock() = UN_INITIALIZED_STOCK
    }

}
