/*
 * Dagger factory whose get call builds a new ChainRepository around the StoresRepository taken
 * from its provider, while the static newInstance does the same for a repository already in hand.
 */
package dk.meldenia.coopplus.stores.factory;

public final class StoresViewModelFactory implements dagger.internal.Factory<ChainRepository> {
    private final javax.inject.Provider<StoresRepository> provider;

    public StoresViewModelFactory(javax.inject.Provider<StoresRepository> provider) {
        this.provider = provider;
    }

    public static StoresViewModelFactory create(javax.inject.Provider<StoresRepository> provider) {
        return new StoresViewModelFactory(provider);
    }

    public static ChainRepository newInstance(StoresRepository storesRepository) {
        return new ChainRepository(storesRepository);
    }

    @Override
    public ChainRepository get() {
        return newInstance(this.provider.get());
    }
}
