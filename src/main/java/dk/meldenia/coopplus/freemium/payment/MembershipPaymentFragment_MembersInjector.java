/*
 * Injects a MembershipPaymentFragment by storing a PaymentViewModel provider in its
 * viewModelProvider field.
 */
package dk.meldenia.coopplus.freemium.payment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MembershipPaymentFragment_MembersInjector implements MembersInjector<MembershipPaymentFragment> {
  public static void injectViewModelProvider(MembershipPaymentFragment instance,
      Provider<PaymentViewModel> viewModelProvider) {
    // The provider itself is kept, so the fragment obtains a view model whenever it calls get().
    instance.viewModelProvider = viewModelProvider;
  }

  // Injection only goes through the static method above.
  @Override
  public void injectMembers(MembershipPaymentFragment instance) {
    throw new UnsupportedOperationException();
  }
}
