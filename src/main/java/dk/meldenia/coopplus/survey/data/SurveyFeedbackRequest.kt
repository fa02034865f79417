/*
 * Gson request body that carries free-text survey feedback under the key feedback.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyFeedbackRequest(

        @SerializedName("feedback")
        val feedback: String
)
