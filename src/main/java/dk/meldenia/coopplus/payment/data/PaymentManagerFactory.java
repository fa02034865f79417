/*
 * Supplies a PaymentSplitter for injection, building a new one on each get() around the
 * PaymentMethodSelector obtained from its single provider.
 */
package dk.meldenia.coopplus.payment.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector;
import javax.inject.Provider;

public final class PaymentManagerFactory implements Factory<PaymentSplitter> {
  public static PaymentManagerFactory create(Provider<PaymentMethodSelector> managerProvider) {
    return new PaymentManagerFactory(managerProvider);
  }

  /**
   * Despite its name, this supplies the PaymentMethodSelector.
   */
  private final Provider<PaymentMethodSelector> managerProvider;

  public PaymentManagerFactory(Provider<PaymentMethodSelector> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override public PaymentSplitter get() {
    return provide(managerProvider.get());
  }

  /**
   * Static so a splitter can be built from a selector already in hand.
   */
  public static PaymentSplitter provide(PaymentMethodSelector selector){
    return new PaymentSplitter(selector);
  }
}
