/*
 * Gson response that pairs a status message with the resulting SurveyState.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyRatingResponse(

        @SerializedName("statusMessage")
        val statusMessage: String,

        @SerializedName("state")
        val state: SurveyState
)
