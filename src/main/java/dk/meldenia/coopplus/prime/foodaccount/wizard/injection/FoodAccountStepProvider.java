/*
 * Dagger factory that builds a WizardStateRepository from a card repository, a pin code repository
 * and an EMoneyStatusProvider. create wraps the three providers. get resolves them in that order
 * and passes the results to newInstance, which calls the constructor directly, so each get call
 * returns a new repository.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.injection;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import javax.inject.Provider;

public final class FoodAccountStepProvider implements Factory<WizardStateRepository> {
  private final Provider<CardRepository> cardProvider;

  private final Provider<PinCodeRepository> pinCodeProvider;

  private final Provider<EMoneyStatusProvider> topUpProvider;

  public FoodAccountStepProvider(Provider<CardRepository> cardProvider,
      Provider<PinCodeRepository> pinCodeProvider, Provider<EMoneyStatusProvider> topUpProvider) {
    this.cardProvider = cardProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.topUpProvider = topUpProvider;
  }

  public static FoodAccountStepProvider create(Provider<CardRepository> cardProvider,
      Provider<PinCodeRepository> pinCodeProvider, Provider<EMoneyStatusProvider> topUpProvider) {
    return new FoodAccountStepProvider(cardProvider, pinCodeProvider, topUpProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the repository without going through
   * the factory.
   */
  public static WizardStateRepository newInstance(CardRepository cardRepository,
      PinCodeRepository pinCodeRepository, EMoneyStatusProvider topUpProvider) {
    return new WizardStateRepository(cardRepository, pinCodeRepository, topUpProvider);
  }

  @Override
  public WizardStateRepository get() {
    // Each call fetches the dependencies from their providers again, so whether they are shared
    // depends on those providers.
    return newInstance(cardProvider.get(), pinCodeProvider.get(), topUpProvider.get());
  }
}
