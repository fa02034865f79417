/*
 * Dagger Android injector for MobileFragment; the nested Builder is the factory that creates it.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.mobile.MobileFragment;

public interface MobileFragmentSubcomponent extends AndroidInjector<MobileFragment> {
    interface Builder extends AndroidInjector.Factory<MobileFragment> {}
}
