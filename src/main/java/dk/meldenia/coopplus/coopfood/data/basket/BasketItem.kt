package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.search.Product

/**
 * Data class for handling Basket Item
 */
data class BasketItem(
    @SerializedName("id") val id: Int,
    @SerializedName("productId") val productId: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("availableQuantity") val availableQuantity: Int?,
    @SerializedName("recipeQuantity") val recipeQuantity: Int,
    @SerializedName("salesPrice") val salesPrice: Double,
    @SerializedName("listPrice") val listPrice: Double,
    @SerializedName("lineTotal") val lineTotal: Double,
    @SerializedName("status") val status: ItemStatus?,
    @SerializedName("product") val product: Product?,
    @SerializedName("recipeIds") val recipeIds: Set<String>,
    @SerializedName("recipeIngredientSubstitutionId") val ingredientSubstitutionId: String?,
    @SerializedName("numberOfSubstitutes") val numberOfSubstitutes: Int
)
