package dk.meldenia.coopplus.scanpay.start;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.start.StartQrFragment}.
 */
public final class StartQrMembersInjector implements h.a<StartQrFragment> {

  /**
   * Assigns viewModelProvider as given; a later call replaces it.
   */
  public static void injectViewModel(StartQrFragment fragment,
      k.a.a<StartQrViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
