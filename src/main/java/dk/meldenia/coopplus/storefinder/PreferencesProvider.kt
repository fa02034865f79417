/*
 * Exposes a FilterPreferences instance as a Destroyable by returning it unchanged.
 */
package dk.meldenia.coopplus.storefinder

import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.storefinder.preferences.FilterPreferences

class PreferencesProvider {
    fun asPreferences(preferences: FilterPreferences): Destroyable = preferences
}
