/*
 * Gson request body that sends a rating together with a chain name and a store name.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyRatingRequest(

        @SerializedName("chainName")
        val chainName: String,

        @SerializedName("storeName")
        val storeName: String,

        @SerializedName("rating")
        val rating: Int
)
