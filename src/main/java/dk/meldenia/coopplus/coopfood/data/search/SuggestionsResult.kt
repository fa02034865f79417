/*
 * Wraps the suggestion strings found under the "suggestions" key.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionsResult(
    @SerializedName("suggestions") val suggestions: List<String>
)
