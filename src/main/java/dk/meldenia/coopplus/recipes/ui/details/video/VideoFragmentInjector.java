/*
 * Injects a RecipesVideoFragment by storing the VideoViewModel provider itself in the fragment's
 * viewModelProvider field.
 */
package dk.meldenia.coopplus.recipes.ui.details.video;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoFragmentInjector implements MembersInjector<RecipesVideoFragment> {
  private final Provider<VideoViewModel> viewModelProvider;

  public VideoFragmentInjector(Provider<VideoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RecipesVideoFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }


    public static void injectViewModel(RecipesVideoFragment instance, Provider<VideoViewModel> viewModelProvider) {
        // The fragment receives the provider rather than a view model, so it chooses when to call
        // get().
        instance.viewModelProvider = viewModelProvider;
    }
}
