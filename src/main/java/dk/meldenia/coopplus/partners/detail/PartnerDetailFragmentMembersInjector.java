/*
 * Dagger members injector that writes the PartnerDetailViewModel provider into the fragment's
 * viewModelProvider field. It stores the provider rather than an instance, so the fragment decides
 * when a view model is created.
 */
package dk.meldenia.coopplus.partners.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerDetailFragmentMembersInjector implements MembersInjector<PartnerDetailFragment> {
  private final Provider<PartnerDetailViewModel> provider;

  public PartnerDetailFragmentMembersInjector(Provider<PartnerDetailViewModel> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(PartnerDetailFragment instance) {
    injectViewModelProvider(instance, provider);
  }

  public static void injectViewModelProvider(PartnerDetailFragment instance, Provider<PartnerDetailViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
