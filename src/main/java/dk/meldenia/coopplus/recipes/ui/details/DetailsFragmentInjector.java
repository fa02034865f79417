package dk.meldenia.coopplus.recipes.ui.details;

public final class DetailsFragmentInjector
    implements dagger.MembersInjector<RecipesDetailsFragment> {

    public static void injectDetails(RecipesDetailsFragment instance,
        javax.inject.Provider<RecipeDetailsViewModel> viewModelProvider) {
        // Assigns the Provider rather than a RecipeDetailsViewModel. The field needs package or wider
        // access.
        instance.viewModelProvider = viewModelProvider;
    }
}
