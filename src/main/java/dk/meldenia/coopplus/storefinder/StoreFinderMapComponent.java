/*
 * Dagger Android injector for StoreFinderMapFragment; its Builder is the AndroidInjector.Factory
 * that creates the injector.
 */
package dk.meldenia.coopplus.storefinder;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment;

public interface StoreFinderMapComponent extends AndroidInjector<StoreFinderMapFragment> {

  interface Builder extends AndroidInjector.Factory<StoreFinderMapFragment> {}
}
