/*
 * Dagger factory for StampCardRepository. Each get() asks its provider for a
 * StampCardOffersRepository. The static provide method calls the module's bind method without
 * using any return value, null-checks the argument and returns it. The injected repository is
 * therefore the provider's object itself.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import javax.inject.Provider;

public final class StampCardDomainFactory implements Factory<StampCardRepository> {
    private final OfferRepositoryModule module;

    private final Provider<StampCardOffersRepository> rpyProvider;

    public StampCardDomainFactory(OfferRepositoryModule module,
                                  Provider<StampCardOffersRepository> rpyProvider) {
        this.module = module;
        this.rpyProvider = rpyProvider;
    }

    @Override
    public StampCardRepository get() {
        // Resolves the provider on every call; whether that yields a shared instance depends on
        // the provider's scope.
        return provideStampCardRepository(module, rpyProvider.get());
    }

    public static StampCardDomainFactory create(OfferRepositoryModule module,
                                                Provider<StampCardOffersRepository> rpyProvider) {
        return new StampCardDomainFactory(module, rpyProvider);
    }

    public static StampCardRepository provideStampCardRepository(OfferRepositoryModule instance,
                                                                 StampCardOffersRepository rpy) {
        instance.bindStampCards(rpy);
        dagger.internal.Preconditions.checkNotNullFromProvides(rpy);
        return rpy;
    }
}
