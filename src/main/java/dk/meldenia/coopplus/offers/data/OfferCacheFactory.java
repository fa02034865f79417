/*
 * Dagger factory that exposes the core data-layer OffersRepository under the domain
 * OffersRepository type. get() pulls the core repository from its provider. The static provide
 * method calls the module's bind method without using any return value, null-checks the argument
 * and returns that same object. Both types share a simple name, so the data one is written fully
 * qualified.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferCacheFactory implements Factory<OffersRepository> {
    private final OfferRepositoryModule module;

    private final Provider<dk.meldenia.coopplus.offers.data.core.OffersRepository> offerProvider;

    public OfferCacheFactory(OfferRepositoryModule module,
                             Provider<dk.meldenia.coopplus.offers.data.core.OffersRepository> offerProvider) {
        this.module = module;
        this.offerProvider = offerProvider;
    }

    @Override
    public OffersRepository get() {
        return provideOfferCache(module, offerProvider.get());
    }

    public static OfferCacheFactory create(OfferRepositoryModule module,
                                           Provider<dk.meldenia.coopplus.offers.data.core.OffersRepository> offerProvider) {
        return new OfferCacheFactory(module, offerProvider);
    }

    public static OffersRepository provideOfferCache(OfferRepositoryModule instance,
                                                     dk.meldenia.coopplus.offers.data.core.OffersRepository offers) {
        instance.bindCoreOffers(offers);
        // Throws NullPointerException rather than injecting a null repository.
        dagger.internal.Preconditions.checkNotNullFromProvides(offers);
        return offers;
    }
}
