/*
 * Dagger Android injector for ShoppingListShareIntroFragment; the nested Factory creates an
 * injector for a given fragment instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragment;

public interface ShoppingListShareIntroFragmentSubcomponent extends AndroidInjector<ShoppingListShareIntroFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListShareIntroFragment> { }
}
