package dk.meldenia.coopplus.scanpay.success;

/**
 * Writes the field directly, so it cannot be private; a later call replaces the value.
 */
public final class SuccessFragmentInjector implements h.a<SuccessFragment> {
  public static void injectViewModelProvider(SuccessFragment instance, k.a.a<SuccessViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
