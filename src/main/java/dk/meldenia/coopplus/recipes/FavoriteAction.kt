/*
 * Turns a favorite-toggle flag into ADDED or REMOVED for tracking parameters.
 */
package dk.meldenia.coopplus.recipes

import androidx.annotation.Keep

@Keep
@Suppress("unused")
enum class FavoriteAction {
    REMOVED,
    ADDED;

    companion object {
        fun fromFlag(added: Boolean) = if (added) ADDED else REMOVED
    }
}
