/*
 * Injects a PartnerBenefitsWebViewFragment by assigning the PartnerBenefitsViewModel provider to
 * its viewModelProvider field; injectMembers only forwards to the static injectViewModel.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PartnerBenefitsFragment_MembersInjector implements MembersInjector<PartnerBenefitsWebViewFragment> {
  private final javax.inject.Provider<PartnerBenefitsViewModel> viewModelProvider;

  public PartnerBenefitsFragment_MembersInjector(javax.inject.Provider<PartnerBenefitsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PartnerBenefitsWebViewFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(
      PartnerBenefitsWebViewFragment instance, Provider<PartnerBenefitsViewModel> viewModelProvider) {
    // Assigns the provider rather than a view model, so building the PartnerBenefitsViewModel is
    // left to whoever later calls get() on it.
    instance.viewModelProvider = viewModelProvider;
  }
}
