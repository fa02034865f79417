package dk.meldenia.coopplus.home.web;

public final class NorthWebActivityInjector implements dagger.MembersInjector<NorthWebActivity> {
  /**
   * Overwrites any value already stored on the instance, and does not check for null.
   */
  public static void injectViewModel(NorthWebActivity instance,
      javax.inject.Provider<WebViewModel> viewModelProvider) {
    instance.viewModelProviderNorth = viewModelProvider;
  }
}
