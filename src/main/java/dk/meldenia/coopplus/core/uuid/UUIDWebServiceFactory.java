/*
 * Builds UUIDWebService objects from a ResponseSource and an AuthorizedApiFactory, the same two
 * inputs that UpdateAppWebServiceFactory uses. create() stores both providers, and each get()
 * reads them so that newInstance() can construct a new service. UuidRepositoryFactory takes this
 * service type as its first input.
 */
package dk.meldenia.coopplus.core.uuid;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UUIDWebServiceFactory implements Factory<UUIDWebService> {
  private final Provider<ResponseSource> webClientProvider;

  /**
   * Supplies the AuthorizedApiFactory that is given to the service as its second constructor
   * argument.
   */
  private final Provider<AuthorizedApiFactory> authTokenProvider;

  public UUIDWebServiceFactory(Provider<ResponseSource> webClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider) {
    this.webClientProvider = webClientProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public UUIDWebService get() {
    return newInstance(webClientProvider.get(), authTokenProvider.get());
  }

  public static UUIDWebServiceFactory create(Provider<ResponseSource> webClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider) {
    return new UUIDWebServiceFactory(webClientProvider, authTokenProvider);
  }

  public static UUIDWebService newInstance(ResponseSource webClient,
      AuthorizedApiFactory authTokenProvider) {
    return new UUIDWebService(webClient, authTokenProvider);
  }
}
