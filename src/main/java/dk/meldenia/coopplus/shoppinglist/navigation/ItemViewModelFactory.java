package dk.meldenia.coopplus.shoppinglist.navigation;

import dagger.internal.Factory;

/**
 * Stateless factory: get() builds a new ShoppingListNavigator2 on every call, so one shared factory
 * is enough.
 */
public final class ItemViewModelFactory implements Factory<ShoppingListNavigator2> {
    public ItemViewModelFactory() {
    }

    @Override
    public ShoppingListNavigator2 get() {
        return newInstance();
    }

    public static ItemViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShoppingListNavigator2 newInstance() {
        return new ShoppingListNavigator2();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ItemViewModelFactory INSTANCE = new ItemViewModelFactory();
    }
}
