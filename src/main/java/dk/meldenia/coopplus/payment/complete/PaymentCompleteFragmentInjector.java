/*
 * Injects a PaymentCompleteFragment by assigning it a provider of its view model rather than a
 * view model itself, so the fragment decides when one is created.
 */
package dk.meldenia.coopplus.payment.complete;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentCompleteFragmentInjector
    implements MembersInjector<PaymentCompleteFragment> {
  private final Provider<PaymentCompleteViewModel> fragmentProvider;

  public PaymentCompleteFragmentInjector(Provider<PaymentCompleteViewModel> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public void injectMembers(PaymentCompleteFragment instance) {
    injectFragment(instance, fragmentProvider);
  }

  public static void injectFragment(
      PaymentCompleteFragment instance, Provider<PaymentCompleteViewModel> viewModelProvider) {
    // Only the provider is stored and no view model is created here, so this can run before the
    // fragment needs one.
    instance.viewModelProvider = viewModelProvider;
  }
}
