/*
 * Builds OfferChainsViewModel instances for Dagger from four Providers: StoresRepository,
 * DialogPresenter, ColorResources and OffersTracker. get() resolves each Provider once per call
 * and passes the values to newInstance, which calls the view model constructor in that same order.
 * create is a static route to the constructor, and neither of them calls any Provider.
 */
package dk.meldenia.coopplus.offers.chains;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferChainsOverviewViewModelFactory implements Factory<OfferChainsViewModel> {
    private final Provider<StoresRepository> storesRepository;
    private final Provider<DialogPresenter> dialogPresenter;
    private final Provider<ColorResources> colorResources;
    private final Provider<OffersTracker> offersTracker;

    public OfferChainsOverviewViewModelFactory(Provider<StoresRepository> storesRepository, Provider<DialogPresenter> dialogPresenter, Provider<ColorResources> colorResources, Provider<OffersTracker> offersTracker) {
        this.storesRepository = storesRepository;
        this.dialogPresenter = dialogPresenter;
        this.colorResources = colorResources;
        this.offersTracker = offersTracker;
    }

    @Override
    public OfferChainsViewModel get() {
        // Arguments are evaluated left to right, so storesRepository is resolved first. An
        // exception from any Provider stops the call before a view model exists.
        return newInstance(this.storesRepository.get(), this.dialogPresenter.get(), this.colorResources.get(), this.offersTracker.get());
    }

    public static OfferChainsOverviewViewModelFactory create(Provider<StoresRepository> storesRepository, Provider<DialogPresenter> dialogPresenter, Provider<ColorResources> colorResources, Provider<OffersTracker> offersTracker) {
        return new OfferChainsOverviewViewModelFactory(storesRepository, dialogPresenter, colorResources, offersTracker);
    }

    /**
     * Usable without any Providers; each call returns a new OfferChainsViewModel built from
     * exactly the instances given.
     */
    public static OfferChainsViewModel newInstance(StoresRepository storesRepository, DialogPresenter dialogPresenter, ColorResources colorResources, OffersTracker offersTracker) {
        return new OfferChainsViewModel(storesRepository, dialogPresenter, colorResources, offersTracker);
    }
}
