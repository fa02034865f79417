/*
 * Maps Gson's numeric rating codes to kinds; both "1" and "3" read as Stars.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class RatingType {
    @SerializedName("0")
    Numerical,
    @SerializedName(value = "1", alternate = ["3"])
    Stars,
    @SerializedName("2")
    Glasses,
    @SerializedName("5")
    Medals
}
