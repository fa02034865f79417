package dk.meldenia.coopplus.recipes.ui.details;

public final class DetailsFragmentInjector
    implements h.a<RecipesDetailsFragment> {

    public static void injectDetails(RecipesDetailsFragment instance,
        k.a.a<RecipeDetailsViewModel> viewModelProvider) {
        // Assigns the k.a.a rather than a RecipeDetailsViewModel. The field needs package or wider
        // access.
        instance.viewModelProvider = viewModelProvider;
    }
}
