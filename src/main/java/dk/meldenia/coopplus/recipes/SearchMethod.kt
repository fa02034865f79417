/*
 * Search kinds; RecipeTracker sends the lowercased name as the search method.
 */
package dk.meldenia.coopplus.recipes

import androidx.annotation.Keep

@Keep
enum class SearchMethod {
    PREDICTED,
    TEXT,
}
