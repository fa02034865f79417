/*
 * Dagger factory that builds a new GeoStoreOfferRepository on each get from three providers: the
 * offers repository, the stores repository and a key-value settings store. Each provider is
 * resolved at call time, so whether the same dependency instances are reused depends on those
 * providers, not on this class.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

import javax.inject.Provider;

public final class OffersServiceFactory implements Factory<GeoStoreOfferRepository> {
    private final Provider<OffersRepository> offersCoreProvider;
    private final Provider<KeyValueStore> settingsProvider;
    private final Provider<StoresRepository> storeProvider;

    /**
     * Parameter order is offers, stores, settings, the same as in of and create but not the field
     * declaration order, so providers must be passed in this order.
     */
    public OffersServiceFactory(Provider<OffersRepository> offersCoreProvider2, Provider<StoresRepository> storeProvider2, Provider<KeyValueStore> settingsProvider2) {
        this.offersCoreProvider = offersCoreProvider2;
        this.storeProvider = storeProvider2;
        this.settingsProvider = settingsProvider2;
    }

    public static OffersServiceFactory of(Provider<OffersRepository> offersCoreProvider2, Provider<StoresRepository> storeProvider2, Provider<KeyValueStore> settingsProvider2) {
        return new OffersServiceFactory(offersCoreProvider2, storeProvider2, settingsProvider2);
    }

    public static GeoStoreOfferRepository create(OffersRepository offersRepository, StoresRepository storesRepository, KeyValueStore keyValueStore) {
        return new GeoStoreOfferRepository(offersRepository, storesRepository, keyValueStore);
    }

    @Override // javax.inject.Provider
    public GeoStoreOfferRepository get() {
        // Resolves the three providers and passes their values to create in its parameter order.
        return create(this.offersCoreProvider.get(), this.storeProvider.get(), this.settingsProvider.get());
    }
}
