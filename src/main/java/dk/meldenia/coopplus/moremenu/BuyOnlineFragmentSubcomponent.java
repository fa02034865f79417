/*
 * Dagger Android injector for BuyOnlineFragment; the nested Builder is the factory that creates
 * it.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragment;

public interface BuyOnlineFragmentSubcomponent extends AndroidInjector<BuyOnlineFragment> {
    interface Builder extends AndroidInjector.Factory<BuyOnlineFragment> {}
}
