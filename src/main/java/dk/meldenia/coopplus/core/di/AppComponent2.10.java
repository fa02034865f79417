package dk.meldenia.coopplus.core.di;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.auth.state.AuthStateRepository;
import dk.meldenia.coopplus.bonus.progress.BonusProgressRepository;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.core.MemberModule;
import dk.meldenia.coopplus.core.arch.FragmentTrackingInjector;
import dk.meldenia.coopplus.core.arch.SelectorFragmentTrackingInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.dialogs.DialogFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserManager;
import dk.meldenia.coopplus.core.features.FeatureFlags;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_MembersInjector;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingNavigationHandler;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.tracking.Tracker;
import dk.meldenia.coopplus.core.ws.gson.GsonFactory;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.membercard.MemberCardPrefs;
import dk.meldenia.coopplus.offers.data.OfferRepositoryModule;
import dk.meldenia.coopplus.offers.data.banners.BannerDataSource;
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle;
import dk.meldenia.coopplus.payment.PaymentCompleteFragmentSubcomponent;
import dk.meldenia.coopplus.payment.PaymentExternalMethodSelectorSubcomponent;
import dk.meldenia.coopplus.payment.PaymentMobilePaySubcomponent;
import dk.meldenia.coopplus.payment.PaymentOptionsSubcomponent;
import dk.meldenia.coopplus.payment.PaymentPinCodeSubcomponent;
import dk.meldenia.coopplus.payment.PaymentProcessingSubcomponent;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragment;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragmentInjector;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteViewModel;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteViewModelFactory;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardRepository;
import dk.meldenia.coopplus.payment.data.PaymentModule;
import dk.meldenia.coopplus.payment.data.PaymentPinCodeRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.card2.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.selection.PaymentSelector;
import dk.meldenia.coopplus.payment.data.selector.PaymentSelectorFactory;
import dk.meldenia.coopplus.payment.navigation.NavigationCallback;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorFragment;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel;
import dk.meldenia.coopplus.payment.options.PaymentOptionsFragment;
import dk.meldenia.coopplus.payment.options.PaymentOptionsFragmentInjector;
import dk.meldenia.coopplus.payment.options.PaymentOptionsPresenterFactory;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModel;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModelFactory;
import dk.meldenia.coopplus.payment.pincode.PaymentPinCodeFragment;
import dk.meldenia.coopplus.payment.pincode.PaymentPinCodeFragmentMembersInjector;
import dk.meldenia.coopplus.payment.pincode.PinCodeViewModel;
import dk.meldenia.coopplus.payment.pincode.PinCodeViewModelFactory;
import dk.meldenia.coopplus.payment.processing.MobilePayFragmentMembersInjector;
import dk.meldenia.coopplus.payment.processing.MobilePayProcessingViewModel;
import dk.meldenia.coopplus.payment.processing.PaymentMobilePayFragment;
import dk.meldenia.coopplus.payment.processing.PaymentProcessingFragment;
import dk.meldenia.coopplus.payment.processing.PaymentProcessingViewModel;
import dk.meldenia.coopplus.payment.processing.ProcessingFragmentMembersInjector;
import dk.meldenia.coopplus.payment.processing.ProcessingStateFactory;
import dk.meldenia.coopplus.payment.processing.ProcessingViewModelFactory;
import dk.meldenia.coopplus.paymentsettings.ChangePinCodeFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.CreditCardFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.PinCodeChangedFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragment;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragment_MembersInjector;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardPresenter;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardPresenter_Factory;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragmentInjector;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModel;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsViewModelFactory;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragmentInjector;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModelFactory;
import dk.meldenia.coopplus.paymentsettings.pin.PinChangeSuccessViewModel;
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment;
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragmentInjector;
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedViewModelFactory;
import dk.meldenia.coopplus.prime.PrimeBasicOverviewSubcomponent;
import dk.meldenia.coopplus.prime.PrimeBenefitDetailsSubcomponent;
import dk.meldenia.coopplus.prime.PrimeChangeSubscriptionSubcomponent;
import dk.meldenia.coopplus.prime.PrimeIntroSubcomponent;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragment;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragmentInjector;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsViewModel;
import dk.meldenia.coopplus.prime.details.PrimeDetailsPresenterFactory;
import dk.meldenia.coopplus.prime.details.basic.BasicOverviewViewModel;
import dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewFragment;
import dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewFragmentInjector;
import dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewPresenterFactory;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.onboarding.IntroFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.PrimeIntroFragment;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModelFactory;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment;
import dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsWebService;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.storefinder.PreferencesProvider;
import dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider;
import javax.inject.Provider;

// Dagger component: subcomponent factories and member injection for activities, fragments and workers.
public final class AppComponent2 implements AppComponent {
    /**
     * These are component-wide providers. Nested subcomponents read them directly from the
     * enclosing instance while their own constructors run. Any provider still unset at that moment
     * is captured as null inside the view-model provider.
     */
    private Provider<NetworkManager> networkManager;
    private Provider<DialogFactory> dialogFactory;
    private Provider<RemoteLogWebService> remoteLogWebService;
    private Provider<RemoteLogger> remoteLogger;
    private Provider<UserManager> userProvider;
    private Provider<StringResolver> stringResolver;
    private Provider<DialogPresenter> dialogPresenter;
    private Provider<FeatureFlags> featureFlags;
    private Provider<Tracker> tracker2;
    private Provider<GsonFactory> gsonFactory;

    /**
     * Member injector for RemoteLogWorker. The worker's two managers come from component-wide
     * providers.
     */
    private final class RemoteLogWorkerSubcomponentImpl implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent {

        @Override
        public void inject(RemoteLogWorker worker) {
            injectRemoteLogWorker(worker);
        }

        private RemoteLogWorker injectRemoteLogWorker(RemoteLogWorker instance) {
            // Both managers are resolved with get() only when inject runs. Before that, the
            // worker's fields are not set by this component.
            RemoteLogWorker_MembersInjector.injectAuthenticationManager(instance, authenticationManager.get());
            RemoteLogWorker_MembersInjector.injectCoopLogManager(instance, remoteLogManager.get());
            return instance;
        }

        private RemoteLogWorkerSubcomponentImpl(RemoteLogWorker worker) {}
    }

    /**
     * Builds the sign-up completed subcomponent for one activity instance.
     */
    private final class SignUpCompletedFactory implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            // Dagger's Preconditions throws NullPointerException on a null activity, so a
            // subcomponent is never built around null.
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedSubcomponent(activity);
        }
    }

    /**
     * Subcomponent for SplashActivity. It gives the activity its tracker and a provider for its
     * view model.
     */
    private final class SplashSubcomponentImpl implements dk.meldenia.coopplus.splash.SplashActivitySubcomponent {
        /**
         * Assigned once in the constructor through initialize. Every inject call on the same
         * subcomponent therefore hands out this same provider.
         */
        private Provider<dk.meldenia.coopplus.splash.SplashViewModel> splashPresenter;

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The tracker is resolved with get() during injection, so the activity holds one
            // instance. The view model is handed over as a Provider and is built only when the
            // activity asks for it.
            TrackingMembersInjector.injectTracker(instance, tracker2.get());
            dk.meldenia.coopplus.splash.SplashActivityMembersInjector.injectViewModelProvider(instance, splashPresenter);
            return instance;
        }

        private void initialize(final SplashActivity activity) {
            // Only providers are wired here and nothing is resolved yet. Construction of the
            // splash view model is deferred until its provider's get() is called.
            this.splashPresenter = dk.meldenia.coopplus.splash.SplashViewModelFactory.create(authenticationManager, navigationHandler, appPreferences, featureFlags, dialogFactory, splashRepository, gson);
        }

        private SplashSubcomponentImpl(SplashActivity activity) {
            initialize(activity);
        }
    }

    /**
     * Builds the sign-up subcomponent for one activity instance.
     */
    private final class SignUpSubcomponentFactory implements dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpActivitySubcomponent create(SignUpActivity activity) {
            // A null activity fails here with NullPointerException, before any subcomponent state
            // exists.
            Preconditions.checkNotNull(activity);
            return new SignUpSubcomponent(activity);
        }
    }

    /**
     * Entry point for the main subcomponent. It takes no arguments, so all of its modules are
     * created here.
     */
    private final class MainSubcomponentFactory implements MainSubcomponent.Factory {
        @Override
        public MainSubcomponent create() {
            // A fresh set of module objects is created on every create() call, so two
            // MainSubcomponent instances never share any module built here. The arguments are
            // positional, so a change in their order has to be matched on the receiving side.
            return new MainSubcomponentImpl(
                new MainModule(),
                new MainDataModule(),
                new MainUiModule(),
                new CoopStoreRepositoryProvider(),
                new MemberModule(),
                new CoopFoodModule(),
                new DeviceBindingDataModule(),
                new HomeModule(),
                new MemberCardPrefs(),
                new OfferRepositoryModule(),
                new PaymentModule(),
                new ShoppingListModule(),
                new PreferencesProvider()
            );
        }
    }

    /**
     * Holds providers scoped to one main subcomponent instance. Nested fragment subcomponents
     * reach them with MainSubcomponentImpl.this and reach app-wide ones unqualified. That split
     * decides which instances are shared across the whole app and which are shared only within one
     * main subcomponent.
     */
    private final class MainSubcomponentImpl implements MainSubcomponent {
        private Provider<DeviceBindingNavigationHandler> navigationProvider2;
        /**
         * Despite its name, this field supplies PaymentPinCodeRepository. The pin-change and
         * settings view models read it.
         */
        private Provider<PaymentPinCodeRepository> paymentCardStore;
        private Provider<PrimeRepository> primeDataProvider;
        private Provider<NavigationCallback> paymentResultProvider;
        private Provider<PaymentSettingsNavigator> paymentSettingsFactory;
        private Provider<PaymentSessionController> paymentManager;
        private Provider<TrackingManager> trackerProvider;
        private Provider<PrimeNavigator> primeApi;
        private Provider<AuthStateRepository> authStateProvider;
        /**
         * Despite its name, this field supplies StorePreferences, not a tracker.
         * PaymentSettingsImpl passes it in that role.
         */
        private Provider<StorePreferences> trackingProvider;
        /**
         * This field has the same Provider<TrackingManager> type as trackerProvider, so swapping
         * the two still compiles. Check the intended one wherever either is passed on.
         */
        private Provider<TrackingManager> secondaryTrackerProvider;
        private Provider<DeleteDeviceBindingUseCase> deviceBindingProvider;
        private Provider<BannerDataSource> bannerDataSource;
        private Provider<BonusProgressRepository> bonusProvider;
        private Provider<CoopReceiptsWebService> coopReceiptsWebServiceProvider;
        private Provider<PrimeSelectedSubscriptionManager> primeSubscriptionManager;
        /**
         * This field supplies CoopPaymentCardRepository. It is a different type from
         * paymentRepository2 and paymentCardStore, so the three are not interchangeable.
         */
        private Provider<CoopPaymentCardRepository> paymentRepository;
        private Provider<MobilePayGateway> mobilePayGateway;
        private Provider<CombinedOffersUseCase> combinedOffersUseCase;
        /**
         * Despite its name, this field supplies PaymentNavigation, not a repository. The payment
         * view models take it as their navigation argument.
         */
        private Provider<PaymentNavigation> paymentRepository2;
        private Provider<StampCardOffersToggle> offerStorage;
        private Provider<SharedPreferences> sharedPreferences;

        /**
         * Subcomponent for the external payment-method selector fragment. Tracking goes through
         * the selector-specific injector, not FragmentTrackingInjector.
         */
        private final class PaymentExternalMethodSelectorImpl implements PaymentExternalMethodSelectorSubcomponent {
            private Provider<PaymentExternalMethodSelectorViewModel> externalMethodViewModel;

            @Override
            public void inject(PaymentExternalMethodSelectorFragment fragment) {
                injectPaymentExternalMethodSelectorFragment(fragment);
            }

            private PaymentExternalMethodSelectorFragment injectPaymentExternalMethodSelectorFragment(PaymentExternalMethodSelectorFragment instance) {
                // The selector fragment takes its tracker through
                // SelectorFragmentTrackingInjector. Switching it to FragmentTrackingInjector would
                // target a different injection point.
                SelectorFragmentTrackingInjector.injectTracker(instance, tracker2.get());
                dk.meldenia.coopplus.payment.options.PaymentMethodSelectorInjector.injectMethodsProvider(instance, externalMethodViewModel);
                return instance;
            }

            private void initialize(final PaymentExternalMethodSelectorFragment fragment) {
                // The view-model provider is built once per subcomponent, from the method-selector
                // provider, the payment navigation and the app-wide string resolver.
                this.externalMethodViewModel = PaymentOptionsPresenterFactory.create(paymentMethodSelectorProvider, MainSubcomponentImpl.this.paymentRepository2, stringResolver);
            }

            private PaymentExternalMethodSelectorImpl(PaymentExternalMethodSelectorFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the Prime benefit details fragment.
         */
        private final class PrimeBenefitDetailsImpl implements PrimeBenefitDetailsSubcomponent {
            private Provider<PrimeBenefitDetailsViewModel> benefitDetailsViewModel;

            @Override
            public void inject(PrimeBenefitDetailsFragment fragment) {
                injectPrimeBenefitDetailsFragment(fragment);
            }

            private PrimeBenefitDetailsFragment injectPrimeBenefitDetailsFragment(PrimeBenefitDetailsFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PrimeBenefitDetailsFragmentInjector.injectPresenter(instance, benefitDetailsViewModel);
                return instance;
            }

            private void initialize(final PrimeBenefitDetailsFragment fragment) {
                // The tracker is passed here as a Provider, not resolved. The view model gets its
                // own access to it, separate from the instance injected into the fragment.
                this.benefitDetailsViewModel = PrimeDetailsPresenterFactory.create(dialogFactory, MainSubcomponentImpl.this.primeDataProvider, MainSubcomponentImpl.this.primeApi, MainSubcomponentImpl.this.primeSubscriptionManager, stringResolver, tracker2);
            }

            private PrimeBenefitDetailsImpl(PrimeBenefitDetailsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the screen shown after a PIN change.
         */
        private final class PinCodeChangedImpl implements PinCodeChangedFragmentSubcomponent {
            private Provider<PinChangeSuccessViewModel> pinCodeChangedViewModel;

            @Override
            public void inject(PinCodeChangedFragment fragment) {
                injectPinCodeChangedFragment(fragment);
            }

            private PinCodeChangedFragment injectPinCodeChangedFragment(PinCodeChangedFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PinCodeChangedFragmentInjector.injectViewModelFactory(instance, pinCodeChangedViewModel);
                return instance;
            }

            private void initialize(final PinCodeChangedFragment fragment) {
                this.pinCodeChangedViewModel = PinCodeChangedViewModelFactory.create(MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver);
            }

            private PinCodeChangedImpl(PinCodeChangedFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the PIN change fragment. Its view model reads both the PIN repository
         * and the settings navigator.
         */
        private final class ChangePinCodeImpl implements ChangePinCodeFragmentSubcomponent {
            private Provider<ChangePinCodeViewModel> changePinCodeViewModel;

            @Override
            public void inject(ChangePinCodeFragment fragment) {
                injectChangePinCodeFragment(fragment);
            }

            private ChangePinCodeFragment injectChangePinCodeFragment(ChangePinCodeFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                ChangePinCodeFragmentInjector.injectViewModelFactory(instance, changePinCodeViewModel);
                return instance;
            }

            private void initialize(final ChangePinCodeFragment fragment) {
                this.changePinCodeViewModel = ChangePinCodeViewModelFactory.create(MainSubcomponentImpl.this.paymentCardStore, MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver, dialogFactory);
            }

            private ChangePinCodeImpl(ChangePinCodeFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the MobilePay fragment.
         */
        private final class PaymentMobilePayImpl implements PaymentMobilePaySubcomponent {
            private Provider<MobilePayProcessingViewModel> mobilePayViewModel;

            @Override
            public void inject(PaymentMobilePayFragment fragment) {
                injectPaymentMobilePayFragment(fragment);
            }

            private PaymentMobilePayFragment injectPaymentMobilePayFragment(PaymentMobilePayFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                MobilePayFragmentMembersInjector.injectViewModelProvider(instance, mobilePayViewModel);
                return instance;
            }

            private void initialize(final PaymentMobilePayFragment fragment) {
                // ProcessingViewModelFactory yields the MobilePay view model, not
                // PaymentProcessingViewModel. The plain processing screen uses
                // ProcessingStateFactory instead.
                this.mobilePayViewModel = ProcessingViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.mobilePayGateway, dialogFactory, remoteLogger);
            }

            private PaymentMobilePayImpl(PaymentMobilePayFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the payment processing fragment.
         */
        private final class PaymentProcessingImpl implements PaymentProcessingSubcomponent {
            private Provider<PaymentProcessingViewModel> processingViewModel;

            @Override
            public void inject(PaymentProcessingFragment fragment) {
                injectPaymentProcessingFragment(fragment);
            }

            private PaymentProcessingFragment injectPaymentProcessingFragment(PaymentProcessingFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                ProcessingFragmentMembersInjector.injectViewModelProvider(instance, processingViewModel);
                return instance;
            }

            private void initialize(final PaymentProcessingFragment fragment) {
                // Processing depends only on the payment session controller, so it sees the same
                // session as the options, PIN, MobilePay and complete screens of this main
                // subcomponent.
                this.processingViewModel = ProcessingStateFactory.create(MainSubcomponentImpl.this.paymentManager);
            }

            private PaymentProcessingImpl(PaymentProcessingFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the Prime intro fragment.
         */
        private final class PrimeIntroImpl implements PrimeIntroSubcomponent {
            private Provider<PrimeOnboardingViewModel> introViewModel;

            @Override
            public void inject(PrimeIntroFragment fragment) {
                injectPrimeIntroFragment(fragment);
            }

            private PrimeIntroFragment injectPrimeIntroFragment(PrimeIntroFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                IntroFragmentInjector.injectViewModel(instance, introViewModel);
                return instance;
            }

            private void initialize(final PrimeIntroFragment fragment) {
                this.introViewModel = PrimeOnboardingViewModelFactory.create(MainSubcomponentImpl.this.primeApi, MainSubcomponentImpl.this.primeDataProvider);
            }

            private PrimeIntroImpl(PrimeIntroFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the payment options fragment. It is the only payment subcomponent that
         * owns two providers.
         */
        private final class PaymentOptionsImpl implements PaymentOptionsSubcomponent {
            private Provider<PaymentOptionsViewModel> optionsViewModel;
            private Provider<PaymentSelector> optionsSource;

            @Override
            public void inject(PaymentOptionsFragment fragment) {
                injectPaymentOptionsFragment(fragment);
            }

            private PaymentOptionsFragment injectPaymentOptionsFragment(PaymentOptionsFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PaymentOptionsFragmentInjector.injectViewModelProvider(instance, optionsViewModel);
                return instance;
            }

            private void initialize(final PaymentOptionsFragment fragment) {
                // Each PaymentOptionsImpl builds its own PaymentSelector provider on top of the
                // main subcomponent's method-selector provider, so separate options screens never
                // share this provider object.
                this.optionsSource = PaymentSelectorFactory.create(MainSubcomponentImpl.this.paymentMethodSelectorProvider);
                // optionsSource is passed in here, so it must be assigned on the line above. If
                // the two lines were swapped, the view-model factory would receive a null selector
                // provider.
                this.optionsViewModel = PaymentOptionsViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.paymentMethodSelectorProvider, MainSubcomponentImpl.this.paymentSplitterProvider, optionsSource, dialogFactory, MainSubcomponentImpl.this.paymentRepository2, stringResolver, MainSubcomponentImpl.this.bonusDomain, userProvider, chainsWebService, paymentOptionsHelper);
            }

            private PaymentOptionsImpl(PaymentOptionsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the payment complete fragment.
         */
        private final class PaymentCompleteImpl implements PaymentCompleteFragmentSubcomponent {
            private Provider<PaymentCompleteViewModel> paymentCompleteViewModel;

            @Override
            public void inject(PaymentCompleteFragment fragment) {
                injectPaymentCompleteFragment(fragment);
            }

            private PaymentCompleteFragment injectPaymentCompleteFragment(PaymentCompleteFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                // Despite the injector method's name, the value passed is the view-model provider,
                // not a fragment.
                PaymentCompleteFragmentInjector.injectFragment(instance, paymentCompleteViewModel);
                return instance;
            }

            private void initialize(final PaymentCompleteFragment fragment) {
                // Shares paymentManager with the other payment screens. This keeps the completed
                // screen on the same session controller as processing.
                this.paymentCompleteViewModel = PaymentCompleteViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, stringResolver, MainSubcomponentImpl.this.paymentRepository2, MainSubcomponentImpl.this.paymentResultProvider);
            }

            private PaymentCompleteImpl(PaymentCompleteFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the Prime basic overview fragment.
         */
        private final class PrimeBasicOverviewImpl implements PrimeBasicOverviewSubcomponent {
            private Provider<BasicOverviewViewModel> basicOverviewViewModel;

            @Override
            public void inject(PrimeBasicOverviewFragment fragment) {
                injectPrimeBasicOverviewFragment(fragment);
            }

            private PrimeBasicOverviewFragment injectPrimeBasicOverviewFragment(PrimeBasicOverviewFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PrimeBasicOverviewFragmentInjector.injectPresenter(instance, basicOverviewViewModel);
                return instance;
            }

            private void initialize(final PrimeBasicOverviewFragment fragment) {
                this.basicOverviewViewModel = PrimeBasicOverviewPresenterFactory.create(MainSubcomponentImpl.this.primeDataProvider, MainSubcomponentImpl.this.primeApi);
            }

            private PrimeBasicOverviewImpl(PrimeBasicOverviewFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Subcomponent for the payment settings fragment. It is the only one here that injects a
         * resolved dependency besides the tracker.
         */
        private final class PaymentSettingsImpl implements PaymentSettingsFragmentSubcomponent {
            private Provider<PaymentSettingsViewModel> paymentSettingsViewModel;

            @Override
            public void inject(PaymentSettingsFragment fragment) {
                injectPaymentSettingsFragment(fragment);
            }

            private PaymentSettingsFragment injectPaymentSettingsFragment(PaymentSettingsFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PaymentSettingsFragmentInjector.injectViewModelFactory(instance, paymentSettingsViewModel);
                // The settings navigator is resolved with get() at injection time, so the fragment
                // holds one fixed instance. The view model on the line above stays a Provider that
                // the fragment resolves itself.
                PaymentSettingsFragmentInjector.injectSettings(instance, MainSubcomponentImpl.this.paymentSettingsFactory.get());
                return instance;
            }

            private void initialize(final PaymentSettingsFragment fragment) {
                // Ten positional providers feed this view model. Several are main-scoped and the
                // rest are app-wide, and any reorder has to match the factory's parameter order.
                this.paymentSettingsViewModel = PaymentSettingsViewModelFactory.create(MainSubcomponentImpl.this.paymentRepository, MainSubcomponentImpl.this.paymentCardStore, MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver, tracker2, featureFlags, dialogFactory, MainSubcomponentImpl.this.deviceBindingProvider, MainSubcomponentImpl.this.trackingProvider, MainSubcomponentImpl.this.mobilePayGateway);
            }

            private PaymentSettingsImpl(PaymentSettingsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Each create call returns a new subcomponent, so view-model providers are never reused
         * across fragment instances.
         */
        private final class PrimeBasicOverviewFactory implements PrimeBasicOverviewSubcomponent.Factory {
            @Override
            public PrimeBasicOverviewSubcomponent create(PrimeBasicOverviewFragment fragment) {
                // A null fragment throws NullPointerException here, so no subcomponent is built
                // around null.
                Preconditions.checkNotNull(fragment);
                return new PrimeBasicOverviewImpl(fragment);
            }
        }

        private final class PrimeBenefitDetailsFactory implements PrimeBenefitDetailsSubcomponent.Factory {
            @Override
            public PrimeBenefitDetailsSubcomponent create(PrimeBenefitDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PrimeBenefitDetailsImpl(fragment);
            }
        }

        private final class PrimeIntroFactory implements PrimeIntroSubcomponent.Factory {
            @Override
            public PrimeIntroSubcomponent create(PrimeIntroFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PrimeIntroImpl(fragment);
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
         * Builds the subcomponent for the Prime subscription change fragment.
         */
        private final class PrimeChangeSubscriptionFactory implements PrimeChangeSubscriptionSubcomponent.Factory {
            @Override
            public PrimeChangeSubscriptionSubcomponent create(PrimeChangeSubscriptionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PrimeChangeSubscriptionImpl(fragment);
            }
        }

        /**
         * Subcomponent for the credit card fragment.
         */
        private final class CreditCardImpl implements CreditCardFragmentSubcomponent {
            private Provider<CreditCardPresenter> creditCardProvider;

            @Override
            public void inject(CreditCardFragment fragment) {
                injectCreditCardFragment(fragment);
            }

            private CreditCardFragment injectCreditCardFragment(CreditCardFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                CreditCardFragment_MembersInjector.injectViewModelProvider(instance, creditCardProvider);
                return instance;
            }

            private void initialize(final CreditCardFragment fragment) {
                // networkManager and remoteLogger are app-wide, while the navigator and card
                // repository come from this main subcomponent.
                this.creditCardProvider = CreditCardPresenter_Factory.create(MainSubcomponentImpl.this.paymentSettingsFactory, MainSubcomponentImpl.this.paymentRepository, networkManager, stringResolver, remoteLogger, dialogFactory);
            }

            private CreditCardImpl(CreditCardFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Builds the payment complete subcomponent for one fragment instance.
         */
        private final class PaymentCompleteFactory implements PaymentCompleteFragmentSubcomponent.PaymentCompleteSubcomponentBuilder {
            @Override
            public PaymentCompleteFragmentSubcomponent create(PaymentCompleteFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentCompleteImpl(fragment);
            }
        }

        private final class PaymentProcessingFactory implements PaymentProcessingSubcomponent.PaymentProcessingSubcomponentBuilder {
            @Override
            public PaymentProcessingSubcomponent create(PaymentProcessingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentProcessingImpl(fragment);
            }
        }

        private final class PaymentSettingsFactory implements PaymentSettingsFragmentSubcomponent.Builder {
            @Override
            public PaymentSettingsFragmentSubcomponent create(PaymentSettingsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentSettingsImpl(fragment);
            }
        }

        private final class PinCodeChangedFactory implements PinCodeChangedFragmentSubcomponent.Builder {
            @Override
            public PinCodeChangedFragmentSubcomponent create(PinCodeChangedFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PinCodeChangedImpl(fragment);
            }
        }

        private final class CreditCardComponentFactory implements CreditCardFragmentSubcomponent.Builder {
            @Override
            public CreditCardFragmentSubcomponent create(CreditCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CreditCardImpl(fragment);
            }
        }

        /**
         * Subcomponent for the payment PIN entry fragment.
         */
        private final class PaymentPinCodeImpl implements PaymentPinCodeSubcomponent {
            private Provider<PinCodeViewModel> pinCodeViewModel;

            @Override
            public void inject(PaymentPinCodeFragment fragment) {
                injectPaymentPinCodeFragment(fragment);
            }

            private PaymentPinCodeFragment injectPaymentPinCodeFragment(PaymentPinCodeFragment instance) {
                FragmentTrackingInjector.injectTracker(instance, tracker2.get());
                PaymentPinCodeFragmentMembersInjector.injectViewModelProvider(instance, pinCodeViewModel);
                return instance;
            }

            private void initialize(final PaymentPinCodeFragment fragment) {
                // Shares the session controller and navigation with the other payment screens of
                // this main subcomponent.
                this.pinCodeViewModel = PinCodeViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.paymentRepository2);
            }

            private PaymentPinCodeImpl(PaymentPinCodeFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Builds the payment options subcomponent for one fragment instance. A null fragment
         * throws NullPointerException.
         */
        private final class PaymentOptionsFactory implements PaymentOptionsSubcomponent.PaymentOptionsSubcomponentBuilder {
            @Override
            public PaymentOptionsSubcomponent create(PaymentOptionsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentOptionsImpl(fragment);
            }
        }

        private final class PaymentPinCodeFactory implements PaymentPinCodeSubcomponent.PaymentPinCodeSubcomponentBuilder {
            @Override
            public PaymentPinCodeSubcomponent create(PaymentPinCodeFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentPinCodeImpl(fragment);
            }
        }

        private final class PaymentMobilePayFactory implements PaymentMobilePaySubcomponent.PaymentMobilePaySubcomponentBuilder {
            @Override
            public PaymentMobilePaySubcomponent create(PaymentMobilePayFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentMobilePayImpl(fragment);
            }
        }

        /**
         * Builds the external method selector subcomponent for one fragment instance. A null
         * fragment throws NullPointerException.
         */
        private final class PaymentExternalMethodSelectorFactory implements PaymentExternalMethodSelectorSubcomponent.PaymentExternalMethodSelectorSubcomponentBuilder {
            @Override
            public PaymentExternalMethodSelectorSubcomponent create(PaymentExternalMethodSelectorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentExternalMethodSelectorImpl(fragment);
            }
        }
    }
}
