package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * Response for [RecipesWebService.getSearchSuggestions].
 *
 * @property recipes The returned recipes.
 */
data class RecipesSuggestionsResponse(
        @SerializedName("recipes")
        val recipes: List<RecipeSimpleModel>)
