/*
 * Dagger Android injector for BankFragment; the nested Builder is the factory that creates it.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.bank.BankFragment;

public interface BankFragmentSubcomponent extends AndroidInjector<BankFragment> {
    interface Builder extends AndroidInjector.Factory<BankFragment> {}
}
