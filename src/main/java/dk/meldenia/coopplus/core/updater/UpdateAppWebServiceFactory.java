package dk.meldenia.coopplus.core.updater;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateAppWebService objects, the web service input that UpdateChecker takes, from a
 * ResponseSource and an AuthorizedApiFactory. create() keeps one provider for each, and every
 * get() reads both and lets newInstance() construct a new service.
 */
public final class UpdateAppWebServiceFactory implements Factory<UpdateAppWebService> {
  private final Provider<ResponseSource> webClientProvider;

  /**
   * Yields the AuthorizedApiFactory that is passed to the service as its second constructor
   * argument.
   */
  private final Provider<AuthorizedApiFactory> authTokenProvider;

  public UpdateAppWebServiceFactory(Provider<ResponseSource> webClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider) {
    this.webClientProvider = webClientProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public UpdateAppWebService get() {
    return newInstance(webClientProvider.get(), authTokenProvider.get());
  }

  public static UpdateAppWebServiceFactory create(Provider<ResponseSource> webClientProvider,
      Provider<AuthorizedApiFactory> authTokenProvider) {
    return new UpdateAppWebServiceFactory(webClientProvider, authTokenProvider);
  }

  public static UpdateAppWebService newInstance(ResponseSource webClient,
      AuthorizedApiFactory authTokenProvider) {
    return new UpdateAppWebService(webClient, authTokenProvider);
  }
}
