package dk.meldenia.coopplus.devicebinding.ui;

public final class SuccessFragmentMembersInjector implements h.a<SuccessFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(SuccessFragment instance,
      k.a.a<SuccessViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
