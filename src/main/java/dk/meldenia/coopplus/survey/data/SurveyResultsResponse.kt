/*
 * Gson response that wraps a list of SurveyState values under the key surveys.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyResultsResponse(

    @SerializedName("surveys")
    val surveys: List<SurveyState>
)
