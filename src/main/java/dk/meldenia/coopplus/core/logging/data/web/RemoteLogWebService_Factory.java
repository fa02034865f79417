/*
 * Builds RemoteLogWebService objects from three injected dependencies: a ResponseSource, an
 * AuthorizedApiFactory and a RemoteLogApiConfig. The factory keeps the three providers, and get()
 * resolves them and passes the values to newInstance, which calls the constructor. The static
 * newInstance lets code with ready-made values skip providers altogether.
 */
package dk.meldenia.coopplus.core.logging.data.web;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogWebService_Factory implements Factory<RemoteLogWebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<AuthorizedApiFactory> authSessionProvider;

  private final Provider<RemoteLogApiConfig> apiConfigProvider;

  public RemoteLogWebService_Factory(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authSessionProvider,
      Provider<RemoteLogApiConfig> apiConfigProvider) {
    this.servicesProvider = servicesProvider;
    this.authSessionProvider = authSessionProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public RemoteLogWebService get() {
    // Each call asks every provider for a value again, left to right. If one of them throws, the
    // later ones are not asked and no service is built.
    return newInstance(servicesProvider.get(), authSessionProvider.get(), apiConfigProvider.get());
  }

  public static RemoteLogWebService_Factory create(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authSessionProvider,
      Provider<RemoteLogApiConfig> apiConfigProvider) {
    return new RemoteLogWebService_Factory(servicesProvider, authSessionProvider, apiConfigProvider);
  }

  /**
   * Arguments go to the RemoteLogWebService constructor in this order.
   */
  public static RemoteLogWebService newInstance(ResponseSource services,
      AuthorizedApiFactory authSession, RemoteLogApiConfig apiConfig) {
    return new RemoteLogWebService(services, authSession, apiConfig);
  }
}
