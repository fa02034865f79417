/*
 * A Dagger Android subcomponent that injects HomeFragment; its nested Builder serves as the
 * AndroidInjector.Factory.
 */
package dk.meldenia.coopplus.home;

import dagger.android.AndroidInjector;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface Builder extends AndroidInjector.Factory<HomeFragment> {
    }
}
