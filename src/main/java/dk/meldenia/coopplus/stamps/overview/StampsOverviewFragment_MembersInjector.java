/*
 * Dagger members injector for StampsOverviewFragment. injectMembers stores the Provider itself in
 * the fragment's viewModelProvider field rather than a resolved view model, so injection itself
 * never calls get() and builds no StampsOverviewViewModel.
 */
package dk.meldenia.coopplus.stamps.overview;

public final class StampsOverviewFragment_MembersInjector implements dagger.MembersInjector<StampsOverviewFragment> {
  private final javax.inject.Provider<StampsOverviewViewModel> viewModelProvider;

  public StampsOverviewFragment_MembersInjector(javax.inject.Provider<StampsOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StampsOverviewFragment instance) {
    injectViewModelFactory(instance, viewModelProvider);
  }


  public static void injectViewModelFactory(StampsOverviewFragment instance,
      javax.inject.Provider<StampsOverviewViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
