/*
 * Fills a LocalEventFragment by assigning the LocalEventViewModel provider, not a resolved view
 * model, to its viewModelProvider field. injectMembers delegates to the static injectViewModel,
 * which can also be called directly.
 */
package dk.meldenia.coopplus.localstore.events;

public final class LocalEventFragmentInjector implements dagger.MembersInjector<LocalEventFragment> {
  private final javax.inject.Provider<LocalEventViewModel> viewModelProvider;

  public LocalEventFragmentInjector(javax.inject.Provider<LocalEventViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LocalEventFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(LocalEventFragment instance,
      javax.inject.Provider<LocalEventViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
