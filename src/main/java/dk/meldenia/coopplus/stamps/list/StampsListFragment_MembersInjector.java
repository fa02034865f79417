/*
 * Dagger members injector for StampsListFragment. It assigns the Provider itself, not a view
 * model, to the fragment's viewModelProvider field, so injection never calls get(). The field must
 * be reachable from this package for the static helper to set it.
 */
package dk.meldenia.coopplus.stamps.list;

public final class StampsListFragment_MembersInjector implements dagger.MembersInjector<StampsListFragment> {
  private final javax.inject.Provider<StampsListViewModel> viewModelProvider;

  public StampsListFragment_MembersInjector(javax.inject.Provider<StampsListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(StampsListFragment instance) {
    injectViewModelFactory(instance, viewModelProvider);
  }


  public static void injectViewModelFactory(StampsListFragment instance,
      javax.inject.Provider<StampsListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
