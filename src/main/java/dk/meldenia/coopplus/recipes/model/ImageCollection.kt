/*
 * Pairs optional image sources with optional standard crops, mapped by Gson from the sources and
 * standardCrops JSON fields.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class ImageCollection(
    @SerializedName("sources")
    var imageSources: ImageSources?,

    @SerializedName("standardCrops")
    var standardCrops: StandardCropsModel?
) {
    override fun toString(): String {
        return "ImageCollectionModel(imageSources=$imageSources, standardCrops=$standardCrops)"
    }
}
