/*
 * Server promo item read by Gson; its price data sits in a nested InApp-Parameters object kept
 * private, so callers reach it only through the two getters, which supply fallbacks when that
 * object is absent.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class LocalPromoItem(@SerializedName("id") var id: String?,
                          @SerializedName("PublishDate") var publishDate: Instant?,
                          @SerializedName("ExpirationDate") var expirationDate: Instant?,
                          @SerializedName("FromSystemId") private var fromSystemId: Int,
                          @SerializedName("ImageUrl") var imageUrl: String?,
                          @SerializedName("ImageUrlSquare") var imageUrlSquare: String?,
                          @SerializedName("Title") var title: String?,
                          @SerializedName("Long-description") var longDescription: String?,
                          @SerializedName("To-Store-Kardex") var toStoreKardex: Long,
                          @SerializedName("InApp-Parameters") private var inAppParameters: PriceInfo?) {

    fun getPrice(): Double {
        // Returns -1.0 when the item has no InApp-Parameters block.
        return inAppParameters?.price ?: -1.0
    }

    fun getPriceDescription(): String {
        // Falls back to an empty string when the block or its description is missing.
        return inAppParameters?.priceDescription ?: ""
    }

    class PriceInfo(@SerializedName("price") var price: Double, @SerializedName("priceDescription") var priceDescription: String?)

}
