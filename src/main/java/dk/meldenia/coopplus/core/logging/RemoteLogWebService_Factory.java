/*
 * Dagger factory that builds a new RemoteLogWebService on every get(), passing a WebServiceConfig
 * and an AuthorizedApiFactory taken from their providers at that moment. create() wraps the
 * providers, while newInstance() builds directly from ready instances.
 */
package dk.meldenia.coopplus.core.logging;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.persistence.WebServiceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogWebService_Factory implements Factory<RemoteLogWebService> {
  private final Provider<WebServiceConfig> serviceProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  public RemoteLogWebService_Factory(Provider<WebServiceConfig> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
  }

  @Override
  public RemoteLogWebService get() {
    // The config is resolved before the API factory, matching the constructor's argument order.
    return newInstance(serviceProvider.get(), authProvider.get());
  }

  public static RemoteLogWebService_Factory create(Provider<WebServiceConfig> serviceProvider,
      Provider<AuthorizedApiFactory> authProvider) {
    return new RemoteLogWebService_Factory(serviceProvider, authProvider);
  }

  public static RemoteLogWebService newInstance(WebServiceConfig config,
      AuthorizedApiFactory authApiBuilder) {
    return new RemoteLogWebService(config, authApiBuilder);
  }
}
