/*
 * AndroidInjector for GiftSelectorFragment, whose nested Builder is the matching
 * AndroidInjector.Factory that creates it.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorFragment;

public interface GiftSelectorFragmentSubcomponent extends AndroidInjector<GiftSelectorFragment> {
  interface Builder extends AndroidInjector.Factory<GiftSelectorFragment> {

  }
}
