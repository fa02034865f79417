/*
 * Injects an IngredientsFragment by storing the IngredientsViewModel provider itself in the
 * fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.ui.details.ingredients;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WiringFragmentInjector implements MembersInjector<IngredientsFragment> {
  private final Provider<IngredientsViewModel> viewModelProvider;

  public WiringFragmentInjector(Provider<IngredientsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(IngredientsFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


    public static void injectViewModel(IngredientsFragment instance, Provider<IngredientsViewModel> viewModelProvider) {
        // The fragment receives the provider rather than a view model, so it chooses when to call
        // get().
        instance.viewModelProvider = viewModelProvider;
    }
}
