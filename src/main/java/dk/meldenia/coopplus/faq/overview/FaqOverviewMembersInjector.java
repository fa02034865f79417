/*
 * Dagger members injector that writes a FaqOverviewViewModel provider into the fragment's
 * viewModelProvider field, so the fragment can ask the provider for its view model later.
 */
package dk.meldenia.coopplus.faq.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaqOverviewMembersInjector implements MembersInjector<FaqOverviewFragment> {
	private final javax.inject.Provider<FaqOverviewViewModel> provider;

	public FaqOverviewMembersInjector(javax.inject.Provider<FaqOverviewViewModel> provider) {
		this.provider = provider;
	}

	@Override
	public void injectMembers(FaqOverviewFragment instance) {
		injectProvider(instance, provider);
	}


	public static void injectProvider(FaqOverviewFragment instance,
			Provider<FaqOverviewViewModel> provider) {
		// The provider itself is stored, not a resolved view model, so no view model is built
		// during injection.
		instance.viewModelProvider = provider;
	}
}
