package dk.meldenia.coopplus.recipes.favorites;

public final class SessionInjector
    implements dagger.MembersInjector<FavoritesFragment> {

    public static void injectSession(FavoritesFragment instance,
        javax.inject.Provider<FavoritesViewModel> viewModelProvider) {
        // Stores the Provider itself, not a built view model. The field must be visible from this
        // package.
        instance.viewModelProvider = viewModelProvider;
    }
}
