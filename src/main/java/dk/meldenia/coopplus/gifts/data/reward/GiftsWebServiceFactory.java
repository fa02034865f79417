/*
 * Builds a GiftsWebService from six dependencies: the response source, authorized API factory,
 * remote-log interceptor builder, Android Context, feature toggles and Gson. get() resolves each
 * provider at call time and forwards the values to newInstance, whose parameter order matches the
 * GiftsWebService constructor. Each get() creates a new service object, so any state that service
 * keeps is not shared between calls unless the caller reuses the result.
 */
package dk.meldenia.coopplus.gifts.data.reward;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

@SuppressWarnings("unchecked")
public final class GiftsWebServiceFactory implements Factory<GiftsWebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorProvider;

  /**
   * The Context is resolved per get(), so the service receives whichever Context the provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<Gson> gsonProvider;

  public GiftsWebServiceFactory(
      Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<Gson> gsonProvider) {
    this.servicesProvider = servicesProvider;
    this.authProvider = authProvider;
    this.logInterceptorProvider = logInterceptorProvider;
    this.contextProvider = contextProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GiftsWebService get() {
    // Resolves all six dependencies eagerly, so a provider that fails prevents creation of the
    // whole service.
    return newInstance(
        servicesProvider.get(),
        authProvider.get(),
        logInterceptorProvider.get(),
        contextProvider.get(),
        featuresProvider.get(),
        gsonProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved until get() is first called.
   */
  public static GiftsWebServiceFactory create(
      Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<Gson> gsonProvider) {
    return new GiftsWebServiceFactory(
        servicesProvider,
        authProvider,
        logInterceptorProvider,
        contextProvider,
        featuresProvider,
        gsonProvider);
  }

  /**
   * Parameter order mirrors the GiftsWebService constructor, and CoopVouchersWebServiceFactory
   * orders the same kinds of dependencies differently, so copying calls between the two needs
   * care.
   */
  public static GiftsWebService newInstance(
      ResponseSource responseSource,
      AuthorizedApiFactory authorizedApiFactory,
      RemoteLogInterceptorBuilder logInterceptorBuilder,
      Context context,
      FeatureToggles featureToggles,
      Gson gson) {
    return new GiftsWebService(
        responseSource, authorizedApiFactory, logInterceptorBuilder, context, featureToggles, gson);
  }
}
