package dk.meldenia.coopplus.stamps.list;

public final class StampsListFragment_MembersInjector implements dagger.MembersInjector<StampsListFragment> {

  /**
   * Stores the provider itself, so no view model is created during injection.
   */
  public static void injectViewModelFactory(StampsListFragment instance,
      javax.inject.Provider<StampsListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
