/*
 * Holds one survey's state, with the JSON key reference filling the id that Entity<String>
 * requires.
 */
package dk.meldenia.coopplus.survey.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

/**
 * Every field except id has a default, so a model can be built from its reference alone.
 */
@Keep
data class SurveyModel(

        @SerializedName("reference")
        override val id: String,

        @SerializedName("rating")
        val rating: Int = 0,

        @SerializedName("feedbackProvided")
        val feedbackProvided: Boolean = false,

        @SerializedName("isPending")
        val isPending: Boolean = false
) : Entity<String>
