/*
 * Builds MemberOffersByGroup instances from an OffersRepository, a StoresRepository and a
 * UserSession. Each get() resolves all three providers and passes the results to newInstance,
 * which calls the MemberOffersByGroup constructor, so every call yields a new instance. The
 * session is resolved at each get(), so each instance holds whatever session its provider returned
 * at that moment.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferUserFactory implements Factory<MemberOffersByGroup> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  public OfferUserFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public MemberOffersByGroup get() {
    // Resolution runs offers, stores, then session; a provider that throws stops the ones after
    // it, and no instance is built.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get(), userSessionProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the three providers and resolves none of
   * them.
   */
  public static OfferUserFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<UserSession> userSessionProvider) {
    return new OfferUserFactory(offersRepositoryProvider, storesRepositoryProvider, userSessionProvider);
  }

  /**
   * Direct construction path; callers must supply the repositories and the session in this order.
   */
  public static MemberOffersByGroup newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository, UserSession userSession) {
    return new MemberOffersByGroup(offersRepository, storesRepository, userSession);
  }
}
