/*
 * Fills the viewModelProvider field of a FoodMainFragment with a FoodMainViewModel provider, so
 * the fragment itself calls get() when it needs a view model.
 */
package dk.meldenia.coopplus.coopfood.main;

public final class FoodMainFragmentInjector implements dagger.MembersInjector<FoodMainFragment> {
  private final javax.inject.Provider<FoodMainViewModel> providerProvider;

  public FoodMainFragmentInjector(javax.inject.Provider<FoodMainViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(FoodMainFragment instance) {
    injectFragment(instance, providerProvider);
  }


	public static void injectFragment(FoodMainFragment instance, javax.inject.Provider<FoodMainViewModel> provider) {
		// Stores the provider itself, not a built view model.
		instance.viewModelProvider = provider;
	}

}
