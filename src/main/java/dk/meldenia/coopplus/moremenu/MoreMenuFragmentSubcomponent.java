/*
 * Dagger Android injector for MoreMenuFragment; the nested Builder is the factory that creates it.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment;

public interface MoreMenuFragmentSubcomponent extends AndroidInjector<MoreMenuFragment> {
    interface Builder extends AndroidInjector.Factory<MoreMenuFragment> {}
}
