/*
 * Exposes ShoppingListDao for injection from DatabaseComponent.getShoppingList(). A null check
 * sits between the component and every caller of get() or provideShoppingListRepository.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingListRepositoryFactory implements Factory<ShoppingListDao> {
    private final DatabaseComponent component;

    public ShoppingListRepositoryFactory(DatabaseComponent component) {
        this.component = component;
    }

    public static ShoppingListRepositoryFactory create(DatabaseComponent component) {
        return new ShoppingListRepositoryFactory(component);
    }

    public static ShoppingListDao provideShoppingListRepository(DatabaseComponent component) {
        ShoppingListDao dao = component.getShoppingList();
        // A null from the component throws a NullPointerException.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public ShoppingListDao get() {
        // Each call repeats the lookup; the component decides whether the DAO instance is shared.
        return provideShoppingListRepository(component);
    }
}
