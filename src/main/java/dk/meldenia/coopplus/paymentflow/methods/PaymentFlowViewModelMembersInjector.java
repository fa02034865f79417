package dk.meldenia.coopplus.paymentflow.methods;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ChooseMethodsFragment's PaymentMethodsViewModel provider; it holds the Provider itself.
 */
public final class PaymentFlowViewModelMembersInjector implements MembersInjector<ChooseMethodsFragment> {
  public static void injectFlowProvider(ChooseMethodsFragment instance,
      Provider<PaymentMethodsViewModel> flowProvider) {
    instance.viewModelProvider = flowProvider;
  }
}
