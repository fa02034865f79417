package dk.meldenia.coopplus.recipes.favorites;

public final class SessionInjector
    implements h.a<FavoritesFragment> {

    public static void injectSession(FavoritesFragment instance,
        k.a.a<FavoritesViewModel> viewModelProvider) {
        // Stores the k.a.a itself, not a built view model. The field must be visible from this
        // package.
        instance.viewModelProvider = viewModelProvider;
    }
}
