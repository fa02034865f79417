/*
 * Gives a SuccessFragment the provider of its SuccessViewModel: injectMembers calls the static
 * injectViewModel, which stores the Provider itself in the fragment's viewModelProvider field, so
 * the fragment gets the view model later through get().
 */
package dk.meldenia.coopplus.devicebinding.ui;

public final class SuccessFragmentMembersInjector implements dagger.MembersInjector<SuccessFragment> {
  private final javax.inject.Provider<SuccessViewModel> viewModelProvider;

  public SuccessFragmentMembersInjector(javax.inject.Provider<SuccessViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SuccessFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(SuccessFragment instance,
      javax.inject.Provider<SuccessViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
