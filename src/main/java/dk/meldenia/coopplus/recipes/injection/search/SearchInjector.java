package dk.meldenia.coopplus.recipes.injection.search;

public final class SearchInjector
    implements h.a<NovoFragment> {

    public static void injectSearch(NovoFragment instance,
        k.a.a<NovoViewModel> viewModelProvider) {
        // Assigns the k.a.a, not a NovoViewModel. The field must not be private.
        instance.viewModelProvider = viewModelProvider;
    }
}
