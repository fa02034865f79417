/*
 * Supplies CoopFeatureWebService through Dagger's Factory interface from a ResponseSource and an
 * AuthorizedApiFactory. The providers are stored at construction, and each get resolves both,
 * services first. newInstance then constructs a new web service from them; callers that already
 * hold both objects can also use it directly.
 */
package dk.meldenia.coopplus.core.features;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class CoopFeatureWebServiceFactory implements dagger.internal.Factory<CoopFeatureWebService> {
  private final javax.inject.Provider<ResponseSource> services;

  private final javax.inject.Provider<AuthorizedApiFactory> authenticator;

  public CoopFeatureWebServiceFactory(
      javax.inject.Provider<ResponseSource> services, javax.inject.Provider<AuthorizedApiFactory> authenticator) {
    this.services = services;
    this.authenticator = authenticator;
  }

  @Override
  public CoopFeatureWebService get() {
    return newInstance(services.get(), authenticator.get());
  }

  public static CoopFeatureWebServiceFactory create(
      javax.inject.Provider<ResponseSource> services, javax.inject.Provider<AuthorizedApiFactory> authenticator) {
    return new CoopFeatureWebServiceFactory(services, authenticator);
  }

  public static CoopFeatureWebService newInstance(
      ResponseSource services, AuthorizedApiFactory authenticator) {
    return new CoopFeatureWebService(services, authenticator);
  }
}
