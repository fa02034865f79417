/*
 * Dagger Android injector for BonusProgressInfoFragment; its Builder creates the injector from a
 * given fragment instance.
 */
package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.help.BonusProgressInfoFragment;

public interface BonusProgressInfoFragmentSubcomponent extends AndroidInjector<BonusProgressInfoFragment> {
  interface Builder extends AndroidInjector.Factory<BonusProgressInfoFragment> {}
}
