/*
 * Wraps a PaymentMethodSelector in a new PaymentSelector for Dagger. get() asks the stored
 * provider for a selector each time and passes it to provideInstance; when that provider is
 * PaymentProcessorFactory, each PaymentSelector also gets its own freshly built
 * PaymentMethodSelector.
 */
package dk.meldenia.coopplus.payment.data.selection;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector;
import javax.inject.Provider;

public final class PaymentSelectorFactory implements Factory<PaymentSelector> {
  private final Provider<PaymentMethodSelector> methodSelectorProvider;

  public PaymentSelectorFactory(Provider<PaymentMethodSelector> methodSelectorProvider) {
    this.methodSelectorProvider = methodSelectorProvider;
  }

  public static PaymentSelectorFactory create(
      Provider<PaymentMethodSelector> methodSelectorProvider) {
    return new PaymentSelectorFactory(methodSelectorProvider);
  }

  public static PaymentSelector provideInstance(PaymentMethodSelector methodSelector) {
    return new PaymentSelector(methodSelector);
  }

  @Override
  public PaymentSelector get() {
    return provideInstance(methodSelectorProvider.get());
  }
}
