/*
 * Dagger factory for CoopReceiptsWebService: get pulls a response source, an authorized API
 * factory and a remote log interceptor builder from their providers and passes them to the
 * constructor in that order.
 */
package dk.meldenia.coopplus.receipts.data.coop;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import javax.inject.Provider;

public final class CoopReceiptsWebServiceFactory implements Factory<CoopReceiptsWebService> {
  /**
   * Supplies the ResponseSource that becomes the service's first constructor argument.
   */
  private final Provider<ResponseSource> retrofitProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public CoopReceiptsWebServiceFactory(Provider<ResponseSource> retrofitProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.retrofitProvider = retrofitProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  @Override
  public CoopReceiptsWebService get() {
    // Providers are read left to right on each call, and newInstance always uses new, so every get
    // yields a new service instance.
    return newInstance(retrofitProvider.get(), authProvider.get(), logBuilderProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static CoopReceiptsWebServiceFactory create(
      Provider<ResponseSource> retrofitProvider, Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new CoopReceiptsWebServiceFactory(retrofitProvider, authProvider, logBuilderProvider);
  }

  public static CoopReceiptsWebService newInstance(ResponseSource retrofit,
      AuthorizedApiFactory auth, RemoteLogInterceptorBuilder logBuilder) {
    return new CoopReceiptsWebService(retrofit, auth, logBuilder);
  }
}
