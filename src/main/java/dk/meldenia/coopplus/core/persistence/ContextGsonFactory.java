/*
 * Builds a WebServiceFactory from a Context and a Gson instance for Dagger. get() takes one value
 * from each provider on every call and passes them to newInstance, so each call returns a new
 * WebServiceFactory.
 */
package dk.meldenia.coopplus.core.persistence;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextGsonFactory implements Factory<WebServiceFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public ContextGsonFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public WebServiceFactory get() {
        // Both providers are resolved here at call time, so their own scoping decides whether
        // Context and Gson are shared between results.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static ContextGsonFactory create(Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        return new ContextGsonFactory(contextProvider, gsonProvider);
    }

    public static WebServiceFactory newInstance(Context context, Gson gson) {
        return new WebServiceFactory(context, gson);
    }
}
