/*
 * Dagger factory that builds a new ShoppingListOfferAdapter around a ShoppingListRepository on
 * every get, resolving the repository provider at that moment.
 */
package dk.meldenia.coopplus.offers.data;

import dagger.internal.Factory;

import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;

import javax.inject.Provider;

public final class OffersRepositoryFactory implements Factory<ShoppingListOfferAdapter> {
    private final Provider<ShoppingListRepository> provider;

    public OffersRepositoryFactory(Provider<ShoppingListRepository> provider2) {
        this.provider = provider2;
    }

    public static OffersRepositoryFactory of(Provider<ShoppingListRepository> provider2) {
        return new OffersRepositoryFactory(provider2);
    }

    /**
     * Builds directly from a repository already in hand, with no provider involved.
     */
    public static ShoppingListOfferAdapter create(ShoppingListRepository shoppingListRepository) {
        return new ShoppingListOfferAdapter(shoppingListRepository);
    }

    @Override // javax.inject.Provider
    public ShoppingListOfferAdapter get() {
        return create(this.provider.get());
    }
}
