/*
 * Sets StartQrFragment's viewModelProvider to the stored StartQrViewModel provider, so the
 * fragment, not this injector, decides when the view model is built.
 */
package dk.meldenia.coopplus.scanpay.start;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.start.StartQrFragment}.
 */
public final class StartQrMembersInjector implements dagger.MembersInjector<StartQrFragment> {
  private final javax.inject.Provider<StartQrViewModel> viewModelProvider;

  public StartQrMembersInjector(javax.inject.Provider<StartQrViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StartQrFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


  /**
   * Static, so callers can inject without an injector instance. It replaces any earlier value.
   */
  public static void injectViewModel(StartQrFragment fragment,
      javax.inject.Provider<StartQrViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
