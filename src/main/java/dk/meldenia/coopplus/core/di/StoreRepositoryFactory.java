/*
 * Supplies the Transformer from AppModule.provideTransformer(). The factory needs no other
 * dependency and calls the module again on every get().
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.store.Transformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreRepositoryFactory implements Factory<Transformer> {
    private final AppModule coreModule;

    public StoreRepositoryFactory(AppModule coreModule) {
        this.coreModule = coreModule;
    }

    public static StoreRepositoryFactory create(AppModule coreModule) {
        return new StoreRepositoryFactory(coreModule);
    }

    /**
     * Static entry point for callers that hold the module; same path as get().
     */
    public static Transformer provideStoreRepository(AppModule coreModule) {
        Transformer transformer = coreModule.provideTransformer();
        // A null from the module throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(transformer);
        return transformer;
    }

    @Override
    public Transformer get() {
        return provideStoreRepository(coreModule);
    }
}
