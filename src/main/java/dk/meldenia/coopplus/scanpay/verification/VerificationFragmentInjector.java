package dk.meldenia.coopplus.scanpay.verification;

public final class VerificationFragmentInjector implements dagger.MembersInjector<VerificationFragment> {
  /**
   * Writes the field directly, so it cannot be private; repeated calls overwrite it.
   */
  public static void injectViewModelProvider(VerificationFragment instance,
      javax.inject.Provider<VerificationViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
