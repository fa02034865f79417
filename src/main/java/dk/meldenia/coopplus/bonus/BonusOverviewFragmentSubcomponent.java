/*
 * Dagger Android injector for BonusOverviewFragment; its Builder creates the injector from a given
 * fragment instance.
 */
package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragment;

public interface BonusOverviewFragmentSubcomponent extends AndroidInjector<BonusOverviewFragment> {
  interface Builder extends AndroidInjector.Factory<BonusOverviewFragment> {}
}
