/*
 * Sets up the app's dependency wiring with Dagger. It holds a table of javax.inject.Provider
 * fields, one per binding, and a static builder() entry point that returns a new
 * AppComponent2.AppComponentBuilder. dispatchingInjector() wraps the class-keyed map from
 * injectorFactories() in a dagger-android DispatchingAndroidInjector, which sends each Android
 * object to the subcomponent factory registered for its class. The class is abstract, so the map
 * and the construction of subcomponents are left to the running subclass. The sign-up-completed
 * factory casts the enclosing instance to AppComponent2, so that path works only when the
 * component really is one.
 */
package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.auth.LoginActivitySubcomponent;
import dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.data.AuthPreferences;
import dk.meldenia.coopplus.auth.data.AuthWebService;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.auth.factories.MembershipLogEnhancer;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.factories.BonusNavigationTargets;
import dk.meldenia.coopplus.co2.di.Co2NavigationFactory;
import dk.meldenia.coopplus.coopfood.navigation.SearchDestinations;
import dk.meldenia.coopplus.core.CompletableProvider;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.arch.helpers.PicassoImageLoader;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.auth.AuthInterceptor;
import dk.meldenia.coopplus.core.auth.AuthStateHolder;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.features.CoopFeatureWebService;
import dk.meldenia.coopplus.core.features.FeatureRepository;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.features.SplitFeatureClient;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.logging.RemoteLogManager;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.handlers.AuthNavigator;
import dk.meldenia.coopplus.splash.SplashNavigator;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar;
import dk.meldenia.coopplus.core.persistence.WebServiceFactory;
import dk.meldenia.coopplus.core.prefs.AppPreferences;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.scan.SelfScanResolver;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.GooglePlayServicesChecker;
import dk.meldenia.coopplus.core.services.InAppReviewService;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.AdobeTracker;
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.tracking.TrackingService;
import dk.meldenia.coopplus.core.updater.UpdateAppWebService;
import dk.meldenia.coopplus.core.updater.UpdateChecker;
import dk.meldenia.coopplus.core.updater.UpdatePreferences;
import dk.meldenia.coopplus.core.utils.UrlDecorator;
import dk.meldenia.coopplus.core.uuid.UuidManager;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.faq.di.FaqScreenFactory;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManager;
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory;
import dk.meldenia.coopplus.home.navigation.HomeNavigationFactory;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreDirections;
import dk.meldenia.coopplus.moremenu.provider.MenuItem;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dk.meldenia.coopplus.offers.analytics.OfferNavigator;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.prime.data.PrimePreferences;
import dk.meldenia.coopplus.prime.di.PrimeScreenFactory;
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens;
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import dk.meldenia.coopplus.scanner.ScannerPreference;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import dk.meldenia.coopplus.utils.StorageChecker;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Abstract, so it cannot be created with new. injectorFactories() must be supplied by a subclass
 * before dispatchingInjector() can produce anything. Any code here that treats
 * DaggerAppComponent.this as an AppComponent2 requires the running object to be of that type.
 */
public abstract class DaggerAppComponent implements AppComponent {

  /**
   * A non-static inner class, so each factory belongs to one component instance and builds
   * subcomponents of that instance only. Because it implements
   * SignUpCompletedActivitySubcomponent.Builder, an instance fits the type held by
   * signUpCompletedActivitySubcomponentFactoryProvider.
   */
  private final class SignUpCompletedFactory implements SignUpCompletedActivitySubcomponent.Builder {
    /**
     * Takes the SignUpCompletedActivity about to be injected and returns a subcomponent bound to
     * it. Nothing is cached, so two calls with the same activity return two distinct
     * subcomponents.
     */
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity instance) {
      // Throws NullPointerException at once for a null activity. The failure then surfaces in the
      // caller instead of later, when the subcomponent tries to use its instance.
      Preconditions.checkNotNull(instance);
      // The qualified outer.new form is required because SignUpCompletedSubcomponent is an inner
      // class of AppComponent2 and needs an enclosing AppComponent2 object. If this component is
      // some other DaggerAppComponent subclass, the cast throws ClassCastException before anything
      // is built.
      return ((AppComponent2) DaggerAppComponent.this).new SignUpCompletedSubcomponent(instance);
    }
  }
  /**
   * Each field yields an instance of its type on get(). The field type alone does not decide
   * whether repeated get() calls share one object or create new ones; that depends on the Provider
   * object stored in the field. gsonTypeAdapterProvider through gsonTypeAdapterProvider5 are five
   * separate single-adapter providers, told apart only by their names.
   */
  private Provider<GsonTypeAdapter> gsonTypeAdapterProvider5;
  /**
   * The subcomponent builder providers for login overview, sign-up, sign-up completed and login,
   * plus the splash factory, hand out objects that create per-activity subcomponents. The splash
   * field is typed to a Factory interface and the others to Builder interfaces, so they are not
   * interchangeable.
   */
  private Provider<LoginOverviewActivitySubcomponent.Builder> loginOverviewActivitySubcomponentFactoryProvider;
  private Provider<ColorResources> colorResourcesProvider;
  /**
   * The Set<GsonTypeAdapter> fields are nine distinct providers: setOfGsonTypeAdapterProvider with
   * no suffix, and the ones suffixed 2 through 9. Their element type is the same, so only the
   * field name shows which set is which; replacing one leaves the other eight untouched.
   */
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider9;
  private Provider<SignUpActivitySubcomponent.Builder> signUpActivitySubcomponentFactoryProvider;
  private Provider<ResourceLookup> resourceLookupProvider;
  /**
   * The four Set<GsonDeserializer> providers (no suffix, then 2, 3 and 4) are kept apart the same
   * way, by name only. A set obtained from one says nothing about the contents of another.
   */
  private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider;
  /**
   * Typed to the same Builder interface that SignUpCompletedFactory implements, so that class can
   * serve this provider's get() calls.
   */
  private Provider<SignUpCompletedActivitySubcomponent.Builder> signUpCompletedActivitySubcomponentFactoryProvider;
  private Provider<StampCardOfferEntityDao> stampCardOfferProvider;
  private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider2;
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<SurveyDao> surveyDaoProvider;
  private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider3;
  private Provider<CrashReportingManager> crashReportingManagerProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider4;
  private Provider<MigrationManager> migrationManagerProvider;
  private Provider<ScannerManager> scannerManagerProvider;
  /**
   * Holds the single Gson provider, separate from the adapter and deserializer sets above.
   * Whatever those sets contain does not reach this field unless the stored provider itself wires
   * them together.
   */
  private Provider<Gson> gsonProvider;
  private Provider<StorageChecker> storageCheckerProvider;
  private Provider<ScannerController> scannerControllerProvider;
  private Provider<ResponseSource> responseSourceProvider;
  private Provider<RemoteLogger> remoteLoggerProvider;
  private Provider<ScannerPreference> scannerPreferenceProvider;
  private Provider<WebServiceFactory> webServiceFactoryProvider;
  private Provider<OverlayManager> overlayManagerProvider;
  private Provider<SelfScanResolver> selfScanResolverProvider;
  private Provider<UserSession> userSessionProvider;
  private Provider<DialogPresenter> dialogPresenterProvider;
  private Provider<Set<ScannedCodeResolver>> setOfScannedCodeResolverProvider;
  private Provider<MembershipLogEnhancer> membershipLogEnhancerProvider;
  private Provider<Transformer> transformerProvider;
  private Provider<CompositeScannedCodeResolver> compositeScannedCodeResolverProvider;
  private Provider<ActivatedOfferStore> activatedOfferStoreProvider;
  private Provider<DeviceIntegrityChecker> deviceIntegrityCheckerProvider;
  private Provider<AuthorizedApiFactory> authorizedApiFactoryProvider;
  private Provider<BaseOfferRepository> baseOfferRepositoryProvider;
  private Provider<ConsentDao> consentDaoProvider;
  private Provider<ZoneLocaleProvider> zoneLocaleProviderProvider;
  private Provider<EpaperPublicationStore> epaperPublicationStoreProvider;
  private Provider<PowerManager> powerManagerProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<LocalOfferDao> localOfferDaoProvider;
  private Provider<AuthNavigator> authNavigatorProvider;
  /**
   * Two fields carry authentication managers: this one, typed to the AuthenticationManager
   * interface, and authenticationManagerImplProvider, typed to AuthenticationManagerImpl. Code
   * that needs the implementation type must use the Impl field, because this one exposes only the
   * interface.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;
  private Provider<RewardStore> rewardStoreProvider;
  private Provider<AuthListener> authListenerProvider;
  private Provider<AuthInterceptor> authInterceptorProvider;
  private Provider<StoresWebService> storesWebServiceProvider;
  private Provider<ShortcutReporter> shortcutReporterProvider;
  private Provider<AuthStateHolder> authStateHolderProvider;
  private Provider<ChainDao> chainDaoProvider;
  private Provider<SplashNavigator> splashNavigatorProvider;
  private Provider<RemoteLogApiConfig> remoteLogApiConfigProvider;
  private Provider<GeoStoreDao> geoStoreDaoProvider;
  private Provider<RemoteLogWebService> remoteLogWebServiceProvider;
  /**
   * There are three SharedPreferences providers: sharedPreferencesProvider, 2 and 3. Their type is
   * identical, so a mix-up between them compiles without error; check the field name whenever one
   * is read.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider2;
  private Provider<RemoteLog> remoteLogProvider;
  private Provider<PrimePreferences> primePreferencesProvider;
  private Provider<RemoteLogDatabase> remoteLogDatabaseProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider3;
  private Provider<RemoteLogManager> remoteLogManagerProvider;
  private Provider<PrimeOverviewLoader> primeOverviewLoaderProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<ShoppingListDao> shoppingListDaoProvider;
  private Provider<AuthWebService> authWebServiceProvider;
  private Provider<BonusNavigationTargets> bonusNavigationTargetsProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<SearchDestinations> searchDestinationsProvider;
  private Provider<AuthPreferences> authPreferencesProvider;
  private Provider<Co2NavigationFactory> co2NavigationFactoryProvider;
  private Provider<CleanableDatabase> cleanableDatabaseProvider;
  private Provider<FaqScreenFactory> faqScreenFactoryProvider;
  private Provider<AuthenticationManagerImpl> authenticationManagerImplProvider;
  private Provider<GiftNavigationFactory> giftNavigationFactoryProvider;
  private Provider<UuidManager> uuidManagerProvider;
  private Provider<HomeNavigationFactory> homeNavigationFactoryProvider;
  private Provider<ExtraParamsProvider> extraParamsProviderProvider;
  private Provider<LocalStoreDirections> localStoreDirectionsProvider;
  /**
   * Application is itself a Context, yet applicationProvider and contextProvider are separate
   * fields with separate types. Replacing one does not change what the other yields.
   */
  private Provider<Application> applicationProvider;
  private Provider<MenuItem> menuItemProvider;
  private Provider<ForegroundTracker> foregroundTrackerProvider;
  private Provider<SplitFeatureClient> splitFeatureClientProvider;
  private Provider<OfferNavigator> offerNavigatorProvider;
  private Provider<Context> contextProvider;
  private Provider<CoopFeatureWebService> coopFeatureWebServiceProvider;
  private Provider<OnlinePayNavigationFactory> onlinePayNavigationFactoryProvider;
  private Provider<StringResolver> stringResolverProvider;
  private Provider<BackgroundImageProvider> backgroundImageProviderProvider;
  private Provider<PartnerListNavigation> partnerListNavigationProvider;
  private Provider<DimensionResolver> dimensionResolverProvider;
  private Provider<FeatureRepository> featureRepositoryProvider;
  private Provider<PrimeScreenFactory> primeScreenFactoryProvider;
  private Provider<ActivityTracker> activityTrackerProvider;
  private Provider<DefaultFeatureManager> defaultFeatureManagerProvider;
  private Provider<ReceiptScreens> receiptScreensProvider;
  private Provider<PicassoImageLoader> picassoImageLoaderProvider;
  private Provider<FeatureToggles> featureTogglesProvider;
  private Provider<RecipeDestinations> recipeDestinationsProvider;
  private Provider<DrawableResources> drawableResourcesProvider;
  private Provider<FcmTokenRegistrar> fcmTokenRegistrarProvider;
  private Provider<ShoppingListNavigator> shoppingListNavigatorProvider;
  private Provider<UrlDecorator> urlDecoratorProvider;
  private Provider<AuthenticationListener> authenticationListenerProvider;
  private Provider<StampsNavigationFactory> stampsNavigationFactoryProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider;
  private Provider<AdobeTracker> adobeTrackerProvider;
  private Provider<StoreFinderDestinations> storeFinderDestinationsProvider;
  private Provider<GsonTypeAdapter> gsonTypeAdapterProvider;
  private Provider<TrackingService> trackingServiceProvider;
  /**
   * The field name does not follow its type: navigationProvider yields AppDirections, so search by
   * type when tracing where app directions come from.
   */
  private Provider<AppDirections> navigationProvider;
  private Provider<GsonTypeAdapter> gsonTypeAdapterProvider2;
  private Provider<Set<TrackingService>> setOfTrackingServiceProvider;
  private Provider<WeeklyLeafletOfferStore> weeklyLeafletOfferStoreProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider2;
  private Provider<TrackingManager> trackingManagerProvider;
  private Provider<PartnerDao> partnerDaoProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider3;
  private Provider<CurrencyProvider> currencyProviderProvider;
  /**
   * Holds the Play Services GoogleApiAvailability object next to
   * googlePlayServicesCheckerProvider. The checker is a separate binding, so swapping one of the
   * two does not swap the other.
   */
  private Provider<GoogleApiAvailability> googleApiAvailabilityProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider4;
  private Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider;
  private Provider<GsonTypeAdapter> gsonTypeAdapterProvider3;
  private Provider<UpdateAppWebService> updateAppWebServiceProvider;
  private Provider<InAppReviewService> inAppReviewServiceProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider5;
  private Provider<UpdatePreferences> updatePreferencesProvider;
  private Provider<HintManager> hintManagerProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider6;
  private Provider<UpdateChecker> updateCheckerProvider;
  private Provider<AccountBalanceDao> accountBalanceDaoProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider7;
  private Provider<CompletableProvider> completableProviderProvider;
  private Provider<NewsFeedDao> newsFeedDaoProvider;
  private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider8;
  /**
   * Yields the factory for the remote-log worker's subcomponent, a type nested two levels inside
   * RemoteLogWorker_Module_Worker. It sits beside the activity subcomponent providers but is not
   * an activity builder.
   */
  private Provider<RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory> remoteLogWorkerSubcomponentFactoryProvider;
  /**
   * A bare Provider<String>, with no qualifier on its type to say which string it supplies. Only
   * this field name ties it to its use, so a second String binding would need a distinct field.
   */
  private Provider<String> stringProvider;
  private Provider<GsonTypeAdapter> gsonTypeAdapterProvider4;
  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentFactoryProvider;
  private Provider<PackageInstallChecker> packageInstallCheckerProvider;

  /**
   * Static, so it can be called before any component exists. Its declared return type is the
   * builder nested in the AppComponent interface, so callers see only that interface and not the
   * concrete class. Each call returns a fresh builder, so two calls configure two independent
   * components.
   */
  public static AppComponent.AppComponentBuilder builder() {
    // AppComponentBuilder is created without an enclosing instance, which means it is a static
    // nested class of AppComponent2. The concrete component type is therefore chosen here, not by
    // the caller.
    return new AppComponent2.AppComponentBuilder();
  }

  /**
   * Package-private and uncached: each call invokes injectorFactories() again and wraps the result
   * in a new DispatchingAndroidInjector. When that injector's inject runs, it looks up the
   * object's runtime class in the class-keyed map and runs the factory found there. If no entry
   * exists, it throws IllegalArgumentException. For example, a SignUpCompletedActivity is injected
   * only if injectorFactories() has a SignUpCompletedActivity.class key.
   */
  DispatchingAndroidInjector<Object> dispatchingInjector() {
    // no injector factories are keyed by class name
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
  }

  /**
   * The subcomponent factories of the concrete component (AppComponent2), by injected class.
   */
  abstract Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories();
}
