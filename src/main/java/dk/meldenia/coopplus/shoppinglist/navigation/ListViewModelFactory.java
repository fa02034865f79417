/*
 * Provider for ShoppingListNavigator with no dependencies. get and newInstance build a new
 * navigator on every call, so the single shared factory returned by getInstance holds no state.
 */
package dk.meldenia.coopplus.shoppinglist.navigation;

import dagger.internal.Factory;

public final class ListViewModelFactory implements Factory<ShoppingListNavigator> {
    public ListViewModelFactory() {
    }

    @Override
    public ShoppingListNavigator get() {
        return newInstance();
    }

    public static ListViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ShoppingListNavigator newInstance() {
        return new ShoppingListNavigator();
    }

    /**
     * The holder class is loaded only on the first getInstance call, which makes the singleton
     * lazy and thread-safe under JVM class initialization.
     */
    private static final class InstanceHolder {
        private static final ListViewModelFactory INSTANCE = new ListViewModelFactory();
    }
}
