/*
 * Supplies RecipeInBasketChecker objects built on a BasketManager. get() asks the stored provider
 * for the manager and hands it to newInstance, so each call yields a new checker.
 */
package dk.meldenia.coopplus.coopfood.factories;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;

public final class BasketFactory implements dagger.internal.Factory<RecipeInBasketChecker> {

	private final javax.inject.Provider<BasketManager> basketProvider;

	public BasketFactory(javax.inject.Provider<BasketManager> basketProvider) {

		this.basketProvider = basketProvider;
	}

	@Override
	public RecipeInBasketChecker get() {
		return newInstance(basketProvider.get());
	}

	/**
	 * Static equivalent of the constructor.
	 */
	public static BasketFactory create(javax.inject.Provider<BasketManager> basketProvider) {
		return new BasketFactory(basketProvider);
	}

	public static RecipeInBasketChecker newInstance(BasketManager manager) {
		return new RecipeInBasketChecker(manager);
	}

}
