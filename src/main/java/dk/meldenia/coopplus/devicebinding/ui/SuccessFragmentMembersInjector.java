package dk.meldenia.coopplus.devicebinding.ui;

public final class SuccessFragmentMembersInjector implements dagger.MembersInjector<SuccessFragment> {
  /**
   * Writes the field directly, so viewModelProvider must stay non-private in this package.
   */
  public static void injectViewModel(SuccessFragment instance,
      javax.inject.Provider<SuccessViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
