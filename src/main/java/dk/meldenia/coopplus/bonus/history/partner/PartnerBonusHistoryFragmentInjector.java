/*
 * Dagger members injector that stores a provider of PartnerHistoryViewModel on a
 * PartnerBonusHistoryFragment.
 */
package dk.meldenia.coopplus.bonus.history.partner;

public final class PartnerBonusHistoryFragmentInjector implements dagger.MembersInjector<PartnerBonusHistoryFragment> {
  private final javax.inject.Provider<PartnerHistoryViewModel> viewModelProvider;

  public PartnerBonusHistoryFragmentInjector(javax.inject.Provider<PartnerHistoryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PartnerBonusHistoryFragment instance) {
    // Injection sets the field only; the provider's get() is not called here.
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(PartnerBonusHistoryFragment instance,
      javax.inject.Provider<PartnerHistoryViewModel> provider) {
    // Direct write, so the fragment's field must be non-private and visible in this package.
    instance.viewModelProvider = provider;
  }
}
