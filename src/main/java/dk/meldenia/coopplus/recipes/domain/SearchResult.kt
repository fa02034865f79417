/*
 * Holds a search's recipes and its id, and both default to empty values.
 */
package dk.meldenia.coopplus.recipes.domain

import androidx.annotation.Keep
import java.util.Collections

@Keep
data class SearchResult(val recipes: List<Recipe> = Collections.emptyList(), val searchId: String = "")
