/*
 * Turns the StorePreferences from its provider into the KeyValueStore binding. Each get() pulls a
 * StorePreferences, passes it to NavigationModule.registerConsentStore, checks it for null and
 * returns that same object cast to KeyValueStore.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConsentRouterFactory implements Factory<KeyValueStore> {

    private final NavigationModule navigationModule;
    /**
     * Queried on every get(), so the scope of the StorePreferences binding decides whether each
     * call sees the same instance.
     */
    private final Provider<StorePreferences> consentStoreProvider;

    public ConsentRouterFactory(NavigationModule navigationModule, Provider<StorePreferences> consentStoreProvider) {
        this.navigationModule = navigationModule;
        this.consentStoreProvider = consentStoreProvider;
    }

    public static ConsentRouterFactory create(NavigationModule navigationModule, Provider<StorePreferences> consentStoreProvider) {
        return new ConsentRouterFactory(navigationModule, consentStoreProvider);
    }

    public static KeyValueStore provideConsentRouter(NavigationModule navigationModule, StorePreferences consentStore) {
        navigationModule.registerConsentStore(consentStore);
        Preconditions.checkNotNullFromProvides(consentStore);
        // The cast succeeds only if the supplied StorePreferences object also implements
        // KeyValueStore; otherwise it throws a ClassCastException.
        return (KeyValueStore) consentStore;
    }

    @Override
    public KeyValueStore get() {
        return provideConsentRouter(navigationModule, consentStoreProvider.get());
    }
}
