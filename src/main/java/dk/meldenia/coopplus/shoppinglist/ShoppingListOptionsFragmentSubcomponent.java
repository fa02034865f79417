/*
 * Declares the Dagger Android injector for ShoppingListOptionsFragment and the Factory that builds
 * it for a given instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment;

public interface ShoppingListOptionsFragmentSubcomponent extends AndroidInjector<ShoppingListOptionsFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListOptionsFragment> { }
}
