/*
 * Dagger factory for CreditCardExpiryChecker. Each call to get() pulls a CardRepository from the
 * provider and builds a new checker through newInstance.
 */
package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.payment.data.card.CardRepository;

public final class CardHomeFactory implements dagger.internal.Factory<CreditCardExpiryChecker> {
  private final javax.inject.Provider<CardRepository> cardRepository;

  public CardHomeFactory(javax.inject.Provider<CardRepository> cardRepository) {
    this.cardRepository = cardRepository;
  }

  public static CardHomeFactory create(javax.inject.Provider<CardRepository> cardRepository) {
    return new CardHomeFactory(cardRepository);
  }

  /**
   * Static entry point that builds the checker directly from a repository, without going through a
   * Provider.
   */
  public static CreditCardExpiryChecker newInstance(CardRepository cardRepository) {
    return new CreditCardExpiryChecker(cardRepository);
  }

  @Override
  public CreditCardExpiryChecker get() {
    return newInstance(cardRepository.get());
  }
}
