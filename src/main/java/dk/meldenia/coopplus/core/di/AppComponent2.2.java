package dk.meldenia.coopplus.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.auth.login.LoginViewModel;
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer;
import dk.meldenia.coopplus.core.logging.RemoteLogManager;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_MembersInjector;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.utils.StorageChecker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppComponent2 implements AppComponent {
    private Provider<dk.meldenia.coopplus.auth.LoginFragmentSubcomponent.Factory> loginFragmentInjector;
    private Provider<dk.meldenia.coopplus.core.arch.launcher.IntentLauncher> intentLauncher;
    private Provider<dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Factory> signUpInjector;
    private Provider<dk.meldenia.coopplus.core.resources.ResourceProvider> resourceProvider;
    private Provider<dk.meldenia.coopplus.offers.data.core.stampcards.StampCardRepository> stampCardRepository;
    private Provider<dk.meldenia.coopplus.survey.data.SurveyRepository> surveyRepository;
    private Provider<CrashReportingManager> crashReportingManager;
    private Provider<dk.meldenia.coopplus.core.arch.messages.MessagePresenter> messagePresenter;
    private Provider<MigrationManager> migrationManager;
    private Provider<dk.meldenia.coopplus.scanner.CameraAvailability> cameraAvailability;
    private Provider<StorageChecker> storageChecker;
    private Provider<dk.meldenia.coopplus.scanner.ScannerProviderImpl> scannerProviderImpl;
    private Provider<dk.meldenia.coopplus.scanner.ScannerProvider> scannerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.HintStore> hintStore;
    private Provider<dk.meldenia.coopplus.core.codes.FeatureCodeHandler> featureCodeHandler;
    private Provider<Set<dk.meldenia.coopplus.scanner.codes.CodeHandler>> codeHandlers;
    private Provider<dk.meldenia.coopplus.scanner.codes.CodeResolver> codeResolver;
    private Provider<dk.meldenia.coopplus.core.services.ConnectivityService> connectivityService;
    private Provider<dk.meldenia.coopplus.core.consent.data.repository.ConsentRepository> consentRepository;
    private Provider<PowerManager> powerManager;
    private Provider<dk.meldenia.coopplus.core.navigation.navigators.LoginNavigatorImpl> loginNavigatorImpl;
    private Provider<AuthenticationManager> authenticationManager;
    private Provider<dk.meldenia.coopplus.auth.LoginNavigator> loginNavigator;
    private Provider<dk.meldenia.coopplus.core.navigation.deeplink.DeepLinkResolver> deepLinkResolver;
    private Provider<dk.meldenia.coopplus.core.navigation.navigators.SplashNavigatorImpl> splashNavigatorImpl;
    private Provider<dk.meldenia.coopplus.splash.SplashNavigator> splashNavigator;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<RemoteLog> remoteLog;
    private Provider<SharedPreferences> userSharedPreferences;
    private Provider<dk.meldenia.coopplus.prime.data.PrimeRepository> primeRepository;
    private Provider<dk.meldenia.coopplus.bonus.navigation.BonusNavigator> bonusNavigator;
    private Provider<dk.meldenia.coopplus.coopfood.navigation.CoopFoodNavigator> coopFoodNavigator;
    private Provider<dk.meldenia.coopplus.co2.navigation.Co2Navigator> co2Navigator;
    private Provider<dk.meldenia.coopplus.faq.navigation.FaqNavigator> faqNavigator;
    private Provider<dk.meldenia.coopplus.gifts.navigation.GiftsNavigator> giftsNavigator;
    private Provider<dk.meldenia.coopplus.home.navigation.HomeNavigator> homeNavigator;
    private Provider<dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator> localStoreNavigator;
    private Provider<dk.meldenia.coopplus.moremenu.navigation.MoreMenuNavigator> moreMenuNavigator;
    private Provider<dk.meldenia.coopplus.core.services.ForegroundTracker> foregroundTracker;
    private Provider<dk.meldenia.coopplus.offers.navigation.OffersNavigator> offersNavigator;
    private Provider<Context> context;
    private Provider<dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigator> onlinePayNavigator;
    private Provider<dk.meldenia.coopplus.partners.navigation.PartnersNavigator> partnersNavigator;
    private Provider<dk.meldenia.coopplus.prime.navigation.PrimeNavigator> primeNavigator;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker> activityTracker;
    private Provider<dk.meldenia.coopplus.receipts.navigation.ReceiptsNavigator> receiptsNavigator;
    private Provider<dk.meldenia.coopplus.core.features.FeatureFlags> featureFlags;
    private Provider<dk.meldenia.coopplus.recipes.navigation.RecipesNavigator> recipesNavigator;
    private Provider<dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar> fcmTokenRegistrar;
    private Provider<dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator> shoppingListNavigator;
    private Provider<dk.meldenia.coopplus.stamps.navigation.StampsNavigator> stampsNavigator;
    private Provider<dk.meldenia.coopplus.core.tracking.AdobeTracker> adobeTracker;
    private Provider<dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator> storeFinderNavigator;
    private Provider<dk.meldenia.coopplus.core.navigation.AppNavigator> appNavigator;
    private Provider<dk.meldenia.coopplus.offers.data.OfferRepository> offerRepository;
    private Provider<dk.meldenia.coopplus.partners.data.PartnerRepository> partnerRepository;
    private Provider<GoogleApiAvailability> googleApiAvailability;
    private Provider<dk.meldenia.coopplus.core.services.PlayServicesChecker> playServicesChecker;
    private Provider<dk.meldenia.coopplus.core.services.PlayServicesResolver> playServicesResolver;
    private Provider<HintManager> hintManager;
    private Provider<dk.meldenia.coopplus.accounts.data.AccountRepository> accountRepository;
    private Provider<dk.meldenia.coopplus.newsfeed.data.NewsfeedRepository> newsfeedRepository;
    private Provider<String> appVersion;
    private Provider<dk.meldenia.coopplus.core.services.ServiceStarter> serviceStarter;

    // Second half of the provider graph setup; initialize(...) holds the first half.
    private void initialize2(AppModuleImpl appModuleImpl, DataModule dataModule,
            dk.meldenia.coopplus.accounts.data.AccountGsonConfig accountGsonConfig,
            dk.meldenia.coopplus.offers.data.OfferGsonModule offerGsonModule, LoggingModule loggingModule,
            dk.meldenia.coopplus.core.AppModule appModule,
            dk.meldenia.coopplus.core.navigation.NavigationModule navigationModule,
            dk.meldenia.coopplus.core.services.ServicesModule servicesModule,
            dk.meldenia.coopplus.core.uuid.UuidModule uuidModule, dk.meldenia.coopplus.auth.AuthModule authModule,
            dk.meldenia.coopplus.bonus.BonusGsonTypeAdapters bonusGsonTypeAdapters,
            dk.meldenia.coopplus.gifts.data.GiftsGsonAdapters giftsGsonAdapters,
            dk.meldenia.coopplus.offers.data.OfferGsonModule2 offerGsonModule2,
            dk.meldenia.coopplus.payment.data.PaymentModule2 paymentModule2,
            dk.meldenia.coopplus.prime.PrimeModule primeModule,
            dk.meldenia.coopplus.profile.data.GsonTypeAdapters gsonTypeAdapters,
            dk.meldenia.coopplus.recipes.RecipeGsonAdapters recipeGsonAdapters,
            dk.meldenia.coopplus.scanpay.ScanPayGsonConfig scanPayGsonConfig,
            dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonConfig shoppingListGsonConfig,
            dk.meldenia.coopplus.stamps.data.StampsTypeAdapters stampsTypeAdapters) {
        // Navigator providers are assigned before appNavigator because passing a field hands over
        // its current value; a field still null at that point would be captured as null and fail
        // on first use. DoubleCheck caches one instance per component, created on the first get().
        coopFoodNavigator = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.navigation.CoopFoodNavigator_Factory.create());
        co2Navigator = DoubleCheck.provider(dk.meldenia.coopplus.co2.navigation.Co2Navigator_Factory.create());
        faqNavigator = DoubleCheck.provider(dk.meldenia.coopplus.faq.navigation.FaqNavigator_Factory.create());
        giftsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.gifts.navigation.GiftsNavigator_Factory.create());
        homeNavigator = DoubleCheck.provider(dk.meldenia.coopplus.home.navigation.HomeNavigator_Factory.create());
        localStoreNavigator = DoubleCheck.provider(dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator_Factory.create());
        moreMenuNavigator = DoubleCheck.provider(dk.meldenia.coopplus.moremenu.navigation.MoreMenuNavigator_Factory.create());
        offersNavigator = DoubleCheck.provider(dk.meldenia.coopplus.offers.navigation.OffersNavigator_Factory.create());
        onlinePayNavigator = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigator_Factory.create());
        partnersNavigator = DoubleCheck.provider(dk.meldenia.coopplus.partners.navigation.PartnersNavigator_Factory.create());
        primeNavigator = DoubleCheck.provider(dk.meldenia.coopplus.prime.navigation.PrimeNavigator_Factory.create());
        receiptsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.receipts.navigation.ReceiptsNavigator_Factory.create());
        recipesNavigator = DoubleCheck.provider(dk.meldenia.coopplus.recipes.navigation.RecipesNavigator_Factory.create());
        shoppingListNavigator = DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator_Factory.create());
        stampsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.stamps.navigation.StampsNavigator_Factory.create());
        storeFinderNavigator = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator_Factory.create());
        // bonusNavigator and featureFlags are not assigned in this method, so they must already be
        // set when it runs. The argument order must match AppNavigator_Factory.create exactly,
        // since several parameters share the Provider type and a swap would still compile.
        appNavigator = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.AppNavigator_Factory.create(bonusNavigator,
                coopFoodNavigator, co2Navigator, faqNavigator, giftsNavigator, homeNavigator, localStoreNavigator,
                moreMenuNavigator, offersNavigator, onlinePayNavigator, partnersNavigator,
                dk.meldenia.coopplus.paymentsettings.navigation.PaymentSettingsNavigator_Factory.create(), primeNavigator,
                receiptsNavigator, recipesNavigator, shoppingListNavigator, stampsNavigator, storeFinderNavigator,
                featureFlags));
        offerRepository = DoubleCheck.provider(DataModule_ProvideOfferRepositoryFactory.create(dataModule));
        partnerRepository = DoubleCheck.provider(DataModule_ProvidePartnerRepositoryFactory.create(dataModule));
        // The chained assignment stores the same cached provider in both the field and the local,
        // so PlayServicesChecker receives the one GoogleApiAvailability instance.
        Provider googleApiAvailabilityProvider = googleApiAvailability = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.ServicesModule_ProvideGoogleApiAvailabilityFactory.create(servicesModule));
        Provider playServicesCheckerProvider = playServicesChecker = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.PlayServicesChecker_Factory.create(context, googleApiAvailabilityProvider));
        // Must follow playServicesChecker, whose provider it captures.
        playServicesResolver = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.PlayServicesResolver_Factory.create(activityTracker, playServicesCheckerProvider));
        hintManager = DoubleCheck.provider(dk.meldenia.coopplus.core.arch.dialogs.HintManager_Factory.create(activityTracker, hintStore));
        accountRepository = DoubleCheck.provider(DataModule_ProvideAccountRepositoryFactory.create(dataModule));
        newsfeedRepository = DoubleCheck.provider(DataModule_ProvideNewsfeedRepositoryFactory.create(dataModule));
        // The app version is cached after the first get(), so it is read once per component.
        Provider appVersionProvider = appVersion = DoubleCheck.provider(AppModuleImpl_ProvideAppVersionFactory.create(appModuleImpl));
        // Passes the playServicesChecker field and not the local; both hold the same provider, so
        // the checker is shared with playServicesResolver.
        serviceStarter = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.ServiceStarter_Factory.create(context, appVersionProvider, playServicesChecker));
        intentLauncher = DoubleCheck.provider(dk.meldenia.coopplus.core.arch.launcher.IntentLauncher_Factory.create(activityTracker));
        resourceProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.resources.ResourceProvider_Factory.create(context));
        stampCardRepository = DoubleCheck.provider(DataModule_ProvideStampCardRepositoryFactory.create(dataModule));
        surveyRepository = DoubleCheck.provider(DataModule_ProvideSurveyRepositoryFactory.create(dataModule));
        messagePresenter = DoubleCheck.provider(
                dk.meldenia.coopplus.core.arch.messages.MessagePresenter_Factory.create(activityTracker, hintStore));
        // cameraAvailability must be set before scannerProviderImpl captures it below.
        Provider cameraAvailabilityProvider = cameraAvailability = DoubleCheck.provider(
                dk.meldenia.coopplus.scanner.CameraAvailability_Factory.create(context));
        // scannerProviderImpl is cached and then handed to the module method. Callers asking for
        // ScannerProvider and those asking for ScannerProviderImpl therefore share one cached
        // implementation, as long as the module returns what it is given.
        scannerProvider = DoubleCheck.provider(AppModuleImpl_ProvideScannerProviderFactory.create(appModuleImpl,
                scannerProviderImpl = DoubleCheck.provider(dk.meldenia.coopplus.scanner.ScannerProviderImpl_Factory.create(
                        featureFlags, remoteLog, cameraAvailabilityProvider))));
        // Not cached: each get() builds a new FeatureCodeHandler with its own ProductCodeHandler.
        // That is a separate product handler from the one added to the set below.
        featureCodeHandler = dk.meldenia.coopplus.core.codes.FeatureCodeHandler_Factory.create(
                dk.meldenia.coopplus.core.codes.ProductCodeHandler_Factory.create(), featureFlags);
        // Sized for four single providers and no collection providers. Keep these counts in step
        // with the addProvider calls when adding or removing a handler.
        SetFactory.Builder codeHandlersBuilder = SetFactory.builder(4, 0);
        codeHandlersBuilder.addProvider(dk.meldenia.coopplus.core.codes.ProductCodeHandler_Factory.create());
        codeHandlersBuilder.addProvider(dk.meldenia.coopplus.core.codes.CouponCodeHandler_Factory.create());
        codeHandlersBuilder.addProvider(dk.meldenia.coopplus.core.codes.LinkCodeHandler_Factory.create());
        // The feature handler is added last. The set itself is not cached, so every get() on
        // codeHandlers builds new handler instances.
        codeHandlersBuilder.addProvider(featureCodeHandler);
        // codeResolver is cached, so it reads the handler set once and keeps that set for the
        // component's lifetime. The fallback handler is passed on its own and is not part of the
        // set.
        codeResolver = DoubleCheck.provider(dk.meldenia.coopplus.scanner.codes.CodeResolver_Factory.create(
                codeHandlers = codeHandlersBuilder.build(),
                dk.meldenia.coopplus.scanner.codes.FallbackCodeHandler_Factory.create()));
        connectivityService = DoubleCheck.provider(dk.meldenia.coopplus.core.services.ConnectivityService_Factory.create(context));
        consentRepository = DoubleCheck.provider(DataModule_ProvideConsentRepositoryFactory.create(dataModule));
        // Unscoped: each get() calls the module method again with the current context.
        powerManager = AppModuleImpl_ProvidePowerManagerFactory.create(appModuleImpl, context);
        // loginNavigatorImpl holds the uncached factory and only loginNavigator caches. Code
        // injected with loginNavigatorImpl directly gets a separate instance from the one shared
        // through loginNavigator.
        loginNavigator = DoubleCheck.provider((Provider) (loginNavigatorImpl =
                dk.meldenia.coopplus.core.navigation.navigators.LoginNavigatorImpl_Factory.create(activityTracker)));
        deepLinkResolver = DoubleCheck.provider(
                dk.meldenia.coopplus.core.navigation.NavigationModule_ProvideDeepLinkResolverFactory.create(navigationModule, context));
        // Same split as the login navigator: only splashNavigator shares one instance;
        // splashNavigatorImpl creates a new one on each get().
        splashNavigator = DoubleCheck.provider((Provider) (splashNavigatorImpl =
                dk.meldenia.coopplus.core.navigation.navigators.SplashNavigatorImpl_Factory.create(activityTracker)));
    }

    /**
     * Each get() below creates its singleton now if it was not created earlier, so these objects
     * exist before inject(CoopApp) returns. The dispatching injector is set first so that it is in
     * place alongside the other members.
     */
    private CoopApp injectCoopApp(CoopApp app) {
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectDispatchingAndroidInjector(app, dispatchingInjector());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectAuthenticationManager(app, authenticationManager.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectAppForegroundMonitor(app, foregroundTracker.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectAdobeTrackingService(app, adobeTracker.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectCrashReportingManager(app, crashReportingManager.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectFcmTokenRegistrationManager(app, fcmTokenRegistrar.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectMigrationManager(app, migrationManager.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectActivityTracker(app, activityTracker.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectStorageChecker(app, storageChecker.get());
        return app;
    }

    /**
     * Maps each injectable Android class to the factory of its subcomponent, which the dispatching
     * injector looks up by the runtime class. A class missing here cannot be injected that way.
     * Adding the same class twice makes build() throw.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getSubcomponentBuilders() {
        // Expected size matches the six entries below; update it when adding a binding.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put(RemoteLogWorker.class, remoteLogWorkerFactory);
        builder.put(LoginOverviewActivity.class, loginOverviewInjector);
        builder.put(dk.meldenia.coopplus.auth.login.LoginFragment.class, loginFragmentInjector);
        builder.put(SignUpActivity.class, signUpInjector);
        builder.put(SignUpCompletedActivity.class, signUpCompletedInjector);
        builder.put(SplashActivity.class, splashComponentFactory);
        return builder.build();
    }

    @Override
    public void inject(CoopApp app) {
        // Members are set in place on the given instance; nothing new is created for the app
        // object itself.
        injectCoopApp(app);
    }

    @Override
    public MainSubcomponent.Factory mainSubcomponentFactory() {
        // A new factory per call; it holds no state of its own beyond the outer component.
        return new MainSubcomponentFactory();
    }

    @Override
    public dk.meldenia.coopplus.auth.data.AuthPreferences authPreferences() {
        return authPreferences.get();
    }

    @Override
    public dk.meldenia.coopplus.core.api.ApiClient apiClient() {
        return apiClient.get();
    }

    @Override
    public dk.meldenia.coopplus.core.utils.SchedulerProvider schedulerProvider() {
        return schedulerProvider.get();
    }

    @Override
    public Set<dk.meldenia.coopplus.core.tracking.Tracker> trackers() {
        // A new single-element set on each call, holding only the analytics tracker. Any extra
        // tracker must be added here to be returned.
        return ImmutableSet.of((dk.meldenia.coopplus.core.tracking.Tracker) analyticsTracker.get());
    }

    @Override
    public dk.meldenia.coopplus.core.external.ExternalLinks externalLinks() {
        return externalLinks.get();
    }

    @Override
    public dk.meldenia.coopplus.core.external.ExternalAppLauncher externalAppLauncher() {
        return externalAppLauncher.get();
    }

    @Override
    public SessionManager sessionManager() {
        return sessionManager.get();
    }

    @Override
    public dk.meldenia.coopplus.core.services.AppServiceManager appServiceManager() {
        return appServiceManager.get();
    }

    @Override
    public dk.meldenia.coopplus.core.services.ForegroundTracker foregroundTracker() {
        return foregroundTracker.get();
    }

    @Override
    public Set<RemoteLogEnhancer> logEnhancers() {
        // A new set holding just the one enhancer on each call.
        return ImmutableSet.of(remoteLogEnhancer.get());
    }

    @Override
    public dk.meldenia.coopplus.core.resources.StringProvider stringProvider() {
        return stringProvider.get();
    }

    @Override
    public dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar fcmTokenRegistrar() {
        return fcmTokenRegistrar.get();
    }

    @Override
    public dk.meldenia.coopplus.core.resources.FormatProvider formatProvider() {
        return formatProvider.get();
    }

    @Override
    public AuthenticationManager authenticationManager() {
        return authenticationManager.get();
    }

    @Override
    public dk.meldenia.coopplus.core.tracking.TrackingManager trackingManager() {
        return trackingManager.get();
    }

    /**
     * Private; instances are built with every module already supplied.
     */
    private AppComponent2(AppModuleImpl appModuleImpl, DataModule dataModule,
            dk.meldenia.coopplus.accounts.data.AccountGsonConfig accountGsonConfig,
            dk.meldenia.coopplus.offers.data.OfferGsonModule offerGsonModule, LoggingModule loggingModule,
            dk.meldenia.coopplus.core.AppModule appModule,
            dk.meldenia.coopplus.core.navigation.NavigationModule navigationModule,
            dk.meldenia.coopplus.core.services.ServicesModule servicesModule,
            dk.meldenia.coopplus.core.uuid.UuidModule uuidModule, dk.meldenia.coopplus.auth.AuthModule authModule,
            dk.meldenia.coopplus.bonus.BonusGsonTypeAdapters bonusGsonTypeAdapters,
            dk.meldenia.coopplus.gifts.data.GiftsGsonAdapters giftsGsonAdapters,
            dk.meldenia.coopplus.offers.data.OfferGsonModule2 offerGsonModule2,
            dk.meldenia.coopplus.payment.data.PaymentModule2 paymentModule2,
            dk.meldenia.coopplus.prime.PrimeModule primeModule,
            dk.meldenia.coopplus.profile.data.GsonTypeAdapters gsonTypeAdapters,
            dk.meldenia.coopplus.recipes.RecipeGsonAdapters recipeGsonAdapters,
            dk.meldenia.coopplus.scanpay.ScanPayGsonConfig scanPayGsonConfig,
            dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonConfig shoppingListGsonConfig,
            dk.meldenia.coopplus.stamps.data.StampsTypeAdapters stampsTypeAdapters) {
        // initialize must run first. initialize2 passes on fields it never assigns itself, such as
        // context, activityTracker, featureFlags, hintStore, remoteLog and bonusNavigator, and
        // they must hold providers by then.
        initialize(appModuleImpl, dataModule, accountGsonConfig, offerGsonModule, loggingModule, appModule,
                navigationModule, servicesModule, uuidModule, authModule, bonusGsonTypeAdapters, giftsGsonAdapters,
                offerGsonModule2, paymentModule2, primeModule, gsonTypeAdapters, recipeGsonAdapters, scanPayGsonConfig,
                shoppingListGsonConfig, stampsTypeAdapters);
        initialize2(appModuleImpl, dataModule, accountGsonConfig, offerGsonModule, loggingModule, appModule,
                navigationModule, servicesModule, uuidModule, authModule, bonusGsonTypeAdapters, giftsGsonAdapters,
                offerGsonModule2, paymentModule2, primeModule, gsonTypeAdapters, recipeGsonAdapters, scanPayGsonConfig,
                shoppingListGsonConfig, stampsTypeAdapters);
    }

    /**
     * Per-activity scope for SplashActivity. It holds only an uncached view-model provider wired
     * to the outer component's providers.
     */
    private final class SplashActivitySubcomponentImpl implements dk.meldenia.coopplus.splash.SplashActivitySubcomponent {
        private Provider<dk.meldenia.coopplus.splash.SplashViewModel> viewModelProvider;

        private void initialize(SplashActivity activity) {
            // Providers, not values, are passed, so the view model's dependencies are resolved
            // only when the activity asks for a view model. Each get() builds a new
            // SplashViewModel.
            viewModelProvider = dk.meldenia.coopplus.splash.SplashViewModel_Factory.create(AppComponent2.this.authenticationManager,
                    AppComponent2.this.deepLinkResolver, AppComponent2.this.appPreferences, AppComponent2.this.featureFlags,
                    AppComponent2.this.dialogManager, AppComponent2.this.splashNavigator, AppComponent2.this.gson);
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            // The base-class tracker is set before the subclass's members.
            dk.meldenia.coopplus.core.arch.BaseActivity_MembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.splash.SplashActivity_MembersInjector.injectViewModelProvider(activity, viewModelProvider);
            return activity;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * The activity argument is only forwarded; nothing in this scope keeps it.
         */
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
            initialize(activity);
        }
    }

    private final class SplashActivitySubcomponentFactory implements dk.meldenia.coopplus.splash.SplashActivitySubcomponent.Factory {
        @Override
        public dk.meldenia.coopplus.splash.SplashActivitySubcomponent create(SplashActivity activity) {
            // A null activity fails here with NullPointerException before any subcomponent is
            // built.
            Preconditions.checkNotNull(activity);
            return new SplashActivitySubcomponentImpl(activity);
        }
    }

    private final class SignUpCompletedActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent {
        private Provider<dk.meldenia.coopplus.auth.signup.SignUpCompletedViewModel> viewModelProvider;

        private void initialize(SignUpCompletedActivity activity) {
            // Only the authentication manager provider is needed. Each get() yields a new
            // SignUpCompletedViewModel.
            viewModelProvider = dk.meldenia.coopplus.auth.signup.SignUpCompletedViewModel_Factory.create(
                    AppComponent2.this.authenticationManager);
        }

        private SignUpCompletedActivity injectSignUpCompletedActivity(SignUpCompletedActivity activity) {
            dk.meldenia.coopplus.core.arch.BaseActivity_MembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity_MembersInjector.injectViewModelProvider(activity,
                    viewModelProvider);
            return activity;
        }

        @Override
        public void inject(SignUpCompletedActivity activity) {
            injectSignUpCompletedActivity(activity);
        }

        private SignUpCompletedActivitySubcomponentImpl(SignUpCompletedActivity activity) {
            initialize(activity);
        }
    }

    private final class SignUpCompletedActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent.Factory {
        @Override
        public dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Holds no fields. Each injection builds its view-model factory on the spot.
     */
    private final class SignUpActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.SignUpActivitySubcomponent {
        private SignUpActivity injectSignUpActivity(SignUpActivity activity) {
            // Three superclass levels each declare their own tracker member, so each is set
            // separately. All three take the value from trackingManager.get().
            dk.meldenia.coopplus.core.arch.BaseActivity_MembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.core.arch.binding.ViewModelBindingActivity_MembersInjector.injectTracking(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.core.arch.binding.BindingActivity_MembersInjector.injectTracking(activity,
                    AppComponent2.this.trackingManager.get());
            // A fresh factory per injection and not cached, so each get() yields a new
            // SignUpViewModel.
            dk.meldenia.coopplus.auth.signup.SignUpActivity_MembersInjector.injectViewModelProvider(activity,
                    dk.meldenia.coopplus.auth.signup.SignUpViewModel_Factory.create());
            return activity;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }

        /**
         * The activity is accepted only to fit the factory's signature and is not used.
         */
        private SignUpActivitySubcomponentImpl(SignUpActivity activity) {}
    }

    private final class SignUpActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Factory {
        @Override
        public dk.meldenia.coopplus.auth.SignUpActivitySubcomponent create(SignUpActivity activity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(activity);
            return new SignUpActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Scope for the login screen fragment, keyed in the subcomponent map under LoginFragment.
     */
    private final class LoginFragmentSubcomponentImpl implements dk.meldenia.coopplus.auth.LoginFragmentSubcomponent {
        private Provider<LoginViewModel> viewModelProvider;

        private void initialize(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // Takes authenticationManagerImpl, not the authenticationManager interface provider.
            // It also takes loginNavigator, so the view model uses the shared cached navigator.
            // Argument order must match LoginViewModel_Factory.create.
            viewModelProvider = dk.meldenia.coopplus.auth.login.LoginViewModel_Factory.create(
                    AppComponent2.this.authenticationManagerImpl, AppComponent2.this.loginService,
                    AppComponent2.this.featureFlags, AppComponent2.this.networkManager, AppComponent2.this.loginNavigator,
                    AppComponent2.this.dialogManager, AppComponent2.this.serviceStarter, AppComponent2.this.remoteLog,
                    AppComponent2.this.trackingManager, AppComponent2.this.appPreferences);
        }

        private dk.meldenia.coopplus.auth.login.LoginFragment injectLoginFragment(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // The fragment's base-class tracker is set before its own view-model provider.
            dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.login.LoginFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
            return fragment;
        }

        @Override
        public void inject(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        private LoginFragmentSubcomponentImpl(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            initialize(fragment);
        }
    }

    private final class LoginFragmentSubcomponentFactory implements dk.meldenia.coopplus.auth.LoginFragmentSubcomponent.Factory {
        @Override
        public dk.meldenia.coopplus.auth.LoginFragmentSubcomponent create(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // Rejects a null fragment with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new LoginFragmentSubcomponentImpl(fragment);
        }
    }

    private final class LoginOverviewActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent {
        private Provider<dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel> viewModelProvider;

        private void initialize(LoginOverviewActivity activity) {
            // Each get() yields a new LoginOverviewViewModel built from the outer component's
            // providers.
            viewModelProvider = dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel_Factory.create(
                    AppComponent2.this.foregroundTracker, AppComponent2.this.authPreferences, AppComponent2.this.remoteLog,
                    AppComponent2.this.trackingManager, AppComponent2.this.externalLinks);
        }

        private LoginOverviewActivity injectLoginOverviewActivity(LoginOverviewActivity activity) {
            dk.meldenia.coopplus.core.arch.BaseActivity_MembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity_MembersInjector.injectViewModelProvider(activity,
                    viewModelProvider);
            // The cast requires the viewModelFactory binding to yield a ViewModelFactory. Anything
            // else throws ClassCastException at injection time.
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity_MembersInjector.injectViewModelFactory(activity,
                    (dk.meldenia.coopplus.core.ViewModelFactory) AppComponent2.this.viewModelFactory.get());
            // The activity gets the same dispatching injector as the app, so fragments it hosts,
            // such as LoginFragment, resolve through the subcomponent map.
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity_MembersInjector.injectAndroidInjector(activity,
                    AppComponent2.this.dispatchingInjector());
            return activity;
        }

        @Override
        public void inject(LoginOverviewActivity activity) {
            injectLoginOverviewActivity(activity);
        }

        private LoginOverviewActivitySubcomponentImpl(LoginOverviewActivity activity) {
            initialize(activity);
        }
    }

    private final class LoginOverviewActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent.Factory {
        @Override
        public dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent create(LoginOverviewActivity activity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(activity);
            return new LoginOverviewActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injects RemoteLogWorker members directly. The worker itself is not kept in this scope.
     */
    private final class RemoteLogWorkerSubcomponentImpl implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent {
        private RemoteLogWorker injectRemoteLogWorker(RemoteLogWorker worker) {
            RemoteLogWorker_MembersInjector.injectAuthenticationManager(worker, AppComponent2.this.authenticationManager.get());
            // The cast requires the remoteLogManager binding to yield a RemoteLogManager, or
            // injection throws ClassCastException.
            RemoteLogWorker_MembersInjector.injectCoopLogManager(worker,
                    (RemoteLogManager) AppComponent2.this.remoteLogManager.get());
            return worker;
        }

        @Override
        public void inject(RemoteLogWorker worker) {
            injectRemoteLogWorker(worker);
        }

        private RemoteLogWorkerSubcomponentImpl(RemoteLogWorker worker) {}
    }

    private final class RemoteLogWorkerSubcomponentFactory implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
        @Override
        public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker worker) {
            // Rejects a null worker with NullPointerException.
            Preconditions.checkNotNull(worker);
            return new RemoteLogWorkerSubcomponentImpl(worker);
        }
    }

    /**
     * Holds the provider fields for the main scope and its nested subcomponent factories.
     */
    private final class MainSubcomponentImpl implements MainSubcomponent {
        private Provider<dk.meldenia.coopplus.scanpay.core.session.SelfCheckoutSession> selfCheckoutSessionProvider;
        private Provider<PaymentFlowSubcomponent.Factory> paymentFlowSubcomponentFactory;
        private Provider<dk.meldenia.coopplus.gifts.GiftInfoFragmentSubcomponent.Factory> giftInfoFragmentSubcomponentFactory;
        private Provider<dk.meldenia.coopplus.paymentsettings.CreditCardFragmentSubcomponent.Factory> creditCardFragmentSubcomponentFactory;
        private Provider<dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent.Factory> standaloneScanSubcomponentFactory;
    }
}
