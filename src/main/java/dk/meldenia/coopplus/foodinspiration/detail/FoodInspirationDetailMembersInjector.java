package dk.meldenia.coopplus.foodinspiration.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodInspirationDetailMembersInjector implements MembersInjector<FoodInspirationDetailFragment> {

	/**
	 * Stores the provider itself on the fragment; this call builds no view model.
	 */
	public static void injectProvider(FoodInspirationDetailFragment instance,
			Provider<FoodInspirationDetailViewModel> provider) {
		instance.viewModelProvider = provider;
	}
}
