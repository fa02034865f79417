/*
 * Dagger Android injector for BonusDetailsFragment; its Builder creates that injector from a given
 * fragment instance.
 */
package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.history.BonusDetailsFragment;

public interface BonusDetailsFragmentSubcomponent extends AndroidInjector<BonusDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<BonusDetailsFragment> {}
}
