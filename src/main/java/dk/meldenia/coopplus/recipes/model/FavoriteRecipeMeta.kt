/*
 * Carries the possibly null recipe id of a favorite, read from the recipeId JSON field.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class FavoriteRecipeMeta(
    @SerializedName("recipeId")
    var recipeId: String?
) {
    override fun toString(): String {
        return "FavoriteRecipeMetaModel(recipeId=$recipeId)"
    }
}
