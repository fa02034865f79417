/*
 * AndroidInjector for GiftInfoFragment, with a nested Builder extending AndroidInjector.Factory
 * for that fragment.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.info.GiftInfoFragment;

public interface GiftInfoFragmentSubcomponent extends AndroidInjector<GiftInfoFragment> {
  interface Builder extends AndroidInjector.Factory<GiftInfoFragment> {

  }
}
