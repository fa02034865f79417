/*
 * Declares an AndroidInjector for ShoppingListWorker, whose nested Builder serves as its injector
 * factory.
 */
package dk.meldenia.coopplus.shoppinglist.data;

import dagger.android.AndroidInjector;

public interface ShoppingListWorkerSubcomponent extends AndroidInjector<ShoppingListWorker> {
  interface Builder extends AndroidInjector.Factory<ShoppingListWorker> {}
}
