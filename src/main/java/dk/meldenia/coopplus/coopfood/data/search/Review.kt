/*
 * Gson-mapped review: a rating against maxRating, plus optional text, media name and graphic type.
 * It is Serializable for Java serialization.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Review(
    @SerializedName("maxRating")
    val maxRating: Int,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("reviewMediaName")
    val reviewMediaName: String?,
    @SerializedName("ratingGraphic")
    val ratingGraphic: RatingType?
) : Serializable
