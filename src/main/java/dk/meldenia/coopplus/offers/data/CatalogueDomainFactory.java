/*
 * Dagger factory that supplies the InfoCardsRepository binding. get() pulls an InfoCardDataSource
 * from its provider and passes it, with the module, to the static provide method. That method
 * calls the module's bind method without using any return value, null-checks the data source and
 * returns that same object. The repository that gets injected is therefore the provider's data
 * source itself.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.data.infocards.InfoCardDataSource;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRepository;
import javax.inject.Provider;

public final class CatalogueDomainFactory implements Factory<InfoCardsRepository> {
    private final OfferRepositoryModule module;

    private final Provider<InfoCardDataSource> serviceProvider;

    public CatalogueDomainFactory(OfferRepositoryModule module,
                                  Provider<InfoCardDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public InfoCardsRepository get() {
        // Asks the provider on every call, so whether a fresh data source is built each time
        // depends on that provider's scope.
        return provideCatalogueRepository(module, serviceProvider.get());
    }

    public static CatalogueDomainFactory create(OfferRepositoryModule module,
                                                Provider<InfoCardDataSource> serviceProvider) {
        return new CatalogueDomainFactory(module, serviceProvider);
    }

    public static InfoCardsRepository provideCatalogueRepository(OfferRepositoryModule instance,
                                                                 InfoCardDataSource service) {
        instance.bindMemberOffers(service);
        // Throws NullPointerException if the provider yielded null, so a null binding never
        // reaches an injection site.
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
