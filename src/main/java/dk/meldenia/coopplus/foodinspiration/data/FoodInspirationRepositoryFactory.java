/*
 * Dagger factory that builds a FoodInspirationRepository around a FoodInspirationWebService. get()
 * resolves the web service provider on each call and passes the result to newRepository(), so
 * every call returns a new repository instance.
 */
package dk.meldenia.coopplus.foodinspiration.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodInspirationRepositoryFactory implements Factory<FoodInspirationRepository> {

	private final Provider<FoodInspirationWebService> webServiceProvider;

	public FoodInspirationRepositoryFactory(Provider<FoodInspirationWebService> webServiceProvider) {
		this.webServiceProvider = webServiceProvider;
	}

	public static FoodInspirationRepositoryFactory create(Provider<FoodInspirationWebService> webServiceProvider) {
		return new FoodInspirationRepositoryFactory(webServiceProvider);
	}

	public static FoodInspirationRepository newRepository(FoodInspirationWebService webService) {
		return new FoodInspirationRepository(webService);
	}

	@Override
	public FoodInspirationRepository get() {
		// The web service is fetched at call time rather than at construction, so the factory can
		// exist before its dependency is ready.
		return newRepository(webServiceProvider.get());
	}
}
