package dk.meldenia.coopplus.stores.factory;

/**
 * Each get() builds a new ChainRepository from whatever StoresRepository the provider supplies at
 * that moment.
 */
public final class StoresViewModelFactory implements h.b.d<ChainRepository> {
    private final k.a.a<StoresRepository> provider;

    public StoresViewModelFactory(k.a.a<StoresRepository> provider) {
        this.provider = provider;
    }

    public static StoresViewModelFactory create(k.a.a<StoresRepository> provider) {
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
