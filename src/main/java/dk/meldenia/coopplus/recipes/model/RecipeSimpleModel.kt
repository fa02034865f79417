/*
 * Gson target for a slim recipe JSON object carrying only id, name, metrics, images, owner and the
 * basket flag. toRecipeItem maps it and fills every other Recipe field with a default.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class RecipeSimpleModel(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("metrics") var metrics: Metrics?,
    @SerializedName("images") var images: ImageCollection?,
    @SerializedName("owner") var owner: OwnerInfo?,
    @SerializedName("hasAddToBasket") var hasAddToBasket: Boolean
) {
    override fun toString(): String {
        return "RecipeSimpleModel(id=$id, name=$name, metrics=$metrics, images=$images, owner=$owner, hasAddToBasket=$hasAddToBasket)"
    }
}
