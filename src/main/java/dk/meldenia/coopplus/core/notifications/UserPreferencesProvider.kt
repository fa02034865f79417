/*
 * Keeps one global StorePreferences provider in a companion variable, set by setProvider and read
 * by requireProvider.
 */
package dk.meldenia.coopplus.core.notifications

import dk.meldenia.coopplus.core.prefs.StorePreferences

interface UserPreferencesProvider {

    fun getTrackingSettings(): StorePreferences

    companion object {

        private var provider: UserPreferencesProvider? = null

        /**
         * Throws NullPointerException until setProvider stores a non-null provider.
         */
        fun requireProvider(): UserPreferencesProvider = provider!!

        fun setProvider(provider: UserPreferencesProvider? = null) {
            this.provider = provider
        }
    }
}
