/*
 * Constructs MarketingOfferWebService for Dagger from five dependencies: a ResponseSource, an
 * Android Context, an AuthorizedApiFactory, FeatureToggles and a Gson instance. The constructor or
 * create() captures one Provider for each. Every get() call asks all five providers for a value
 * and forwards them to newInstance, which calls the service constructor with the same argument
 * order.
 */
package dk.meldenia.coopplus.offers.data.marketing;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarketingOfferWebServiceFactory implements Factory<MarketingOfferWebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<Gson> gsonProvider;

  public MarketingOfferWebServiceFactory(Provider<ResponseSource> servicesProvider,
      Provider<Context> contextProvider, Provider<AuthorizedApiFactory> authProvider,
      Provider<FeatureToggles> featuresProvider, Provider<Gson> gsonProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached in this factory, so whether two get() calls share the same Context or Gson
   * depends only on what the injected providers return.
   */
  @Override
  public MarketingOfferWebService get() {
    return newInstance(servicesProvider.get(), contextProvider.get(), authProvider.get(), featuresProvider.get(), gsonProvider.get());
  }

  public static MarketingOfferWebServiceFactory create(
      Provider<ResponseSource> servicesProvider, Provider<Context> contextProvider,
      Provider<AuthorizedApiFactory> authProvider, Provider<FeatureToggles> featuresProvider,
      Provider<Gson> gsonProvider) {
    return new MarketingOfferWebServiceFactory(servicesProvider, contextProvider, authProvider, featuresProvider, gsonProvider);
  }

  /**
   * The argument order must stay in step with the MarketingOfferWebService constructor.
   */
  public static MarketingOfferWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory auth, FeatureToggles features, Gson gson) {
    return new MarketingOfferWebService(services, context, auth, features, gson);
  }
}
