/*
 * Dagger factory for PrimeWebService that keeps four providers. On get(), it resolves each
 * provider once and passes the results in the constructor's order: response source, authorized API
 * factory, remote log interceptor builder, signature interceptor. create() just stores the
 * providers without resolving any, and newInstance() builds the service from instances the caller
 * already has.
 */
package dk.meldenia.coopplus.prime.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;
import dk.meldenia.coopplus.core.services.ResponseSource;
import javax.inject.Provider;

public final class PrimeWebServiceFactory implements Factory<PrimeWebService> {
  private final Provider<ResponseSource> serviceClientProvider;

  private final Provider<AuthorizedApiFactory> authSessionProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  private final Provider<SignatureInterceptor> httpClientConfigProvider;

  public PrimeWebServiceFactory(
      Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authSessionProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider,
      Provider<SignatureInterceptor> httpClientConfigProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.authSessionProvider = authSessionProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
    this.httpClientConfigProvider = httpClientConfigProvider;
  }

  @Override
  public PrimeWebService get() {
    // Every call constructs a fresh PrimeWebService. Because the four parameter types all differ,
    // reordering these arguments fails to compile rather than silently swapping dependencies.
    return new PrimeWebService(
        serviceClientProvider.get(),
        authSessionProvider.get(),
        logInterceptorBuilderProvider.get(),
        httpClientConfigProvider.get());
  }

  public static PrimeWebServiceFactory create(
      Provider<ResponseSource> serviceClientProvider,
      Provider<AuthorizedApiFactory> authSessionProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider,
      Provider<SignatureInterceptor> httpClientConfigProvider) {
    // Returns a factory without calling any provider, so no dependency is created until get()
    // runs.
    return new PrimeWebServiceFactory(
        serviceClientProvider,
        authSessionProvider,
        logInterceptorBuilderProvider,
        httpClientConfigProvider);
  }

  /** Proxies {@link PrimeWebService#PrimeWebService(ResponseSource, AuthorizedApiFactory, RemoteLogInterceptorBuilder,
      SignatureInterceptor)}. */
  public static PrimeWebService newInstance(
      ResponseSource serviceClient,
      AuthorizedApiFactory authSession,
      RemoteLogInterceptorBuilder logInterceptorBuilder,
      SignatureInterceptor httpClientConfig) {
    return new PrimeWebService(
        serviceClient, authSession, logInterceptorBuilder, httpClientConfig);
  }
}
