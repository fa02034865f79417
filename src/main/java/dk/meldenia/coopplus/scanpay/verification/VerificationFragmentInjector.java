package dk.meldenia.coopplus.scanpay.verification;

public final class VerificationFragmentInjector implements h.a<VerificationFragment> {
  /**
   * Writes the field directly, so it cannot be private; repeated calls overwrite it.
   */
  public static void injectViewModelProvider(VerificationFragment instance,
      k.a.a<VerificationViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
