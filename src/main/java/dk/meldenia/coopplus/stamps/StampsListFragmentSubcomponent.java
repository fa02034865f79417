/*
 * Dagger Android injector for StampsListFragment, with a nested factory that creates it for each
 * fragment instance.
 */
package dk.meldenia.coopplus.stamps;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.stamps.list.StampsListFragment;

public interface StampsListFragmentSubcomponent extends AndroidInjector<StampsListFragment> {
    interface StampsListFragmentSubcomponentBuilder extends AndroidInjector.Factory<StampsListFragment> { }
}
