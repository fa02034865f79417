package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dk.meldenia.coopplus.accounts.data.AccountGsonAdaptersFactory;
import dk.meldenia.coopplus.accounts.data.AccountGsonConfig;
import dk.meldenia.coopplus.auth.AuthModule;
import dk.meldenia.coopplus.auth.AuthenticationManagerFactory;
import dk.meldenia.coopplus.auth.LoginActivitySubcomponent;
import dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.TokenProviderFactory;
import dk.meldenia.coopplus.auth.data.AuthPreferences;
import dk.meldenia.coopplus.auth.data.AuthPreferencesFactory;
import dk.meldenia.coopplus.auth.data.AuthWebService;
import dk.meldenia.coopplus.auth.data.AuthWebServiceFactory;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImplFactory;
import dk.meldenia.coopplus.auth.user.UserStateListener;
import dk.meldenia.coopplus.auth.user.UserStateListenerFactory;
import dk.meldenia.coopplus.bonus.BonusGsonTypeAdapters;
import dk.meldenia.coopplus.bonus.BonusGsonTypeAdaptersFactory;
import dk.meldenia.coopplus.bonus.state.BonusState;
import dk.meldenia.coopplus.bonus.factories.BonusStateFactory;
import dk.meldenia.coopplus.core.AppModule;
import dk.meldenia.coopplus.core.GsonAdapterSetFactory;
import dk.meldenia.coopplus.core.GsonDeserializerSetFactory;
import dk.meldenia.coopplus.core.GsonFactory;
import dk.meldenia.coopplus.core.SharedPreferencesFactory;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTrackerFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenterFactory;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManagerFactory;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResourcesFactory;
import dk.meldenia.coopplus.core.arch.helpers.ScreenController;
import dk.meldenia.coopplus.core.arch.helpers.ScreenControllerFactory;
import dk.meldenia.coopplus.core.auth.AuthEndpoints;
import dk.meldenia.coopplus.core.auth.AuthInterceptor;
import dk.meldenia.coopplus.core.auth.AuthInterceptorFactory;
import dk.meldenia.coopplus.core.auth.AuthStateHolderFactory;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.TokenProvider;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.auth.user.UserSessionFactory;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.features.CoopFeatureWebService;
import dk.meldenia.coopplus.core.features.CoopFeatureWebServiceFactory;
import dk.meldenia.coopplus.core.features.FeatureRepository;
import dk.meldenia.coopplus.core.features.FeatureRepositoryFactory;
import dk.meldenia.coopplus.core.features.FeatureStore;
import dk.meldenia.coopplus.core.features.FeatureStoreFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.features.SplitFeatureClient;
import dk.meldenia.coopplus.core.features.SplitFeatureClientFactory;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.CrashReportingManager_Factory;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.logging.RemoteLogManager;
import dk.meldenia.coopplus.core.logging.RemoteLogManager_Factory;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.RemoteLogger_Factory;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService_Factory;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.navigation.SaveStateHandlerFactory;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrarFactory;
import dk.meldenia.coopplus.core.persistence.ContextGson;
import dk.meldenia.coopplus.core.persistence.ContextGsonFactory;
import dk.meldenia.coopplus.core.prefs.AppPreferences;
import dk.meldenia.coopplus.core.prefs.AppPreferencesFactory;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.ResourceLookupFactory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.resources.StringResolverFactory;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.ForegroundTrackerFactory;
import dk.meldenia.coopplus.core.services.GoogleApiAvailabilityProvider;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.services.NetworkManagerFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.AdobeTrackerFactory;
import dk.meldenia.coopplus.core.tracking.TrackingManagerFactory;
import dk.meldenia.coopplus.core.tracking.TrackingService;
import dk.meldenia.coopplus.core.tracking.UuidTracker;
import dk.meldenia.coopplus.core.updater.UpdateAppWebServiceFactory;
import dk.meldenia.coopplus.core.updater.UpdateCheckerFactory;
import dk.meldenia.coopplus.core.updater.UpdatePreferencesFactory;
import dk.meldenia.coopplus.core.uuid.TrackingProvider;
import dk.meldenia.coopplus.core.uuid.UuidManager;
import dk.meldenia.coopplus.core.uuid.UuidManagerFactory;
import dk.meldenia.coopplus.core.uuid.UuidTrackerFactory;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManager;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManagerFactory;
import dk.meldenia.coopplus.gifts.data.GiftsGsonAdapters;
import dk.meldenia.coopplus.gifts.data.GiftsGsonAdaptersFactory;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.OfferGsonModule;
import dk.meldenia.coopplus.offers.data.OfferGsonModule2;
import dk.meldenia.coopplus.offers.data.OfferGsonModule2AdapterFactory;
import dk.meldenia.coopplus.offers.data.OfferGsonModuleAdapterFactory;
import dk.meldenia.coopplus.offers.data.OfferTrackingStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.payment.data.PaymentGsonAdaptersFactory;
import dk.meldenia.coopplus.payment.data.PaymentModule2;
import dk.meldenia.coopplus.payment.data.PaymentPreferencesFactory;
import dk.meldenia.coopplus.prime.PrimeGsonAdaptersFactory;
import dk.meldenia.coopplus.prime.PrimeModule;
import dk.meldenia.coopplus.prime.PrimeSharedPreferencesFactory;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.prime.data.PrimePreferences;
import dk.meldenia.coopplus.prime.data.PrimePreferencesFactory;
import dk.meldenia.coopplus.profile.data.GsonTypeAdapters;
import dk.meldenia.coopplus.profile.data.ProfileGsonAdaptersFactory;
import dk.meldenia.coopplus.recipes.RecipeGsonAdapters;
import dk.meldenia.coopplus.recipes.RecipeGsonDeserializersFactory;
import dk.meldenia.coopplus.scanpay.ScanPayGsonAdaptersFactory;
import dk.meldenia.coopplus.scanpay.ScanPayGsonConfig;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonAdapterFactory;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonConfig;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.stamps.data.StampsGsonAdapterFactory;
import dk.meldenia.coopplus.stamps.data.StampsTypeAdapters;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebServiceFactory;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.utils.StorageChecker;
import dk.meldenia.coopplus.utils.StorageCheckerFactory;
import java.util.Set;
import javax.inject.Provider;

/*
 * Holds the application's core providers and wires them into one dependency graph.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<GsonTypeAdapter> stampsGsonAdapter;

  private Provider<LoginActivitySubcomponent.Builder> loginSubcomponentBuilder;

  private Provider<Set<GsonTypeAdapter>> allGsonTypeAdapters;

  private Provider<SignUpActivitySubcomponent.Builder> signUpSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> appGsonDeserializers;

  private Provider<SignUpCompletedActivitySubcomponent.Builder> signUpCompletedSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> coreGsonDeserializers;

  private Provider<SplashActivitySubcomponent.Builder> splashSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> recipeGsonDeserializers;

  private Provider<CrashReportingManager> crashReportingManager;

  private Provider<Set<GsonDeserializer>> gsonDeserializers;

  private Provider<MigrationManager> migrationManager;

  private Provider<Gson> gson;

  private Provider<StorageChecker> storageChecker;

  private Provider<ZoneLocaleProvider> zoneLocaleProvider;

  private Provider<RemoteLogger> remoteLogger;

  private Provider<NumberFormatter> numberFormatter;

  private Provider<DialogPresenter> dialogPresenter;

  private Provider<UserSession> userSession;

  private Provider<OverlayManager> overlayManager;

  private Provider<UserStateListener> userStateListener;

  private Provider<Transformer> transformer;

  private Provider<BackendBaseUrls> backendBaseUrls;

  private Provider<LocalOfferDao> localOfferDao;

  private Provider<AuthEndpoints> authEndpoints;

  private Provider<ActivatedOfferStore> activatedOfferStore;

  private Provider<ResponseSource> responseSource;

  private Provider<WeeklyLeafletOfferStore> weeklyLeafletOfferStore;

  private Provider<ContextGson> contextGson;

  private Provider<EpaperPublicationStore> epaperPublicationStore;

  private Provider<AuthenticationManager> authenticationManager;

  private Provider<OfferTrackingStore> offerTrackingStore;

  private Provider<TokenProvider> tokenProvider;

  private Provider<StoresWebService> storesWebService;

  private Provider<AuthInterceptor> authInterceptor;

  private Provider<ChainDao> chainDao;

  private Provider<RemoteLogApiConfig> remoteLogApiConfig;

  private Provider<GeoStoreDao> geoStoreDao;

  private Provider<RemoteLogWebService> remoteLogWebService;

  private Provider<SharedPreferences> paymentPreferences;

  private Provider<RemoteLog> remoteLog;

  private Provider<PrimeOverviewLoader> primeOverviewLoader;

  private Provider<RemoteLogDatabase> remoteLogDatabase;

  private Provider<SharedPreferences> primeSharedPreferences;

  private Provider<RemoteLogManager> remoteLogManager;

  private Provider<PrimePreferences> primePreferences;

  private Provider<NetworkManager> networkManager;

  private Provider<ShoppingListDao> shoppingListDao;

  private Provider<AuthWebService> authWebService;

  private Provider<BonusState> bonusState;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AuthPreferences> authPreferences;

  private Provider<CleanableDatabase> cleanableDatabase;

  private Provider<AuthenticationManagerImpl> authenticationManagerImpl;

  private Provider<UuidManager> uuidManager;

  private Provider<UuidTracker> uuidTracker;

  private Provider<Application> application;

  private Provider<FeatureStore> featureStore;

  private Provider<ForegroundTracker> foregroundTracker;

  private Provider<SplitFeatureClient> splitFeatureClient;

  private Provider<Context> context;

  private Provider<CoopFeatureWebService> coopFeatureWebService;

  private Provider<StringResolver> stringResolver;

  private Provider<AppPreferences> appPreferences;

  private Provider<ResourceLookup> resourceLookup;

  private Provider<FeatureRepository> featureRepository;

  private Provider<ActivityTracker> activityTracker;

  private Provider<DefaultFeatureManager> defaultFeatureManager;

  private Provider<DrawableResources> drawableResources;

  private Provider<FeatureToggles> featureToggles;

  private Provider<ScreenController> screenController;

  /**
   * Builds every provider in a fixed order. A provider field must be assigned before it is passed
   * to a later create call. Otherwise the later factory captures a null field, because these calls
   * capture the field's value at that moment. No provider's get() is called here, so nothing is
   * built yet. The two DelegateFactory fields exist so cyclic dependencies can be passed before
   * their real provider exists.
   */
  private void initialize(AppModuleImpl appModuleImpl,
      DatabaseComponent databaseComponent, AccountGsonConfig accountGsonConfig,
      OfferGsonModule offerGsonModule, LoggingModule loggingModule,
      AppModule appModule, SaveStateHandlerFactory saveStateHandlerFactory,
      GoogleApiAvailabilityProvider googleApiAvailabilityProvider,
      TrackingProvider trackingProvider, AuthModule authModule,
      BonusGsonTypeAdapters bonusGsonTypeAdapters, GiftsGsonAdapters giftsGsonAdapters,
      OfferGsonModule2 offerGsonModule2, PaymentModule2 paymentModule2,
      PrimeModule primeModule, GsonTypeAdapters gsonTypeAdapters,
      RecipeGsonAdapters recipeGsonAdapters, ScanPayGsonConfig scanPayGsonConfig,
      ShoppingListGsonConfig shoppingListGsonConfig,
      StampsTypeAdapters stampsTypeAdapters) {
    // DoubleCheck caches the first result, so every consumer shares one Application. The same
    // applies to every DoubleCheck-wrapped field below.
    this.application = DoubleCheck.provider(ApplicationFactory.create(appModuleImpl));

    this.foregroundTracker = DoubleCheck.provider(ForegroundTrackerFactory.create(application));

    // The Context is cached separately from the Application, even though both come from
    // appModuleImpl.
    this.context = DoubleCheck.provider(ContextFactory.create(appModuleImpl));

    this.stringResolver = DoubleCheck.provider(StringResolverFactory.create(context));

    this.resourceLookup = DoubleCheck.provider(ResourceLookupFactory.create(context));

    this.activityTracker = DoubleCheck.provider(ActivityTrackerFactory.create());

    this.drawableResources = DoubleCheck.provider(DrawableResourcesFactory.create(activityTracker));

    this.screenController = DoubleCheck.provider(ScreenControllerFactory.create(drawableResources, resourceLookup));

    this.urlDecorator = DoubleCheck.provider(UrlDecoratorFactory.create(appModuleImpl));

    this.accountGsonAdapters = DoubleCheck.provider(AccountGsonAdaptersFactory.create(accountGsonConfig));

    this.offerGsonAdapter = DoubleCheck.provider(OfferGsonModuleAdapterFactory.create(offerGsonModule));

    this.loggingGsonAdapter = DoubleCheck.provider(BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory.create(loggingModule));

    this.coreGsonAdapters = DoubleCheck.provider(GsonAdapterSetFactory.create(appModule));

    this.bonusGsonAdapters = DoubleCheck.provider(BonusGsonTypeAdaptersFactory.create(bonusGsonTypeAdapters));

    this.giftGsonAdapters = DoubleCheck.provider(GiftsGsonAdaptersFactory.create(giftsGsonAdapters));

    this.secondaryOfferGsonAdapter = DoubleCheck.provider(OfferGsonModule2AdapterFactory.create(offerGsonModule2));

    this.paymentGsonAdapters = DoubleCheck.provider(PaymentGsonAdaptersFactory.create(paymentModule2));

    this.primeGsonAdapters = DoubleCheck.provider(PrimeGsonAdaptersFactory.create(primeModule));

    this.profileGsonAdapters = DoubleCheck.provider(ProfileGsonAdaptersFactory.create(gsonTypeAdapters));

    this.scanPayGsonAdapters = DoubleCheck.provider(ScanPayGsonAdaptersFactory.create(scanPayGsonConfig));

    this.shoppingListGsonAdapter = DoubleCheck.provider(ShoppingListGsonAdapterFactory.create(shoppingListGsonConfig));

    // The stamps adapter is the last input to the type-adapter set. Every adapter provider above
    // must be assigned before the builder below reads them.
    this.stampsGsonAdapter = DoubleCheck.provider(StampsGsonAdapterFactory.create(stampsTypeAdapters));

    // 5 single adapters and 8 adapter sets are merged into one set
    SetFactory.Builder<GsonTypeAdapter> typeAdapters = SetFactory.builder(5, 8);
    // The builder's sizes (5, 8) match the five addProvider and eight addCollectionProvider calls.
    // Adding or removing a contribution should change the matching number.
    typeAdapters.addCollectionProvider(accountGsonAdapters);
    typeAdapters.addProvider(offerGsonAdapter);
    typeAdapters.addProvider(loggingGsonAdapter);
    typeAdapters.addCollectionProvider(coreGsonAdapters);
    typeAdapters.addCollectionProvider(bonusGsonAdapters);
    typeAdapters.addCollectionProvider(giftGsonAdapters);
    typeAdapters.addProvider(secondaryOfferGsonAdapter);
    typeAdapters.addCollectionProvider(paymentGsonAdapters);
    typeAdapters.addCollectionProvider(primeGsonAdapters);
    typeAdapters.addCollectionProvider(profileGsonAdapters);
    typeAdapters.addCollectionProvider(scanPayGsonAdapters);
    typeAdapters.addProvider(shoppingListGsonAdapter);
    typeAdapters.addProvider(stampsGsonAdapter);
    // The resulting set provider is not wrapped in DoubleCheck, so each get() assembles a new set.
    // Because it is a Set, contributions that are equal to each other collapse into one element.
    this.allGsonTypeAdapters = typeAdapters.build();

    this.appGsonDeserializers = DoubleCheck.provider(AppGsonDeserializersFactory.create(appModuleImpl));

    this.coreGsonDeserializers = DoubleCheck.provider(GsonDeserializerSetFactory.create(appModule));

    this.recipeGsonDeserializers = DoubleCheck.provider(RecipeGsonDeserializersFactory.create(recipeGsonAdapters));

    // There are no single deserializers and three deserializer collections, hence the sizes (0,
    // 3).
    SetFactory.Builder<GsonDeserializer> deserializers = SetFactory.builder(0, 3);
    deserializers.addCollectionProvider(appGsonDeserializers);
    deserializers.addCollectionProvider(coreGsonDeserializers);
    deserializers.addCollectionProvider(recipeGsonDeserializers);
    this.gsonDeserializers = deserializers.build();

    // Gson is built from both merged sets. Because it is cached, the sets are read only on the
    // first get(). A contribution added after that is never seen by the shared Gson.
    this.gson = DoubleCheck.provider(GsonFactory.create(appModule, allGsonTypeAdapters, gsonDeserializers));

    this.zoneLocaleProvider = DoubleCheck.provider(ZoneLocaleProviderFactory.create(appModuleImpl));

    this.numberFormatter = DoubleCheck.provider(NumberFormatterFactory.create(appModuleImpl, zoneLocaleProvider));

    this.userSession = DoubleCheck.provider(UserSessionFactory.create());

    this.userStateListener = DoubleCheck.provider(UserStateListenerFactory.create(userSession));

    this.backendBaseUrls = DoubleCheck.provider(BackendBaseUrlsFactory.create(appModuleImpl));

    this.authEndpoints = DoubleCheck.provider(AuthEndpointsFactory.create(appModuleImpl, backendBaseUrls));

    this.responseSource = DoubleCheck.provider(ResponseSourceFactory.create(appModuleImpl));

    // ContextGson is not wrapped in DoubleCheck, so it is not cached in this component.
    this.contextGson = ContextGsonFactory.create(context, gson);

    // The authentication manager and the remote log depend on themselves through other
    // providers, so they start as delegates and get their real providers further down.
    this.authenticationManager = new DelegateFactory<>();

    // The token provider only holds the still-empty authentication delegate. It first reads the
    // delegate when a token is requested, which happens after initialize has finished. It is not
    // cached here.
    this.tokenProvider = TokenProviderFactory.create(authModule, authenticationManager);

    // The interceptor needs the token provider, and so it depends indirectly on the authentication
    // manager. That is why the web services using it take part in the cycle. It is not cached
    // here.
    this.authInterceptor = AuthInterceptorFactory.create(context, tokenProvider, gson);

    this.remoteLogApiConfig = DoubleCheck.provider(RemoteLogApiConfigFactory.create(loggingModule));

    // The remote log web service sends through the auth interceptor. This makes logging depend on
    // authentication: authenticationManager → tokenProvider → authInterceptor →
    // remoteLogWebService.
    this.remoteLogWebService = DoubleCheck.provider(RemoteLogWebService_Factory.create(responseSource, authInterceptor, remoteLogApiConfig));

    // The remote log is a second delegate. The remote log manager below needs it, and the real
    // remote log is built from that manager.
    this.remoteLog = new DelegateFactory<>();

    this.remoteLogDatabase = DoubleCheck.provider(BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory.create(loggingModule, context));

    // The manager takes both delegates, remoteLog and authenticationManager, while neither is
    // filled yet. Calling get() on either of them inside this constructor path during initialize
    // would throw.
    this.remoteLogManager = DoubleCheck.provider(RemoteLogManager_Factory.create(context, authenticationManager, remoteLogWebService, remoteLog, remoteLogDatabase));

    this.networkManager = DoubleCheck.provider(NetworkManagerFactory.create(context));

    // This closes the remote log cycle. The delegate must be set before any consumer calls get(),
    // including the auth web service created next. The remote log provider is not wrapped in
    // DoubleCheck here.
    DelegateFactory.setDelegate(remoteLog, BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory.create(loggingModule, remoteLogManager, networkManager));

    // The auth web service logs through the remote log. This is the second link that makes
    // authentication depend on logging and vice versa.
    this.authWebService = DoubleCheck.provider(AuthWebServiceFactory.create(responseSource, contextGson, gson, remoteLog));

    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, context));

    this.authPreferences = DoubleCheck.provider(AuthPreferencesFactory.create(sharedPreferences));

    this.cleanableDatabase = DoubleCheck.provider(CleanableDatabaseFactory.create(databaseComponent));

    // The implementation takes the auth web service, which reaches the remote log, which reaches
    // the remote log manager, which reaches the authentication delegate. This is the cycle closed
    // on the next line.
    this.authenticationManagerImpl = DoubleCheck.provider(AuthenticationManagerImplFactory.create(context, authEndpoints, foregroundTracker, authWebService, authPreferences, userSession, cleanableDatabase));

    // The delegate receives a DoubleCheck provider, so every holder of authenticationManager,
    // including those created before this line, shares one AuthenticationManager. The
    // implementation provider is also cached separately.
    DelegateFactory.setDelegate(authenticationManager, DoubleCheck.provider(AuthenticationManagerFactory.create(authModule, authenticationManagerImpl)));

    // From here on, the authentication delegate is set. The providers below only store it, just
    // like the earlier ones.
    this.uuidManager = DoubleCheck.provider(UuidManagerFactory.create(authenticationManager));

    this.uuidTracker = DoubleCheck.provider(UuidTrackerFactory.create(trackingProvider, uuidManager));

    this.featureStore = DoubleCheck.provider(FeatureStoreFactory.create(sharedPreferences));

    this.splitFeatureClient = DoubleCheck.provider(SplitFeatureClientFactory.create(context, remoteLog, userSession));

    this.coopFeatureWebService = DoubleCheck.provider(CoopFeatureWebServiceFactory.create(responseSource, authInterceptor));

    this.appPreferences = DoubleCheck.provider(AppPreferencesFactory.create(sharedPreferences));

    this.featureRepository = DoubleCheck.provider(FeatureRepositoryFactory.create(coopFeatureWebService, featureStore, appPreferences));

    // The default feature manager is not wrapped in DoubleCheck, so it is not cached by this
    // component. The feature toggles below cache the result of its first use.
    this.defaultFeatureManager = DefaultFeatureManagerFactory.create(featureStore, uuidManager, authenticationManager, splitFeatureClient, featureRepository, userSession);

    // The feature toggles are cached, and so they keep whatever defaultFeatureManager produced on
    // their first get().
    this.featureToggles = DoubleCheck.provider(FeatureTogglesFactory.create(appModuleImpl, defaultFeatureManager));

    this.fcmTokenRegistrar = DoubleCheck.provider(FcmTokenRegistrarFactory.create(context, authenticationManager));

    this.authStateHolder = DoubleCheck.provider(AuthStateHolderFactory.create(authenticationManager));

    this.adobeTracker = DoubleCheck.provider(AdobeTrackerFactory.create(authenticationManager, authStateHolder, uuidManager));

    this.trackingService = DoubleCheck.provider(TrackingServiceFactory.create(appModuleImpl, adobeTracker));

    // There is one single tracking service and no collections, hence the sizes (1, 0). The set
    // provider is not cached and is read by the cached tracking manager below.
    SetFactory.Builder<TrackingService> services = SetFactory.builder(1, 0);
    services.addProvider(trackingService);
    this.trackingServices = services.build();

    this.trackingManager = DoubleCheck.provider(TrackingManagerFactory.create(trackingServices, authenticationManager, application));

    this.backgroundImageProvider = DoubleCheck.provider(BackgroundImageProviderFactory.create(appModuleImpl, foregroundTracker, resourceLookup));

    this.currencyProvider = DoubleCheck.provider(CurrencyProviderFactory.create(appModuleImpl, stringResolver));

    this.updateAppWebService = DoubleCheck.provider(UpdateAppWebServiceFactory.create(responseSource, authInterceptor));

    this.updatePreferences = DoubleCheck.provider(UpdatePreferencesFactory.create(sharedPreferences));

    this.updateChecker = DoubleCheck.provider(UpdateCheckerFactory.create(updateAppWebService, activityTracker, networkManager, updatePreferences));

    this.updateHandler = DoubleCheck.provider(UpdateHandlerFactory.create(appModuleImpl, updateChecker));

    // Each get() returns a new factory object, because the provider is not wrapped in DoubleCheck.
    this.remoteLogWorkerSubcomponentFactory = new Provider<RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory>() {
      @Override
      public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory get() {
        return new RemoteLogWorkerSubcomponentFactory();
      }
    };

    // As with the worker factory, each get() creates a fresh builder. The same holds for the
    // login, sign-up, sign-up completed and splash builders below, so builder state is never
    // shared between calls.
    this.loginOverviewSubcomponentBuilder = new Provider<LoginOverviewActivitySubcomponent.Builder>() {
      @Override
      public LoginOverviewActivitySubcomponent.Builder get() {
        return new LoginOverviewSubcomponentBuilder();
      }
    };

    this.loginSubcomponentBuilder = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };

    this.signUpSubcomponentBuilder = new Provider<SignUpActivitySubcomponent.Builder>() {
      @Override
      public SignUpActivitySubcomponent.Builder get() {
        return new SignUpSubcomponentBuilder();
      }
    };

    this.signUpCompletedSubcomponentBuilder = new Provider<SignUpCompletedActivitySubcomponent.Builder>() {
      @Override
      public SignUpCompletedActivitySubcomponent.Builder get() {
        return new SignUpCompletedSubcomponentBuilder();
      }
    };

    this.splashSubcomponentBuilder = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };

    // Crash reporting depends on the authentication manager, so it must be created after the
    // delegate has been declared. It relies on the delegate having been set before its first
    // get().
    this.crashReportingManager = DoubleCheck.provider(CrashReportingManager_Factory.create(authenticationManager, uuidManager));

    this.migrationManager = DoubleCheck.provider(MigrationManagerFactory.create(appModuleImpl, sharedPreferences));

    // The storage checker needs featureToggles and remoteLog, so it has to come after both are
    // assigned. Moving it above them would pass null fields.
    this.storageChecker = DoubleCheck.provider(StorageCheckerFactory.create(context, authenticationManager, featureToggles, remoteLog));

    this.remoteLogger = DoubleCheck.provider(RemoteLogger_Factory.create(remoteLog));

    this.dialogPresenter = DoubleCheck.provider(DialogPresenterFactory.create());

    this.overlayManager = DoubleCheck.provider(OverlayManagerFactory.create(activityTracker, dialogPresenter));

    this.transformer = DoubleCheck.provider(TransformerFactory.create(appModuleImpl));

    this.localOfferDao = DoubleCheck.provider(LocalOfferDaoFactory.create(databaseComponent));

    this.activatedOfferStore = DoubleCheck.provider(ActivatedOfferStoreFactory.create(databaseComponent));

    this.weeklyLeafletOfferStore = DoubleCheck.provider(WeeklyLeafletOfferStoreFactory.create(databaseComponent));

    this.epaperPublicationStore = DoubleCheck.provider(EpaperPublicationStoreFactory.create(databaseComponent));

    this.offerTrackingStore = DoubleCheck.provider(OfferTrackingStoreFactory.create(databaseComponent));

    // The stores web service reads featureToggles and gson, both of which are assigned earlier in
    // this method.
    this.storesWebService = DoubleCheck.provider(StoresWebServiceFactory.create(responseSource, authInterceptor, featureToggles, gson, context));

    this.chainDao = DoubleCheck.provider(ChainDaoFactory.create(databaseComponent));

    this.geoStoreDao = DoubleCheck.provider(GeoStoreDaoFactory.create(databaseComponent));

    // Payment preferences come from the payment module itself, not from the shared
    // sharedPreferences provider used by auth, features, app and update preferences.
    this.paymentPreferences = DoubleCheck.provider(PaymentPreferencesFactory.create(paymentModule2, context));

    this.primeOverviewLoader = DoubleCheck.provider(PrimeOverviewLoaderFactory.create(databaseComponent));

    // Prime also has its own SharedPreferences provider. The prime preferences on the next line
    // wrap that provider, not the shared one.
    this.primeSharedPreferences = DoubleCheck.provider(PrimeSharedPreferencesFactory.create(primeModule, context));

    this.primePreferences = DoubleCheck.provider(PrimePreferencesFactory.create(primeSharedPreferences));

    this.shoppingListDao = DoubleCheck.provider(ShoppingListDaoFactory.create(databaseComponent));

    this.bonusState = DoubleCheck.provider(BonusStateFactory.create());
  }
}
