/*
 * Dagger factory that builds a CoopReceiptsRepository from a web service and a user session, each
 * taken from its own provider.
 */
package dk.meldenia.coopplus.receipts.data.coop;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;

import javax.inject.Provider;

public final class CoopReceiptsRepositoryFactory implements Factory<CoopReceiptsRepository> {
  private final Provider<CoopReceiptsWebService> webServiceProvider;

  private final Provider<UserSession> userProvider;

  public CoopReceiptsRepositoryFactory(Provider<CoopReceiptsWebService> webServiceProvider,
      Provider<UserSession> userProvider) {
    this.webServiceProvider = webServiceProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CoopReceiptsRepository get() {
    // Both providers are queried on every call, and newInstance always uses new, so each get
    // returns a fresh repository.
    return newInstance(webServiceProvider.get(), userProvider.get());
  }

  public static CoopReceiptsRepositoryFactory create(
      Provider<CoopReceiptsWebService> webServiceProvider, Provider<UserSession> userProvider) {
    return new CoopReceiptsRepositoryFactory(webServiceProvider, userProvider);
  }

  /**
   * Static path for callers that already hold the two dependencies; get routes through it so
   * construction stays in one place.
   */
  public static CoopReceiptsRepository newInstance(CoopReceiptsWebService webService,
      UserSession user) {
    return new CoopReceiptsRepository(webService, user);
  }
}
