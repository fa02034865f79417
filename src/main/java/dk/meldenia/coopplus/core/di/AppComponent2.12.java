package dk.meldenia.coopplus.core.di;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.core.arch.BaseDialogFragmentInjector;
import dk.meldenia.coopplus.core.arch.BaseFragmentInjector;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.viewmodel.EmptyViewModelFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.navigation.routes.AppNavigator;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.devicebinding.domain.usecases.DeviceBindingStatusUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecases.DeviceBindingStatusUseCaseFactory;
import dk.meldenia.coopplus.gifts.GiftInfoFragmentSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreOverviewSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreSubcomponent;
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragment;
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragmentInjector;
import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment;
import dk.meldenia.coopplus.localstore.web.LocalStoreWebFragmentInjector;
import dk.meldenia.coopplus.localstore.web.LocalStoreWebViewModel;
import dk.meldenia.coopplus.localstore.web.LocalStoreWebViewModelFactory;
import dk.meldenia.coopplus.membercard.MemberCardFragmentSubcomponent;
import dk.meldenia.coopplus.membercard.MemberCardSubcomponent;
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogFragment;
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogFragmentInjector;
import dk.meldenia.coopplus.membercard.barcode.BarcodeViewModelFactory;
import dk.meldenia.coopplus.membercard.barcode.MemberCardBarcodeRenderer;
import dk.meldenia.coopplus.membercard.barcode.MemberCardBarcodeRendererFactory;
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment;
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragmentInjector;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModel;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModelFactory;
import dk.meldenia.coopplus.moremenu.BankFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.BuyOnlineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MagazineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MobileFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MoreMenuFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.PartnerBenefitsWebViewFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.bank.BankFragment;
import dk.meldenia.coopplus.moremenu.bank.BankFragmentInjector;
import dk.meldenia.coopplus.moremenu.bank.BankViewModel;
import dk.meldenia.coopplus.moremenu.bank.BankViewModelFactory;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragment;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragmentInjector;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModelFactory;
import dk.meldenia.coopplus.moremenu.magazine.MagazineFragment;
import dk.meldenia.coopplus.moremenu.magazine.MagazineFragmentInjector;
import dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel;
import dk.meldenia.coopplus.moremenu.magazine.MagazineViewModelFactory;
import dk.meldenia.coopplus.moremenu.mobile.MobileFragment;
import dk.meldenia.coopplus.moremenu.mobile.MobileFragmentInjector;
import dk.meldenia.coopplus.moremenu.mobile.MobileViewModel;
import dk.meldenia.coopplus.moremenu.mobile.MobileViewModelFactory;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragmentInjector;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuViewModel;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuViewModelFactory;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsViewModel;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsViewModelFactory;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragment;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragmentInjector;
import dk.meldenia.coopplus.offers.ActivableOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.ActivatedOffersListSubcomponent;
import dk.meldenia.coopplus.offers.CampaignOffersSubcomponent;
import dk.meldenia.coopplus.offers.OffersDetailsListSubcomponent;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragmentInjector;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersViewModel;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersViewModelFactory;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.data.core.OffersDataSource;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragmentInjector;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsViewModel;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsViewModelFactory;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragment;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragmentInjector;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListViewModel;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListViewModelFactory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher;
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator;
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher;
import dk.meldenia.coopplus.offers.domain.usecases.OfferToggleUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.OfferToggleUseCaseFactory;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragment;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragmentInjector;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersViewModel;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersViewModelFactory;
import dk.meldenia.coopplus.offers.tracking.OffersAnalytics;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.payment.data.PaymentListener;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.paymentsettings.ChangePinCodeFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment;
import dk.meldenia.coopplus.scanpay.BasketOverviewSubcomponent;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment;
import dk.meldenia.coopplus.storefinder.ChainSelectorComponent;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment;
import java.util.Set;
import javax.inject.Provider;

/**
 * Dagger component implementation. The nested factories create the subcomponents of the
 * screens, and each subcomponent injects the tracker and the view model provider of its screen.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * These providers are app-wide and shared by every subcomponent below. Several field names
     * differ from the type they provide; for example, navigationProvider supplies a
     * StringResolver. Go by the declared type when adding wiring.
     */
    private Provider<FeatureToggles> featureFlags;
    /**
     * This field supplies StringResolver. Most view models below receive it under this name.
     */
    private Provider<StringResolver> navigationProvider;
    private Provider<UserSession> userProvider;

    private Provider<ResourceLookup> accountStore;

    private Provider<DialogPresenter> dialogManager;
    /**
     * This field supplies TrackingManager, and every injector resolves it with get() on each
     * inject call.
     */
    private Provider<TrackingManager> tracker2;

    private Provider<ActivityTracker> dialogFactory;

    private Provider<ColorResources> archDependencies;
    private Provider<Set<GsonDeserializer>> gsonAdapters2;


    private final class RemoteLogWorkerSubcomponentFactory implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
        @Override
        public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker worker) {
            // Preconditions.checkNotNull throws NullPointerException for a null worker, so no
            // subcomponent is ever built without one. Every call returns a new subcomponent.
            Preconditions.checkNotNull(worker);
            return new RemoteLogWorkerSubcomponentImpl(worker);
        }
    }

    /**
     * The nested injectors and factories are inner classes, so each one keeps a reference to this
     * instance and to the outer AppComponent2. Providers qualified with MainSubcomponentImpl.this
     * belong to one main subcomponent. Those qualified with AppComponent2.this are shared by every
     * main subcomponent of the app component.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<BonusProgressInfoFragmentSubcomponent.Builder> bonusProvider;

        private Provider<GiftInfoFragmentSubcomponent.Builder> giftsProvider;

        private Provider<PaymentListener> paymentListenerProvider;

        private Provider<PaymentSessionController> paymentSessionControllerProvider;

        private Provider<OffersDataSource> offersDataSourceProvider;

        private Provider<InfoCardsProvider> infoCardsProvider;

        private Provider<InfoCardsRefresher> infoCardsRefresherProvider;

        private Provider<OfferItemMatcher> offerItemMatcherProvider;

        private Provider<EpaperOffersStreamUseCase> epaperOffersStreamUseCaseProvider;

        private Provider<CombinedOffersUseCase> combinedOffersUseCaseProvider;

        private Provider<RefreshOffersUseCase> refreshOffersUseCaseProvider;

        private Provider<LoadOffersUseCase> loadOffersUseCaseProvider;

        private Provider<OfferActivator> offerActivatorProvider;

        private Provider<OffersRepository> offersRepositoryProvider;

        private Provider<OfferPreferences> offerPreferencesProvider;

        private Provider<OffersAnalytics> offersAnalyticsProvider;

        private Provider<OffersRouter> offersRouterProvider;

        private Provider<OffersTracker> offersTrackerProvider;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<StorePreferences> storePreferencesProvider;

        private Provider<AppNavigator> appNavigatorProvider;

        private Provider<Destroyable> destroyableProvider;

        /**
         * The factories in this class implement either a Builder or a Factory interface. All of
         * them expose a single create method taking the screen, and all of them reject null.
         */
        private final class BasketOverviewFactory implements BasketOverviewSubcomponent.Builder {
            @Override
            public BasketOverviewSubcomponent create(BasketOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketOverviewInjector(fragment);
            }
        }

        private final class ChainSelectorFactory implements ChainSelectorComponent.Builder {
            @Override
            public ChainSelectorComponent create(ChainSelectorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChainSelectorSubcomponentImpl(fragment);
            }
        }

        private final class ChangePinCodeFactory implements ChangePinCodeFragmentSubcomponent.Builder {
            @Override
            public ChangePinCodeFragmentSubcomponent create(ChangePinCodeFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChangePinCodeImpl(fragment);
            }
        }

        /**
         * This is the subcomponent for the campaign offers screen. It combines app-wide providers,
         * the offers providers of the enclosing main subcomponent, and one provider of its own. It
         * has the longest argument list in this class.
         */
        private final class OfferOverviewInjector implements CampaignOffersSubcomponent {
            private Provider<OfferToggleUseCase> offerToggleUseCase;
            private Provider<CampaignOffersViewModel> viewModelProvider;

            private void initialize(CampaignOffersFragment fragment) {
                // A new OfferToggleUseCase provider is built for every subcomponent, which means
                // for every create call. It is built from the app-wide DialogPresenter provider
                // and this main subcomponent's offers repository. ActivableOfferDetailsInjector
                // wires the same pair on its own, so the two screens never share this provider
                // object.
                offerToggleUseCase = OfferToggleUseCaseFactory.create(AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.offersRepositoryProvider);
                // The toggle use case built on the line above is one of the arguments, so
                // offerToggleUseCase must be assigned first. If the two statements were swapped,
                // the factory would receive a null field. Arguments are matched to the factory's
                // parameters by position. Two providers of the same type would still compile if
                // swapped, so keep this order in step with CampaignOffersViewModelFactory.
                viewModelProvider = CampaignOffersViewModelFactory.create(
                        MainSubcomponentImpl.this.offerPreferencesProvider, AppComponent2.this.featureFlags,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.offersTrackerProvider,
                        MainSubcomponentImpl.this.offersAnalyticsProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider,
                        MainSubcomponentImpl.this.offersDataSourceProvider, AppComponent2.this.navigationProvider,
                        AppComponent2.this.userProvider, MainSubcomponentImpl.this.offerActivatorProvider,
                        MainSubcomponentImpl.this.infoCardsProvider, offerToggleUseCase,
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.archDependencies,
                        MainSubcomponentImpl.this.infoCardsRefresherProvider,
                        MainSubcomponentImpl.this.epaperOffersStreamUseCaseProvider,
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        MainSubcomponentImpl.this.combinedOffersUseCaseProvider,
                        MainSubcomponentImpl.this.loadOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offersRouterProvider);
            }

            private CampaignOffersFragment injectFragment(CampaignOffersFragment fragment) {
                // The tracker is resolved with get() when inject runs and the instance is stored
                // on the fragment. The view model is handed over as a Provider, so when it is
                // obtained is left to the fragment. Every injector in this class follows the same
                // pattern.
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                CampaignOffersFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(CampaignOffersFragment fragment) {
                // The value returned by injectFragment is dropped, because the fragment is changed
                // in place. Creating the subcomponent sets nothing on the fragment; only inject
                // does.
                injectFragment(fragment);
            }

            /**
             * Wiring happens once, in the constructor, and inject only reads the stored providers.
             * Every fragment injected through one subcomponent instance therefore receives the
             * same viewModelProvider.
             */
            private OfferOverviewInjector(CampaignOffersFragment fragment) {
                initialize(fragment);
            }
        }

        private final class OfferOverviewFactory implements CampaignOffersSubcomponent.Factory {
            @Override
            public CampaignOffersSubcomponent create(CampaignOffersFragment fragment) {
                // Each create call yields a new subcomponent with its own provider wiring. A null
                // fragment fails here with NullPointerException, before initialize runs.
                Preconditions.checkNotNull(fragment);
                return new OfferOverviewInjector(fragment);
            }

        }

        private final class ActivatedOffersInjector implements ActivatedOffersListSubcomponent {
            private Provider<ActivatedOffersViewModel> viewModelProvider;

            private void initialize(ActivatedOffersListFragment fragment) {
                // Of the offers screens wired here, only this one receives
                // refreshOffersUseCaseProvider. The arguments are positional and must follow
                // ActivatedOffersViewModelFactory's parameter order.
                viewModelProvider = ActivatedOffersViewModelFactory.create(
                        MainSubcomponentImpl.this.loadOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        MainSubcomponentImpl.this.refreshOffersUseCaseProvider,
                        MainSubcomponentImpl.this.combinedOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offerStateUseCaseProvider,
                        MainSubcomponentImpl.this.offerEligibilityUseCaseProvider,
                        MainSubcomponentImpl.this.offerExpiryUseCaseProvider,
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.navigationProvider,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.offersTrackerProvider,
                        AppComponent2.this.userProvider);
            }

            /**
             * Both fields are set in one call, so a fragment injected through this subcomponent
             * never has one set without the other.
             */
            private ActivatedOffersListFragment injectFragment(ActivatedOffersListFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                ActivatedOffersListFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ActivatedOffersListFragment fragment) {
                injectFragment(fragment);
            }

            private ActivatedOffersInjector(ActivatedOffersListFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ActivatedOffersFactory implements ActivatedOffersListSubcomponent.Factory {
            @Override
            public ActivatedOffersListSubcomponent create(ActivatedOffersListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivatedOffersInjector(fragment);
            }
        }

        private final class OffersDetailsInjector implements OffersDetailsListSubcomponent {
            private Provider<OffersDetailsListViewModel> viewModelProvider;

            private void initialize(OffersDetailsListFragment fragment) {
                // This screen needs only the offers tracker, the feature toggles and the dialog
                // presenter. It takes no repository or use case providers.
                viewModelProvider = OffersDetailsListViewModelFactory.create(
                        MainSubcomponentImpl.this.offersTrackerProvider, AppComponent2.this.featureFlags,
                        AppComponent2.this.dialogManager);
            }

            private OffersDetailsListFragment injectFragment(OffersDetailsListFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                OffersDetailsListFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(OffersDetailsListFragment fragment) {
                injectFragment(fragment);
            }

            private OffersDetailsInjector(OffersDetailsListFragment fragment) {
                initialize(fragment);
            }
        }

        private final class OffersDetailsFactory implements OffersDetailsListSubcomponent.Factory {
            @Override
            public OffersDetailsListSubcomponent create(OffersDetailsListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OffersDetailsInjector(fragment);

            }
        }

        private final class ActivableOfferDetailsInjector implements ActivableOfferDetailsSubcomponent {
            private Provider<OfferToggleUseCase> offerToggleUseCase;
            private Provider<ActivableOfferDetailsViewModel> viewModelProvider;

            private void initialize(ActivableOfferDetailsFragment fragment) {
                offerToggleUseCase = OfferToggleUseCaseFactory.create(AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.offersRepositoryProvider);
                // The same ordering rule applies here as on the campaign screen.
                // offerToggleUseCase is an argument and must be assigned on the statement before.
                // The arguments are positional, so their order has to follow
                // ActivableOfferDetailsViewModelFactory.
                viewModelProvider = ActivableOfferDetailsViewModelFactory.create(
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.userProvider,
                        AppComponent2.this.navigationProvider, MainSubcomponentImpl.this.offersTrackerProvider,
                        MainSubcomponentImpl.this.offerPreferencesProvider, AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.offerStateUseCaseProvider,
                        MainSubcomponentImpl.this.offerDetailsUseCaseProvider,
                        MainSubcomponentImpl.this.offerEligibilityUseCaseProvider,
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        MainSubcomponentImpl.this.offerSharingUseCaseProvider,
                        MainSubcomponentImpl.this.combinedOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offerActivatorProvider,
                        MainSubcomponentImpl.this.offerExpiryUseCaseProvider, offerToggleUseCase,
                        MainSubcomponentImpl.this.offersRouterProvider);
            }

            /**
             * Both fields are set in one call, in the same order as on the other screens.
             */
            private ActivableOfferDetailsFragment injectFragment(ActivableOfferDetailsFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                ActivableOfferDetailsFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ActivableOfferDetailsFragment fragment) {
                injectFragment(fragment);
            }

            private ActivableOfferDetailsInjector(ActivableOfferDetailsFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ActivableOfferDetailsFactory implements ActivableOfferDetailsSubcomponent.Factory {
            @Override
            public ActivableOfferDetailsSubcomponent create(ActivableOfferDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivableOfferDetailsInjector(fragment);
            }

        }

        private final class MagazineInjector implements MagazineFragmentSubcomponent {
            private Provider<MagazineViewModel> viewModelProvider;

            private void initialize(MagazineFragment fragment) {
                // The magazine view model gets only two providers, both from the enclosing main
                // subcomponent.
                viewModelProvider = MagazineViewModelFactory.create(MainSubcomponentImpl.this.moreMenuRepositoryProvider,
                        MainSubcomponentImpl.this.offersConfigProvider);
            }

            private MagazineFragment injectFragment(MagazineFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                MagazineFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MagazineFragment fragment) {
                injectFragment(fragment);
            }

            private MagazineInjector(MagazineFragment fragment) {
                initialize(fragment);
            }
        }

        private final class MagazineFactory implements MagazineFragmentSubcomponent.Builder {
            @Override
            public MagazineFragmentSubcomponent create(MagazineFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MagazineInjector(fragment);
            }
        }

        private final class BuyOnlineInjector implements BuyOnlineFragmentSubcomponent {
            private Provider<BuyOnlineViewModel> viewModelProvider;

            private void initialize(BuyOnlineFragment fragment) {
                // The buy-online view model gets a single provider, so this subcomponent depends
                // on nothing from the app component except the tracker used at inject time.
                viewModelProvider = BuyOnlineViewModelFactory.create(MainSubcomponentImpl.this.moreMenuRepositoryProvider);
            }

            private BuyOnlineFragment injectFragment(BuyOnlineFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                BuyOnlineFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BuyOnlineFragment fragment) {
                injectFragment(fragment);
            }

            private BuyOnlineInjector(BuyOnlineFragment fragment) {
                initialize(fragment);
            }
        }

        private final class BuyOnlineFactory implements BuyOnlineFragmentSubcomponent.Builder {
            @Override
            public BuyOnlineFragmentSubcomponent create(BuyOnlineFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BuyOnlineInjector(fragment);
            }
        }

        private final class MobileInjector implements MobileFragmentSubcomponent {
            private Provider<MobileViewModel> viewModelProvider;

            private void initialize(MobileFragment fragment) {
                // The view model receives the tracker2 Provider itself. The fragment, by contrast,
                // is given the instance that was resolved at inject time.
                viewModelProvider = MobileViewModelFactory.create(AppComponent2.this.navigationProvider,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.moreMenuRepositoryProvider,
                        AppComponent2.this.tracker2, AppComponent2.this.featureFlags);
            }

            /**
             * Both fields are set in one call. The view model provider was already wired when this
             * subcomponent was constructed.
             */
            private MobileFragment injectFragment(MobileFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                MobileFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MobileFragment fragment) {
                injectFragment(fragment);
            }

            private MobileInjector(MobileFragment fragment) {
                initialize(fragment);
            }
        }

        private final class MobileFactory implements MobileFragmentSubcomponent.Builder {
            @Override
            public MobileFragmentSubcomponent create(MobileFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MobileInjector(fragment);
            }
        }

        private final class BankInjector implements BankFragmentSubcomponent {
            private Provider<BankViewModel> viewModelProvider;

            private void initialize(BankFragment fragment) {
                // Two providers are passed here, one from the main subcomponent and one from the
                // app component. They are positional arguments of BankViewModelFactory.
                viewModelProvider = BankViewModelFactory.create(MainSubcomponentImpl.this.moreMenuRepositoryProvider,
                        AppComponent2.this.bankDetailsProvider);
            }

            private BankFragment injectFragment(BankFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                BankFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BankFragment fragment) {
                injectFragment(fragment);
            }

            private BankInjector(BankFragment fragment) {
                initialize(fragment);
            }
        }

        private final class BankFactory implements BankFragmentSubcomponent.Builder {
            @Override
            public BankFragmentSubcomponent create(BankFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BankInjector(fragment);
            }
        }

        private final class PartnerBenefitsInjector implements PartnerBenefitsWebViewFragmentSubcomponent {
            private Provider<PartnerBenefitsViewModel> viewModelProvider;

            private void initialize(PartnerBenefitsWebViewFragment fragment) {
                // Both app-wide and main-subcomponent providers are mixed here. The order must
                // match PartnerBenefitsViewModelFactory.
                viewModelProvider = PartnerBenefitsViewModelFactory.create(AppComponent2.this.navigationProvider,
                        MainSubcomponentImpl.this.moreMenuRepositoryProvider, AppComponent2.this.profileDataProvider);
            }

            private PartnerBenefitsWebViewFragment injectFragment(PartnerBenefitsWebViewFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                PartnerBenefitsWebViewFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(PartnerBenefitsWebViewFragment fragment) {
                injectFragment(fragment);
            }

            private PartnerBenefitsInjector(PartnerBenefitsWebViewFragment fragment) {
                initialize(fragment);
            }
        }

        private final class PartnerBenefitsFactory implements PartnerBenefitsWebViewFragmentSubcomponent.Builder {
            @Override
            public PartnerBenefitsWebViewFragmentSubcomponent create(PartnerBenefitsWebViewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PartnerBenefitsInjector(fragment);
            }
        }

        private final class MoreMenuInjector implements MoreMenuFragmentSubcomponent {
            private Provider<DeviceBindingStatusUseCase> deviceBindingStatusUseCase;
            private Provider<MoreMenuViewModel> viewModelProvider;

            private void initialize(MoreMenuFragment fragment) {
                // This is built before viewModelProvider because MoreMenuViewModelFactory takes it
                // as an argument. Each MoreMenu subcomponent gets its own device binding status
                // provider.
                deviceBindingStatusUseCase = DeviceBindingStatusUseCaseFactory.create(
                        MainSubcomponentImpl.this.deviceBindingRepositoryProvider);
                viewModelProvider = MoreMenuViewModelFactory.create(AppComponent2.this.moreMenuConfigProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider, MainSubcomponentImpl.this.offersConfigProvider,
                        MainSubcomponentImpl.this.moreMenuRepositoryProvider,
                        MainSubcomponentImpl.this.paymentStatusProvider, deviceBindingStatusUseCase,
                        MainSubcomponentImpl.this.memberProfileProvider, AppComponent2.this.userProvider,
                        AppComponent2.this.dialogManager, AppComponent2.this.navigationProvider);
            }

            private MoreMenuFragment injectFragment(MoreMenuFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                MoreMenuFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MoreMenuFragment fragment) {
                injectFragment(fragment);
            }

            private MoreMenuInjector(MoreMenuFragment fragment) {
                initialize(fragment);
            }
        }

        private final class MoreMenuFactory implements MoreMenuFragmentSubcomponent.Builder {
            @Override
            public MoreMenuFragmentSubcomponent create(MoreMenuFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MoreMenuInjector(fragment);
            }
        }

        private final class MemberCardDetailsInjector implements MemberCardSubcomponent {
            private BarcodeDialogFragment injectFragment(BarcodeDialogFragment fragment) {
                // The tracking manager is resolved at inject time here as well. Each dialog
                // receives the instance current at that moment.
                BaseDialogFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                // This screen has no initialize step. BarcodeViewModelFactory.create() is called
                // on every inject, so each injection hands the fragment the result of a fresh call
                // rather than a provider wired once. This dialog goes through
                // BaseDialogFragmentInjector, not BaseFragmentInjector.
                BarcodeDialogFragmentInjector.injectViewModelProvider(fragment, BarcodeViewModelFactory.create());
                return fragment;
            }

            @Override
            public void inject(BarcodeDialogFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * This constructor holds no state. The fragment is checked in the factory and is not
             * stored here.
             */
            private MemberCardDetailsInjector(BarcodeDialogFragment fragment) {}
        }

        private final class MemberCardDetailsFactory implements MemberCardSubcomponent.Builder {
            @Override
            public MemberCardSubcomponent create(BarcodeDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberCardDetailsInjector(fragment);
            }
        }

        private final class MemberCardScannerInjector implements MemberCardFragmentSubcomponent {
            private Provider<MemberCardBarcodeRenderer> barcodeRenderer;
            private Provider<MemberCardViewModel> viewModelProvider;

            private void initialize(MemberCardFragment fragment) {
                // The renderer provider is an argument of the view model factory below, so it must
                // be built first. It is made from the outer component's ActivityTracker and
                // DialogPresenter providers and belongs to this subcomponent alone.
                barcodeRenderer = MemberCardBarcodeRendererFactory.create(AppComponent2.this.dialogFactory,
                        AppComponent2.this.dialogManager);
                // Ten positional arguments are passed here, including barcodeRenderer from this
                // subcomponent. Keep them aligned with MemberCardViewModelFactory's parameters.
                viewModelProvider = MemberCardViewModelFactory.create(MainSubcomponentImpl.this.memberCardRepositoryProvider,
                        barcodeRenderer, AppComponent2.this.userProvider, MainSubcomponentImpl.this.memberProfileProvider,
                        MainSubcomponentImpl.this.walletProvider, MainSubcomponentImpl.this.payCardProvider,
                        AppComponent2.this.scannerSettingsProvider, AppComponent2.this.barcodeFormatterProvider,
                        AppComponent2.this.memberCardCacheProvider, AppComponent2.this.homeRepositoryProvider);
            }

            /**
             * Both fields are set in one call. The view model provider was already wired when this
             * subcomponent was constructed.
             */
            private MemberCardFragment injectFragment(MemberCardFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                MemberCardFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MemberCardFragment fragment) {
                injectFragment(fragment);
            }

            private MemberCardScannerInjector(MemberCardFragment fragment) {
                initialize(fragment);
            }
        }

        private final class MemberCardScannerFactory implements MemberCardFragmentSubcomponent.Builder {
            @Override
            public MemberCardFragmentSubcomponent create(MemberCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberCardScannerInjector(fragment);
            }
        }

        private final class LocalStoreInjector implements LocalStoreSubcomponent {
            private Provider<LocalStoreWebViewModel> viewModelProvider;

            private void initialize(LocalStoreWebFragment fragment) {
                // The local store view model combines the user session, store preferences, dialog
                // presenter, member profile and local store repository providers in this order.
                viewModelProvider = LocalStoreWebViewModelFactory.create(AppComponent2.this.userProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider, AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.memberProfileProvider,
                        MainSubcomponentImpl.this.localStoreRepositoryProvider);
            }

            private LocalStoreWebFragment injectFragment(LocalStoreWebFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                LocalStoreWebFragmentInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(LocalStoreWebFragment fragment) {
                injectFragment(fragment);
            }

            private LocalStoreInjector(LocalStoreWebFragment fragment) {
                initialize(fragment);
            }
        }

        private final class LocalStoreFactory implements LocalStoreSubcomponent.Builder {
            @Override
            public LocalStoreSubcomponent create(LocalStoreWebFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocalStoreInjector(fragment);
            }
        }

        private final class LocalStoreOverviewInjector implements LocalStoreOverviewSubcomponent {
            private LocalStoreOverviewFragment injectFragment(LocalStoreOverviewFragment fragment) {
                BaseFragmentInjector.injectTrackingManager(fragment, AppComponent2.this.tracker2.get());
                // Like the barcode dialog, this screen takes no view model dependencies. An
                // EmptyViewModelFactory result is created on each inject instead of being wired in
                // the constructor.
                LocalStoreOverviewFragmentInjector.injectViewModelProvider(fragment, EmptyViewModelFactory.create());
                return fragment;
            }

            @Override
            public void inject(LocalStoreOverviewFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * This constructor holds no state. All work happens in inject.
             */
            private LocalStoreOverviewInjector(LocalStoreOverviewFragment fragment) {}
        }

        private final class LocalStoreOverviewFactory implements LocalStoreOverviewSubcomponent.Builder {
            @Override
            public LocalStoreOverviewSubcomponent create(LocalStoreOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocalStoreOverviewInjector(fragment);
            }
        }

    }

    /**
     * This factory lives on the app component, not inside MainSubcomponentImpl, so creating the
     * sign-up subcomponent does not need a main subcomponent instance. A null activity is rejected
     * before construction.
     */
    private final class SignUpCompletedFactory implements SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedSubcomponent(activity);
        }
    }

}
