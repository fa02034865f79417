/*
 * Dagger Android injector for StampsOverviewFragment, with a nested factory type that creates one
 * for a given fragment instance.
 */
package dk.meldenia.coopplus.stamps;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.stamps.overview.StampsOverviewFragment;

public interface StampsOverviewFragmentSubcomponent extends AndroidInjector<StampsOverviewFragment> {
    interface StampsOverviewFragmentSubcomponentBuilder extends AndroidInjector.Factory<StampsOverviewFragment> { }
}
