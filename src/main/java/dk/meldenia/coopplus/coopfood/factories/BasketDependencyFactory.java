/*
 * Builds a BasketRecipeAdder from a BasketManager and a ShopTracking. There are two paths: get()
 * pulls both objects from the providers stored by create or the constructor, and newInstance takes
 * objects the caller already holds. Every call to get() constructs a new adder.
 */
package dk.meldenia.coopplus.coopfood.factories;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;

public final class BasketDependencyFactory implements dagger.internal.Factory<BasketRecipeAdder> {

	private final javax.inject.Provider<BasketManager> basketProvider;
	private final javax.inject.Provider<ShopTracking> storeProvider;

	public BasketDependencyFactory(javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<ShopTracking> storeProvider) {

		this.basketProvider = basketProvider;
		this.storeProvider = storeProvider;
	}

	@Override
	public BasketRecipeAdder get() {
		// The providers are read in the order of the adder's constructor arguments, basket manager
		// first and tracking second.
		return newInstance(basketProvider.get(), storeProvider.get());
	}

	public static BasketDependencyFactory create(javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<ShopTracking> storeProvider) {
		return new BasketDependencyFactory(basketProvider, storeProvider);
	}

	public static BasketRecipeAdder newInstance(BasketManager manager, ShopTracking tracking) {
		return new BasketRecipeAdder(manager, tracking);
	}

}
