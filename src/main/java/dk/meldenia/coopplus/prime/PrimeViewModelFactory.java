/*
 * Builds a PrimeTrackingProperties from a PrimeRepository Provider. Each get() resolves the
 * repository and passes it to newInstance(), which creates a new object on every call.
 */
package dk.meldenia.coopplus.prime;

import dk.meldenia.coopplus.prime.data.PrimeRepository;

public final class PrimeViewModelFactory implements dagger.internal.Factory<dk.meldenia.coopplus.prime.PrimeTrackingProperties> {
    private final javax.inject.Provider<PrimeRepository> primeRepository;

    public PrimeViewModelFactory(javax.inject.Provider<PrimeRepository> primeRepository) {
        this.primeRepository = primeRepository;
    }

    public static PrimeViewModelFactory create(javax.inject.Provider<PrimeRepository> primeRepository) {
        return new PrimeViewModelFactory(primeRepository);
    }

    public static dk.meldenia.coopplus.prime.PrimeTrackingProperties newInstance(PrimeRepository primeRepository) {
        return new dk.meldenia.coopplus.prime.PrimeTrackingProperties(primeRepository);
    }

    @Override
    public PrimeTrackingProperties get() {
        // The repository is resolved again on every call, with no caching in this factory.
        return newInstance(primeRepository.get());
    }
}
