/*
 * Dagger members injector for RecipesDetailsFragment. injectMembers passes its single stored
 * Provider to the static injectDetails, which puts it into the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.ui.details;

public final class DetailsFragmentInjector
    implements dagger.MembersInjector<RecipesDetailsFragment> {
  private final javax.inject.Provider<RecipeDetailsViewModel> viewModelProvider;

  public DetailsFragmentInjector(javax.inject.Provider<RecipeDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RecipesDetailsFragment instance) {
    // Each call just overwrites the field, so repeated injection leaves the same Provider in
    // place.
    injectDetails(instance, viewModelProvider);
  }


    public static void injectDetails(RecipesDetailsFragment instance,
        javax.inject.Provider<RecipeDetailsViewModel> viewModelProvider) {
        // Assigns the Provider rather than a RecipeDetailsViewModel. The field needs package or wider
        // access.
        instance.viewModelProvider = viewModelProvider;
    }
}
