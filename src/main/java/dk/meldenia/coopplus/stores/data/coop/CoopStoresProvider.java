package dk.meldenia.coopplus.stores.data.coop;

import dk.meldenia.coopplus.stores.factory.StoresRepository;

import h.b.f_2;

public final class CoopStoresProvider implements h.b.d<StoresRepository> {
    private final CoopStoreRepositoryProvider module;
    private final k.a.a<CoopStoreRepository> provider;

    public CoopStoresProvider(CoopStoreRepositoryProvider module2, k.a.a<CoopStoreRepository> provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static CoopStoresProvider create(CoopStoreRepositoryProvider module2, k.a.a<CoopStoreRepository> provider2) {
        return new CoopStoresProvider(module2, provider2);
    }

    /**
     * The result of toStoreRepository is not used. The repository itself is cast and returned, so
     * it must be a StoresRepository, or a ClassCastException is thrown.
     */
    public static StoresRepository provideStore(CoopStoreRepositoryProvider instance, CoopStoreRepository repository) {
        instance.toStoreRepository(repository);
        f_2.e(repository);
        return (StoresRepository) repository;
    }

    @Override
    public StoresRepository get() {
        return provideStore(this.module, this.provider.get());
    }
}
