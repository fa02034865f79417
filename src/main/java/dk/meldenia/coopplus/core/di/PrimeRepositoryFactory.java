package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the PrimeOverviewLoader that DatabaseComponent.getPrimeOverview returns.
 */
public final class PrimeRepositoryFactory implements d<PrimeOverviewLoader> {
    private final DatabaseComponent component;

    public PrimeRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static PrimeRepositoryFactory create(DatabaseComponent component) {
        return new PrimeRepositoryFactory(component);
    }

    /**
     * Static so a caller holding the component can skip the factory instance.
     */
    public static PrimeOverviewLoader providePrimeRepository(DatabaseComponent component) {
        PrimeOverviewLoader loader = component.getPrimeOverview();
        f_2.e(loader);
        return loader;
    }

    @Override
    public PrimeOverviewLoader get() {
        // Each call goes back to the component.
        return providePrimeRepository(component);
    }
}
