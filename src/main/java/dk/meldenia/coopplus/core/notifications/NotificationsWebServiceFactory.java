package dk.meldenia.coopplus.core.notifications;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import h.b.d;

import k.a.a;

/**
 * Builds a NotificationsWebService from a ResponseSource and an AuthorizedApiFactory.
 */
public final class NotificationsWebServiceFactory implements d<NotificationsWebService> {
  private final a<ResponseSource> servicesProvider;

  private final a<AuthorizedApiFactory> authProvider;

  public NotificationsWebServiceFactory(a<ResponseSource> servicesProvider,
      a<AuthorizedApiFactory> authProvider) {
    this.servicesProvider = servicesProvider;
    this.authProvider = authProvider;
  }

  @Override
  public NotificationsWebService get() {
    // Each call builds a new service from the two values the providers return at call time.
    return new NotificationsWebService(servicesProvider.get(), authProvider.get());
  }

  public static NotificationsWebServiceFactory create(a<ResponseSource> servicesProvider,
      a<AuthorizedApiFactory> authProvider) {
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
