/*
 * Dagger factory that builds a BasketWebService from a response source, an authorized API factory
 * and a remote-log interceptor builder, each supplied by its own provider. create wraps the three
 * providers in a factory. get pulls one value from each provider and passes them to newInstance,
 * which calls the service constructor with new. Components that already hold the dependencies can
 * call newInstance directly.
 */
package dk.meldenia.coopplus.scanpay.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * @see dk.meldenia.coopplus.scanpay.data.BasketWebService
 */
public final class BasketWebServiceFactory implements Factory<BasketWebService> {
  private final Provider<ResponseSource> serviceClientProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public BasketWebServiceFactory(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  @Override
  public BasketWebService get() {
    // Each provider is asked once per call, in constructor order, so every get returns a new
    // BasketWebService built from their current values.
    return newInstance(serviceClientProvider.get(), authProvider.get(), logBuilderProvider.get());
  }

  public static BasketWebServiceFactory create(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new BasketWebServiceFactory(serviceClientProvider, authProvider, logBuilderProvider);
  }

  public static BasketWebService newInstance(ResponseSource serviceClient,
      AuthorizedApiFactory auth, RemoteLogInterceptorBuilder logBuilder) {
    return new BasketWebService(serviceClient, auth, logBuilder);
  }
}
