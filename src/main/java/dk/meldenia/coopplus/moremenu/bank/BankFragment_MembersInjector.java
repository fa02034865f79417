package dk.meldenia.coopplus.moremenu.bank;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFragment_MembersInjector implements MembersInjector<BankFragment> {
    public static void injectViewModel(BankFragment bankFragment, Provider<BankViewModel> viewModelProvider) {
        // Stores the provider itself, so the fragment decides when to call get().
        bankFragment.viewModelProvider = viewModelProvider;
    }

}
