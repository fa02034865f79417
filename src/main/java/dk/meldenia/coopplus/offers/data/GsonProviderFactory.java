/*
 * Dagger factory whose get() asks the offer Gson module for a status type adapter on every call
 * and returns the module's result.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;

public final class GsonProviderFactory implements Factory<GsonTypeAdapter> {
    private final OfferGsonModule2 module;

    public GsonProviderFactory(OfferGsonModule2 module) {
        this.module = module;
    }

    @Override
    public GsonTypeAdapter get() {
        return provideGson(module);
    }

    public static GsonProviderFactory create(OfferGsonModule2 module) {
        return new GsonProviderFactory(module);
    }

    public static GsonTypeAdapter provideGson(OfferGsonModule2 instance) {
        GsonTypeAdapter adapter = instance.createStatusTypeAdapter();
        // Throws NullPointerException if the module returned null, so consumers never receive a
        // null adapter.
        dagger.internal.Preconditions.checkNotNullFromProvides(adapter);
        return adapter;
    }
}
