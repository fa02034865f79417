/*
 * Supplies OfferWebService for Dagger from five providers: ResponseSource, Android Context,
 * AuthorizedApiFactory, FeatureToggles and Gson. The constructor and create only store the
 * providers. get resolves each provider once per call in that order and forwards the values to
 * newInstance, which calls the OfferWebService constructor in the same order.
 */
package dk.meldenia.coopplus.offers.data.core;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class OfferWebServiceFactory implements dagger.internal.Factory<OfferWebService> {
  private final javax.inject.Provider<ResponseSource> servicesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public OfferWebServiceFactory(javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
  }

  public static OfferWebServiceFactory create(javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new OfferWebServiceFactory(servicesProvider, contextProvider, authProvider,
        featuresProvider, gsonProvider);
  }

  /**
   * Context comes second here, whereas StampCardOffersWebServiceFactory takes it first. Each
   * newInstance follows its own service's constructor order.
   */
  public static OfferWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory auth, FeatureToggles featureToggles, Gson gson) {
    return new OfferWebService(services, context, auth, featureToggles, gson);
  }

  /**
   * Nothing is cached in this class, so every call builds a new OfferWebService from freshly
   * resolved dependencies.
   */
  @Override public OfferWebService get() {
    return newInstance(servicesProvider.get(), contextProvider.get(), authProvider.get(),
        featuresProvider.get(), gsonProvider.get());
  }
}
