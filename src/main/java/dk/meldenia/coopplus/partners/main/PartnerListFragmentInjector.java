package dk.meldenia.coopplus.partners.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PartnerListFragmentInjector implements MembersInjector<PartnerListFragment> {
    /**
     * Stores the provider, not a view model, so the fragment obtains instances from it later.
     */
    public static void injectFactory(PartnerListFragment fragment,
                                     Provider<PartnerListViewModel> provider) {
        fragment.viewModelProvider = provider;
    }
}
