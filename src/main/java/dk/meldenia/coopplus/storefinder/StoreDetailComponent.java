/*
 * Dagger Android injector for StoreDetailFragment; its Builder is the AndroidInjector.Factory
 * producing that injector.
 */
package dk.meldenia.coopplus.storefinder;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment;

public interface StoreDetailComponent extends AndroidInjector<StoreDetailFragment> {

  interface Builder extends AndroidInjector.Factory<StoreDetailFragment> {}
}
