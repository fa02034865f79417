/*
 * Dagger factory that builds an UnMannedStoreWebService from a response source, an authorized API
 * factory and a remote-log interceptor builder, each taken from its own provider. create wraps the
 * three providers in a factory. get pulls one value from each provider and passes them to
 * newInstance, which calls the service constructor with new. Generated components can also call
 * newInstance directly when they already hold the three dependencies.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore;

import dagger.internal.Factory;
import javax.inject.Provider;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * @see dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebService
 */
public final class UnMannedStoreWebServiceFactory implements Factory<UnMannedStoreWebService> {
  private final Provider<ResponseSource> clientProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public UnMannedStoreWebServiceFactory(Provider<ResponseSource> clientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  @Override
  public UnMannedStoreWebService get() {
    // Each provider is asked once per call, in constructor order, so every get builds a fresh
    // service from whatever the providers return at that moment.
    return newInstance(clientProvider.get(), authProvider.get(), logBuilderProvider.get());
  }

  public static UnMannedStoreWebServiceFactory create(Provider<ResponseSource> clientProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new UnMannedStoreWebServiceFactory(clientProvider, authProvider, logBuilderProvider);
  }

  public static UnMannedStoreWebService newInstance(ResponseSource client, AuthorizedApiFactory auth,
      RemoteLogInterceptorBuilder logBuilder) {
    return new UnMannedStoreWebService(client, auth, logBuilder);
  }
}
