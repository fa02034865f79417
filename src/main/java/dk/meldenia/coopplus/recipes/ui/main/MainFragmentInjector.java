/*
 * Injects a RecipesMainFragment by storing the RecipesMainViewModel provider itself in the
 * fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragmentInjector implements MembersInjector<RecipesMainFragment> {
  private final Provider<RecipesMainViewModel> viewModelProvider;

  public MainFragmentInjector(Provider<RecipesMainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RecipesMainFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


    public static void injectViewModel(RecipesMainFragment instance, Provider<RecipesMainViewModel> viewModelProvider) {
        // The fragment receives the provider rather than a view model, so it chooses when to call
        // get().
        instance.viewModelProvider = viewModelProvider;
    }
}
