package dk.meldenia.coopplus.partners.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class PartnerWebServiceFactory implements h.b.d<PartnerWebService> {
  private final k.a.a<ResponseSource> servicesProvider;

  private final k.a.a<AuthorizedApiFactory> authProvider;

  public PartnerWebServiceFactory(k.a.a<ResponseSource> services,
      k.a.a<AuthorizedApiFactory> auth) {
    this.servicesProvider = services;
    this.authProvider = auth;
  }

  @Override
  public PartnerWebService get() {
    // Returns a new PartnerWebService on each call.
    return newInstance(servicesProvider.get(), authProvider.get());
  }

  public static PartnerWebServiceFactory create(k.a.a<ResponseSource> services,
      k.a.a<AuthorizedApiFactory> auth) {
    return new PartnerWebServiceFactory(services, auth);
  }

  /**
   * ResponseSource comes before AuthorizedApiFactory, matching the PartnerWebService constructor.
   */
  public static PartnerWebService newInstance(ResponseSource services, AuthorizedApiFactory auth) {
    return new PartnerWebService(services, auth);
  }
}
