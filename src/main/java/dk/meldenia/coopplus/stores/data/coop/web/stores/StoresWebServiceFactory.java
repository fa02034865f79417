/*
 * Supplies StoresWebService instances to Dagger from five providers: a ResponseSource, an
 * AuthorizedApiFactory, FeatureToggles, a Gson and an Android Context. create builds the factory
 * around the providers, and get resolves each one and hands the values to newInstance, which calls
 * the StoresWebService constructor.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoresWebServiceFactory implements Factory<StoresWebService> {
  /**
   * Providers are held unresolved, so building the factory does not yet create any dependency.
   */
  private final Provider<ResponseSource> serviceClientProvider;

  private final Provider<AuthorizedApiFactory> authTokenProvider;

  private final Provider<FeatureToggles> featureFlagsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public StoresWebServiceFactory(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<FeatureToggles> featureFlagsProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.authTokenProvider = authTokenProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoresWebService get() {
    // Values are fetched in the constructor's order (client, auth factory, toggles, Gson,
    // context), and a fresh StoresWebService is built on every call.
    return newInstance(serviceClientProvider.get(), authTokenProvider.get(), featureFlagsProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static StoresWebServiceFactory create(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<FeatureToggles> featureFlagsProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new StoresWebServiceFactory(serviceClientProvider, authTokenProvider, featureFlagsProvider, gsonProvider, contextProvider);
  }

  /**
   * Lets callers such as tests build the service from plain values, bypassing the providers.
   */
  public static StoresWebService newInstance(ResponseSource serviceClient,
      AuthorizedApiFactory authTokenProvider, FeatureToggles featureFlags, Gson gson,
      Context context) {
    return new StoresWebService(serviceClient, authTokenProvider, featureFlags, gson, context);
  }
}
