/*
 * Gson shape of one survey's server state, keyed by reference; unlike SurveyModel, none of its
 * fields has a default and it has no pending flag.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyState(

    @SerializedName("reference")
    val reference: String,

    @SerializedName("rating")
    val rating: Int,

    @SerializedName("feedbackProvided")
    val feedbackProvided: Boolean
)
