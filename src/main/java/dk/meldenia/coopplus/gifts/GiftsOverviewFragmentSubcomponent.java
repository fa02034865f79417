package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragment;

/**
 * AndroidInjector for GiftsOverviewFragment, whose nested Builder is the matching
 * AndroidInjector.Factory that creates it.
 */
public interface GiftsOverviewFragmentSubcomponent
    extends AndroidInjector<GiftsOverviewFragment> {
  interface Builder extends AndroidInjector.Factory<GiftsOverviewFragment> {

  }
}
