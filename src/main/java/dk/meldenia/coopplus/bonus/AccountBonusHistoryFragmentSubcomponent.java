/*
 * Declares the Dagger Android injector for AccountBonusHistoryFragment, whose nested Builder
 * creates an injector from a given fragment instance.
 */
package dk.meldenia.coopplus.bonus;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragment;

public interface AccountBonusHistoryFragmentSubcomponent extends AndroidInjector<AccountBonusHistoryFragment> {
  interface Builder extends AndroidInjector.Factory<AccountBonusHistoryFragment> {}
}
