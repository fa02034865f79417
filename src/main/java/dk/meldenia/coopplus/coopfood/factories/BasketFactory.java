package dk.meldenia.coopplus.coopfood.factories;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;

public final class BasketFactory implements h.b.d<RecipeInBasketChecker> {

	private final k.a.a<BasketManager> basketProvider;

	public BasketFactory(k.a.a<BasketManager> basketProvider) {

		this.basketProvider = basketProvider;
	}

	/**
	 * A new checker per call, each wrapping the BasketManager the provider returns at that moment.
	 */
	@Override
	public RecipeInBasketChecker get() {
		return newInstance(basketProvider.get());
	}

	public static BasketFactory create(k.a.a<BasketManager> basketProvider) {
		return new BasketFactory(basketProvider);
	}

	public static RecipeInBasketChecker newInstance(BasketManager manager) {
		return new RecipeInBasketChecker(manager);
	}

}
