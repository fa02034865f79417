package dk.meldenia.coopplus.stores.data.coop;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;

/**
 * Builds a new CoopStoreRepository on every get(), pulling a fresh value from each provider.
 * daoProvider supplies the ChainDao, remoteProvider the GeoStoreDao and locationProvider the
 * KeyValueStore.
 */
public final class CoopRepositoryFactory implements h.b.d<CoopStoreRepository> {
    private final k.a.a<ChainsWebService> chainsService;
    private final k.a.a<StoresWebService> storesService;
    private final k.a.a<ChainDao> daoProvider;
    private final k.a.a<GeoStoreDao> remoteProvider;

    private final k.a.a<KeyValueStore> locationProvider;

    public CoopRepositoryFactory(k.a.a<ChainsWebService> provider, k.a.a<StoresWebService> provider2, k.a.a<ChainDao> provider3, k.a.a<GeoStoreDao> provider4, k.a.a<KeyValueStore> provider5) {
        this.chainsService = provider;
        this.storesService = provider2;
        this.daoProvider = provider3;
        this.remoteProvider = provider4;
        this.locationProvider = provider5;
    }

    public static CoopRepositoryFactory create(k.a.a<ChainsWebService> provider, k.a.a<StoresWebService> provider2, k.a.a<ChainDao> provider3, k.a.a<GeoStoreDao> provider4, k.a.a<KeyValueStore> provider5) {
        return new CoopRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static CoopStoreRepository newInstance(ChainsWebService chainsService2, StoresWebService storesService2, ChainDao chainDao, GeoStoreDao geoStoreDao, KeyValueStore keyValueRepository) {
        return new CoopStoreRepository(chainsService2, storesService2, chainDao, geoStoreDao, keyValueRepository);
    }

    @Override
    public CoopStoreRepository get() {
        // Arguments follow the parameter order of newInstance: chains service, stores service,
        // ChainDao, GeoStoreDao, KeyValueStore.
        return newInstance(this.chainsService.get(), this.storesService.get(), this.daoProvider.get(), this.remoteProvider.get(), this.locationProvider.get());
    }
}
