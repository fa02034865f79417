/*
 * Gson model of a recipe lookup; commonItems is non-null in Kotlin, but Gson can still leave it
 * null if the key is absent.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

data class RecipeData(
    @SerializedName("recipes") var recipes: List<FoodRecipeModel>?,
    @SerializedName("commonItems") var commonItems: List<CommonItemModel>,
    @SerializedName("ingredientsNotFound") var ingredientsNotFound: List<Any>?
)
