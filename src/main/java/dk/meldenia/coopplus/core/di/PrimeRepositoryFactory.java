/*
 * Supplies PrimeOverviewLoader by forwarding to DatabaseComponent.getPrimeOverview(). The factory
 * holds the component and repeats the call on every get().
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimeRepositoryFactory implements Factory<PrimeOverviewLoader> {
    private final DatabaseComponent component;

    public PrimeRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static PrimeRepositoryFactory create(DatabaseComponent component) {
        return new PrimeRepositoryFactory(component);
    }

    /**
     * Static entry point that uses the exact path get() uses, for callers that already hold the
     * component.
     */
    public static PrimeOverviewLoader providePrimeRepository(DatabaseComponent component) {
        PrimeOverviewLoader loader = component.getPrimeOverview();
        // A null loader throws a NullPointerException rather than being injected.
        Preconditions.checkNotNullFromProvides(loader);
        return loader;
    }

    @Override
    public PrimeOverviewLoader get() {
        return providePrimeRepository(component);
    }
}
