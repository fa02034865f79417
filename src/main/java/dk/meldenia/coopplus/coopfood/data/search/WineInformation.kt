/*
 * Gson-mapped wine details, with each field read from the JSON key of the same name and every
 * field nullable so that absent keys deserialize as null. It is Serializable so it can go through
 * Java serialization.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WineInformation(
    @SerializedName("grapes")
    val grapes: List<Grape>?,
    @SerializedName("reviews")
    val reviews: List<Review>?,
    @SerializedName("dryness")
    val dryness: Dryness?,
    @SerializedName("flavor")
    val flavor: Flavor?,
    @SerializedName("servingTips")
    val servingTips: List<String>?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("region")
    val region: WineRegion?,
    @SerializedName("closure")
    val closure: String?,
    @SerializedName("producer")
    val producer: Producer?,
    @SerializedName("year")
    val year: String?
) : Serializable
