/*
 * Dagger Android injector for ShoppingListOverviewFragment; the nested Factory yields an injector
 * bound to a given fragment instance.
 */
package dk.meldenia.coopplus.shoppinglist;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment;

public interface ShoppingListOverviewFragmentSubcomponent extends AndroidInjector<ShoppingListOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<ShoppingListOverviewFragment> { }
}
