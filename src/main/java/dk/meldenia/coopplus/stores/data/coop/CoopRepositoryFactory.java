/*
 * Dagger factory for CoopStoreRepository: each get call asks all five providers for an instance
 * and passes them in constructor order to newInstance, which always builds a new repository.
 * Whether the services, DAOs and key-value store are shared between repositories depends on how
 * those providers are scoped.
 */
package dk.meldenia.coopplus.stores.data.coop;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;

public final class CoopRepositoryFactory implements dagger.internal.Factory<CoopStoreRepository> {
    private final javax.inject.Provider<ChainsWebService> chainsService;
    private final javax.inject.Provider<StoresWebService> storesService;
    private final javax.inject.Provider<ChainDao> daoProvider;
    /**
     * remoteProvider supplies the GeoStoreDao and locationProvider supplies the KeyValueStore.
     */
    private final javax.inject.Provider<GeoStoreDao> remoteProvider;

    private final javax.inject.Provider<KeyValueStore> locationProvider;

    public CoopRepositoryFactory(javax.inject.Provider<ChainsWebService> provider, javax.inject.Provider<StoresWebService> provider2, javax.inject.Provider<ChainDao> provider3, javax.inject.Provider<GeoStoreDao> provider4, javax.inject.Provider<KeyValueStore> provider5) {
        this.chainsService = provider;
        this.storesService = provider2;
        this.daoProvider = provider3;
        this.remoteProvider = provider4;
        this.locationProvider = provider5;
    }

    public static CoopRepositoryFactory create(javax.inject.Provider<ChainsWebService> provider, javax.inject.Provider<StoresWebService> provider2, javax.inject.Provider<ChainDao> provider3, javax.inject.Provider<GeoStoreDao> provider4, javax.inject.Provider<KeyValueStore> provider5) {
        return new CoopRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the repository directly from ready instances, so code that already holds the
     * dependencies can skip the providers; the argument order matches the CoopStoreRepository
     * constructor.
     */
    public static CoopStoreRepository newInstance(ChainsWebService chainsService2, StoresWebService storesService2, ChainDao chainDao, GeoStoreDao geoStoreDao, KeyValueStore keyValueRepository) {
        return new CoopStoreRepository(chainsService2, storesService2, chainDao, geoStoreDao, keyValueRepository);
    }

    @Override
    public CoopStoreRepository get() {
        // Each provider is asked once per call, in constructor order, so a provider that throws
        // stops construction before any repository exists.
        return newInstance(this.chainsService.get(), this.storesService.get(), this.daoProvider.get(), this.remoteProvider.get(), this.locationProvider.get());
    }
}
