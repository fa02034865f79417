package dk.meldenia.coopplus.shoppinglist.navigation;

import dagger.internal.Factory;

/**
 * Stateless factory: get() builds a new ShoppingItemNavigator on every call, so one shared factory
 * is enough.
 */
public final class ItemViewModelFactory implements Factory<ShoppingItemNavigator> {
    public ItemViewModelFactory() {
    }

    @Override
    public ShoppingItemNavigator get() {
        return newInstance();
    }

    public static ItemViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShoppingItemNavigator newInstance() {
        return new ShoppingItemNavigator();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ItemViewModelFactory INSTANCE = new ItemViewModelFactory();
    }
}
