/*
 * Injects a HowToFragment by storing the HowToViewModel provider itself in the fragment's
 * viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.ui.details.howto;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsFragmentInjector implements MembersInjector<HowToFragment> {
  private final Provider<HowToViewModel> viewModelProvider;

  public DetailsFragmentInjector(Provider<HowToViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(HowToFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


    public static void injectViewModel(HowToFragment instance, Provider<HowToViewModel> viewModelProvider) {
        // The fragment receives the provider rather than a view model, so it decides when to call
        // get().
        instance.viewModelProvider = viewModelProvider;
    }
}
