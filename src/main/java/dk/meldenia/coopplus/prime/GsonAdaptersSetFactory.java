/*
 * Exposes PrimeModule's set of GsonTypeAdapter objects as a Dagger Factory. get() delegates to the
 * static provideGsonAdapters(), which asks the module and rejects a null set before returning it.
 */
package dk.meldenia.coopplus.prime;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

import java.util.Set;

public final class GsonAdaptersSetFactory implements dagger.internal.Factory<Set<GsonTypeAdapter>> {
    private final PrimeModule module;

    public GsonAdaptersSetFactory(PrimeModule module) {
        this.module = module;
    }

    public static GsonAdaptersSetFactory create(PrimeModule module) {
        return new GsonAdaptersSetFactory(module);
    }

    /**
     * The static form takes the module directly. The module's set goes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static Set<GsonTypeAdapter> provideGsonAdapters(PrimeModule module) {
        Set<GsonTypeAdapter> adapters = module.provideGsonTypeAdapters();
        dagger.internal.Preconditions.checkNotNullFromProvides(adapters);
        return adapters;
    }

    @Override
    public Set<GsonTypeAdapter> get() {
        // Asks the module again on every call, so whether callers share one set depends on what
        // PrimeModule returns.
        return provideGsonAdapters(module);
    }
}
