package dk.meldenia.coopplus.devicebinding.ui;

public final class DeviceBindingFragmentMembersInjector implements h.a<DeviceBindingFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(DeviceBindingFragment instance,
      k.a.a<DeviceBindingViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
