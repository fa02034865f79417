/*
 * Creates a CoopPaymentCardRepository for injection from a card web service, card-expiry
 * preferences and the user session. get() resolves all three providers on each call and delegates
 * to the static provide(), which only calls the constructor.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs;
import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<CoopPaymentCardRepository> {
  public static CardRepositoryFactory create(
      Provider<CoopPaymentCardWebService> serviceProvider, Provider<CardExpirePrefs> cardProvider,
      Provider<UserSession> userProvider) {
    // Arguments reach the constructor in the same order: service, preferences, session.
    return new CardRepositoryFactory(serviceProvider, cardProvider, userProvider);
  }

  private final Provider<CoopPaymentCardWebService> serviceProvider;

  /**
   * Despite its name, this supplies the CardExpirePrefs.
   */
  private final Provider<CardExpirePrefs> cardProvider;

  private final Provider<UserSession> userProvider;

  public CardRepositoryFactory(Provider<CoopPaymentCardWebService> serviceProvider, Provider<CardExpirePrefs> cardProvider,
      Provider<UserSession> userProvider) {
    this.serviceProvider = serviceProvider;
    this.cardProvider = cardProvider;
    this.userProvider = userProvider;
  }

  @Override public CoopPaymentCardRepository get() {
    // Every call constructs a new repository, while the dependencies may be shared depending on
    // their providers' scope.
    return provide(serviceProvider.get(), cardProvider.get(), userProvider.get());
  }

  /**
   * Static so the repository can be built from dependencies already in hand.
   */
  public static CoopPaymentCardRepository provide(CoopPaymentCardWebService service, CardExpirePrefs prefs, UserSession session){
    return new CoopPaymentCardRepository(service, prefs, session);
  }
}
