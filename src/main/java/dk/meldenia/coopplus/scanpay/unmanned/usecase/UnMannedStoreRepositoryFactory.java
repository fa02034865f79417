/*
 * Creates an UnMannedStoreEntryUseCase from a web service, a CanLeaveStoreUseCase and the
 * unmanned-store preferences. UnMannedStoreSessionFactory is one Factory that yields a
 * CanLeaveStoreUseCase, built from a ScanPayController. All three providers are held until get and
 * resolved there.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase;

import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences;
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebService;

public final class UnMannedStoreRepositoryFactory  implements dagger.internal.Factory<UnMannedStoreEntryUseCase> {
    private final javax.inject.Provider<UnMannedStoreWebService> webServiceProvider;
    /**
     * presenterProvider yields the CanLeaveStoreUseCase that becomes the use case's second
     * constructor argument.
     */
    private final javax.inject.Provider<CanLeaveStoreUseCase> presenterProvider;
    private final javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider;

    /**
     * Stores the three providers; nothing is requested from them yet.
     */
    public UnMannedStoreRepositoryFactory(javax.inject.Provider<UnMannedStoreWebService> webServiceProvider, javax.inject.Provider<CanLeaveStoreUseCase> presenterProvider, javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider) {  
        this.webServiceProvider = webServiceProvider;
        this.presenterProvider = presenterProvider;
        this.unmannedStoreProvider = unmannedStoreProvider;
    }

    @Override
    public UnMannedStoreEntryUseCase get() {  
        // Web service, leave-check use case and preferences are requested in that order, once per
        // call.
        return newInstance(webServiceProvider.get(), presenterProvider.get(), unmannedStoreProvider.get());
  }

    public static UnMannedStoreRepositoryFactory create(javax.inject.Provider<UnMannedStoreWebService> webServiceProvider, javax.inject.Provider<CanLeaveStoreUseCase> presenterProvider, javax.inject.Provider<UnMannedStorePreferences> unmannedStoreProvider) {
        return new UnMannedStoreRepositoryFactory(webServiceProvider, presenterProvider, unmannedStoreProvider);
  }

    /**
     * The arguments pass straight through in the same order.
     */
    public static UnMannedStoreEntryUseCase newInstance(UnMannedStoreWebService webService, CanLeaveStoreUseCase presenter, UnMannedStorePreferences unmannedStore) {
        return new UnMannedStoreEntryUseCase(webService, presenter, unmannedStore);
  }
}
