/*
 * Dagger factory that builds StampsWebService. get resolves the response source and the remote-log
 * interceptor builder immediately. The AuthorizedApiFactory provider is passed through unresolved,
 * so the web service itself decides when, or whether, to obtain that factory.
 */
package dk.meldenia.coopplus.stamps.data;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import javax.inject.Provider;

public final class StampsWebServiceFactory implements Factory<StampsWebService> {
  private final Provider<ResponseSource> apiProvider;

  /**
   * Kept as a provider because newInstance and the web service constructor take the provider
   * itself, not an instance.
   */
  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorProvider;

  public StampsWebServiceFactory(Provider<ResponseSource> apiProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public StampsWebService get() {
    // authProvider is handed over without calling get, so no AuthorizedApiFactory is created at
    // this point.
    return newInstance(apiProvider.get(), authProvider, logInterceptorProvider.get());
  }

  public static StampsWebServiceFactory create(Provider<ResponseSource> apiProvider,
      Provider<AuthorizedApiFactory> authProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorProvider) {
    return new StampsWebServiceFactory(apiProvider, authProvider, logInterceptorProvider);
  }

  /**
   * The mixed signature, two instances plus one provider, has to match the StampsWebService
   * constructor it calls.
   */
  public static StampsWebService newInstance(ResponseSource baseApi,
      Provider<AuthorizedApiFactory> authProvider, RemoteLogInterceptorBuilder remoteLog) {
    return new StampsWebService(baseApi, authProvider, remoteLog);
  }
}
