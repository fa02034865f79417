/*
 * Dagger factory for FoodInspirationWebService, built from a ResponseSource and an
 * AuthorizedApiFactory. create() wraps the two providers, and get() resolves both on each call and
 * passes them to newWebService(), which calls the constructor with services first and the API
 * factory second.
 */
package dk.meldenia.coopplus.foodinspiration.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodInspirationWebServiceFactory implements Factory<FoodInspirationWebService> {

	private final Provider<ResponseSource> servicesProvider;
	private final Provider<AuthorizedApiFactory> authProvider;

	public FoodInspirationWebServiceFactory(Provider<ResponseSource> servicesProvider, Provider<AuthorizedApiFactory> authProvider) {
		this.servicesProvider = servicesProvider;
		this.authProvider = authProvider;
	}

	public static FoodInspirationWebServiceFactory create(Provider<ResponseSource> servicesProvider, Provider<AuthorizedApiFactory> authProvider) {
		return new FoodInspirationWebServiceFactory(servicesProvider, authProvider);
	}

	public static FoodInspirationWebService newWebService(ResponseSource services, AuthorizedApiFactory authorizedApiFactory) {
		return new FoodInspirationWebService(services, authorizedApiFactory);
	}

	@Override
	public FoodInspirationWebService get() {
		// ResponseSource is resolved before AuthorizedApiFactory; each call builds a new web
		// service, and a failing provider stops the call before construction.
		return newWebService(servicesProvider.get(), authProvider.get());
	}
}
