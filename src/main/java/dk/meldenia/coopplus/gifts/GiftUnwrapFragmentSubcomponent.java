/*
 * AndroidInjector for GiftUnwrapFragment, with a nested Builder extending AndroidInjector.Factory
 * for that fragment.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragment;

public interface GiftUnwrapFragmentSubcomponent extends AndroidInjector<GiftUnwrapFragment> {
  interface Builder extends AndroidInjector.Factory<GiftUnwrapFragment> {

  }
}
