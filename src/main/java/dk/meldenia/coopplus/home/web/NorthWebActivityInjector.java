/*
 * Injects a NorthWebActivity by storing the WebViewModel provider itself in its
 * viewModelProviderNorth field. The activity then resolves the view model later, when and as often
 * as it calls get.
 */
package dk.meldenia.coopplus.home.web;

public final class NorthWebActivityInjector implements dagger.MembersInjector<NorthWebActivity> {
  private final javax.inject.Provider<WebViewModel> viewModelProvider;

  public NorthWebActivityInjector(javax.inject.Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NorthWebActivity instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(NorthWebActivity instance,
      javax.inject.Provider<WebViewModel> viewModelProvider) {
    instance.viewModelProviderNorth = viewModelProvider;
  }
}
