package dk.meldenia.coopplus.recipes.injection.details;

public final class DetailsInjector
    implements h.a<SearchFragment> {

    public static void injectDetails(SearchFragment instance,
        k.a.a<SearchViewModel> viewModelProvider) {
        // Stores the k.a.a, not a SearchViewModel, into a field reachable from this package.
        instance.viewModelProvider = viewModelProvider;
    }
}
