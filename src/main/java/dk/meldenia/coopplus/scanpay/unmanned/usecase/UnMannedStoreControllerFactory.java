/*
 * Produces a StoreExitWindowCheck bound to the UnMannedStorePreferences it receives from a single
 * Provider. The preferences are fetched on every get call, so each check is built around whatever
 * instance the provider returns at that moment.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase;

import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences;

public final class UnMannedStoreControllerFactory implements dagger.internal.Factory<StoreExitWindowCheck> {
    private final javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider;

    public UnMannedStoreControllerFactory(javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider) {  
        this.unmannedStoreProvider = unmannedStoreProvider;
    }

    @Override
    public StoreExitWindowCheck get() {  
        // One preferences request and one new check per call.
        return newInstance(unmannedStoreProvider.get());
  }

    public static UnMannedStoreControllerFactory create(javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider) {
        return new UnMannedStoreControllerFactory(unmannedStoreProvider);
  }

    public static StoreExitWindowCheck newInstance(UnMannedStorePreferences unmannedStore) {
        return new StoreExitWindowCheck(unmannedStore);
  }
}
