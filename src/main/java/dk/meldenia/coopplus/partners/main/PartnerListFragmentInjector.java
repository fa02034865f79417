/*
 * Dagger members injector that stores the view model provider itself, not a view model, in the
 * fragment's viewModelProvider field. The fragment gets a model only when it calls get on that
 * provider.
 */
package dk.meldenia.coopplus.partners.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PartnerListFragmentInjector implements MembersInjector<PartnerListFragment> {
    private final Provider<PartnerListViewModel> provider;

    public PartnerListFragmentInjector(Provider<PartnerListViewModel> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(PartnerListFragment instance) {
        injectFactory(instance, provider);
    }

    public static void injectFactory(PartnerListFragment fragment,
                                     Provider<PartnerListViewModel> provider) {
        fragment.viewModelProvider = provider;
    }
}
