package dk.meldenia.coopplus.prime;

import dk.meldenia.coopplus.prime.data.PrimeRepository;

/**
 * Produces PrimeTrackingProperties, not a view model. Every get() builds a new instance from the
 * current primeRepository value.
 */
public final class PrimeViewModelFactory implements h.b.d<dk.meldenia.coopplus.prime.PrimeTrackingProperties> {
    private final k.a.a<PrimeRepository> primeRepository;

    public PrimeViewModelFactory(k.a.a<PrimeRepository> primeRepository) {
        this.primeRepository = primeRepository;
    }

    public static PrimeViewModelFactory create(k.a.a<PrimeRepository> primeRepository) {
        return new PrimeViewModelFactory(primeRepository);
    }

    public static dk.meldenia.coopplus.prime.PrimeTrackingProperties newInstance(PrimeRepository primeRepository) {
        return new dk.meldenia.coopplus.prime.PrimeTrackingProperties(primeRepository);
    }

    @Override
    public PrimeTrackingProperties get() {
        return newInstance(primeRepository.get());
    }
}
