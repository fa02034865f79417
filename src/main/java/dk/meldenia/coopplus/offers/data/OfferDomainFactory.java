/*
 * Dagger factory for the BannersRepository binding. Each get() draws a BannerDataSource from its
 * provider and hands it, with the module, to the static provide method. That method calls the
 * module's bind method, null-checks the data source and returns that same data source, so the data
 * source is injected directly as the repository.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.data.banners.BannerDataSource;
import dk.meldenia.coopplus.offers.domain.banner.BannersRepository;
import javax.inject.Provider;

public final class OfferDomainFactory implements Factory<BannersRepository> {
    private final OfferRepositoryModule module;

    private final Provider<BannerDataSource> serviceProvider;

    public OfferDomainFactory(OfferRepositoryModule module,
                              Provider<BannerDataSource> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public BannersRepository get() {
        return provideOfferDomainService(module, serviceProvider.get());
    }

    public static OfferDomainFactory create(OfferRepositoryModule module,
                                            Provider<BannerDataSource> serviceProvider) {
        return new OfferDomainFactory(module, serviceProvider);
    }

    public static BannersRepository provideOfferDomainService(OfferRepositoryModule instance,
                                                              BannerDataSource service) {
        // The binding hands the given implementation back unchanged
        instance.bindLocalOffers(service);
        // A null from the provider throws NullPointerException here instead of being injected.
        dagger.internal.Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
