/*
 * Builds ActivatedOffersViewModel instances for Dagger from twelve Providers. The constructor and
 * the static create only store the Providers. Each get() asks every Provider for one value and
 * hands the twelve results to newInstance, which passes them to the view model constructor in the
 * same order. Nothing is cached here, so whether two view models share a dependency depends on how
 * each Provider is scoped.
 */
package dk.meldenia.coopplus.offers.activated;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher;
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper;
import javax.inject.Provider;

public final class ActivatedOffersListViewModelFactory implements Factory<ActivatedOffersViewModel> {
    /**
     * Holds the EpaperOffersStreamUseCase Provider under the name imageSet; its value fills the
     * first argument of newInstance and of the view model constructor.
     */
    private final Provider<EpaperOffersStreamUseCase> imageSet;
    private final Provider<OfferItemMatcher> offerItemMatcher;
    private final Provider<LoadOffersUseCase> loadOffersUseCase;
    private final Provider<RefreshOffersUseCase> refreshOffersUseCase;
    private final Provider<StoreOffersZipper> storeOffersZipper;
    private final Provider<PersonalOffersRefresh> personalOffersRefresh;
    private final Provider<OffersCount> offersCount;
    private final Provider<OffersRepository> offersRepository;
    private final Provider<StringResolver> stringResolver;
    private final Provider<DialogPresenter> dialogPresenter;
    private final Provider<OffersRouter> offersRouter;
    private final Provider<UserSession> userSession;

    /**
     * No Provider is called here, so building the factory creates no dependency and cannot fail on
     * one. A null Provider is kept as given and only fails, with a NullPointerException, when
     * get() reaches it.
     */
    public ActivatedOffersListViewModelFactory(Provider<EpaperOffersStreamUseCase> imageSet, Provider<OfferItemMatcher> offerItemMatcher, Provider<LoadOffersUseCase> loadOffersUseCase, Provider<RefreshOffersUseCase> refreshOffersUseCase, Provider<StoreOffersZipper> storeOffersZipper, Provider<PersonalOffersRefresh> personalOffersRefresh, Provider<OffersCount> offersCount, Provider<OffersRepository> offersRepository, Provider<StringResolver> stringResolver, Provider<DialogPresenter> dialogPresenter, Provider<OffersRouter> offersRouter, Provider<UserSession> userSession) {
        this.imageSet = imageSet;
        this.offerItemMatcher = offerItemMatcher;
        this.loadOffersUseCase = loadOffersUseCase;
        this.refreshOffersUseCase = refreshOffersUseCase;
        this.storeOffersZipper = storeOffersZipper;
        this.personalOffersRefresh = personalOffersRefresh;
        this.offersCount = offersCount;
        this.offersRepository = offersRepository;
        this.stringResolver = stringResolver;
        this.dialogPresenter = dialogPresenter;
        this.offersRouter = offersRouter;
        this.userSession = userSession;
    }

    @Override
    public ActivatedOffersViewModel get() {
        // Java evaluates the arguments left to right, so the Providers are resolved in field order
        // on every call. If one throws, the later ones are never asked and no view model is
        // returned.
        return newInstance(this.imageSet.get(), this.offerItemMatcher.get(), this.loadOffersUseCase.get(), this.refreshOffersUseCase.get(), this.storeOffersZipper.get(), this.personalOffersRefresh.get(), this.offersCount.get(), this.offersRepository.get(), this.stringResolver.get(), this.dialogPresenter.get(), this.offersRouter.get(), this.userSession.get());
    }

    /**
     * Returns a new factory on every call, with no sharing between factories; the result behaves
     * exactly like one built through the constructor, with the same parameter order and no checks.
     */
    public static ActivatedOffersListViewModelFactory create(Provider<EpaperOffersStreamUseCase> imageSet, Provider<OfferItemMatcher> offerItemMatcher, Provider<LoadOffersUseCase> loadOffersUseCase, Provider<RefreshOffersUseCase> refreshOffersUseCase, Provider<StoreOffersZipper> storeOffersZipper, Provider<PersonalOffersRefresh> personalOffersRefresh, Provider<OffersCount> offersCount, Provider<OffersRepository> offersRepository, Provider<StringResolver> stringResolver, Provider<DialogPresenter> dialogPresenter, Provider<OffersRouter> offersRouter, Provider<UserSession> userSession) {
        return new ActivatedOffersListViewModelFactory(imageSet, offerItemMatcher, loadOffersUseCase, refreshOffersUseCase, storeOffersZipper, personalOffersRefresh, offersCount, offersRepository, stringResolver, dialogPresenter, offersRouter, userSession);
    }

    /**
     * Takes finished dependencies instead of Providers, so a caller that already holds them can
     * build the view model without a factory. Each call constructs a new ActivatedOffersViewModel
     * from exactly the instances given.
     */
    public static ActivatedOffersViewModel newInstance(EpaperOffersStreamUseCase imageSet, OfferItemMatcher offerItemMatcher, LoadOffersUseCase loadOffersUseCase, RefreshOffersUseCase refreshOffersUseCase, StoreOffersZipper storeOffersZipper, PersonalOffersRefresh personalOffersRefresh, OffersCount offersCount, OffersRepository offersRepository, StringResolver stringResolver, DialogPresenter dialogPresenter, OffersRouter offersRouter, UserSession userSession) {
        return new ActivatedOffersViewModel(imageSet, offerItemMatcher, loadOffersUseCase, refreshOffersUseCase, storeOffersZipper, personalOffersRefresh, offersCount, offersRepository, stringResolver, dialogPresenter, offersRouter, userSession);
    }
}
