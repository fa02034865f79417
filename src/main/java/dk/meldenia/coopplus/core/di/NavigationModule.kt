package dk.meldenia.coopplus.core.di

import dagger.Module
import dk.meldenia.coopplus.core.cache.KeyValueStore
import dk.meldenia.coopplus.core.prefs.StorePreferences

/**
 * Binds the consent store (see ConsentRouterFactory).
 */
@Module
class NavigationModule {

    /**
     * The store itself is bound as the KeyValueStore; no wrapper is created.
     */
    fun registerConsentStore(consentStore: StorePreferences): KeyValueStore = consentStore
}
