package dk.meldenia.coopplus.core.logging.data.web;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.services.ResponseSource;

import h.b.d;

import k.a.a;

/**
 * Holds three providers and resolves them only when get() runs.
 */
public final class RemoteLogWebService_Factory implements d<RemoteLogWebService> {
  private final a<ResponseSource> servicesProvider;

  private final a<AuthorizedApiFactory> authSessionProvider;

  private final a<RemoteLogApiConfig> apiConfigProvider;

  public RemoteLogWebService_Factory(a<ResponseSource> servicesProvider,
      a<AuthorizedApiFactory> authSessionProvider,
      a<RemoteLogApiConfig> apiConfigProvider) {
    this.servicesProvider = servicesProvider;
    this.authSessionProvider = authSessionProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public RemoteLogWebService get() {
    // Each call asks all three providers again and builds a new service. The arguments must stay
    // in constructor order: services, auth session, then API config.
    return newInstance(servicesProvider.get(), authSessionProvider.get(), apiConfigProvider.get());
  }

  public static RemoteLogWebService_Factory create(a<ResponseSource> servicesProvider,
      a<AuthorizedApiFactory> authSessionProvider,
      a<RemoteLogApiConfig> apiConfigProvider) {
    // Only wraps the providers; none of them is called until get().
    return new RemoteLogWebService_Factory(servicesProvider, authSessionProvider, apiConfigProvider);
  }

  /**
   * Lets callers build the service from instances they already hold, without going through the
   * providers.
   */
  public static RemoteLogWebService newInstance(ResponseSource services,
      AuthorizedApiFactory authSession, RemoteLogApiConfig apiConfig) {
    return new RemoteLogWebService(services, authSession, apiConfig);
  }
}
