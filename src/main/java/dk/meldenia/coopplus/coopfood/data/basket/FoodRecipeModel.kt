/*
 * Gson model for one recipe; JSON "id" fills northForkId, text fields may be null, and portions is
 * a required Int.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

data class FoodRecipeModel(
    @SerializedName("id") var northForkId: Int,
    @SerializedName("coopId") var coopId: String?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("recipeUrl") var recipeUrl: String?,
    @SerializedName("displayName") var displayName: String?,
    @SerializedName("portions") var portions: Int
)
