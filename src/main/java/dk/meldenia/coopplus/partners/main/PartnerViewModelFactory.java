/*
 * Dagger factory that builds a PartnerListViewModel from three providers: a repository, a
 * navigator and a dialog presenter. Nothing is cached here, so every get pulls a value from each
 * provider and returns a new view model. Whether those inner values are shared depends on the
 * providers.
 */
package dk.meldenia.coopplus.partners.main;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.partners.data.PartnerRepository;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import javax.inject.Provider;

public final class PartnerViewModelFactory implements Factory<PartnerListViewModel> {
    private final Provider<PartnerRepository> dataProvider;
    /**
     * Holds the navigator provider; dataProvider holds the repository provider.
     */
    private final Provider<PartnerNavigator> repositoryProvider;
    private final Provider<DialogPresenter> dialogManagerProvider;

    public PartnerViewModelFactory(Provider<PartnerRepository> provider,
                                   Provider<PartnerNavigator> provider2,
                                   Provider<DialogPresenter> provider3) {
        this.dataProvider = provider;
        this.repositoryProvider = provider2;
        this.dialogManagerProvider = provider3;
    }

    public static PartnerViewModelFactory create(Provider<PartnerRepository> provider,
                                                 Provider<PartnerNavigator> provider2,
                                                 Provider<DialogPresenter> provider3) {
        return new PartnerViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Argument order matches the PartnerListViewModel constructor, so callers can build a model
     * from values they already hold.
     */
    public static PartnerListViewModel newInstance(PartnerRepository repository,
                                                   PartnerNavigator navigator,
                                                   DialogPresenter presenter) {
        return new PartnerListViewModel(repository, navigator, presenter);
    }

    @Override
    public PartnerListViewModel get() {
        // Providers are read in constructor order: repository, navigator, presenter.
        return newInstance(dataProvider.get(), repositoryProvider.get(),
                this.dialogManagerProvider.get());
    }
}
