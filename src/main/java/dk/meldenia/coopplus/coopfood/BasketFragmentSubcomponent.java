/*
 * Dagger Android injector for BasketFragment; the nested factory's create takes the fragment and
 * returns that injector.
 */
package dk.meldenia.coopplus.coopfood;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.coopfood.basket.BasketFragment;

public interface BasketFragmentSubcomponent extends AndroidInjector<BasketFragment> {
  interface BasketFragmentSubcomponentBuilder extends AndroidInjector.Factory<BasketFragment> {
  }
}
