/*
 * Dagger factory that supplies the coop repository as a StoresRepository: get takes a
 * CoopStoreRepository from the provider and passes it, with the module, to provideStore.
 */
package dk.meldenia.coopplus.stores.data.coop;

import dk.meldenia.coopplus.stores.factory.StoresRepository;

import dagger.internal.Preconditions;

public final class CoopStoresProvider implements dagger.internal.Factory<StoresRepository> {
    private final CoopStoreRepositoryProvider module;
    private final javax.inject.Provider<CoopStoreRepository> provider;

    public CoopStoresProvider(CoopStoreRepositoryProvider module2, javax.inject.Provider<CoopStoreRepository> provider2) {
        this.module = module2;
        this.provider = provider2;
    }

    public static CoopStoresProvider create(CoopStoreRepositoryProvider module2, javax.inject.Provider<CoopStoreRepository> provider2) {
        return new CoopStoresProvider(module2, provider2);
    }

    public static StoresRepository provideStore(CoopStoreRepositoryProvider instance, CoopStoreRepository repository) {
        // The value returned is the repository passed in, cast to StoresRepository;
        // checkNotNullFromProvides throws NullPointerException if it is null.
        instance.toStoreRepository(repository);
        Preconditions.checkNotNullFromProvides(repository);
        return (StoresRepository) repository;
    }

    @Override
    public StoresRepository get() {
        return provideStore(this.module, this.provider.get());
    }
}
