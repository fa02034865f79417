/*
 * Dagger members injector that writes a FoodInspirationDetailViewModel provider into the
 * fragment's viewModelProvider field, so the fragment can ask for its view model after injection.
 */
package dk.meldenia.coopplus.foodinspiration.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodInspirationDetailMembersInjector implements MembersInjector<FoodInspirationDetailFragment> {
  private final Provider<FoodInspirationDetailViewModel> providerProvider;

  public FoodInspirationDetailMembersInjector(Provider<FoodInspirationDetailViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(FoodInspirationDetailFragment instance) {
    injectProvider(instance, providerProvider);
  }


	public static void injectProvider(FoodInspirationDetailFragment instance,
			Provider<FoodInspirationDetailViewModel> provider) {
		// The provider is assigned as is, so no view model is created at injection time; each
		// later get() call on it decides what the fragment receives.
		instance.viewModelProvider = provider;
	}
}
