package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * Response wrapping a list of recipes.
 *
 * @property recipes The returned recipes.
 */
data class RecipesSearchResponse(
        @SerializedName("recipes")
        val recipes: List<RecipeModel>?)
