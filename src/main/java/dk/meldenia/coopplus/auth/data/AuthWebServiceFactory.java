/*
 * Builds AuthWebService instances from a ResponseSource, a WebServiceFactory, a Gson and a
 * RemoteLog, each held as a Dagger provider. create only stores the four providers. get resolves
 * three of them and passes them, together with the still unresolved RemoteLog provider, to the
 * static provideAuthWebService, which calls the constructor in the same order.
 */
package dk.meldenia.coopplus.auth.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.persistence.WebServiceFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import javax.inject.Provider;

public final class AuthWebServiceFactory implements Factory<AuthWebService> {
  /**
   * Supplies the ResponseSource that becomes the web service's first constructor argument.
   */
  private final Provider<ResponseSource> requestExecutorProvider;

  /**
   * Supplies the WebServiceFactory, the second constructor argument.
   */
  private final Provider<WebServiceFactory> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteLog> remoteLogProvider;

  public AuthWebServiceFactory(Provider<ResponseSource> requestExecutorProvider,
      Provider<WebServiceFactory> httpClientProvider, Provider<Gson> gsonProvider,
      Provider<RemoteLog> remoteLogProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public AuthWebService get() {
    // remoteLogProvider is handed over as is, so no RemoteLog is obtained here; the web service
    // decides when, or whether, to call get on it.
    return provideAuthWebService(requestExecutorProvider.get(), httpClientProvider.get(), gsonProvider.get(), remoteLogProvider);
  }

  public static AuthWebServiceFactory create(Provider<ResponseSource> requestExecutorProvider, Provider<WebServiceFactory> httpClientProvider, Provider<Gson> gsonProvider, Provider<RemoteLog> remoteLogProvider) {
    return new AuthWebServiceFactory(requestExecutorProvider, httpClientProvider, gsonProvider, remoteLogProvider);
  }

  public static AuthWebService provideAuthWebService(ResponseSource responseSource,
      WebServiceFactory httpClient, Gson gson, Provider<RemoteLog> remoteLogProvider) {
    return new AuthWebService(responseSource, httpClient, gson, remoteLogProvider);
  }
}
