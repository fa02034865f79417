/*
 * Declares a Dagger Android injector for QuickCoopMainFragment, with a nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.quickcoop;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragment;

public interface QuickCoopMainFragmentSubcomponent extends AndroidInjector<QuickCoopMainFragment> {
  interface Builder extends AndroidInjector.Factory<QuickCoopMainFragment> {}
}
