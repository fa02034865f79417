package dk.meldenia.coopplus.offers.data.core;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class OfferWebServiceFactory implements h.b.d<OfferWebService> {
  private final k.a.a<ResponseSource> servicesProvider;

  private final k.a.a<Context> contextProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  private final k.a.a<FeatureToggles> featuresProvider;

  private final k.a.a<Gson> gsonProvider;

  /**
   * The constructor only stores the providers. None of them is asked for a value until get() is
   * called.
   */
  public OfferWebServiceFactory(k.a.a<ResponseSource> servicesProvider,
      k.a.a<Context> contextProvider, k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<FeatureToggles> featuresProvider, k.a.a<Gson> gsonProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
  }

  public static OfferWebServiceFactory create(k.a.a<ResponseSource> servicesProvider,
      k.a.a<Context> contextProvider, k.a.a<AuthorizedApiFactory> authProvider,
      k.a.a<FeatureToggles> featuresProvider, k.a.a<Gson> gsonProvider) {
    return new OfferWebServiceFactory(servicesProvider, contextProvider, authProvider,
        featuresProvider, gsonProvider);
  }

  /**
   * The argument order must follow the OfferWebService constructor: services, context, auth,
   * feature toggles, then Gson.
   */
  public static OfferWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory auth, FeatureToggles featureToggles, Gson gson) {
    return new OfferWebService(services, context, auth, featureToggles, gson);
  }

  /**
   * Every call asks all five providers again and returns a new OfferWebService.
   */
  @Override public OfferWebService get() {
    return newInstance(servicesProvider.get(), contextProvider.get(), authProvider.get(),
        featuresProvider.get(), gsonProvider.get());
  }
}
