/*
 * Pairs a small image with a large video, each held as a nullable Gson-filled URL wrapper.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class VideoCollection(
    @SerializedName("smallImage")
    var smallImage: UrlHolder?,
    @SerializedName("largeVideo")
    var largeVideo: UrlHolder?
)
