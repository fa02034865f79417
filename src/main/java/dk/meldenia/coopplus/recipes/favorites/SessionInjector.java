package dk.meldenia.coopplus.recipes.favorites;

public final class SessionInjector
    implements dagger.MembersInjector<FavoritesFragment> {
  private final javax.inject.Provider<FavoritesViewModel> viewModelProvider;

  public SessionInjector(javax.inject.Provider<FavoritesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectSession(instance, viewModelProvider);
  }


    public static void injectSession(FavoritesFragment instance,
        javax.inject.Provider<FavoritesViewModel> viewModelProvider) {
        // Stores the Provider itself, not a built view model. The field must be visible from this
        // package.
        instance.viewModelProvider = viewModelProvider;
    }
}
