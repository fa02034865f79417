package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Exposes StorePreferences as a KeyValueStore after registering them with NavigationModule.
 */
public final class ConsentRouterFactory implements d<KeyValueStore> {

    private final NavigationModule navigationModule;
    private final a<StorePreferences> consentStoreProvider;

    public ConsentRouterFactory(NavigationModule navigationModule, a<StorePreferences> consentStoreProvider) {
        this.navigationModule = navigationModule;
        this.consentStoreProvider = consentStoreProvider;
    }

    public static ConsentRouterFactory create(NavigationModule navigationModule, a<StorePreferences> consentStoreProvider) {
        return new ConsentRouterFactory(navigationModule, consentStoreProvider);
    }

    /**
     * Registration comes before the cast. An instance that is not a KeyValueStore is still
     * registered and then throws ClassCastException.
     */
    public static KeyValueStore provideConsentRouter(NavigationModule navigationModule, StorePreferences consentStore) {
        navigationModule.registerConsentStore(consentStore);
        f_2.e(consentStore);
        return (KeyValueStore) consentStore;
    }

    @Override
    public KeyValueStore get() {
        // On each call the store is fetched and registered again.
        return provideConsentRouter(navigationModule, consentStoreProvider.get());
    }
}
