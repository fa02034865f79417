/*
 * Top-level Gson target for a search response: a result count plus the Product records.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike Product, this class is not Serializable.
 */
@Keep
data class ProductSearchResult(
    @SerializedName("totalResults") val totalResult: Int,
    @SerializedName("products") val products: List<Product>
)
