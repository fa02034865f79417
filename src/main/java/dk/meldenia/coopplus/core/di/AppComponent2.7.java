package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.PowerManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.auth.login.LoginFragment;
import dk.meldenia.coopplus.auth.logininjector.LoginFragmentSubcomponentBuilder;
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivity;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.auth.signupcompletedinjector.SignUpCompletedActivitySubcomponentBuilder;
import dk.meldenia.coopplus.auth.signupinjector.SignUpActivitySubcomponentBuilder;
import dk.meldenia.coopplus.bonus.factories.BonusNavigationTargets;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoFragment;
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragment;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragment;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragment;
import dk.meldenia.coopplus.co2.web.CO2WebFragment;
import dk.meldenia.coopplus.coopfood.basket.BasketFragment;
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment;
import dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment;
import dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment;
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment;
import dk.meldenia.coopplus.coopfood.contact.ContactFragment;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment;
import dk.meldenia.coopplus.coopfood.navigation.SearchDestinations;
import dk.meldenia.coopplus.coopfood.products.PopularItemsFragment;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragment;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragment;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragment;
import dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragment;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.arch.helpers.NetworkImageLoader;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.handlers.AuthNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.SplashNavigator;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorker;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.scan.SelfScanResolver;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.dashboard.DashboardActivity;
import dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment;
import dk.meldenia.coopplus.devicebinding.ui.SuccessFragment;
import dk.meldenia.coopplus.faq.category.FaqCategoryFragment;
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment;
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailFragment;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment;
import dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment;
import dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment;
import dk.meldenia.coopplus.gifts.game.GameReservationFragment;
import dk.meldenia.coopplus.gifts.game.web.GameWebFragment;
import dk.meldenia.coopplus.gifts.info.GiftInfoFragment;
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragment;
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardsFragment;
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragment;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorFragment;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragment;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragment;
import dk.meldenia.coopplus.guest.GuestActivity;
import dk.meldenia.coopplus.home.HomeFragment;
import dk.meldenia.coopplus.home.web.NorthWebActivity;
import dk.meldenia.coopplus.localstore.events.LocalEventFragment;
import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment;
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragment;
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogFragment;
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment;
import dk.meldenia.coopplus.moremenu.bank.BankFragment;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragment;
import dk.meldenia.coopplus.moremenu.magazine.MagazineFragment;
import dk.meldenia.coopplus.moremenu.mobile.MobileFragment;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragment;
import dk.meldenia.coopplus.moremenu.provider.MenuItem;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment;
import dk.meldenia.coopplus.offers.analytics.OfferNavigator;
import dk.meldenia.coopplus.offers.chains.OfferChainsOverviewFragment;
import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragment;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserFragment;
import dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragment;
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragment;
import dk.meldenia.coopplus.offers.geo.GeoOfferListFragment;
import dk.meldenia.coopplus.offers.overview.OffersOverviewFragment;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragment;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersFragment;
import dk.meldenia.coopplus.offers.overview.items.OfferLocalListFragment;
import dk.meldenia.coopplus.offers.overview.member.MemberOffersFragment;
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesFragment;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragment;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersFragment;
import dk.meldenia.coopplus.offers.possible.PossibleOffersFragment;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialDialog;
import dk.meldenia.coopplus.offers.stampcard.overview.StampCardOffersOverviewFragment;
import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedFragment;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragment;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragment;
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation;
import dk.meldenia.coopplus.partners.main.PartnerListFragment;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragment;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragment;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorFragment;
import dk.meldenia.coopplus.payment.options.PaymentOptionsFragment;
import dk.meldenia.coopplus.payment.pincode.PaymentPinCodeFragment;
import dk.meldenia.coopplus.payment.processing.PaymentMobilePayFragment;
import dk.meldenia.coopplus.payment.processing.PaymentProcessingFragment;
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity;
import dk.meldenia.coopplus.paymentflow.dialog.PinCodeFragment;
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsFragment;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragment;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment;
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.prime.data.PrimePreferences;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragment;
import dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewFragment;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentFragment;
import dk.meldenia.coopplus.prime.onboarding.PrimeIntroFragment;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment;
import dk.meldenia.coopplus.prime.overview.PrimeAccountFragment;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragment;
import dk.meldenia.coopplus.profile.legacy.child.MemberChildFragment;
import dk.meldenia.coopplus.profile.legacy.overview.ProfileFragment;
import dk.meldenia.coopplus.profile.web.ProfileWebFragment;
import dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragment;
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragment;
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens;
import dk.meldenia.coopplus.receipts.list.ReceiptListFragment;
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations;
import dk.meldenia.coopplus.recipes.injection.details.SearchFragment;
import dk.meldenia.coopplus.recipes.favorites.FavoritesFragment;
import dk.meldenia.coopplus.recipes.injection.search.NovoFragment;
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment;
import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragment;
import dk.meldenia.coopplus.recipes.ui.main.RecipesMainFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxAlertsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxButtonsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxInputFieldsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxMoneyFragment;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragment;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import dk.meldenia.coopplus.scanner.ScannerPreference;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.injection.StandaloneScanFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInFragment;
import dk.meldenia.coopplus.scanpay.selfscan.CheckInFragment;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutFragment;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutHelpFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog;
import dk.meldenia.coopplus.scanpay.start.StartQrFragment;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragment;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorker;
import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditItemFragment;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator2;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment;
import dk.meldenia.coopplus.shoppinglist.search.ShoppingListSearchFragment;
import dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareFlowFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragment;
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.splash.SplashScreenNavigator;
import dk.meldenia.coopplus.splash.injector.SplashActivitySubcomponentBuilder;
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory;
import dk.meldenia.coopplus.stamps.list.StampsListFragment;
import dk.meldenia.coopplus.stamps.overview.StampsOverviewFragment;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment;
import dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment;
import dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity;
import dk.meldenia.coopplus.utils.StorageChecker;

import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Holds the application-wide providers as fields. MainSubcomponentImpl reads several of them
 * through AppComponent2.this while building its injector map, so every field used there must be
 * assigned before injectorMap() is called.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Each field is a javax.inject.Provider, so the object behind it is obtained only when get()
     * is called, not when the field is set. This provider is stored under LoginFragment.class in
     * injectorMap and must yield that class's injector factory; go by the type, not the field
     * name.
     */
    private Provider<LoginFragmentSubcomponentBuilder> authGateway;
    private Provider<ColorResources> archDependencies;
    /**
     * Stored under SignUpActivity.class in injectorMap, so it must yield the injector factory for
     * SignUpActivity.
     */
    private Provider<SignUpActivitySubcomponentBuilder> authMiddleware;
    private Provider<DimensionResolver> dimensionResolver;
    /**
     * Stored under SignUpCompletedActivity.class in injectorMap, so it must yield the injector
     * factory for that activity.
     */
    private Provider<SignUpCompletedActivitySubcomponentBuilder> signUpCompletedInjector;
    private Provider<StampCardOfferEntityDao> stampCardRepository;
    /**
     * Stored under SplashActivity.class in injectorMap, so it must yield the injector factory for
     * SplashActivity.
     */
    private Provider<SplashActivitySubcomponentBuilder> splashComponentFactory;
    private Provider<SurveyDao> surveyRepository;
    private Provider<CrashReportingManager> crashReportingManager;
    private Provider<PermissionChecker> permissionChecker;
    private Provider<MigrationManager> migrationManager;
    private Provider<ScannerPreference> scannerPreference;
    private Provider<StorageChecker> storageChecker;
    private Provider<ScannerManager> scannerCodeReader;
    private Provider<RemoteLogger> remoteLogger;
    private Provider<ScannerController> scannerController;
    private Provider<OverlayManager> overlayManager;
    private Provider<SelfScanResolver> codesProvider;
    private Provider<DialogPresenter> dialogManager;
    /**
     * Because this is a Set, resolvers that are equal collapse into one element, and the type
     * itself promises no iteration order among them.
     */
    private Provider<Set<ScannedCodeResolver>> codeFormatsSet;
    private Provider<Transformer> dataStore;
    private Provider<CompositeScannedCodeResolver> scanCodeHelper;
    private Provider<BaseOfferRepository> baseOfferRepository;
    private Provider<PackageInstallChecker> packageInstallChecker;
    private Provider<ActivatedOfferStore> activatedOfferStore;
    private Provider<ConsentDao> consentRepository;
    private Provider<WeeklyLeafletOfferStore> offersCache;
    private Provider<PowerManager> powerManager;
    private Provider<EpaperPublicationStore> epaperPublicationStore;
    private Provider<AuthNavigator> authNavigator;
    private Provider<LocalOfferDao> localOfferDao;
    private Provider<AuthListener> authListener;
    private Provider<StoresWebService> storesWebService;
    private Provider<ShortcutReporter> navigationHandler;
    private Provider<ChainDao> storesDao;
    private Provider<SplashNavigator> splashNavigator;
    /**
     * Holds the GeoStoreDao provider; the field name says nothing beyond that.
     */
    private Provider<GeoStoreDao> factory;
    private Provider<SplashScreenNavigator> splashScreenNavigator;
    /**
     * One of two Provider<SharedPreferences> fields, the other being cachePreferences. Since both
     * have the same type, swapping them still compiles, and the mix-up would only show at runtime
     * in which preferences are read or written.
     */
    private Provider<SharedPreferences> dispatchingInjector;
    private Provider<PrimeOverviewLoader> primeOverviewLoader;
    /**
     * Same type as dispatchingInjector; code choosing between the two must go by the field,
     * because the type cannot tell them apart.
     */
    private Provider<SharedPreferences> cachePreferences;
    /**
     * Holds PrimePreferences, while coopFoodProvider2 holds SearchDestinations. The shared name
     * does not mean related types.
     */
    private Provider<PrimePreferences> coopFoodProvider;
    private Provider<ShoppingListDao> shoppingListData;
    private Provider<BonusNavigationTargets> bonusProvider;
    private Provider<SearchDestinations> coopFoodProvider2;
    private Provider<GiftNavigationFactory> giftsHelper;
    private Provider<MenuItem> moreMenuHelper;
    private Provider<OfferNavigator> offerNavigator;
    private Provider<OnlinePayNavigationFactory> onlinePayClient;
    private Provider<PartnerListNavigation> partnersHelper;
    private Provider<ReceiptScreens> receiptsHelper;
    private Provider<RecipeDestinations> recipesHelper;
    private Provider<ShoppingListNavigator2> faqProvider;
    private Provider<StampsNavigationFactory> stampsHelper;
    private Provider<StoreFinderDestinations> storeFinderNavigator;
    /**
     * Holds AppDirections, while navigationProvider holds a StringResolver. The numeric suffix
     * does not mark a variant of the same type.
     */
    private Provider<AppDirections> navigationProvider2;
    private Provider<RewardStore> rewardStore;
    private Provider<PartnerDao> partnersDataSource;
    private Provider<GoogleApiAvailability> googleApiAvailability;
    private Provider<Application> application;
    private Provider<ForegroundTracker> servicesProvider;
    /**
     * Holds a StringResolver, not a navigation type. Go by the declared type when wiring it.
     */
    private Provider<StringResolver> navigationProvider;
    private Provider<ResourceLookup> accountStore;
    /**
     * Holds the ActivityTracker provider; the field name does not describe the type.
     */
    private Provider<ActivityTracker> dialogFactory;
    private Provider<DrawableResources> drawableResources;
    /**
     * Holds the NetworkImageLoader provider; the field name does not describe the type.
     */
    private Provider<NetworkImageLoader> viewModelFactory;

    /**
     * A non-static inner class, so it can reach the outer component's provider fields through
     * AppComponent2.this. Each instance is bound to one AppComponent2 and cannot exist without it.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        // Maps each injectable Android class to the provider of its injector factory.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<
                Class<?>,
                Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(181)
                    .put(RemoteLogWorker.class, (Provider) AppComponent2.this.remoteLogWorkerFactory)
                    .put(LoginOverviewActivity.class, (Provider) AppComponent2.this.loginOverviewInjectorFactory)
                    .put(LoginFragment.class, (Provider) AppComponent2.this.authGateway)
                    .put(SignUpActivity.class, (Provider) AppComponent2.this.authMiddleware)
                    .put(SignUpCompletedActivity.class, (Provider) AppComponent2.this.signUpCompletedInjector)
                    .put(SplashActivity.class, (Provider) AppComponent2.this.splashComponentFactory)
                    .put(GuestActivity.class, (Provider) contentProvider)
                    .put(DashboardActivity.class, (Provider) eventFactory)
                    .put(PaymentFlowActivity.class, (Provider) observerFactory)
                    .put(ChooseMethodsFragment.class, (Provider) chooseMethodsProvider)
                    .put(PinCodeFragment.class, (Provider) pinCodeProvider)
                    .put(CardSelectorFragment.class, (Provider) cardSelectorProvider)
                    .put(FcmTokenRegistrationWorker.class, (Provider) fcmTokenRegistrationWorkerProvider)
                    .put(ShoppingListWorker.class, (Provider) shoppingListWorkerProvider)
                    .put(SimpleContainerActivity.class, (Provider) simpleContainerActivityProvider)
                    .put(TokenRenewalActivity.class, (Provider) tokenRenewalActivityProvider)
                    .put(PasswordChangeActivity.class, (Provider) passwordChangeActivityProvider)
                    .put(BonusOverviewFragment.class, (Provider) bonusOverviewProvider)
                    .put(BonusProgressInfoFragment.class, (Provider) bonusProgressInfoProvider)
                    .put(AccountBonusHistoryFragment.class, (Provider) bonusCards)
                    .put(PartnerBonusHistoryFragment.class, (Provider) partnerBonusHistoryProvider)
                    .put(BonusDetailsFragment.class, (Provider) bonusDetailsProvider)
                    .put(BonusFreemiumFragment.class, (Provider) bonusFreemiumProvider)
                    .put(CO2WebFragment.class, (Provider) co2WebProvider)
                    .put(FoodMainFragment.class, (Provider) foodMainProvider)
                    .put(ProductSearchFragment.class, (Provider) productSearchProvider)
                    .put(CategorySearchFragment.class, (Provider) categorySearchProvider)
                    .put(ProductDetailsFragment.class, (Provider) productDetailsProvider)
                    .put(InspirationsFragment.class, (Provider) inspirationsProvider)
                    .put(InspirationProductsFragment.class, (Provider) inspirationProductsProvider)
                    .put(ImageZoomFragment.class, (Provider) imageZoomProvider)
                    .put(TimeSlotFragment.class, (Provider) timeSlotProvider)
                    .put(BasketFragment.class, (Provider) basketProvider)
                    .put(HomeDeliveryFragment.class, (Provider) coopFoodItemFactory)
                    .put(ClickCollectFragment.class, (Provider) coopFoodSearchFactory)
                    .put(BillingInfoFragment.class, (Provider) billingInfoProvider)
                    .put(OrderHistoryFragment.class, (Provider) orderHistoryProvider)
                    .put(ContactFragment.class, (Provider) contactProvider)
                    .put(PopularItemsFragment.class, (Provider) popularItemsProvider)
                    .put(OrderReceivedFragment.class, (Provider) orderReceivedProvider)
                    .put(ProductChangesFragment.class, (Provider) productChangesProvider)
                    .put(SimilarProductsFragment.class, (Provider) similarProductsProvider)
                    .put(BasketRecipeItemsFragment.class, (Provider) basketRecipeItemsProvider)
                    .put(DeviceBindingFragment.class, (Provider) deviceBindingProvider)
                    .put(SuccessFragment.class, (Provider) deviceBindingSuccessProvider)
                    .put(FaqOverviewFragment.class, (Provider) faqOverviewProvider)
                    .put(FaqCategoryFragment.class, (Provider) faqCategoryProvider)
                    .put(FaqDetailsFragment.class, (Provider) faqDetailsProvider)
                    .put(FoodInspirationFragment.class, (Provider) foodInspirationProvider)
                    .put(FoodInspirationDetailFragment.class, (Provider) foodInspirationDetailProvider)
                    .put(FreemiumWizardFragment.class, (Provider) freemiumWizardProvider)
                    .put(MembershipConversionFragment.class, (Provider) membershipConversionProvider)
                    .put(MembershipPaymentFragment.class, (Provider) membershipPaymentProvider)
                    .put(FreemiumWizardFaqFragment.class, (Provider) freemiumWizardFaqProvider)
                    .put(GameReservationFragment.class, (Provider) gameReservationProvider)
                    .put(GameWebFragment.class, (Provider) giftsProvider2)
                    .put(GiftsOverviewFragment.class, (Provider) giftsFactory)
                    .put(RewardsFragment.class, (Provider) giftsProcessor)
                    .put(VouchersFragment.class, (Provider) giftsCoordinator)
                    .put(GiftUnwrapFragment.class, (Provider) giftsLoader)
                    .put(GiftSelectorFragment.class, (Provider) giftsBinder)
                    .put(GiftInfoFragment.class, (Provider) giftsProvider)
                    .put(VoucherDetailsFragment.class, (Provider) giftsOrderStore)
                    .put(RewardDetailsFragment.class, (Provider) rewardDetailsProvider)
                    .put(HomeFragment.class, (Provider) homeProvider)
                    .put(NorthWebActivity.class, (Provider) northWebActivityProvider)
                    .put(LocalEventFragment.class, (Provider) localEventProvider)
                    .put(LocalStoreOverviewFragment.class, (Provider) localStoreOverviewProvider)
                    .put(LocalStoreWebFragment.class, (Provider) localStoreWebProvider)
                    .put(MemberCardFragment.class, (Provider) memberCardProvider)
                    .put(BarcodeDialogFragment.class, (Provider) barcodeDialogProvider)
                    .put(MoreMenuFragment.class, (Provider) moreMenuProvider)
                    .put(PartnerBenefitsWebViewFragment.class, (Provider) partnerBenefitsWebViewProvider)
                    .put(BankFragment.class, (Provider) bankProvider)
                    .put(MobileFragment.class, (Provider) mobileProvider)
                    .put(BuyOnlineFragment.class, (Provider) buyOnlineProvider)
                    .put(MagazineFragment.class, (Provider) magazineProvider)
                    .put(ActivableOfferDetailsFragment.class, (Provider) activableOfferDetailsProvider)
                    .put(OffersDetailsListFragment.class, (Provider) offersDetailsListProvider)
                    .put(ActivatedOffersListFragment.class, (Provider) activatedOffersListProvider)
                    .put(CampaignOffersFragment.class, (Provider) campaignOffersProvider)
                    .put(ChainOffersListFragment.class, (Provider) chainOffersListProvider)
                    .put(EpaperOfferChooserFragment.class, (Provider) epaperOfferChooserProvider)
                    .put(EpaperOfferDetailsFragment.class, (Provider) epaperOfferDetailsProvider)
                    .put(GeoOfferDetailsFragment.class, (Provider) geoOfferDetailsProvider)
                    .put(GeoOfferListFragment.class, (Provider) geoOfferListProvider)
                    .put(LeafletOfferDetailsFragment.class, (Provider) leafletOfferDetailsProvider)
                    .put(LocalOfferDetailsFragment.class, (Provider) localOfferDetailsProvider)
                    .put(OfferLocalListFragment.class, (Provider) offerLocalListProvider)
                    .put(MemberOffersFragment.class, (Provider) memberOffersProvider)
                    .put(MemberOfferDetailsFragment.class, (Provider) memberOfferDetailsProvider)
                    .put(OfferChainsOverviewFragment.class, (Provider) offerChainsOverviewProvider)
                    .put(OffersOverviewFragment.class, (Provider) offersOverviewProvider)
                    .put(PersonalOffersFragment.class, (Provider) personalOffersProvider)
                    .put(PossibleOffersFragment.class, (Provider) possibleOffersProvider)
                    .put(PrintedOffersFragment.class, (Provider) printedOffersProvider)
                    .put(OfferPrintedCataloguesFragment.class, (Provider) offerPrintedCataloguesProvider)
                    .put(StampCardOffersOverviewFragment.class, (Provider) stampCardOffersOverviewProvider)
                    .put(StampCardOffersFragment.class, (Provider) stampCardOffersProvider)
                    .put(StampCardOfferDetailsFragment.class, (Provider) stampCardOfferDetailsProvider)
                    .put(TutorialDialog.class, (Provider) tutorialDialogProvider)
                    .put(StartOnlinePaymentFragment.class, (Provider) startOnlinePaymentProvider)
                    .put(OnlinePaymentCompletedFragment.class, (Provider) onlinePaymentCompletedProvider)
                    .put(PartnerListFragment.class, (Provider) partnerListProvider)
                    .put(PartnerDetailFragment.class, (Provider) partnerDetailProvider)
                    .put(PaymentLoadingFragment.class, (Provider) paymentLoadingProvider)
                    .put(PaymentOptionsFragment.class, (Provider) paymentOptionsProvider)
                    .put(PaymentPinCodeFragment.class, (Provider) paymentProvider)
                    .put(PaymentProcessingFragment.class, (Provider) paymentFactory)
                    .put(PaymentMobilePayFragment.class, (Provider) paymentProcessor)
                    .put(PaymentExternalMethodSelectorFragment.class, (Provider) paymentCoordinator)
                    .put(PaymentCompleteFragment.class, (Provider) paymentLoader)
                    .put(PaymentSettingsFragment.class, (Provider) paymentSettingsFactory2)
                    .put(CreditCardFragment.class, (Provider) creditCardProvider)
                    .put(ChangePinCodeFragment.class, (Provider) changePinCodeProvider)
                    .put(PinCodeChangedFragment.class, (Provider) pinCodeChangedProvider)
                    .put(PrimeBenefitDetailsFragment.class, (Provider) primeBenefitDetailsProvider)
                    .put(PrimeBasicOverviewFragment.class, (Provider) primeBasicOverviewProvider)
                    .put(PrimeIntroFragment.class, (Provider) primeIntroProvider)
                    .put(PrimeChangeSubscriptionFragment.class, (Provider) primeChangeSubscriptionProvider)
                    .put(PrimeConfirmationFragment.class, (Provider) primeConfirmationProvider)
                    .put(PrimePinCodeFragment.class, (Provider) primePinCodeProvider)
                    .put(PrimeSuccessFragment.class, (Provider) primeSuccessProvider)
                    .put(PrimeMainFragment.class, (Provider) primeMainProvider)
                    .put(PrimeAccountFragment.class, (Provider) primeAccountProvider)
                    .put(PrimeAllBenefitsFragment.class, (Provider) primeAllBenefitsProvider)
                    .put(PrimeContactFragment.class, (Provider) primeContactProvider)
                    .put(TopUpFragment.class, (Provider) topUpProvider)
                    .put(CreditFragment.class, (Provider) creditProvider)
                    .put(TransactionsFragment.class, (Provider) transactionsProvider)
                    .put(TransactionDetailsFragment.class, (Provider) transactionDetailsProvider)
                    .put(FoodAccountWizardFragment.class, (Provider) foodAccountWizardProvider)
                    .put(ContactDetailsFragment.class, (Provider) contactDetailsProvider)
                    .put(NemIdEnrollmentFragment.class, (Provider) nemIdEnrollmentProvider)
                    .put(ProfileWebFragment.class, (Provider) profileWebProvider)
                    .put(ProfileFragment.class, (Provider) profileProvider)
                    .put(MemberChildFragment.class, (Provider) legacyProfileFactory)
                    .put(QuickCoopMainFragment.class, (Provider) quickCoopFactory)
                    .put(ReceiptListFragment.class, (Provider) receiptsFactory)
                    .put(ReceiptDetailsFragment.class, (Provider) receiptDetailsProvider)
                    .put(RecipesMainFragment.class, (Provider) recipesMainProvider)
                    .put(SearchFragment.class, (Provider) recipeSearchProvider)
                    .put(NovoFragment.class, (Provider) novoProvider)
                    .put(FavoritesFragment.class, (Provider) favoritesProvider)
                    .put(RecipesDetailsFragment.class, (Provider) recipesDetailsProvider)
                    .put(IngredientsFragment.class, (Provider) ingredientsProvider)
                    .put(HowToFragment.class, (Provider) howToProvider)
                    .put(RecipesVideoFragment.class, (Provider) recipesVideoProvider)
                    .put(SandboxMainFragment.class, (Provider) sandboxMainProvider)
                    .put(SandboxButtonsFragment.class, (Provider) sandboxButtonsProvider)
                    .put(SandboxInputFieldsFragment.class, (Provider) sandboxInputFieldsProvider)
                    .put(SandboxAlertsFragment.class, (Provider) sandboxAlertsProvider)
                    .put(SandboxMoneyFragment.class, (Provider) sandboxMoneyProvider)
                    .put(BasketOverviewFragment.class, (Provider) basketOverviewProvider)
                    .put(BasketScanFragment.class, (Provider) basketScanProvider)
                    .put(BasketContentFragment.class, (Provider) basketContentProvider)
                    .put(SelfCheckoutCheckInFragment.class, (Provider) selfCheckoutCheckInProvider)
                    .put(SelfCheckoutBasketFragment.class, (Provider) selfCheckoutBasketProvider)
                    .put(VerificationFragment.class, (Provider) verificationProvider)
                    .put(StartQrFragment.class, (Provider) scanPayProvider2)
                    .put(CheckInFragment.class, (Provider) scanPayFactory)
                    .put(CheckOutFragment.class, (Provider) scanPayProcessor)
                    .put(CheckOutHelpFragment.class, (Provider) scanPayCoordinator)
                    .put(dk.meldenia.coopplus.scanpay.success.SuccessFragment.class, (Provider) scanPayWorker)
                    .put(StoreChooserDialog.class, (Provider) scanPayBinder)
                    .put(StandaloneScanFragment.class, (Provider) scanPayWallet)
                    .put(ShoppingListOverviewFragment.class, (Provider) shoppingListHome)
                    .put(AddTextFragment.class, (Provider) shoppingListItems)
                    .put(ShoppingListEditItemFragment.class, (Provider) shoppingListEdit)
                    .put(ShoppingListItemsSelectionFragment.class, (Provider) shoppingListShare)
                    .put(ShoppingListSearchFragment.class, (Provider) shoppingListSearch)
                    .put(ShoppingListShareIntroFragment.class, (Provider) shoppingListSync)
                    .put(ShoppingListShareFlowFragment.class, (Provider) shoppingListRemove)
                    .put(ShoppingListShareCodeFragment.class, (Provider) shoppingListCategory)
                    .put(ShoppingListShareCodeChooseFragment.class, (Provider) shoppingListDetail)
                    .put(ShoppingListShareCodeConfirmationFragment.class, (Provider) shoppingListFilter)
                    .put(StampsListFragment.class, (Provider) stampsCollection)
                    .put(StampsOverviewFragment.class, (Provider) stampsRedeem)
                    .put(StoreFinderMapFragment.class, (Provider) storeFinderMap)
                    .put(StoreDetailFragment.class, (Provider) storeFinderSearch)
                    .put(ChainSelectorFragment.class, (Provider) storeFinderList)
                    .build();
        }
    }
}
