/*
 * Dagger factory that builds a ScanPayConfigService from a response source, an authorized API
 * factory and a remote-log interceptor builder, each supplied by its own provider. create wraps
 * the three providers in a factory. get pulls one value from each provider and forwards them to
 * newInstance, which calls the service constructor with new. Generated components can also call
 * newInstance directly when they already hold all three values.
 */
package dk.meldenia.coopplus.scanpay.data;

import dagger.internal.Factory;
import javax.inject.Provider;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * @see dk.meldenia.coopplus.scanpay.data.ScanPayConfigService
 */
public final class ScanPayConfigServiceFactory implements Factory<ScanPayConfigService> {
  private final Provider<ResponseSource> serviceClientProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public ScanPayConfigServiceFactory(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  @Override
  public ScanPayConfigService get() {
    // Each provider is asked once per call, in constructor order, so every get returns a new
    // ScanPayConfigService built from their current values.
    return newInstance(serviceClientProvider.get(), authProvider.get(), logBuilderProvider.get());
  }

  public static ScanPayConfigServiceFactory create(Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new ScanPayConfigServiceFactory(serviceClientProvider, authProvider, logBuilderProvider);
  }

  public static ScanPayConfigService newInstance(ResponseSource serviceClient,
      AuthorizedApiFactory auth, RemoteLogInterceptorBuilder logBuilder) {
    return new ScanPayConfigService(serviceClient, auth, logBuilder);
  }
}
