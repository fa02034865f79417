/*
 * Supplies MenuItem objects through a lazily created singleton factory: getInstance returns the
 * one shared provider, while get and createItem construct a new MenuItem on every call.
 */
package dk.meldenia.coopplus.moremenu.provider;

import dagger.internal.Factory;

public final class MenuItemProvider implements Factory<MenuItem> {

    public static MenuItemProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public MenuItem get() {
        return createItem();
    }


    private static final class SingletonHolder {
        private static final MenuItemProvider INSTANCE = new MenuItemProvider();
    }

    public static MenuItem createItem() {
        return new MenuItem();

    }
}
