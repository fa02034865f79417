package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import h.b.d;
import h.b.f_2;

/**
 * Hands out the BaseOfferRepository from DatabaseComponent.getOfferRepository.
 */
public final class OfferStatsFactory implements d<BaseOfferRepository> {
    private final DatabaseComponent component;

    public OfferStatsFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static OfferStatsFactory create(DatabaseComponent component) {
        return new OfferStatsFactory(component);
    }

    /**
     * Whatever instance the component returns is passed on unchanged.
     */
    public static BaseOfferRepository provideOfferStats(DatabaseComponent component) {
        BaseOfferRepository repository = component.getOfferRepository();
        f_2.e(repository);
        return repository;
    }

    @Override
    public BaseOfferRepository get() {
        // Nothing is kept here, so every call goes back to the component.
        return provideOfferStats(component);
    }
}
