package dk.meldenia.coopplus.localstore.events;

public final class LocalEventActivityInjector implements dagger.MembersInjector<LocalEventActivity> {
  private final javax.inject.Provider<LocalEventViewModel> viewModelProvider;

  public LocalEventActivityInjector(javax.inject.Provider<LocalEventViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LocalEventActivity instance) {
    injectViewModel(instance, viewModelProvider);
  }

  /**
   * Stores the provider, so the activity builds its view model when it initializes the screen.
   */
  public static void injectViewModel(LocalEventActivity instance,
      javax.inject.Provider<LocalEventViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
