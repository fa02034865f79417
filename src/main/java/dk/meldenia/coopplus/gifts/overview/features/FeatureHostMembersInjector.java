/*
 * Injects VouchersFragment with a Provider of VoucherOverviewViewModel. injectMembers forwards to
 * the static injectPresenter, which assigns the provider itself to the fragment's field, so the
 * view model is built when the fragment calls get().
 */
package dk.meldenia.coopplus.gifts.overview.features;

/*
 * Members injector for {@link VouchersFragment}.
 */
public final class FeatureHostMembersInjector implements dagger.MembersInjector<VouchersFragment> {
  private final javax.inject.Provider<VoucherOverviewViewModel> viewModelProvider;

  public FeatureHostMembersInjector(javax.inject.Provider<VoucherOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(VouchersFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(VouchersFragment target,
      javax.inject.Provider<VoucherOverviewViewModel> viewModelProvider) {
    target.viewModelProvider = viewModelProvider;
  }
}
