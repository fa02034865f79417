package dk.meldenia.coopplus.coopfood.main;

public final class FoodMainFragmentInjector implements dagger.MembersInjector<FoodMainFragment> {

	/**
	 * Stores the provider itself; no view model is created during injection.
	 */
	public static void injectFragment(FoodMainFragment instance, javax.inject.Provider<FoodMainViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
