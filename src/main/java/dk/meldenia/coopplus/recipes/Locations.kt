/*
 * Screens reported as the coop.location value when a favorite is toggled.
 */
package dk.meldenia.coopplus.recipes

import androidx.annotation.Keep

@Keep
enum class Locations {
    SEARCH,
    DETAIL,
    OVERVIEW,
    FAVORITES
}
