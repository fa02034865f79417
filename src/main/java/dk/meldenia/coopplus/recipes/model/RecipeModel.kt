/*
 * Gson target for a full recipe JSON object, with each @SerializedName matching its JSON key.
 * toRecipeItem turns it into a domain Recipe, supplying defaults for the nullable fields.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so instances can be changed after parsing. toRecipeItem reads every
 * field except northforkId and requires metrics to be non-null.
 */
data class RecipeModel(
    @SerializedName("id")
    var id: String,

    @SerializedName("northforkId")
    var northforkId: Int?,

    @SerializedName("name")
    var name: String,

    @SerializedName("byline")
    var byline: Byline?,

    @SerializedName("persons")
    var persons: Int,

    @SerializedName("recipeDoneText")
    var recipeDoneText: String?,

    @SerializedName("introductionStripped")
    var introductionStripped: String?,

    @SerializedName("stepCount")
    var stepCount: Int?,

    @SerializedName("steps")
    var steps: List<StepModel>,

    @SerializedName("tipsStripped")
    var tipsStripped: String?,

    @SerializedName("images")
    var images: ImageCollection?,

    @SerializedName("ingredientGroups")
    var ingredientGroups: List<IngredientGroup>?,

    @SerializedName("tags")
    var tags: List<TagGroupModel>?,

    @SerializedName("owner")
    var owner: OwnerInfo?,

    @SerializedName("metrics")
    var metrics: Metrics?,

    @SerializedName("chef")
    var chef: Chef?,

    @SerializedName("video")
    var video: VideoCollection?,

    @SerializedName("hasAddToBasket")
    var hasAddToBasket: Boolean
) {

    /**
     * Prints every field, including nested objects and lists through their own toString, so the
     * output can be long. introductionStripped and tipsStripped are labelled introduction and
     * tips.
     */
    override fun toString(): String {
        return "RecipeModel(id=$id, northforkId=$northforkId, name=$name, byline=$byline, persons=$persons, recipeDoneText=$recipeDoneText, introduction=$introductionStripped, stepCount=$stepCount, steps=$steps, tips=$tipsStripped, images=$images, ingredientGroups=$ingredientGroups, tags=$tags, owner=$owner, metrics=$metrics, chef=$chef, video=$video, hasAddToBasket=$hasAddToBasket)"
    }
}
