/*
 * Hands a FoodInspirationFragment the provider for its view model: the static injectProvider
 * writes it straight into the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.foodinspiration.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodInspirationFragmentMembersInjector implements MembersInjector<FoodInspirationFragment> {
  @Override
  public void injectMembers(FoodInspirationFragment instance) {
  }

  public static void injectProvider(FoodInspirationFragment instance,
      Provider<FoodInspirationViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
