/*
 * Dagger Android injector contract for ChainSelectorFragment, whose Builder serves as the
 * AndroidInjector.Factory that creates it.
 */
package dk.meldenia.coopplus.storefinder;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment;

public interface ChainSelectorComponent extends AndroidInjector<ChainSelectorFragment> {

  interface Builder extends AndroidInjector.Factory<ChainSelectorFragment> {  }
}
