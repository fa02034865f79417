/*
 * Supplies StampCardOffersWebService for Dagger from five providers: Android Context,
 * AuthorizedApiFactory, ResponseSource, FeatureToggles and Gson. The constructor and create only
 * store the providers. get resolves all five on each call and forwards them to newInstance, which
 * passes them on in the same order. It takes the same dependency types as OfferWebServiceFactory
 * but in a different order, with Context first and ResponseSource third.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class StampCardOffersWebServiceFactory implements dagger.internal.Factory<StampCardOffersWebService> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<ResponseSource> servicesProvider;

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public StampCardOffersWebServiceFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.servicesProvider = servicesProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
  }

  public static StampCardOffersWebServiceFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider, javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new StampCardOffersWebServiceFactory(contextProvider, authProvider, servicesProvider,
        featuresProvider, gsonProvider);
  }

  /**
   * Parameter order must track the StampCardOffersWebService constructor. Because Context and
   * ResponseSource sit in different slots than in OfferWebServiceFactory, arguments cannot be
   * copied between the two factories unchanged.
   */
  public static StampCardOffersWebService newInstance(Context context, AuthorizedApiFactory auth,
      ResponseSource services, FeatureToggles features, Gson gson) {
    return new StampCardOffersWebService(context, auth, services, features, gson);
  }

  /**
   * Nothing is cached in this class, so every call builds a new web service from freshly resolved
   * dependencies.
   */
  @Override public StampCardOffersWebService get() {
    return newInstance(contextProvider.get(), authProvider.get(), servicesProvider.get(),
        featuresProvider.get(), gsonProvider.get());
  }
}
