package dk.meldenia.coopplus.coopfood.main;

public final class FoodMainFragmentInjector implements h.a<FoodMainFragment> {

	/**
	 * Stores the provider itself; no view model is created during injection.
	 */
	public static void injectFragment(FoodMainFragment instance, k.a.a<FoodMainViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
