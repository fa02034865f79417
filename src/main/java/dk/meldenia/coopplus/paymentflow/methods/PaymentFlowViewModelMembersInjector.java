/*
 * Hands a ChooseMethodsFragment the PaymentMethodsViewModel provider by writing it into the
 * fragment's viewModelProvider field; injection itself never calls the provider, so no view model
 * is built at this point.
 */
package dk.meldenia.coopplus.paymentflow.methods;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentFlowViewModelMembersInjector implements MembersInjector<ChooseMethodsFragment> {
  private final Provider<PaymentMethodsViewModel> viewModelProvider;

  public PaymentFlowViewModelMembersInjector(Provider<PaymentMethodsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ChooseMethodsFragment instance) {
    injectFlowProvider(instance, viewModelProvider);
  }

  public static void injectFlowProvider(ChooseMethodsFragment instance,
      Provider<PaymentMethodsViewModel> flowProvider) {
    instance.viewModelProvider = flowProvider;
  }
}
