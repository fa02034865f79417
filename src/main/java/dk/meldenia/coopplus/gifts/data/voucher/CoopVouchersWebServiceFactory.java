/*
 * Builds a CoopVouchersWebService from a response source, Context, authorized API factory, feature
 * toggles, Gson and a remote-log interceptor builder. get() resolves each provider and forwards
 * the values in the same order to newInstance, which calls the constructor. The order differs from
 * GiftsWebServiceFactory even though most inputs have the same types: here Context is second and
 * the log interceptor builder comes last.
 */
package dk.meldenia.coopplus.gifts.data.voucher;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

@SuppressWarnings("unchecked")
public final class CoopVouchersWebServiceFactory implements Factory<CoopVouchersWebService> {
  private final Provider<ResponseSource> servicesProvider;

  /**
   * Resolved anew on each get(); the service receives whatever Context the provider supplies at
   * that time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Held last to match its position as the final constructor argument.
   */
  private final Provider<RemoteLogInterceptorBuilder> logInterceptorProvider;

  public CoopVouchersWebServiceFactory(
      Provider<ResponseSource> servicesProvider,
      Provider<Context> contextProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public CoopVouchersWebService get() {
    // The six providers are asked in constructor order, and a provider that throws stops creation
    // before the remaining ones are asked.
    return newInstance(
        servicesProvider.get(),
        contextProvider.get(),
        authProvider.get(),
        featuresProvider.get(),
        gsonProvider.get(),
        logInterceptorProvider.get());
  }

  /**
   * Just wraps the providers; nothing is resolved until get() is called.
   */
  public static CoopVouchersWebServiceFactory create(
      Provider<ResponseSource> servicesProvider,
      Provider<Context> contextProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    return new CoopVouchersWebServiceFactory(
        servicesProvider,
        contextProvider,
        authProvider,
        featuresProvider,
        gsonProvider,
        logInterceptorProvider);
  }

  /**
   * Every argument type is distinct, so a call with the wrong argument order fails to compile.
   */
  public static CoopVouchersWebService newInstance(
      ResponseSource responseSource,
      Context context,
      AuthorizedApiFactory authorizedApiFactory,
      FeatureToggles featureToggles,
      Gson gson,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new CoopVouchersWebService(
        responseSource, context, authorizedApiFactory, featureToggles, gson, logInterceptorBuilder);
  }
}
