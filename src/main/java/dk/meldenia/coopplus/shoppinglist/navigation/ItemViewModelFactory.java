package dk.meldenia.coopplus.shoppinglist.navigation;

import dagger.internal.Factory;

/**
 * Stateless factory: get() builds a new ShoppingListDestinations on every call, so one shared factory
 * is enough.
 */
public final class ItemViewModelFactory implements Factory<ShoppingListDestinations> {
    public ItemViewModelFactory() {
    }

    @Override
    public ShoppingListDestinations get() {
        return newInstance();
    }

    public static ItemViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShoppingListDestinations newInstance() {
        return new ShoppingListDestinations();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final ItemViewModelFactory INSTANCE = new ItemViewModelFactory();
    }
}
