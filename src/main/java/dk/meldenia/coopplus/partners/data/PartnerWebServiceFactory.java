/*
 * Builds PartnerWebService for Dagger from a ResponseSource and an AuthorizedApiFactory. get()
 * resolves both providers on each call and delegates to newInstance(), the one place the
 * constructor runs; create() and the constructor only store the providers.
 */
package dk.meldenia.coopplus.partners.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class PartnerWebServiceFactory implements dagger.internal.Factory<PartnerWebService> {
  private final javax.inject.Provider<ResponseSource> servicesProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  public PartnerWebServiceFactory(javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<AuthorizedApiFactory> auth) {
    this.servicesProvider = services;
    this.authProvider = auth;
  }

  @Override
  public PartnerWebService get() {
    return newInstance(servicesProvider.get(), authProvider.get());
  }

  public static PartnerWebServiceFactory create(javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<AuthorizedApiFactory> auth) {
    return new PartnerWebServiceFactory(services, auth);
  }

  /**
   * Argument order follows PartnerWebService's constructor: the response source first, then the
   * authorized API factory.
   */
  public static PartnerWebService newInstance(ResponseSource services, AuthorizedApiFactory auth) {
    return new PartnerWebService(services, auth);
  }
}
