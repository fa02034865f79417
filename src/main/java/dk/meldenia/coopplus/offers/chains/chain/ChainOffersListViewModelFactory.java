/*
 * Builds ChainOffersListViewModel instances for Dagger from thirty-one Providers. These cover
 * routing, feature toggles, resources, offer loading and refreshing, banners, info cards, stamp
 * cards, activation, repositories, dialogs and tracking. The constructor and the static create
 * only store the Providers. get() resolves every Provider once per call and hands the results to
 * newInstance, which passes them to the view model constructor in the same order. Two distinct
 * OfferActivator types take part, one imported and one written with its package, and each keeps
 * its own argument slot through every step.
 */
package dk.meldenia.coopplus.offers.chains.chain;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.banner.BannerFacade;
import dk.meldenia.coopplus.offers.domain.banner.ChainBanners;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher;
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.MemberOffersByGroup;
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator;
import dk.meldenia.coopplus.offers.domain.usecases.OfferListLoader;
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount;
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.PrintOfferLoader;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.SortedLocalOffers;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import javax.inject.Provider;

/**
 * Holds no view model and no cache: every request that reaches get() builds a new
 * ChainOffersListViewModel, and sharing of the dependencies inside it is left to each Provider's
 * scope. For example, with an unscoped DialogPresenter binding, two get() calls give two view
 * models holding two DialogPresenter instances; with a singleton-scoped binding, both hold the
 * same one.
 */
public final class ChainOffersListViewModelFactory implements Factory<ChainOffersListViewModel> {
    /**
     * Fields follow the constructor parameter order one to one, and get(), create and newInstance
     * use that order too. A new dependency has to go into the same position in every one of these
     * lists so that the call in newInstance still lines up with the view model constructor.
     */
    private final Provider<OffersRouter> offersRouter;
    private final Provider<FeatureToggles> featureToggles;
    private final Provider<StringResolver> stringResolver;
    private final Provider<ColorResources> colorResources;
    private final Provider<ShoppingListOfferAdapter> shoppingListOfferAdapter;
    /**
     * Holds an OfferActivator. The field named activator below holds an dk.meldenia.coopplus.offers.activation.OfferActivator
     * instead. Both are separate dependencies and both are passed on, so keep them apart when
     * reordering.
     */
    private final Provider<OfferActivator> offerActivator;
    private final Provider<CombinedOffersUseCase> combinedOffersUseCase;
    /**
     * ChainBanners and BannerFacade from the banner package, and InfoCardsProvider and
     * InfoCardsRefresher from the model package, fill slots eight, eighteen, nine and nineteen.
     * Each of the two pairs reaches the view model as two separate objects from two separate
     * Providers.
     */
    private final Provider<ChainBanners> chainBanners;
    private final Provider<InfoCardsProvider> infoCardsProvider;
    private final Provider<MemberOffersByGroup> memberOffersByGroup;
    private final Provider<SortedLocalOffers> sortedLocalOffers;
    private final Provider<PrintOfferLoader> printOfferLoader;
    private final Provider<OfferListLoader> offerListLoader;
    private final Provider<OffersCount> offersCount;
    private final Provider<StampCardOffersByChains> stampCardOffersByChains;
    /**
     * RefreshOffersUseCase here, and OffersRefreshUseCase, RefreshStoreOffersUseCase,
     * PersonalOffersRefresh and OffersRefresh below, have close names but are five separate types.
     * Each is resolved from its own Provider and passed in its own argument slot, so when editing,
     * match a slot by type rather than by name.
     */
    private final Provider<LoadOffersUseCase> loadOffersUseCase;
    private final Provider<RefreshOffersUseCase> refreshOffersUseCase;
    private final Provider<BannerFacade> bannerFacade;
    private final Provider<InfoCardsRefresher> infoCardsRefresher;
    private final Provider<OffersRefreshUseCase> offersRefreshUseCase;
    private final Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCase;
    private final Provider<PersonalOffersRefresh> personalOffersRefresh;
    private final Provider<OffersRefresh> offersRefresh;
    private final Provider<StampCardOffersToggle> stampCardOffersToggle;
    private final Provider<IntroDialogController> introDialogController;
    /**
     * Written with its full package because the simple name OfferActivator already refers to the
     * imported usecases type. Java allows only one single-type import per simple name, so the full
     * name is needed wherever this type appears.
     */
    private final Provider<dk.meldenia.coopplus.offers.activation.OfferActivator> activator;
    private final Provider<OffersRepository> offersRepository;
    private final Provider<ProfileRepository> profileRepository;
    private final Provider<DialogPresenter> dialogPresenter;
    private final Provider<TrackingManager> trackingManager;
    private final Provider<OffersTracker> offersTracker;

    /**
     * Stores all thirty-one Providers without calling any of them, so building the factory creates
     * no dependency and cannot fail on one. A null Provider is kept and only fails, with a
     * NullPointerException, when get() reaches it.
     */
    public ChainOffersListViewModelFactory(Provider<OffersRouter> offersRouter, Provider<FeatureToggles> featureToggles, Provider<StringResolver> stringResolver, Provider<ColorResources> colorResources, Provider<ShoppingListOfferAdapter> shoppingListOfferAdapter, Provider<OfferActivator> offerActivator, Provider<CombinedOffersUseCase> combinedOffersUseCase, Provider<ChainBanners> chainBanners, Provider<InfoCardsProvider> infoCardsProvider, Provider<MemberOffersByGroup> memberOffersByGroup, Provider<SortedLocalOffers> sortedLocalOffers, Provider<PrintOfferLoader> printOfferLoader, Provider<OfferListLoader> offerListLoader, Provider<OffersCount> offersCount, Provider<StampCardOffersByChains> stampCardOffersByChains, Provider<LoadOffersUseCase> loadOffersUseCase, Provider<RefreshOffersUseCase> refreshOffersUseCase, Provider<BannerFacade> bannerFacade, Provider<InfoCardsRefresher> infoCardsRefresher, Provider<OffersRefreshUseCase> offersRefreshUseCase, Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCase, Provider<PersonalOffersRefresh> personalOffersRefresh, Provider<OffersRefresh> offersRefresh, Provider<StampCardOffersToggle> stampCardOffersToggle, Provider<IntroDialogController> introDialogController, Provider<dk.meldenia.coopplus.offers.activation.OfferActivator> activator, Provider<OffersRepository> offersRepository, Provider<ProfileRepository> profileRepository, Provider<DialogPresenter> dialogPresenter, Provider<TrackingManager> trackingManager, Provider<OffersTracker> offersTracker) {
        this.offersRouter = offersRouter;
        this.featureToggles = featureToggles;
        this.stringResolver = stringResolver;
        this.colorResources = colorResources;
        this.shoppingListOfferAdapter = shoppingListOfferAdapter;
        this.offerActivator = offerActivator;
        this.combinedOffersUseCase = combinedOffersUseCase;
        this.chainBanners = chainBanners;
        this.infoCardsProvider = infoCardsProvider;
        this.memberOffersByGroup = memberOffersByGroup;
        this.sortedLocalOffers = sortedLocalOffers;
        this.printOfferLoader = printOfferLoader;
        this.offerListLoader = offerListLoader;
        this.offersCount = offersCount;
        this.stampCardOffersByChains = stampCardOffersByChains;
        this.loadOffersUseCase = loadOffersUseCase;
        this.refreshOffersUseCase = refreshOffersUseCase;
        this.bannerFacade = bannerFacade;
        this.infoCardsRefresher = infoCardsRefresher;
        this.offersRefreshUseCase = offersRefreshUseCase;
        this.refreshStoreOffersUseCase = refreshStoreOffersUseCase;
        this.personalOffersRefresh = personalOffersRefresh;
        this.offersRefresh = offersRefresh;
        this.stampCardOffersToggle = stampCardOffersToggle;
        this.introDialogController = introDialogController;
        this.activator = activator;
        this.offersRepository = offersRepository;
        this.profileRepository = profileRepository;
        this.dialogPresenter = dialogPresenter;
        this.trackingManager = trackingManager;
        this.offersTracker = offersTracker;
    }

    @Override
    public ChainOffersListViewModel get() {
        // Resolves the Providers left to right in field order on every call; if one throws, the
        // later ones are never asked and no view model results. The two OfferActivator Providers
        // are resolved separately, offerActivator as the sixth argument and activator as the
        // twenty-sixth, so the view model receives both.
        return newInstance(this.offersRouter.get(), this.featureToggles.get(), this.stringResolver.get(), this.colorResources.get(), this.shoppingListOfferAdapter.get(), this.offerActivator.get(), this.combinedOffersUseCase.get(), this.chainBanners.get(), this.infoCardsProvider.get(), this.memberOffersByGroup.get(), this.sortedLocalOffers.get(), this.printOfferLoader.get(), this.offerListLoader.get(), this.offersCount.get(), this.stampCardOffersByChains.get(), this.loadOffersUseCase.get(), this.refreshOffersUseCase.get(), this.bannerFacade.get(), this.infoCardsRefresher.get(), this.offersRefreshUseCase.get(), this.refreshStoreOffersUseCase.get(), this.personalOffersRefresh.get(), this.offersRefresh.get(), this.stampCardOffersToggle.get(), this.introDialogController.get(), this.activator.get(), this.offersRepository.get(), this.profileRepository.get(), this.dialogPresenter.get(), this.trackingManager.get(), this.offersTracker.get());
    }

    /**
     * Returns a new factory on each call and behaves exactly like the constructor, with the same
     * parameter order and no checks on the Providers.
     */
    public static ChainOffersListViewModelFactory create(Provider<OffersRouter> offersRouter, Provider<FeatureToggles> featureToggles, Provider<StringResolver> stringResolver, Provider<ColorResources> colorResources, Provider<ShoppingListOfferAdapter> shoppingListOfferAdapter, Provider<OfferActivator> offerActivator, Provider<CombinedOffersUseCase> combinedOffersUseCase, Provider<ChainBanners> chainBanners, Provider<InfoCardsProvider> infoCardsProvider, Provider<MemberOffersByGroup> memberOffersByGroup, Provider<SortedLocalOffers> sortedLocalOffers, Provider<PrintOfferLoader> printOfferLoader, Provider<OfferListLoader> offerListLoader, Provider<OffersCount> offersCount, Provider<StampCardOffersByChains> stampCardOffersByChains, Provider<LoadOffersUseCase> loadOffersUseCase, Provider<RefreshOffersUseCase> refreshOffersUseCase, Provider<BannerFacade> bannerFacade, Provider<InfoCardsRefresher> infoCardsRefresher, Provider<OffersRefreshUseCase> offersRefreshUseCase, Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCase, Provider<PersonalOffersRefresh> personalOffersRefresh, Provider<OffersRefresh> offersRefresh, Provider<StampCardOffersToggle> stampCardOffersToggle, Provider<IntroDialogController> introDialogController, Provider<dk.meldenia.coopplus.offers.activation.OfferActivator> activator, Provider<OffersRepository> offersRepository, Provider<ProfileRepository> profileRepository, Provider<DialogPresenter> dialogPresenter, Provider<TrackingManager> trackingManager, Provider<OffersTracker> offersTracker) {
        return new ChainOffersListViewModelFactory(offersRouter, featureToggles, stringResolver, colorResources, shoppingListOfferAdapter, offerActivator, combinedOffersUseCase, chainBanners, infoCardsProvider, memberOffersByGroup, sortedLocalOffers, printOfferLoader, offerListLoader, offersCount, stampCardOffersByChains, loadOffersUseCase, refreshOffersUseCase, bannerFacade, infoCardsRefresher, offersRefreshUseCase, refreshStoreOffersUseCase, personalOffersRefresh, offersRefresh, stampCardOffersToggle, introDialogController, activator, offersRepository, profileRepository, dialogPresenter, trackingManager, offersTracker);
    }

    /**
     * Takes finished dependencies instead of Providers, so a caller already holding them can build
     * the view model without the factory. The activator parameter again needs the fully qualified
     * type, for the same import reason as its field.
     */
    public static ChainOffersListViewModel newInstance(OffersRouter offersRouter, FeatureToggles featureToggles, StringResolver stringResolver, ColorResources colorResources, ShoppingListOfferAdapter shoppingListOfferAdapter, OfferActivator offerActivator, CombinedOffersUseCase combinedOffersUseCase, ChainBanners chainBanners, InfoCardsProvider infoCardsProvider, MemberOffersByGroup memberOffersByGroup, SortedLocalOffers sortedLocalOffers, PrintOfferLoader printOfferLoader, OfferListLoader offerListLoader, OffersCount offersCount, StampCardOffersByChains stampCardOffersByChains, LoadOffersUseCase loadOffersUseCase, RefreshOffersUseCase refreshOffersUseCase, BannerFacade bannerFacade, InfoCardsRefresher infoCardsRefresher, OffersRefreshUseCase offersRefreshUseCase, RefreshStoreOffersUseCase refreshStoreOffersUseCase, PersonalOffersRefresh personalOffersRefresh, OffersRefresh offersRefresh, StampCardOffersToggle stampCardOffersToggle, IntroDialogController introDialogController, dk.meldenia.coopplus.offers.activation.OfferActivator activator, OffersRepository offersRepository, ProfileRepository profileRepository, DialogPresenter dialogPresenter, TrackingManager trackingManager, OffersTracker offersTracker) {
        // The single place in this factory where a ChainOffersListViewModel is constructed, so
        // get() and direct callers of newInstance both go through this one argument order.
        return new ChainOffersListViewModel(offersRouter, featureToggles, stringResolver, colorResources, shoppingListOfferAdapter, offerActivator, combinedOffersUseCase, chainBanners, infoCardsProvider, memberOffersByGroup, sortedLocalOffers, printOfferLoader, offerListLoader, offersCount, stampCardOffersByChains, loadOffersUseCase, refreshOffersUseCase, bannerFacade, infoCardsRefresher, offersRefreshUseCase, refreshStoreOffersUseCase, personalOffersRefresh, offersRefresh, stampCardOffersToggle, introDialogController, activator, offersRepository, profileRepository, dialogPresenter, trackingManager, offersTracker);
    }
}
