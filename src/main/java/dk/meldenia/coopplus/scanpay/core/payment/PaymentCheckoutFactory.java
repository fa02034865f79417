/*
 * Supplies PaymentOptionsChecker instances built from a CardRepository, MobilePayGateway,
 * AccountRepository and DialogPresenter. get() resolves all four providers at call time and passes
 * the results, in constructor order, to newInstance. create() just stores the providers in a new
 * factory. None of the dependencies is handed on as a Provider, unlike in the controller and
 * session factories, so every one must be constructible whenever get() runs.
 */
package dk.meldenia.coopplus.scanpay.core.payment;

import dagger.internal.Factory;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import javax.inject.Provider;

public final class PaymentCheckoutFactory implements Factory<PaymentOptionsChecker> {
  private final Provider<CardRepository> cardProvider;

  /**
   * Supplies the MobilePayGateway, which goes second into the checker's constructor.
   */
  private final Provider<MobilePayGateway> paymentProvider;

  private final Provider<AccountRepository> accountProvider;

  private final Provider<DialogPresenter> dialogProvider;

  public PaymentCheckoutFactory(
      Provider<CardRepository> cardProvider,
      Provider<MobilePayGateway> paymentProvider,
      Provider<AccountRepository> accountProvider,
      Provider<DialogPresenter> dialogProvider) {
    this.cardProvider = cardProvider;
    this.paymentProvider = paymentProvider;
    this.accountProvider = accountProvider;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public PaymentOptionsChecker get() {
    // Each call yields a new checker; this factory caches no result.
    return newInstance(
        cardProvider.get(), paymentProvider.get(), accountProvider.get(), dialogProvider.get());
  }

  public static PaymentCheckoutFactory create(
      Provider<CardRepository> cardProvider,
      Provider<MobilePayGateway> paymentProvider,
      Provider<AccountRepository> accountProvider,
      Provider<DialogPresenter> dialogProvider) {
    return new PaymentCheckoutFactory(cardProvider, paymentProvider, accountProvider, dialogProvider);
  }

  public static PaymentOptionsChecker newInstance(
      CardRepository card,
      MobilePayGateway payment,
      AccountRepository account,
      DialogPresenter dialog) {
    return new PaymentOptionsChecker(card, payment, account, dialog);
  }
}
