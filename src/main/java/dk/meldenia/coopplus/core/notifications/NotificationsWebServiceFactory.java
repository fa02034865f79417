/*
 * Supplies NotificationsWebService objects to Dagger, built from a ResponseSource and an
 * AuthorizedApiFactory. get() reads both providers at call time and constructs a new service.
 * create() stores providers for later, and newInstance() constructs from given values.
 */
package dk.meldenia.coopplus.core.notifications;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsWebServiceFactory implements Factory<NotificationsWebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  public NotificationsWebServiceFactory(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider) {
    this.servicesProvider = servicesProvider;
    this.authProvider = authProvider;
  }

  @Override
  public NotificationsWebService get() {
    // ResponseSource goes first and AuthorizedApiFactory second, matching the service constructor.
    // Swapping them would not compile, since the two types differ.
    return new NotificationsWebService(servicesProvider.get(), authProvider.get());
  }

  public static NotificationsWebServiceFactory create(Provider<ResponseSource> servicesProvider,
      Provider<AuthorizedApiFactory> authProvider) {
    return new NotificationsWebServiceFactory(servicesProvider, authProvider);
  }

  /**
   * Proxies {@link NotificationsWebService#NotificationsWebService}.
   */
  public static NotificationsWebService newInstance(ResponseSource services,
      AuthorizedApiFactory auth) {
    return new NotificationsWebService(services, auth);
  }
}
