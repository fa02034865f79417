package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.search.Product

/**
 * Data class for handling information relevant to a common item
 */
data class CommonItemModel(
    @SerializedName("id") val id: String,
    @SerializedName("substitutionId") val substitutionId: String?,
    @SerializedName("product") val product: Product,
    @SerializedName("isInBasket") val isInBasket: Boolean,
    @SerializedName("recipeIds") val recipeIds: Set<String>?
)
