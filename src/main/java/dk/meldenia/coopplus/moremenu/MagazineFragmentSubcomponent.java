/*
 * Dagger Android injector for MagazineFragment; the nested Builder is the factory that creates it.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.magazine.MagazineFragment;

public interface MagazineFragmentSubcomponent extends AndroidInjector<MagazineFragment> {
    interface Builder extends AndroidInjector.Factory<MagazineFragment> {}
}
