/*
 * Gives a DeviceBindingFragment the provider of its DeviceBindingViewModel: injectMembers calls
 * the static injectViewModel, which stores the Provider itself in the fragment's viewModelProvider
 * field, so the fragment gets the view model later by calling get().
 */
package dk.meldenia.coopplus.devicebinding.ui;

public final class DeviceBindingFragmentMembersInjector implements dagger.MembersInjector<DeviceBindingFragment> {
  private final javax.inject.Provider<DeviceBindingViewModel> viewModelProvider;

  public DeviceBindingFragmentMembersInjector(javax.inject.Provider<DeviceBindingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DeviceBindingFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(DeviceBindingFragment instance,
      javax.inject.Provider<DeviceBindingViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
