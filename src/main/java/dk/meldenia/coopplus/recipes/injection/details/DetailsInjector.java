package dk.meldenia.coopplus.recipes.injection.details;

public final class DetailsInjector
    implements dagger.MembersInjector<SearchFragment> {

    public static void injectDetails(SearchFragment instance,
        javax.inject.Provider<SearchViewModel> viewModelProvider) {
        // Stores the Provider, not a SearchViewModel, into a field reachable from this package.
        instance.viewModelProvider = viewModelProvider;
    }
}
