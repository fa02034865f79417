/*
 * Holds the application's dependency graph as javax.inject.Provider fields, split between the
 * outer AppComponent implementation and an inner MainSubcomponentImpl that implements
 * AuthComponent. The outer class keeps application-wide pieces such as Gson and its adapter sets,
 * the database and its DAOs, authentication, remote logging, scanning and shared preferences. The
 * inner class keeps feature pieces such as payment, offers, prime, bonus, shopping lists, consent
 * and navigation. MainSubcomponentImpl and SignUpCompletedActivitySubcomponentFactory are
 * non-static inner classes, so each instance is tied to one outer instance and can read its
 * providers. Many providers yield a Factory rather than a finished object: a caller gets the
 * factory, then calls create with the screen object, as SignUpCompletedActivitySubcomponentFactory
 * does with a non-null SignUpCompletedActivity.
 */
package dk.meldenia.coopplus.core.di;

import android.content.SharedPreferences;
import android.os.PowerManager;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.accounts.data.AccountsWebService;
import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.auth.PasswordChangeActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.TokenRenewalActivitySubcomponent;
import dk.meldenia.coopplus.auth.factories.AnalyticsProperties;
import dk.meldenia.coopplus.auth.factories.MembershipLogEnhancer;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.AccountBonusHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusEventListener;
import dk.meldenia.coopplus.bonus.BonusFreemiumFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.PartnerBonusHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.data.coop.BonusFetcher;
import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.co2.Co2WebFragmentSubcomponent;
import dk.meldenia.coopplus.co2.data.Co2WebService;
import dk.meldenia.coopplus.co2.di.Co2Navigator;
import dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.CategorySearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.FoodMainFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.InspirationsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductSearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.data.account.AccountWebService;
import dk.meldenia.coopplus.coopfood.data.account.ZipCodeUpdater;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository;
import dk.meldenia.coopplus.coopfood.data.config.FoodConfigWebService;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryWebService;
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser;
import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.auth.AuthInterceptor;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSource;
import dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteRepository;
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository;
import dk.meldenia.coopplus.core.consent.local.LocalConsentRepository;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.consent.local.ConsentLocalProvider;
import dk.meldenia.coopplus.core.consent.local.ConsentLocalProviderImpl;
import dk.meldenia.coopplus.core.database.AppDatabase;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.logging.RemoteLogManager;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.navigation.AppNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.AuthNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.BonusStatementNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.MoreMenuNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.OffersNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.OnlinePayNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.PartnersNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.PaymentSettingsNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.PrimeNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.ProfileNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.ShoppingListNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.StoreFinderNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.BonusAppLinkHandler;
import dk.meldenia.coopplus.core.navigation.handlers.Co2AppLinkHandler;
import dk.meldenia.coopplus.core.navigation.handlers.FaqAboutLinkHandler;
import dk.meldenia.coopplus.core.navigation.handlers.FoodInspirationLinkHandler;
import dk.meldenia.coopplus.core.navigation.handlers.FoodShopLinkHandler;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationSubcomponent;
import dk.meldenia.coopplus.core.persistence.WebServiceFactory;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.scan.SelfScanResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.devicebinding.DeviceBindingViewModel;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingRepositoryImpl;
import dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebService;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaProvider;
import dk.meldenia.coopplus.faq.di.FaqNavigator;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator;
import dk.meldenia.coopplus.freemium.flow.FreemiumFlowStarter;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import dk.meldenia.coopplus.freemium.payment.FreemiumPaymentSessionManager;
import dk.meldenia.coopplus.gifts.RewardDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.VoucherDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.data.reward.GiftsWebService;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.home.HomeFragmentSubcomponent;
import dk.meldenia.coopplus.home.NorthWebActivitySubcomponent;
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dk.meldenia.coopplus.home.blobs.NorthBlobRepository;
import dk.meldenia.coopplus.home.blobs.factory.PersonalOffersBlob;
import dk.meldenia.coopplus.home.blobs.factory.StampCardOffersBlob;
import dk.meldenia.coopplus.home.blobs.factory.StampsBlob;
import dk.meldenia.coopplus.home.navigation.NavDirectionsRelay;
import dk.meldenia.coopplus.localstore.LocalEventFragmentSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreOverviewSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreSubcomponent;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;
import dk.meldenia.coopplus.membercard.MemberCardCallback;
import dk.meldenia.coopplus.membercard.MemberCardFragmentSubcomponent;
import dk.meldenia.coopplus.membercard.MemberCardNavigator;
import dk.meldenia.coopplus.membercard.MemberCardSubcomponent;
import dk.meldenia.coopplus.membercard.scanner.MemberCardPreferences;
import dk.meldenia.coopplus.moremenu.BankFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.BuyOnlineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MagazineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MobileFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MoreMenuFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.PartnerBenefitsWebViewFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedWebService;
import dk.meldenia.coopplus.offers.ActivableOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.ActivatedOffersListSubcomponent;
import dk.meldenia.coopplus.offers.ChainOffersListSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferChooserSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferDetailsSubcomponent;
import dk.meldenia.coopplus.core.di.OfferOverviewSubcomponent;
import dk.meldenia.coopplus.offers.OffersDetailsListSubcomponent;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.data.core.OfferWebService;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebService;
import dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebService;
import dk.meldenia.coopplus.offers.data.shopgun.ShopGunWebService;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import dk.meldenia.coopplus.offers.domain.usecases.LeafletOffersByStore;
import dk.meldenia.coopplus.offers.domain.usecases.MemberOfferById;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersUseCase;
import dk.meldenia.coopplus.offers.domain.providers.ActivateStampCardOffer;
import dk.meldenia.coopplus.offers.domain.providers.StampCardCount;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOfferUseCase;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByStatus;
import dk.meldenia.coopplus.onlinepay.NavDirectionsSource;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationViewModel;
import dk.meldenia.coopplus.partners.PartnerCallback;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardWebService;
import dk.meldenia.coopplus.payment.data.PaymentCardRepository;
import dk.meldenia.coopplus.payment.data.PaymentPinCodeRepository;
import dk.meldenia.coopplus.payment.data.PaymentSplitter;
import dk.meldenia.coopplus.payment.data.card.CardExpirePrefs;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.navigation.NavigationCallback;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager;
import dk.meldenia.coopplus.paymentsettings.ChangePinCodeFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.PinCodeChangedFragmentSubcomponent;
import dk.meldenia.coopplus.prime.ContactDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.prime.CreditFragmentSubcomponent;
import dk.meldenia.coopplus.prime.FoodAccountWizardFragmentSubcomponent;
import dk.meldenia.coopplus.prime.NemIdEnrollmentFragmentSubcomponent;
import dk.meldenia.coopplus.prime.OverviewSubcomponent;
import dk.meldenia.coopplus.prime.PrimeAllBenefitsSubcomponent;
import dk.meldenia.coopplus.prime.PrimeBasicOverviewSubcomponent;
import dk.meldenia.coopplus.prime.PrimeBenefitDetailsSubcomponent;
import dk.meldenia.coopplus.prime.PrimeChangeSubscriptionSubcomponent;
import dk.meldenia.coopplus.prime.PrimeConfirmationSubcomponent;
import dk.meldenia.coopplus.prime.PrimeContactSubcomponent;
import dk.meldenia.coopplus.prime.PrimeIntroSubcomponent;
import dk.meldenia.coopplus.prime.PrimeMainSubcomponent;
import dk.meldenia.coopplus.prime.PrimePinCodeSubcomponent;
import dk.meldenia.coopplus.prime.PrimeSuccessSubcomponent;
import dk.meldenia.coopplus.prime.TopUpSubcomponent;
import dk.meldenia.coopplus.prime.TransactionDetailsSubcomponent;
import dk.meldenia.coopplus.prime.TransactionsFragmentSubcomponent;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.prime.data.PrimePreferences;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.data.PrimeWebService;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.profile.ProfileWebFragmentSubcomponent;
import dk.meldenia.coopplus.profile.data.AssociatedStorePrefs;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.profile.data.ProfileWebService;
import dk.meldenia.coopplus.profile.legacy.ProfileFragmentSubcomponent;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import dk.meldenia.coopplus.scanner.ScannerPreference;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.core.session.OffersSession;
import dk.meldenia.coopplus.shoppinglist.ShoppingListDetailsSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent;
import dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorkerSubcomponent;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.splash.SplashNavigator;
import dk.meldenia.coopplus.stamps.StampsListFragmentSubcomponent;
import dk.meldenia.coopplus.stamps.StampsOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.stamps.data.StampsRepository;
import dk.meldenia.coopplus.stamps.data.StampsWebService;
import dk.meldenia.coopplus.storefinder.ChainSelectorComponent;
import dk.meldenia.coopplus.storefinder.StoreDetailComponent;
import dk.meldenia.coopplus.storefinder.StoreFinderMapComponent;
import dk.meldenia.coopplus.stores.data.coop.StoreDataRepository;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import dk.meldenia.coopplus.survey.data.SurveyRepository;
import dk.meldenia.coopplus.survey.data.SurveyWebService;
import dk.meldenia.coopplus.ui.SimpleContainerActivitySubcomponent;
import dk.meldenia.coopplus.utils.StorageChecker;
import java.util.Set;
import javax.inject.Provider;

/**
 * Every field here is a private, non-final Provider, so under Java defaults each starts as null
 * and must be assigned before anything calls get() on it; calling get() on an unassigned field
 * throws NullPointerException. The field itself is not the dependency: a value only comes into
 * being when get() is called. Whether repeated get() calls return one shared object or a new one
 * each time depends on the Provider object assigned to the field, not on the field's declaration.
 */
public final class AppComponent_HiltComponents implements AppComponent {
    /**
     * Yields the whole Set of GsonTypeAdapter values as one object per get() call, so a consumer
     * receives every adapter in a single collection instead of asking for each adapter by its own
     * binding. Code that iterates the set must not assume any order, because Set gives none.
     */
    private Provider<Set<GsonTypeAdapter>> setOfGsonTypeAdapterProvider;
    /**
     * Holds a factory for a subcomponent, not the subcomponent itself. A caller needs two steps:
     * get() to obtain the Factory, then create with the screen instance to build the per-screen
     * graph. SignUpCompletedActivitySubcomponentFactory below shows the same two-step shape for
     * its activity type.
     */
    private Provider<PasswordChangeActivitySubcomponent.Factory> passwordChangeActivitySubcomponentFactoryProvider;
    /**
     * AppDatabase sits at application level next to the DAO providers declared after it, such as
     * StampCardOfferEntityDao, SurveyDao, ConsentDao, LocalOfferDao, ChainDao and GeoStoreDao.
     * Because MainSubcomponentImpl is an inner class, its providers can reach these
     * application-level fields rather than keeping copies of their own.
     */
    private Provider<AppDatabase> appDatabaseProvider;
    /**
     * First of four fields with the identical type Provider<Set<GsonDeserializer>>; the others are
     * setOfGsonDeserializerProvider2, 3 and 4. The numeric suffix is the only thing telling them
     * apart. Swapping one for another still compiles, so a change that reads or assigns one of
     * them must use the exact field name intended.
     */
    private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider;
    /**
     * Its type is the Factory interface that the nested SignUpCompletedActivitySubcomponentFactory
     * implements. An instance of that class can therefore be handed out through this provider, and
     * each create call on it builds a new SignUpCompletedSubcomponent for the activity passed in.
     */
    private Provider<SignUpCompletedActivitySubcomponent.Factory> signUpCompletedActivitySubcomponentFactoryProvider;
    /**
     * Application-level DAO for stamp card offer entities. The stamp card web service,
     * repositories and use cases live in MainSubcomponentImpl, so feature code reaches this DAO
     * through the enclosing instance.
     */
    private Provider<StampCardOfferEntityDao> stampCardOfferEntityDaoProvider;
    /**
     * Same declared type as setOfGsonDeserializerProvider but a separate field, so it can hold a
     * different Provider and a different Set; nothing in the type system ties the two together.
     */
    private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider2;
    /**
     * Factory provider for the splash screen's subcomponent. As with the other Factory providers,
     * get() returns only the factory; the splash graph exists after create is called with the
     * activity.
     */
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    /**
     * Survey DAO kept at application level, while SurveyWebService and SurveyRepository providers
     * sit in MainSubcomponentImpl; the inner fields can read this one through the enclosing outer
     * instance.
     */
    private Provider<SurveyDao> surveyDaoProvider;
    /**
     * Third field of type Provider<Set<GsonDeserializer>>; it is told apart from the other three
     * only by its suffix.
     */
    private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider3;
    /**
     * Crash reporting is provided at application level, so any object built from this graph,
     * inside or outside MainSubcomponentImpl, can reach the same provider field.
     */
    private Provider<CrashReportingManager> crashReportingManagerProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    /**
     * Fourth and last field of type Provider<Set<GsonDeserializer>>; a new deserializer set would
     * need its own field and a distinct name in the same pattern.
     */
    private Provider<Set<GsonDeserializer>> setOfGsonDeserializerProvider4;
    /**
     * Migration handling is reachable from the application-level graph, so it does not depend on
     * any feature subcomponent having been created first.
     */
    private Provider<MigrationManager> migrationManagerProvider;
    /**
     * ScannerController, ScannerManager and ScannerPreference are three separate providers at
     * application level; asking for one does not yield the others, so a consumer needing several
     * must request each type.
     */
    private Provider<ScannerController> scannerControllerProvider;
    /**
     * Provides a Gson instance alongside the providers of GsonTypeAdapter and GsonDeserializer
     * sets. Those are held as separate fields, so a consumer may ask for the finished Gson or for
     * the raw sets independently.
     */
    private Provider<Gson> gsonProvider;
    private Provider<StorageChecker> storageCheckerProvider;
    private Provider<ScannerManager> scannerManagerProvider;
    /**
     * Zone and locale lookup is offered at application level, so screens in MainSubcomponentImpl
     * and elsewhere share this one provider field.
     */
    private Provider<ZoneLocaleProvider> zoneLocaleProviderProvider;
    /**
     * RemoteLogger, RemoteLogApiConfig, RemoteLogWebService, RemoteLog, RemoteLogDatabase and
     * RemoteLogManager are each held as their own provider. Requesting RemoteLogManager through
     * get() does not by itself hand out the other pieces; each has to be asked for by its own
     * field.
     */
    private Provider<RemoteLogger> remoteLoggerProvider;
    private Provider<ScannerPreference> scannerPreferenceProvider;
    /**
     * WebServiceFactory is application-level, while many concrete web service providers (stores
     * here, plus offers, prime, payment and others inside MainSubcomponentImpl) are separate
     * fields, so a web service type can be obtained either directly or through this factory.
     */
    private Provider<WebServiceFactory> webServiceFactoryProvider;
    /**
     * ActivityTracker, OverlayManager and DialogPresenter come from the same dialogs package and
     * are held at application level, so UI code anywhere in the graph reaches the same three
     * provider fields.
     */
    private Provider<ActivityTracker> activityTrackerProvider;
    private Provider<DimensionResolver> dimensionResolverProvider;
    /**
     * The user session is provided at application level; subcomponents that need the current user
     * read it through the enclosing instance rather than holding their own session provider.
     */
    private Provider<UserSession> userSessionProvider;
    private Provider<OverlayManager> overlayManagerProvider;
    /**
     * Yields every ScannedCodeResolver as one Set. CompositeScannedCodeResolver is held as a
     * separate provider, so code that wants the individual resolvers and code that wants the
     * composite read different fields.
     */
    private Provider<Set<ScannedCodeResolver>> setOfScannedCodeResolverProvider;
    private Provider<AnalyticsProperties> analyticsPropertiesProvider;
    private Provider<Transformer> transformerProvider;
    /**
     * Provider for the composite resolver type itself. It is distinct from the Set provider above,
     * and replacing one does not change what the other returns.
     */
    private Provider<CompositeScannedCodeResolver> compositeScannedCodeResolverProvider;
    /**
     * AuthStateObserver is used without an import, so Java resolves the name from this package or
     * from a type in scope here. A move of that type to another package needs an import added at
     * the top.
     */
    private Provider<AuthStateObserver> authStateObserverProvider;
    /**
     * ActivatedOfferStore, BaseOfferRepository, EpaperPublicationStore, GeoStoreOfferRepository
     * and LocalOfferDao keep offer storage at application level. OfferWebService, OffersRepository
     * and the offer use cases sit in MainSubcomponentImpl and can read these through the outer
     * instance.
     */
    private Provider<ActivatedOfferStore> activatedOfferStoreProvider;
    private Provider<PackageInstallChecker> packageInstallCheckerProvider;
    /**
     * AuthInterceptor, AuthenticationManager, AuthListener, AuthenticationListener and
     * AuthorizedApiFactory are all application-level. AuthListener and AuthenticationListener come
     * from different packages and are different types, so each needs its own field and its own
     * get() call.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<BaseOfferRepository> baseOfferRepositoryProvider;
    /**
     * Consent DAO at application level; the consent data source, the local and remote repositories
     * and ConsentRepository are held in MainSubcomponentImpl.
     */
    private Provider<ConsentDao> consentDaoProvider;
    private Provider<ResponseSource> responseSourceProvider;
    private Provider<EpaperPublicationStore> epaperPublicationStoreProvider;
    /**
     * PowerManager is an Android system service type provided through the graph, so consumers
     * receive it by injection rather than looking it up from a Context.
     */
    private Provider<PowerManager> powerManagerProvider;
    /**
     * StorePreferences is a dedicated type, held apart from the plain SharedPreferences providers
     * further down.
     */
    private Provider<StorePreferences> storePreferencesProvider;
    private Provider<GeoStoreOfferRepository> geoStoreOfferRepositoryProvider;
    /**
     * AuthNavigator, ProfileNavigator and SplashNavigator are kept at application level, while
     * most other navigators and link handlers live in MainSubcomponentImpl.
     */
    private Provider<AuthNavigator> authNavigatorProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<LocalOfferDao> localOfferDaoProvider;
    private Provider<AuthListener> authListenerProvider;
    private Provider<AuthenticationListener> authenticationListenerProvider;
    /**
     * Stores web service at application level; its counterpart ChainsWebService is a
     * MainSubcomponentImpl field, so code in the outer class cannot reach chains through a field
     * of its own.
     */
    private Provider<StoresWebService> storesWebServiceProvider;
    /**
     * Shortcut reporting is application-level, so it can be reached without going through
     * MainSubcomponentImpl.
     */
    private Provider<ShortcutReporter> shortcutReporterProvider;
    private Provider<AuthorizedApiFactory> authorizedApiFactoryProvider;
    private Provider<ChainDao> chainDaoProvider;
    private Provider<ProfileNavigator> profileNavigatorProvider;
    /**
     * Configuration for the remote log API is its own provider, so a consumer can read it without
     * going through RemoteLogManager or RemoteLogWebService.
     */
    private Provider<RemoteLogApiConfig> remoteLogApiConfigProvider;
    private Provider<GeoStoreDao> geoStoreDaoProvider;
    private Provider<SplashNavigator> splashNavigatorProvider;
    private Provider<RemoteLogWebService> remoteLogWebServiceProvider;
    /**
     * First of two outer fields of type Provider<SharedPreferences>. MainSubcomponentImpl declares
     * fields with the same names, sharedPreferencesProvider and sharedPreferencesProvider2, which
     * shadow these inside the inner class: there the bare name means the inner field, and reaching
     * this one needs AppComponent_HiltComponents.this.sharedPreferencesProvider.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<RemoteLog> remoteLogProvider;
    /**
     * PrimePreferences and PrimeOverviewLoader are application-level, while PrimeRepository,
     * PrimeWebService, PrimeSelectedSubscriptionManager and the prime screen factories are
     * MainSubcomponentImpl fields.
     */
    private Provider<PrimePreferences> primePreferencesProvider;
    private Provider<RemoteLogDatabase> remoteLogDatabaseProvider;
    /**
     * Second outer Provider<SharedPreferences>, shadowed inside MainSubcomponentImpl by the inner
     * field of the same name. Both outer fields share one type, so only the name tells them apart.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider2;
    private Provider<RemoteLogManager> remoteLogManagerProvider;
    private Provider<PrimeOverviewLoader> primeOverviewLoaderProvider;
    /**
     * Network state comes from one application-level provider, reachable from feature code through
     * the enclosing instance.
     */
    private Provider<NetworkManager> networkManagerProvider;
    private Provider<DialogPresenter> dialogPresenterProvider;

    /**
     * Builds one SignUpCompletedSubcomponent per call. As a non-static inner class, each factory
     * instance belongs to one outer component, and the subcomponent it creates is constructed in
     * that outer instance's scope.
     */
    private final class SignUpCompletedActivitySubcomponentFactory implements SignUpCompletedActivitySubcomponent.Factory {
        /**
         * Checks the activity before building, so a null argument fails here instead of inside the
         * subcomponent; each call returns a new subcomponent, even for the same activity.
         */
        @Override
        public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException when the reference
            // is null, so a null activity never reaches the subcomponent constructor.
            Preconditions.checkNotNull(activity);
            // The activity passed to create is the one handed to the new
            // SignUpCompletedSubcomponent, which ties that subcomponent to this one activity
            // instance.
            return new SignUpCompletedSubcomponent(activity);
        }
    }

    // Subcomponent holding the feature-level bindings.
    private final class MainSubcomponentImpl implements AuthComponent {
        /**
         * Feature-level providers are grouped here. Every field is private, non-final and null
         * until assigned, like the outer ones. Because this class is not static, each instance
         * belongs to one outer component and can read its providers, such as the database, DAOs
         * and user session, alongside its own.
         */
        private Provider<PaymentSessionController> paymentSessionControllerProvider;
        private Provider<FeatureNavigator> featureNavigatorProvider;
        private Provider<PaymentPinCodeRepository> paymentPinCodeRepositoryProvider;
        private Provider<LeafletOffersByStore> leafletOffersByStoreProvider;
        private Provider<ActivateStampCardOffer> activateStampCardOfferProvider;
        private Provider<OfferWebService> offerWebServiceProvider;
        /**
         * MainActivitySubcomponent.Factory, like DeepLinkActivitySubcomponent.Factory further
         * down, is used without an import, so the name resolves from this package or from a type
         * in scope here.
         */
        private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
        private Provider<RewardDetailsFragmentSubcomponent.Factory> rewardDetailsFragmentSubcomponentFactoryProvider;
        private Provider<ChangePinCodeFragmentSubcomponent.Factory> changePinCodeFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListEditItemFragmentSubcomponent.Factory> shoppingListEditItemFragmentSubcomponentFactoryProvider;
        /**
         * FeatureCallbacks, FeatureNavigator and DeepLinkParser come from the food feature's
         * navigation package and are held as three separate providers in this subcomponent.
         */
        private Provider<FeatureCallbacks> featureCallbacksProvider;
        private Provider<AccountsWebService> accountsWebServiceProvider;
        /**
         * PersonalOffersBlob, StampCardOffersBlob and StampsBlob are individual providers, while
         * BlobViewModel values are also offered as Sets through setOfBlobViewModelProvider and
         * setOfBlobViewModelProvider2, so the individual blobs and the sets are obtained through
         * different fields.
         */
        private Provider<PersonalOffersBlob> personalOffersBlobProvider;
        private Provider<MemberOfferById> memberOfferByIdProvider;
        private Provider<MarketingOfferWebService> marketingOfferWebServiceProvider;
        private Provider<DeepLinkActivitySubcomponent.Factory> deepLinkActivitySubcomponentFactoryProvider;
        private Provider<VoucherDetailsFragmentSubcomponent.Factory> voucherDetailsFragmentSubcomponentFactoryProvider;
        private Provider<PinCodeChangedFragmentSubcomponent.Factory> pinCodeChangedFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListItemsSelectionFragmentSubcomponent.Factory> shoppingListItemsSelectionFragmentSubcomponentFactoryProvider;
        private Provider<Co2Navigator> co2NavigatorProvider;
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<StampsWebService> stampsWebServiceProvider;
        private Provider<PersonalOffersRefresh> personalOffersRefreshProvider;
        private Provider<ShopGunWebService> shopGunWebServiceProvider;
        /**
         * Yields a factory for FCM token registration; registration objects are built through
         * create on that factory, not directly from this provider.
         */
        private Provider<FcmTokenRegistrationSubcomponent.Factory> fcmTokenRegistrationSubcomponentFactoryProvider;
        private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;
        private Provider<ContactDetailsFragmentSubcomponent.Factory> contactDetailsFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListOverviewFragmentSubcomponent.Factory> shoppingListOverviewFragmentSubcomponentFactoryProvider;
        /**
         * Provides a DeviceBindingViewModel directly, next to the device binding web service, meta
         * provider and repository fields, so the view model type can be requested from this
         * subcomponent without a separate screen factory.
         */
        private Provider<DeviceBindingViewModel> deviceBindingViewModelProvider;
        private Provider<NewsFeedWebService> newsFeedWebServiceProvider;
        private Provider<StampsRepository> stampsRepositoryProvider;
        private Provider<StoreOffersUseCase> storeOffersUseCaseProvider;
        /**
         * Shadows the outer sharedPreferencesProvider: inside this class the bare name means this
         * field. Code here that needs the application-level preferences must write
         * AppComponent_HiltComponents.this.sharedPreferencesProvider.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        /**
         * Factory for the shopping list worker's subcomponent; the worker graph is built through
         * create on the returned factory.
         */
        private Provider<ShoppingListWorkerSubcomponent.Factory> shoppingListWorkerSubcomponentFactoryProvider;
        private Provider<NorthWebActivitySubcomponent.Factory> northWebActivitySubcomponentFactoryProvider;
        private Provider<CreditFragmentSubcomponent.Factory> creditFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListShareCodeChooseFragmentSubcomponent.Factory> shoppingListShareCodeChooseFragmentSubcomponentFactoryProvider;
        private Provider<FaqNavigator> faqNavigatorProvider;
        private Provider<NewsFeedRepository> newsFeedRepositoryProvider;
        private Provider<StampCardOffersBlob> stampCardOffersBlobProvider;
        private Provider<StampCardCount> stampCardCountProvider;
        private Provider<OfferPreferences> offerPreferencesProvider;
        private Provider<SimpleContainerActivitySubcomponent.Factory> simpleContainerActivitySubcomponentFactoryProvider;
        private Provider<LocalEventFragmentSubcomponent.Factory> localEventFragmentSubcomponentFactoryProvider;
        private Provider<FoodAccountWizardFragmentSubcomponent.Factory> foodAccountWizardFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListShareCodeConfirmationFragmentSubcomponent.Factory> shoppingListShareCodeConfirmationFragmentSubcomponentFactoryProvider;
        private Provider<FoodInspirationNavigator> foodInspirationNavigatorProvider;
        /**
         * PaymentMethodManager is one of several payment providers here, along with
         * PaymentSessionController, PaymentPinCodeRepository, PaymentRepository,
         * PaymentMethodSelector, PaymentSplitter, PaymentNavigation, PaymentCardRepository,
         * CardExpirePrefs and NavigationCallback; each has its own field and is obtained
         * separately.
         */
        private Provider<PaymentMethodManager> paymentMethodManagerProvider;
        private Provider<StampCardOffersWebService> stampCardOffersWebServiceProvider;
        private Provider<StampCardOfferUseCase> stampCardOfferUseCaseProvider;
        private Provider<ProfileWebService> profileWebServiceProvider;
        private Provider<SignUpActivitySubcomponent.Factory> signUpActivitySubcomponentFactoryProvider;
        private Provider<LocalStoreOverviewSubcomponent.Factory> localStoreOverviewSubcomponentFactoryProvider;
        private Provider<NemIdEnrollmentFragmentSubcomponent.Factory> nemIdEnrollmentFragmentSubcomponentFactoryProvider;
        private Provider<ShoppingListShareCodeFragmentSubcomponent.Factory> shoppingListShareCodeFragmentSubcomponentFactoryProvider;
        private Provider<FreemiumNavigator> freemiumNavigatorProvider;
        private Provider<CoopBonusWebService> coopBonusWebServiceProvider;
        private Provider<StampCardOffersRepository> stampCardOffersRepositoryProvider;
        private Provider<BonusStatementNavigator> bonusStatementNavigatorProvider;
        private Provider<ProfileRepository> profileRepositoryProvider;
        private Provider<TokenRenewalActivitySubcomponent.Factory> tokenRenewalActivitySubcomponentFactoryProvider;
        private Provider<LocalStoreSubcomponent.Factory> localStoreSubcomponentFactoryProvider;
        /**
         * OverviewSubcomponent.Factory is the first of many prime screen factories in this class;
         * each prime screen has its own Factory provider, and its graph is built only when create
         * is called.
         */
        private Provider<OverviewSubcomponent.Factory> overviewSubcomponentFactoryProvider;
        private Provider<ShoppingListShareFlowFragmentSubcomponent.Factory> shoppingListShareFlowFragmentSubcomponentFactoryProvider;
        private Provider<PaymentRepository> paymentRepositoryProvider;
        private Provider<BonusFetcher> bonusFetcherProvider;
        private Provider<StampCardRepository> stampCardRepositoryProvider;
        private Provider<PartnerCallback> partnerCallbackProvider;
        private Provider<ChainsWebService> chainsWebServiceProvider;
        private Provider<AccountBonusHistoryFragmentSubcomponent.Factory> accountBonusHistoryFragmentSubcomponentFactoryProvider;
        private Provider<MemberCardFragmentSubcomponent.Factory> memberCardFragmentSubcomponentFactoryProvider;
        private Provider<PrimeAllBenefitsSubcomponent.Factory> primeAllBenefitsSubcomponentFactoryProvider;
        private Provider<ShoppingListShareIntroFragmentSubcomponent.Factory> shoppingListShareIntroFragmentSubcomponentFactoryProvider;
        private Provider<FreemiumPaymentSessionManager> freemiumPaymentSessionManagerProvider;
        private Provider<BonusRepository> bonusRepositoryProvider;
        private Provider<StampCardOffersByStatus> stampCardOffersByStatusProvider;
        private Provider<PaymentMethodSelector> paymentMethodSelectorProvider;
        private Provider<NumberFormatter> numberFormatterProvider;
        private Provider<BonusDetailsFragmentSubcomponent.Factory> bonusDetailsFragmentSubcomponentFactoryProvider;
        private Provider<MemberCardSubcomponent.Factory> memberCardSubcomponentFactoryProvider;
        private Provider<PrimeBasicOverviewSubcomponent.Factory> primeBasicOverviewSubcomponentFactoryProvider;
        private Provider<ShoppingListSubcomponent.Factory> shoppingListSubcomponentFactoryProvider;
        private Provider<MoreMenuNavigator> moreMenuNavigatorProvider;
        private Provider<OnlinePayNavigator> onlinePayNavigatorProvider;
        private Provider<StampsBlob> stampsBlobProvider;
        private Provider<PaymentSplitter> paymentSplitterProvider;
        private Provider<SelfScanResolver> selfScanResolverProvider;
        private Provider<BonusFreemiumFragmentSubcomponent.Factory> bonusFreemiumFragmentSubcomponentFactoryProvider;
        private Provider<BankFragmentSubcomponent.Factory> bankFragmentSubcomponentFactoryProvider;
        private Provider<PrimeBenefitDetailsSubcomponent.Factory> primeBenefitDetailsSubcomponentFactoryProvider;
        private Provider<ShoppingListDetailsSubcomponent.Factory> shoppingListDetailsSubcomponentFactoryProvider;
        private Provider<FreemiumFlowStarter> freemiumFlowStarterProvider;
        private Provider<BonusEventListener> bonusEventListenerProvider;
        /**
         * First of two fields with the identical type Provider<Set<BlobViewModel>>; the other is
         * setOfBlobViewModelProvider2. Only the suffix separates them, so a wrong choice still
         * compiles and gives a different set.
         */
        private Provider<Set<BlobViewModel>> setOfBlobViewModelProvider;
        private Provider<ShoppingListNavigator> shoppingListNavigatorProvider;
        private Provider<StoreDataRepository> storeDataRepositoryProvider;
        private Provider<BonusOverviewFragmentSubcomponent.Factory> bonusOverviewFragmentSubcomponentFactoryProvider;
        private Provider<BuyOnlineFragmentSubcomponent.Factory> buyOnlineFragmentSubcomponentFactoryProvider;
        private Provider<PrimeChangeSubscriptionSubcomponent.Factory> primeChangeSubscriptionSubcomponentFactoryProvider;
        private Provider<StampsListFragmentSubcomponent.Factory> stampsListFragmentSubcomponentFactoryProvider;
        private Provider<GiftsNavigationViewModel> giftsNavigationViewModelProvider;
        private Provider<Co2WebService> co2WebServiceProvider;
        /**
         * Same type as setOfBlobViewModelProvider; a separate field whose set need not match the
         * first one.
         */
        private Provider<Set<BlobViewModel>> setOfBlobViewModelProvider2;
        private Provider<PaymentNavigation> paymentNavigationProvider;
        private Provider<StoresRepository> storesRepositoryProvider;
        private Provider<BonusProgressInfoFragmentSubcomponent.Factory> bonusProgressInfoFragmentSubcomponentFactoryProvider;
        private Provider<MagazineFragmentSubcomponent.Factory> magazineFragmentSubcomponentFactoryProvider;
        private Provider<PrimeConfirmationSubcomponent.Factory> primeConfirmationSubcomponentFactoryProvider;
        private Provider<StampsOverviewFragmentSubcomponent.Factory> stampsOverviewFragmentSubcomponentFactoryProvider;
        private Provider<NavDirectionsRelay> navDirectionsRelayProvider;
        private Provider<AccountWebService> accountWebServiceProvider;
        private Provider<NorthBlobRepository> northBlobRepositoryProvider;
        private Provider<PrimeSelectedSubscriptionManager> primeSelectedSubscriptionManagerProvider;
        private Provider<AssociatedStorePrefs> associatedStorePrefsProvider;
        private Provider<PartnerBonusHistoryFragmentSubcomponent.Factory> partnerBonusHistoryFragmentSubcomponentFactoryProvider;
        private Provider<MobileFragmentSubcomponent.Factory> mobileFragmentSubcomponentFactoryProvider;
        private Provider<PrimeContactSubcomponent.Factory> primeContactSubcomponentFactoryProvider;
        /**
         * ChainSelectorComponent, StoreDetailComponent and StoreFinderMapComponent use the Factory
         * pattern of the other subcomponent providers, although their names end in Component.
         */
        private Provider<ChainSelectorComponent.Factory> chainSelectorComponentFactoryProvider;
        private Provider<LocalStoreNavigator> localStoreNavigatorProvider;
        private Provider<ZipCodeUpdater> zipCodeUpdaterProvider;
        private Provider<WeeklyLeafletOfferStore> weeklyLeafletOfferStoreProvider;
        private Provider<ConsentRemoteDataSource> consentRemoteDataSourceProvider;
        private Provider<OffersRepository> offersRepositoryProvider;
        private Provider<Co2WebFragmentSubcomponent.Factory> co2WebFragmentSubcomponentFactoryProvider;
        private Provider<MoreMenuFragmentSubcomponent.Factory> moreMenuFragmentSubcomponentFactoryProvider;
        private Provider<PrimeIntroSubcomponent.Factory> primeIntroSubcomponentFactoryProvider;
        private Provider<StoreDetailComponent.Factory> storeDetailComponentFactoryProvider;
        private Provider<MemberCardNavigator> memberCardNavigatorProvider;
        private Provider<OrderHistoryWebService> orderHistoryWebServiceProvider;
        private Provider<SurveyWebService> surveyWebServiceProvider;
        private Provider<ConsentRemoteRepository> consentRemoteRepositoryProvider;
        /**
         * OffersSession comes from the scan-and-pay package but is held among the offer providers
         * of this subcomponent.
         */
        private Provider<OffersSession> offersSessionProvider;
        private Provider<BasketFragmentSubcomponent.Factory> basketFragmentSubcomponentFactoryProvider;
        private Provider<PartnerBenefitsWebViewFragmentSubcomponent.Factory> partnerBenefitsWebViewFragmentSubcomponentFactoryProvider;
        private Provider<PrimeMainSubcomponent.Factory> primeMainSubcomponentFactoryProvider;
        private Provider<StoreFinderMapComponent.Factory> storeFinderMapComponentFactoryProvider;
        private Provider<MoreMenuRepository> moreMenuRepositoryProvider;
        private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;
        private Provider<SurveyRepository> surveyRepositoryProvider;
        /**
         * Interface-typed consent local provider, held apart from
         * consentLocalProviderImplProvider, which is typed to the concrete class. The two are
         * separate fields, so asking for the interface and asking for the implementation go
         * through different providers.
         */
        private Provider<ConsentLocalProvider> consentLocalProviderProvider;
        /**
         * First of two fields of type Provider<ExtraParamsProvider>; the other is
         * extraParamsProviderProvider2. The suffix is the only difference, so changes must pick
         * the intended one by name.
         */
        private Provider<ExtraParamsProvider> extraParamsProviderProvider;
        private Provider<CategorySearchFragmentSubcomponent.Factory> categorySearchFragmentSubcomponentFactoryProvider;
        private Provider<ActivatedOffersListSubcomponent.Factory> activatedOffersListSubcomponentFactoryProvider;
        private Provider<PrimePinCodeSubcomponent.Factory> primePinCodeSubcomponentFactoryProvider;
        /**
         * BonusAppLinkHandler, Co2AppLinkHandler, FoodShopLinkHandler, FaqAboutLinkHandler and
         * FoodInspirationLinkHandler are separate providers, each obtained through its own field.
         */
        private Provider<BonusAppLinkHandler> bonusAppLinkHandlerProvider;
        private Provider<OffersRouter> offersRouterProvider;
        private Provider<FoodConfigWebService> foodConfigWebServiceProvider;
        /**
         * Shadows the outer sharedPreferencesProvider2 within this class; reaching the outer field
         * needs the qualified form AppComponent_HiltComponents.this.sharedPreferencesProvider2.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider2;
        /**
         * Concrete consent provider type, held apart from the interface-typed
         * consentLocalProviderProvider. Code that depends on the concrete class uses this field.
         */
        private Provider<ConsentLocalProviderImpl> consentLocalProviderImplProvider;
        private Provider<CoopPaymentCardWebService> coopPaymentCardWebServiceProvider;
        private Provider<FoodMainFragmentSubcomponent.Factory> foodMainFragmentSubcomponentFactoryProvider;
        private Provider<ActivableOfferDetailsSubcomponent.Factory> activableOfferDetailsSubcomponentFactoryProvider;
        private Provider<PrimeSuccessSubcomponent.Factory> primeSuccessSubcomponentFactoryProvider;
        private Provider<DeepLinkParser> deepLinkParserProvider;
        private Provider<PartnersNavigator> partnersNavigatorProvider;
        private Provider<CfConfigRepository> cfConfigRepositoryProvider;
        private Provider<MemberCardPreferences> memberCardPreferencesProvider;
        private Provider<LocalConsentRepository> localConsentRepositoryProvider;
        private Provider<CardExpirePrefs> cardExpirePrefsProvider;
        private Provider<ImageZoomFragmentSubcomponent.Factory> imageZoomFragmentSubcomponentFactoryProvider;
        private Provider<ChainOffersListSubcomponent.Factory> chainOffersListSubcomponentFactoryProvider;
        private Provider<TopUpSubcomponent.Factory> topUpSubcomponentFactoryProvider;
        private Provider<Co2AppLinkHandler> co2AppLinkHandlerProvider;
        private Provider<NavDirectionsSource> navDirectionsSourceProvider;
        private Provider<ShopTracking> shopTrackingProvider;
        private Provider<PaymentSettingsNavigator> paymentSettingsNavigatorProvider;
        private Provider<ConsentRepository> consentRepositoryProvider;
        private Provider<PaymentCardRepository> paymentCardRepositoryProvider;
        private Provider<InspirationProductsFragmentSubcomponent.Factory> inspirationProductsFragmentSubcomponentFactoryProvider;
        private Provider<EpaperOfferChooserSubcomponent.Factory> epaperOfferChooserSubcomponentFactoryProvider;
        private Provider<TransactionDetailsSubcomponent.Factory> transactionDetailsSubcomponentFactoryProvider;
        private Provider<FoodShopLinkHandler> foodShopLinkHandlerProvider;
        private Provider<OnlinePaySession> onlinePaySessionProvider;
        private Provider<BackgroundResolver> backgroundResolverProvider;
        private Provider<MemberCardCallback> memberCardCallbackProvider;
        private Provider<StoreFinderNavigator> storeFinderNavigatorProvider;
        /**
         * Second Provider<ExtraParamsProvider> in this class; it is a distinct field from
         * extraParamsProviderProvider and can hold a different provider.
         */
        private Provider<ExtraParamsProvider> extraParamsProviderProvider2;
        private Provider<InspirationsFragmentSubcomponent.Factory> inspirationsFragmentSubcomponentFactoryProvider;
        private Provider<EpaperOfferDetailsSubcomponent.Factory> epaperOfferDetailsSubcomponentFactoryProvider;
        private Provider<TransactionsFragmentSubcomponent.Factory> transactionsFragmentSubcomponentFactoryProvider;
        private Provider<FaqAboutLinkHandler> faqAboutLinkHandlerProvider;
        /**
         * OnlinePayNavigationViewModel and GiftsNavigationViewModel are view models provided
         * straight from this subcomponent, next to the navigator providers they share this scope
         * with.
         */
        private Provider<OnlinePayNavigationViewModel> onlinePayNavigationViewModelProvider;
        private Provider<DeviceBindingWebService> deviceBindingWebServiceProvider;
        private Provider<DeviceBindingMetaProvider> deviceBindingMetaProviderProvider;
        private Provider<PrimeNavigationActions> primeNavigationActionsProvider;
        private Provider<MembershipLogEnhancer> membershipLogEnhancerProvider;
        private Provider<ProductDetailsFragmentSubcomponent.Factory> productDetailsFragmentSubcomponentFactoryProvider;
        /**
         * OfferOverviewSubcomponent is imported from this same core.di package, unlike the other
         * offer subcomponent factories, which come from the offers package.
         */
        private Provider<OfferOverviewSubcomponent.Factory> offerOverviewSubcomponentFactoryProvider;
        private Provider<ProfileWebFragmentSubcomponent.Factory> profileWebFragmentSubcomponentFactoryProvider;
        private Provider<FoodInspirationLinkHandler> foodInspirationLinkHandlerProvider;
        private Provider<PartnerNavigator> partnerNavigatorProvider;
        /**
         * Concrete device binding repository, held apart from the interface-typed
         * deviceBindingRepositoryProvider, so requests for the interface and for the class go
         * through different providers.
         */
        private Provider<DeviceBindingRepositoryImpl> deviceBindingRepositoryImplProvider;
        private Provider<PrimeNavigator> primeNavigatorProvider;
        /**
         * AppNavigator is held here beside the many feature navigators such as PrimeNavigator,
         * OffersNavigator and PartnerNavigator; each navigator type is its own provider.
         */
        private Provider<AppNavigator> appNavigatorProvider;
        private Provider<PrimeWebService> primeWebServiceProvider;
        private Provider<ProductSearchFragmentSubcomponent.Factory> productSearchFragmentSubcomponentFactoryProvider;
        private Provider<OffersDetailsListSubcomponent.Factory> offersDetailsListSubcomponentFactoryProvider;
        private Provider<ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;
        private Provider<GiftsWebService> giftsWebServiceProvider;
        private Provider<NavigationCallback> navigationCallbackProvider;
        /**
         * Interface-typed device binding repository; it sits beside
         * deviceBindingRepositoryImplProvider, and the two need not hand out the same object.
         */
        private Provider<DeviceBindingRepository> deviceBindingRepositoryProvider;
        private Provider<MoreMenuNavigationHost> moreMenuNavigationHostProvider;
        private Provider<OffersNavigator> offersNavigatorProvider;
        private Provider<PrimeRepository> primeRepositoryProvider;
        /**
         * Time slot screen factory from the food feature; as with the other Factory providers, the
         * screen graph exists only after create is called.
         */
        private Provider<TimeSlotFragmentSubcomponent.Factory> timeSlotFragmentSubcomponentFactoryProvider;
    }
}
