/*
 * Dagger factory that asks OfferGsonModule for the offer GsonTypeAdapter each time get is called;
 * this class keeps no cached instance.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

public final class GsonFactory implements Factory<GsonTypeAdapter> {
    private final OfferGsonModule module;

    public GsonFactory(OfferGsonModule offerGsonModule) {
        this.module = offerGsonModule;
    }

    public static GsonFactory of(OfferGsonModule offerGsonModule) {
        return new GsonFactory(offerGsonModule);
    }

    /**
     * Throws when the module returns null, since a provides method may not yield null; otherwise
     * hands the adapter through unchanged.
     */
    public static GsonTypeAdapter provideGson(OfferGsonModule offerGsonModule) {
        GsonTypeAdapter offerTypeAdapter = offerGsonModule.offerTypeAdapter();
        Preconditions.checkNotNullFromProvides(offerTypeAdapter);
        return offerTypeAdapter;
    }

    @Override // javax.inject.Provider
    public GsonTypeAdapter get() {
        return provideGson(this.module);
    }
}
