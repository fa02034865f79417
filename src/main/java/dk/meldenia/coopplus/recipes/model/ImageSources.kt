/*
 * Holds optional links for a recipe's main image and its finished-dish image, mapped from JSON by
 * Gson.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class ImageSources(
    @SerializedName("mainImage")
    var mainImage: UrlHolder?,
    @SerializedName("recipeDoneImage")
    var recipeDoneImage: UrlHolder?
) {
    override fun toString(): String {
        return "ImageSourcesModel(mainImage=$mainImage, recipeDoneImage=$recipeDoneImage)"
    }
}
