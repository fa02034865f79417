/*
 * Dagger Android injector for BonusFreemiumFragment; its Builder creates the injector from a given
 * fragment instance.
 */
package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragment;

public interface BonusFreemiumFragmentSubcomponent extends AndroidInjector<BonusFreemiumFragment> {
  interface Builder extends AndroidInjector.Factory<BonusFreemiumFragment> {}
}
