package dk.meldenia.coopplus.devicebinding.ui;

public final class DeviceBindingFragmentMembersInjector implements dagger.MembersInjector<DeviceBindingFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(DeviceBindingFragment instance,
      javax.inject.Provider<DeviceBindingViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
