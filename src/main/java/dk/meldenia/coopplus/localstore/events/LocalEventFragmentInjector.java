package dk.meldenia.coopplus.localstore.events;

public final class LocalEventFragmentInjector implements dagger.MembersInjector<LocalEventFragment> {
  /**
   * Overwrites any value already stored on the instance, and does not check for null.
   */
  public static void injectViewModel(LocalEventFragment instance,
      javax.inject.Provider<LocalEventViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
