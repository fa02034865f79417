package dk.meldenia.coopplus.core.di;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.auth.PasswordChangeActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.arch.TrackingActivityInjector;
import dk.meldenia.coopplus.core.arch.TrackingFragmentInjector;
import dk.meldenia.coopplus.core.arch.dialogs.DialogFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.background.ImageLoader;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.navigation.router.NavigationRouter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.gifts.GiftInfoFragmentSubcomponent;
import dk.meldenia.coopplus.home.HomeSubcomponent;
import dk.meldenia.coopplus.home.blobs.factory.BlobFactory;
import dk.meldenia.coopplus.localstore.LocalStoreSubcomponent;
import dk.meldenia.coopplus.moremenu.MoreMenuFragmentSubcomponent;
import dk.meldenia.coopplus.payment.data.PaymentCardRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.card2.MobilePayGateway;
import dk.meldenia.coopplus.recipes.HowToFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.IngredientsFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.RecipesDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.RecipesVideoFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.domain.GetRecipeUseCase;
import dk.meldenia.coopplus.recipes.domain.GetRecipeUseCaseFactory;
import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;
import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment;
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragment;
import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoViewModelFactory;
import dk.meldenia.coopplus.sandbox.SandboxAlertsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxInputFieldsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxMainSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxMoneySubcomponent;
import dk.meldenia.coopplus.sandbox.screens.SandboxAlertsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxButtonsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxInputFieldsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxMoneyFragment;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragment;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragmentInjector;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModelFactory;
import dk.meldenia.coopplus.scanpay.BasketOverviewSubcomponent;
import dk.meldenia.coopplus.scanpay.BasketPendingCondition;
import dk.meldenia.coopplus.scanpay.BasketScanSubcomponent;
import dk.meldenia.coopplus.scanpay.BasketSubcomponent;
import dk.meldenia.coopplus.scanpay.ScanPayCondition;
import dk.meldenia.coopplus.scanpay.SelfCheckoutBasketSubcomponent;
import dk.meldenia.coopplus.scanpay.SelfCheckoutCheckInSubcomponent;
import dk.meldenia.coopplus.scanpay.VerificationSubcomponent;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionManager;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsCheckerFactory;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragmentInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModelFactory;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInFragmentInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInViewModel;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInViewModelFactory;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragmentInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragmentInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModelFactory;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragmentInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModelFactory;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModelFactory;
import dk.meldenia.coopplus.scanpay.tracking.ScanPayAnalytics;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragment;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragmentInjector;
import dk.meldenia.coopplus.scanpay.verification.VerificationViewModel;
import dk.meldenia.coopplus.scanpay.verification.VerificationViewModelFactory;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.splash.SplashActivityInjector;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.splash.SplashViewModel;
import dk.meldenia.coopplus.splash.SplashViewModelFactory;
import java.util.Set;
import javax.inject.Provider;

// Dependency graph: holds the shared providers and builds the injectors for the app's screens.
public final class AppComponent2 implements AppComponent {
    /**
     * These app-wide provider fields are passed by value into the view model factories of every
     * subcomponent below. A factory keeps the reference the field holds at the moment its injector
     * is initialized, so each field must be assigned before any subcomponent is created. A later
     * reassignment would not reach factories that were already built.
     */
    private Provider<RemoteLogWebService> remoteLogWebService;

    private Provider<RemoteLogger> remoteLogger;

    private Provider<Set<GsonTypeAdapter>> gsonAdaptersProvider;

    private Provider<GsonTypeAdapter> gsonAdapterProvider;

    private Provider<ImageLoader> imageLoader;

    private Provider<TrackingManager> trackingManager;

    private Provider<StringResolver> stringResolver;

    private Provider<FeatureToggles> featureFlags;

    private Provider<DialogPresenter> dialogManager;

    private Provider<ColorResources> colorResources;

    private Provider<DialogFactory> dialogFactory;

    private Provider<CompositeScannedCodeResolver> scannedCodeResolver;

    private Provider<ScannerController> scannerController;

    private Provider<PermissionChecker> permissionChecker;

    /**
     * This builder produces one subcomponent per RemoteLogWorker instance and rejects a null
     * worker.
     */
    private final class RemoteLogWorkerSubcomponentFactory implements
            RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
        @Override
        public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker instance) {
            // A null worker makes create throw a NullPointerException before any subcomponent is
            // built. The same guard sits in front of every create method in this class, so an
            // injector never exists without an instance.
            Preconditions.checkNotNull(instance);
            return new RemoteLogWorkerSubcomponentImpl(instance);
        }
    }

    /**
     * This builder produces one subcomponent per SignUpCompletedActivity instance and rejects a
     * null activity.
     */
    private final class SignUpCompletedFactory
        implements SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SignUpCompletedSubcomponent(instance);
        }
    }

    /**
     * This is an activity-level injector. It uses TrackingActivityInjector, whereas every fragment
     * injector below uses TrackingFragmentInjector.
     */
    private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
        private Provider<SplashViewModel> splashPresenter;

        //noinspection WeakerAccess
        private SplashSubcomponentImpl(SplashActivity splashActivity) {
            // Providers are wired once, when the subcomponent is constructed. Every inject call on
            // the same object reuses the same splashPresenter provider.
            initialize(splashActivity);
        }

        private void initialize(SplashActivity splashActivity) {
            // Every argument is handed over as a Provider, not as a resolved object. Nothing
            // behind these fields is created when the subcomponent is built, only when the view
            // model is first requested.
            this.splashPresenter = SplashViewModelFactory.create(
                AppComponent2.this.authenticationManager,
                AppComponent2.this.navigationHandler,
                AppComponent2.this.coreHelper,
                AppComponent2.this.featureFlags,
                AppComponent2.this.dialogManager,
                AppComponent2.this.splashHelper,
                AppComponent2.this.gson
            );
        }

        private SplashActivity injectSplash(SplashActivity splashActivity) {
            // The tracker is resolved with get() at injection time, so the activity holds a
            // concrete instance. The view model stays behind its Provider until the activity asks
            // for it.
            TrackingActivityInjector.injectTracker(splashActivity, AppComponent2.this.trackingManager.get());
            SplashActivityInjector.injectViewModelProvider(splashActivity, splashPresenter);
            return splashActivity;
        }

        @Override
        public void inject(SplashActivity activity) {
            // The returned activity is discarded. The helper returns its argument only so that
            // injection steps can be chained.
            injectSplash(activity);
        }
    }

    /**
     * This class holds the providers shared by the nested fragment injectors. Those injectors
     * reach these fields through MainSubcomponentImpl.this and reach the app-wide ones through
     * AppComponent2.this. Because they are inner classes, they can only be created from an
     * instance of this class.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<GiftInfoFragmentSubcomponent.Builder> giftsProvider;

        private Provider<AccountRepository> accountRepository;

        private Provider<HomeSubcomponent.Builder> homeProvider;

        private Provider<PasswordChangeActivitySubcomponent.Builder> passwordChangeProvider;

        private Provider<LocalStoreSubcomponent.Builder> localStoreProvider;

        private Provider<BonusProgressInfoFragmentSubcomponent.Builder> bonusProvider;

        private Provider<MoreMenuFragmentSubcomponent.Builder> moreMenuProvider;

        private Provider<PaymentCardRepository> paymentRepository;

        private Provider<BasketPendingCondition> basketPendingCondition;

        private Provider<ScanPayCondition> scanPayCondition;

        private Provider<ScanPayAnalytics> scanPayAnalytics;

        private Provider<NavigationRouter> navigationRouter;

        private Provider<PaymentSessionController> paymentManager;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<ScanPaySessionManager> scanPaySessionManager;

        private Provider<MobilePayGateway> mobilePayGateway;

        private Provider<BlobFactory> blobFactory;

        private Provider<ObserveAccountsUseCase> observeAccountsUseCase;

        private Provider<BasketManager> basketManager;

        private Provider<ScanPayController> scanPayController;

        private Provider<ScopedComponentFactory> scopedComponentFactory;

        /**
         * This injector combines scan-pay providers from the enclosing subcomponent with app-level
         * string and helper providers. For that reason it is an inner class and not a standalone
         * one.
         */
        private final class VerificationInjector implements VerificationSubcomponent {
            private Provider<VerificationViewModel> verificationPresenterProvider;

            //noinspection WeakerAccess
            private VerificationInjector(VerificationFragment instance) {
                initVerification(instance);
            }

            private void initVerification(VerificationFragment fragment) {
                this.verificationPresenterProvider = VerificationViewModelFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , MainSubcomponentImpl.this.scanPayAnalytics
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.archHelper
                );
            }

            private VerificationFragment injectMembers(VerificationFragment fragment) {
                // Every fragment injector follows the same order: first the tracker, resolved now
                // through get(), then the view model Provider, resolved later by the fragment.
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                VerificationFragmentInjector.injectViewModelProvider(fragment, verificationPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(VerificationFragment fragment) {
                injectMembers(fragment);
            }
        }

        private final class VerificationFactory implements VerificationSubcomponent.Builder {
            @Override
            public VerificationSubcomponent create(VerificationFragment instance) {
                Preconditions.checkNotNull(instance);
                // Each create call returns a fresh injector. The providers set up in its
                // initializer therefore belong to that injector and are not shared with injectors
                // from other create calls.
                return new VerificationInjector(instance);
            }
        }

        private final class SelfCheckoutBasketInjector implements SelfCheckoutBasketSubcomponent {
            private Provider<SelfCheckoutBasketViewModel> selfCheckoutBasketPresenterProvider;

            //noinspection WeakerAccess
            private SelfCheckoutBasketInjector(SelfCheckoutBasketFragment instance) {
                initSelfCheckoutBasket(instance);
            }

            private void initSelfCheckoutBasket(SelfCheckoutBasketFragment fragment) {
                this.selfCheckoutBasketPresenterProvider = SelfCheckoutBasketViewModelFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , AppComponent2.this.dialogManager
                );
            }

            private SelfCheckoutBasketFragment injectSelfCheckoutBasket(SelfCheckoutBasketFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SelfCheckoutBasketFragmentInjector.injectViewModelProvider(fragment, selfCheckoutBasketPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(SelfCheckoutBasketFragment fragment) {
                injectSelfCheckoutBasket(fragment);
            }
        }

        private final class SelfCheckoutBasketFactory implements SelfCheckoutBasketSubcomponent.Builder {
            @Override
            public SelfCheckoutBasketSubcomponent create(SelfCheckoutBasketFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfCheckoutBasketInjector(instance);
            }
        }

        private final class SelfCheckoutCheckInInjector implements SelfCheckoutCheckInSubcomponent {
            /**
             * This Provider is an intermediate dependency. No fragment receives it directly; it is
             * fed only into the check-in view model factory below.
             */
            private Provider<PaymentOptionsChecker> selfCheckoutCheckInPresenterProvider;

            private Provider<SelfCheckoutCheckInViewModel> selfCheckoutCheckInViewModelProvider;

            //noinspection WeakerAccess
            private SelfCheckoutCheckInInjector(SelfCheckoutCheckInFragment instance) {
                initSelfCheckoutCheckIn(instance);
            }

            /**
             * The payment options checker depends only on subcomponent-level repositories and
             * gateways plus the app dialog presenter. This is why it can be built before the view
             * model that uses it.
             */
            private void initSelfCheckoutCheckIn(SelfCheckoutCheckInFragment fragment) {
                this.selfCheckoutCheckInPresenterProvider = PaymentOptionsCheckerFactory.create(
                    MainSubcomponentImpl.this.paymentRepository
                        , MainSubcomponentImpl.this.mobilePayGateway
                        , MainSubcomponentImpl.this.accountRepository
                        , AppComponent2.this.dialogManager
                );

                // The check-in view model factory receives selfCheckoutCheckInPresenterProvider,
                // which is assigned in the statement above. That assignment has to run first. If
                // the two statements were swapped, the factory would be given the field while it
                // is still null.
                this.selfCheckoutCheckInViewModelProvider = SelfCheckoutCheckInViewModelFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , selfCheckoutCheckInPresenterProvider
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.dialogManager
                    , AppComponent2.this.remoteLogger
                    , AppComponent2.this.trackingManager
                );
            }

            private SelfCheckoutCheckInFragment injectSelfCheckoutCheckIn(
                SelfCheckoutCheckInFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SelfCheckoutCheckInFragmentInjector.injectViewModelProvider(fragment, selfCheckoutCheckInViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SelfCheckoutCheckInFragment fragment) {
                injectSelfCheckoutCheckIn(fragment);
            }
        }

        private final class SelfCheckoutCheckInFactory
            implements SelfCheckoutCheckInSubcomponent.Builder {
            @Override
            public SelfCheckoutCheckInSubcomponent create(SelfCheckoutCheckInFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfCheckoutCheckInInjector(instance);
            }
        }

        private final class SelfScanBasketInjector implements BasketSubcomponent {
            private Provider<BasketViewModel> basketViewModelProvider;

            //noinspection WeakerAccess
            private SelfScanBasketInjector(BasketContentFragment instance) {
                initBasket(instance);
            }

            private void initBasket(BasketContentFragment fragment) {
                this.basketViewModelProvider = BasketViewModelFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , MainSubcomponentImpl.this.scanPayAnalytics
                    , MainSubcomponentImpl.this.basketManager
                    , AppComponent2.this.colorResources
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.dialogManager
                    , MainSubcomponentImpl.this.scanPaySessionManager
                    , AppComponent2.this.trackingManager
                );
            }

            private BasketContentFragment injectBasket(BasketContentFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketContentFragmentInjector.injectViewModelProvider(fragment, basketViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BasketContentFragment fragment) {
                injectBasket(fragment);
            }
        }

        private final class SelfScanBasketFactory implements BasketSubcomponent.Builder {
            @Override
            public BasketSubcomponent create(BasketContentFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfScanBasketInjector(instance);
            }
        }

        private final class SelfScanBasketWorkerInjector implements BasketScanSubcomponent {
            private Provider<BasketScanViewModel> basketWorkerViewModelProvider;

            //noinspection WeakerAccess
            private SelfScanBasketWorkerInjector(BasketScanFragment instance) {
                initBasketWorker(instance);
            }

            private void initBasketWorker(BasketScanFragment fragment) {
                // The scan view model takes the scanner, code resolver and permission checker from
                // the app level. A scan screen therefore depends on those app-wide fields having
                // been set before this injector is created.
                this.basketWorkerViewModelProvider = BasketScanViewModelFactory
                    .create(
                        MainSubcomponentImpl.this.basketManager
                        , MainSubcomponentImpl.this.scanPayController
                        , MainSubcomponentImpl.this.scanPayAnalytics
                        , AppComponent2.this.dialogManager
                        , AppComponent2.this.trackingManager
                        , AppComponent2.this.featureFlags
                        , AppComponent2.this.remoteLogger
                        , AppComponent2.this.scannerController
                        , AppComponent2.this.scannedCodeResolver
                        , AppComponent2.this.permissionChecker
                    );
            }

            private BasketScanFragment injectBasketWorker(BasketScanFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketScanFragmentInjector.injectViewModelProvider(fragment, basketWorkerViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BasketScanFragment fragment) {
                injectBasketWorker(fragment);
            }
        }

        private final class SelfScanBasketWorkerFactory implements BasketScanSubcomponent.Builder {
            @Override
            public BasketScanSubcomponent create(BasketScanFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfScanBasketWorkerInjector(instance);
            }
        }

        private final class BasketOverviewInjector implements BasketOverviewSubcomponent {
            private Provider<BasketOverviewViewModel> basketOverviewViewModelProvider;

            //noinspection WeakerAccess
            private BasketOverviewInjector(BasketOverviewFragment instance) {
                initBasketOverview(instance);
            }

            private void initBasketOverview(BasketOverviewFragment fragment) {
                this.basketOverviewViewModelProvider = BasketOverviewViewModelFactory.create(
                    AppComponent2.this.featureFlags
                    , AppComponent2.this.dialogManager
                    , AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.basketManager
                );
            }

            private BasketOverviewFragment injectBasketOverview(BasketOverviewFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketOverviewFragmentInjector.injectViewModelProvider(fragment, basketOverviewViewModelProvider);
                // This is the only fragment here that receives a third member besides tracker and
                // view model. The scan-pay tracker is resolved with get() during injection, like
                // the general tracker above.
                BasketOverviewFragmentInjector.injectScanPayTracker(fragment, MainSubcomponentImpl.this.scanPayTracker.get());
                return fragment;
            }

            @Override
            public void inject(BasketOverviewFragment fragment) {
                injectBasketOverview(fragment);
            }
        }

        private final class BasketOverviewFactory implements BasketOverviewSubcomponent.Builder {
            @Override
            public BasketOverviewSubcomponent create(BasketOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BasketOverviewInjector(instance);
            }
        }

        /**
         * The fragment given to the constructor is not kept. Its only use is the null check in the
         * builder. Injection adds just the tracker, so the same code serves every sandbox screen
         * that has no view model.
         */
        private final class SandboxMoneyInjector implements SandboxMoneySubcomponent {
            //noinspection WeakerAccess
            private SandboxMoneyInjector(SandboxMoneyFragment instance) {
            }

            private SandboxMoneyFragment injectSandboxMoney(SandboxMoneyFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxMoneyFragment fragment) {
                injectSandboxMoney(fragment);
            }
        }

        private final class SandboxMoneyFactory implements SandboxMoneySubcomponent.Builder {
            @Override
            public SandboxMoneySubcomponent create(SandboxMoneyFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxMoneyInjector(instance);
            }
        }

        private final class SandboxAlertsInjector implements SandboxAlertsSubcomponent {
            //noinspection WeakerAccess
            private SandboxAlertsInjector(SandboxAlertsFragment instance) {
            }

            private SandboxAlertsFragment injectSandboxAlerts(SandboxAlertsFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxAlertsFragment fragment) {
                injectSandboxAlerts(fragment);
            }
        }

        private final class SandboxAlertsFactory implements SandboxAlertsSubcomponent.Builder {
            @Override
            public SandboxAlertsSubcomponent create(SandboxAlertsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxAlertsInjector(instance);
            }
        }

        private final class SandboxInputFieldsInjector
            implements SandboxInputFieldsSubcomponent {
            //noinspection WeakerAccess
            private SandboxInputFieldsInjector(SandboxInputFieldsFragment instance) {
            }

            private SandboxInputFieldsFragment injectSandboxInputFields(
                SandboxInputFieldsFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxInputFieldsFragment fragment) {
                injectSandboxInputFields(fragment);
            }
        }

        private final class SandboxInputFieldsFactory
            implements SandboxInputFieldsSubcomponent.Builder {
            @Override
            public SandboxInputFieldsSubcomponent create(SandboxInputFieldsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxInputFieldsInjector(instance);
            }
        }

        private final class SandboxButtonsInjector implements SandboxButtonsSubcomponent {
            //noinspection WeakerAccess
            private SandboxButtonsInjector(SandboxButtonsFragment instance) {
            }

            private SandboxButtonsFragment injectSandboxButtons(SandboxButtonsFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxButtonsFragment fragment) {
                injectSandboxButtons(fragment);
            }
        }

        private final class SandboxButtonsFactory implements SandboxButtonsSubcomponent.Builder {
            @Override
            public SandboxButtonsSubcomponent create(SandboxButtonsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxButtonsInjector(instance);
            }
        }

        private final class SandboxMainInjector implements SandboxMainSubcomponent {
            private Provider<SandboxMainViewModel> sandboxMainPresenterProvider;

            //noinspection WeakerAccess
            private SandboxMainInjector(SandboxMainFragment instance) {
                initSandboxMain(instance);
            }

            private void initSandboxMain(SandboxMainFragment fragment) {
                this.sandboxMainPresenterProvider =
                    SandboxMainViewModelFactory.create(MainSubcomponentImpl.this.sandboxNavigator);
            }

            private SandboxMainFragment injectSandboxMain(SandboxMainFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SandboxMainFragmentInjector.injectViewModelProvider(fragment, sandboxMainPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(SandboxMainFragment fragment) {
                injectSandboxMain(fragment);
            }
        }

        private final class SandboxMainFactory implements SandboxMainSubcomponent.Builder {
            @Override
            public SandboxMainSubcomponent create(SandboxMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxMainInjector(instance);
            }
        }

        private final class RecipesVideoInjector implements RecipesVideoFragmentSubcomponent {
            //noinspection WeakerAccess
            private RecipesVideoInjector(RecipesVideoFragment instance) {
            }

            private RecipesVideoFragment injectRecipesVideo(RecipesVideoFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                // The factory is created on every inject call instead of once in the constructor
                // as in the other injectors. It takes no dependencies, so there is nothing to hold
                // between calls.
                RecipesVideoFragmentInjector.injectViewModelProvider(fragment, RecipesVideoViewModelFactory.create());
                return fragment;
            }

            @Override
            public void inject(RecipesVideoFragment fragment) {
                injectRecipesVideo(fragment);
            }
        }

        private final class RecipesVideoFactory implements RecipesVideoFragmentSubcomponent.Builder {
            @Override
            public RecipesVideoFragmentSubcomponent create(RecipesVideoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesVideoInjector(instance);
            }
        }

        /**
         * Despite its name, this injector serves HowToFragment and wires in HowToViewModel.
         */
        private final class RecipesDetailsHeaderInjector implements HowToFragmentSubcomponent {
            private Provider<HowToViewModel> recipesDetailsHeaderPresenterProvider;

            //noinspection WeakerAccess
            private RecipesDetailsHeaderInjector(HowToFragment instance) {
                initRecipesDetailsHeader(instance);
            }

            private void initRecipesDetailsHeader(HowToFragment detailsFragment) {
                recipesDetailsHeaderPresenterProvider =
                    HowToViewModelFactory.create(AppComponent2.this.stringResolver);
            }

            private HowToFragment injectRecipesDetailsHeader(HowToFragment detailsFragment) {
                TrackingFragmentInjector.injectTracker(detailsFragment, AppComponent2.this.trackingManager.get());
                HowToFragmentInjector.injectViewModelProvider(detailsFragment , recipesDetailsHeaderPresenterProvider);
                return detailsFragment;
            }

            @Override
            public void inject(HowToFragment fragment) {
                injectRecipesDetailsHeader(fragment);
            }
        }

        private final class RecipesDetailsHeaderFactory
            implements HowToFragmentSubcomponent.Builder {
            @Override
            public HowToFragmentSubcomponent create(HowToFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesDetailsHeaderInjector(instance);
            }
        }

        /**
         * Despite its name, this injector serves IngredientsFragment and wires in
         * IngredientsViewModel.
         */
        private final class RecipesSettingsInjector implements IngredientsFragmentSubcomponent {
            private Provider<IngredientsViewModel> recipesSettingsPresenterProvider;

            //noinspection WeakerAccess
            private RecipesSettingsInjector(IngredientsFragment instance) {
                initRecipesSettings(instance);
            }

            private void initRecipesSettings(IngredientsFragment fragment) {
                this.recipesSettingsPresenterProvider = IngredientsViewModelFactory.create(
                    AppComponent2.this.featureFlags
                    , MainSubcomponentImpl.this.shoppingListGateway
                    , AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.shoppingListGateway
                    , AppComponent2.this.dialogManager
                    , MainSubcomponentImpl.this.recipeTracker
                );
            }

            private IngredientsFragment injectRecipesSettings(IngredientsFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                IngredientsFragmentInjector.injectViewModelProvider(fragment, recipesSettingsPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(IngredientsFragment fragment) {
                injectRecipesSettings(fragment);
            }
        }

        private final class RecipesSettingsFactory
            implements IngredientsFragmentSubcomponent.Builder {
            @Override
            public IngredientsFragmentSubcomponent create(IngredientsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesSettingsInjector(instance);
            }
        }

        /**
         * This injector builds GetRecipeUseCase for the details view model. The repository
         * provider is passed both to the use case and to the view model directly.
         */
        private final class RecipesDetailsInjector implements RecipesDetailsFragmentSubcomponent {
            private Provider<GetRecipeUseCase> recipesDomainProvider;

            private Provider<RecipeDetailsViewModel> recipesDetailsPresenterProvider;

            //noinspection WeakerAccess
            private RecipesDetailsInjector(RecipesDetailsFragment instance) {
                initRecipesDetails(instance);
            }

            private void initRecipesDetails(RecipesDetailsFragment fragment) {
                this.recipesDomainProvider = GetRecipeUseCaseFactory.create(MainSubcomponentImpl.this.recipesRepository);
                // recipesDomainProvider is read here, so it must be assigned on the line before.
                // Moving that assignment below this one would pass null into the view model
                // factory.
                this.recipesDetailsPresenterProvider =
                    RecipeDetailsViewModelFactory.create(MainSubcomponentImpl.this.recipeNavigator
                        , AppComponent2.this.stringResolver
                        , MainSubcomponentImpl.this.recipesRepository
                        , recipesDomainProvider
                        , AppComponent2.this.dialogManager
                        , MainSubcomponentImpl.this.recipeTracker
                    );
            }

            private RecipesDetailsFragment injectRecipesDetails(RecipesDetailsFragment fragment) {
                TrackingFragmentInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                RecipesDetailsFragmentInjector.injectViewModelProvider(fragment, recipesDetailsPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(RecipesDetailsFragment fragment) {
                injectRecipesDetails(fragment);
            }
        }

        private final class RecipesDetailsFactory implements RecipesDetailsFragmentSubcomponent.Builder {
            @Override
            public RecipesDetailsFragmentSubcomponent create(RecipesDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesDetailsInjector(instance);
            }
        }
    }
}
