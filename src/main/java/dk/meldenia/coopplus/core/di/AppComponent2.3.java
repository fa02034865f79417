package dk.meldenia.coopplus.core.di;

import android.os.PowerManager;

import com.google.android.gms.common.GoogleApiAvailability;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.core.MemberModule;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.handlers.AuthNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.SplashNavigator;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.scan.SelfScanResolver;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;
import dk.meldenia.coopplus.core.services.GooglePlayServicesChecker;
import dk.meldenia.coopplus.core.services.InAppReviewService;
import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent;
import dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent;
import dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent;
import dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailSubcomponent;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationSubcomponent;
import dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GameReservationFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GameWebFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GiftInfoFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GiftOverviewDetailSubcomponent;
import dk.meldenia.coopplus.gifts.GiftOverviewListSubcomponent;
import dk.meldenia.coopplus.gifts.GiftSelectorFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GiftUnwrapFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.GiftsOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.RewardDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.VoucherDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory;
import dk.meldenia.coopplus.home.HomeFragmentSubcomponent;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.home.NorthWebActivitySubcomponent;
import dk.meldenia.coopplus.localstore.LocalEventFragmentSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreOverviewSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreSubcomponent;
import dk.meldenia.coopplus.membercard.MemberCardFragmentSubcomponent;
import dk.meldenia.coopplus.membercard.MemberCardPrefs;
import dk.meldenia.coopplus.membercard.MemberCardSubcomponent;
import dk.meldenia.coopplus.moremenu.BankFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.BuyOnlineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MagazineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MobileFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MoreMenuFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.PartnerBenefitsWebViewFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.provider.MenuItem;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dk.meldenia.coopplus.offers.ActivableOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.ActivatedOffersListSubcomponent;
import dk.meldenia.coopplus.offers.ChainOffersListSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferChooserSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.GeoOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.GeoOfferListSubcomponent;
import dk.meldenia.coopplus.offers.LeafletOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.LocalOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.MemberOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.OfferChainsOverviewSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewASubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewBSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewHSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewNSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewPSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewQSubcomponent;
import dk.meldenia.coopplus.offers.OfferOverviewSSubcomponent;
import dk.meldenia.coopplus.offers.OffersDetailsListSubcomponent;
import dk.meldenia.coopplus.offers.OffersInjectorSubcomponent;
import dk.meldenia.coopplus.offers.OffersOverviewSubcomponent;
import dk.meldenia.coopplus.offers.PossibleOffersSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOffersOverviewSubcomponent;
import dk.meldenia.coopplus.offers.analytics.OfferNavigator;
import dk.meldenia.coopplus.offers.data.OfferRepositoryModule;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.onlinepay.OnlinePaymentCompletedSubcomponent;
import dk.meldenia.coopplus.onlinepay.StartOnlinePaymentSubcomponent;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory;
import dk.meldenia.coopplus.partners.PartnerDetailSubcomponent;
import dk.meldenia.coopplus.partners.PartnerListSubcomponent;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation;
import dk.meldenia.coopplus.payment.PaymentCompleteFragmentSubcomponent;
import dk.meldenia.coopplus.payment.PaymentExternalMethodSelectorSubcomponent;
import dk.meldenia.coopplus.payment.PaymentLoadingSubcomponent;
import dk.meldenia.coopplus.payment.PaymentMobilePaySubcomponent;
import dk.meldenia.coopplus.payment.PaymentOptionsSubcomponent;
import dk.meldenia.coopplus.payment.PaymentPinCodeSubcomponent;
import dk.meldenia.coopplus.payment.PaymentProcessingSubcomponent;
import dk.meldenia.coopplus.payment.data.PaymentModule;
import dk.meldenia.coopplus.paymentsettings.ChangePinCodeFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.CreditCardFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsFragmentSubcomponent;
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
import dk.meldenia.coopplus.profile.ProfileWebFragmentSubcomponent;
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens;
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import dk.meldenia.coopplus.scanner.ScannerPreference;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator2;
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory;
import dk.meldenia.coopplus.storefinder.PreferencesProvider;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations;
import dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import java.util.Set;
import javax.inject.Provider;

/**
 * The top-level component. Every dependency is held as a javax.inject.Provider, so nothing behind
 * a field is built until get() is called on it. A field that has not yet been assigned is null,
 * and calling get() on it throws NullPointerException.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Field names do not always match their types: accountRepository holds AccountBalanceDao,
   * navigationHandler holds ShortcutReporter and moreMenuHelper holds MenuItem. Each Provider is
   * picked by its type parameter, so renaming a field does not change what it supplies, and
   * changing the type does.
   */
  private Provider<NewsFeedDao> newsFeedData;

  private Provider<String> stringProvider;

  private Provider<DeviceIntegrityChecker> deviceIntegrityChecker;

  private Provider<HintManager> hintManager;

  private Provider<AccountBalanceDao> accountRepository;

  private Provider<InAppReviewService> inAppReviewService;

  private Provider<GooglePlayServicesChecker> googlePlayServicesChecker;

  private Provider<GoogleApiAvailability> googleApiAvailability;

  private Provider<PackageInstallChecker> packageInstallChecker;

  private Provider<PartnerDao> partnersDataSource;

  private Provider<RewardStore> rewardStore;

  private Provider<ConsentDao> consentRepository;

  private Provider<AppDirections> navigationProvider;

  private Provider<SurveyDao> surveyRepository;

  private Provider<ColorResources> colorResources;

  private Provider<PermissionChecker> permissionChecker;

  private Provider<ScannerPreference> scannerPreference;

  private Provider<ScannerManager> scannerManager;

  private Provider<ScannerController> scannerController;

  private Provider<SelfScanResolver> selfScanResolver;

  /**
   * Being a Set, a resolver equal to one already present is kept only once. Iteration order is
   * whatever the Set implementation gives, so no resolver may count on being consulted before
   * another.
   */
  private Provider<Set<ScannedCodeResolver>> scannedCodeResolvers;

  private Provider<CompositeScannedCodeResolver> scanCodeHelper;

  private Provider<PowerManager> powerManager;

  private Provider<StampCardOfferEntityDao> stampCardRepository;

  private Provider<SplashNavigator> splashNavigationHandler;

  /**
   * Written out in full because the simple name SplashNavigator is already taken by the import
   * from core.navigation.handlers. The two are distinct types. Shortening this one to the simple
   * name would quietly switch the field to the other type.
   */
  private Provider<dk.meldenia.coopplus.splash.SplashNavigator> splashNavigator;

  private Provider<AuthNavigator> authNavigator;

  private Provider<AuthListener> authListener;

  private Provider<ShortcutReporter> navigationHandler;

  private Provider<DimensionResolver> dimensionResolver;

  private Provider<GiftNavigationFactory> giftsHelper;

  private Provider<MenuItem> moreMenuHelper;

  private Provider<OfferNavigator> offerNavigator;

  private Provider<OnlinePayNavigationFactory> onlinePayClient;

  private Provider<PartnerListNavigation> partnersHelper;

  private Provider<ActivityTracker> activityTracker;

  private Provider<ReceiptScreens> receiptsHelper;

  private Provider<RecipeDestinations> recipesHelper;

  private Provider<ShoppingListNavigator2> shoppingListNavigator;

  private Provider<StampsNavigationFactory> stampsHelper;

  private Provider<StoreFinderDestinations> storeFinderNavigator;

  /**
   * A non-static inner class: each instance belongs to the AppComponent2 that created it and can
   * read that component's provider fields. Its own provider fields are per instance, so two
   * MainSubcomponentImpl objects never share them.
   */
  private final class MainSubcomponentImpl implements AuthComponent {
    /**
     * Each builder provider below stays null until initProviders assigns it. Nothing may ask for a
     * screen's builder before that.
     */
    private Provider<GiftInfoFragmentSubcomponent.Builder> giftInfoFactory;

    private Provider<VoucherDetailsFragmentSubcomponent.Builder> voucherDetailsFactory;

    private Provider<RewardDetailsFragmentSubcomponent.Builder> rewardDetailsFactory;

    private Provider<HomeFragmentSubcomponent.Builder> homeFactory;

    private Provider<NorthWebActivitySubcomponent.Builder> northWebFactory;

    private Provider<LocalEventFragmentSubcomponent.Builder> localEventFactory;

    private Provider<LocalStoreOverviewSubcomponent.Builder> localStoreOverviewFactory;

    private Provider<LocalStoreSubcomponent.Builder> localStoreFactory;

    private Provider<MemberCardFragmentSubcomponent.Builder> memberCardFragmentFactory;

    private Provider<MemberCardSubcomponent.Builder> memberCardFactory;

    private Provider<MoreMenuFragmentSubcomponent.Builder> moreMenuFactory;

    private Provider<PartnerBenefitsWebViewFragmentSubcomponent.Builder> partnerBenefitsFactory;

    private Provider<CreditCardFragmentSubcomponent.Builder> creditCardFactory;

    private Provider<ChangePinCodeFragmentSubcomponent.Builder> changePinCodeFactory;

    private Provider<PinCodeChangedFragmentSubcomponent.Builder> pinCodeChangedFactory;

    /**
     * From here the Prime screens are declared with Factory instead of Builder. The nested
     * interface in each field must match the one its subcomponent declares. Switching one means
     * changing the field, the anonymous Provider in initProviders and the returned class together.
     */
    private Provider<PrimeBenefitDetailsSubcomponent.Factory> primeBenefitDetailsFactory;

    private Provider<PrimeBasicOverviewSubcomponent.Factory> primeBasicOverviewFactory;

    private Provider<PrimeIntroSubcomponent.Factory> primeIntroFactory;

    private Provider<PrimeChangeSubscriptionSubcomponent.Factory> primeChangeSubscriptionFactory;

    private Provider<PrimeConfirmationSubcomponent.Factory> primeConfirmationFactory;

    private Provider<PrimePinCodeSubcomponent.Factory> primePinCodeFactory;

    private Provider<PrimeSuccessSubcomponent.Factory> primeSuccessFactory;

    private Provider<PrimeMainSubcomponent.Factory> primeMainFactory;

    // Sets up the providers that hand out the screen subcomponent builders.
    private void initProviders(final DashboardModule dashboardModule,
        final PaymentSettingsModule paymentSettingsModule, final PreferencesModule preferencesModule,
        final CoopStoreRepositoryProvider coopStoreRepositoryProvider,
        final MemberModule memberModule, final CoopFoodModule coopFoodModule,
        final DeviceBindingDataModule deviceBindingDataModule,
        final HomeModule homeModule, final MemberCardPrefs memberCardPrefs,
        final OfferRepositoryModule offerRepositoryModule,
        final PaymentModule paymentModule, final ShoppingListModule shoppingListModule,
        final PreferencesProvider preferencesProvider) {
        // Every get() in this method creates a new object on each call and caches nothing. State
        // set on a builder for one screen therefore never carries into the next request for the
        // same screen. No get() body here reads another field, so the order of these assignments
        // does not matter. All of them must still run before anything calls get() on these fields.
        this.billingInfoFactory = new Provider<BillingInfoFragmentSubcomponent.Builder>() {
          @Override
          public BillingInfoFragmentSubcomponent.Builder get() {
            // The Provider's type parameter fixes which interface the returned object must
            // implement. The class name does not: this Factory-named class is returned as a
            // Builder. Go by the declared return type when tracing a screen.
            return new BillingInfoSubcomponentFactory();
          }
        };
        this.orderHistoryFactory = new Provider<OrderHistoryFragmentSubcomponent.Builder>() {
          @Override
          public OrderHistoryFragmentSubcomponent.Builder get() {
            return new OrderHistorySubcomponentFactory();
          }
        };
        this.contactFactory = new Provider<ContactFragmentSubcomponent.Builder>() {
          @Override
          public ContactFragmentSubcomponent.Builder get() {
            return new ContactSubcomponentFactory();
          }
        };
        this.popularItemsFactory = new Provider<PopularItemsFragmentSubcomponent.Builder>() {
          @Override
          public PopularItemsFragmentSubcomponent.Builder get() {
            return new PopularItemsSubcomponentFactory();
          }
        };
        this.orderReceivedFactory = new Provider<OrderReceivedFragmentSubcomponent.Builder>() {
          @Override
          public OrderReceivedFragmentSubcomponent.Builder get() {
            return new OrderReceivedSubcomponentFactory();
          }
        };
        this.productChangesFactory = new Provider<ProductChangesFragmentSubcomponent.Builder>() {
          @Override
          public ProductChangesFragmentSubcomponent.Builder get() {
            return new ProductChangesSubcomponentFactory();
          }
        };
        this.similarProductsFactory = new Provider<SimilarProductsFragmentSubcomponent.Builder>() {
          @Override
          public SimilarProductsFragmentSubcomponent.Builder get() {
            return new SimilarProductsFactory();
          }
        };
        this.basketRecipeItemsFactory = new Provider<BasketRecipeItemsFragmentSubcomponent.Builder>() {
          @Override
          public BasketRecipeItemsFragmentSubcomponent.Builder get() {
            return new BasketRecipeItemsFactory();
          }
        };
        this.deviceBindingFactory = new Provider<DeviceBindingFragmentSubcomponent.Builder>() {
          @Override
          public DeviceBindingFragmentSubcomponent.Builder get() {
            return new DeviceBindingFactory();
          }
        };
        // The device binding success screen is the only Success-named subcomponent imported into
        // this file. SuccessFactory is tied to it by the return type alone.
        this.deviceBindingSuccessFactory = new Provider<SuccessFragmentSubcomponent.Builder>() {
          @Override
          public SuccessFragmentSubcomponent.Builder get() {
            return new SuccessFactory();
          }
        };
        this.faqOverviewFactory = new Provider<FaqOverviewFragmentSubcomponent.Builder>() {
          @Override
          public FaqOverviewFragmentSubcomponent.Builder get() {
            return new FaqOverviewFactory();
          }
        };
        this.faqCategoryFactory = new Provider<FaqCategoryFragmentSubcomponent.Builder>() {
          @Override
          public FaqCategoryFragmentSubcomponent.Builder get() {
            // FaqCategoryBuilder is Builder-named among Factory-named FAQ classes. Only the
            // declared return type, FaqCategoryFragmentSubcomponent.Builder, matters for wiring.
            return new FaqCategoryBuilder();
          }
        };
        this.faqDetailsFactory = new Provider<FaqDetailsFragmentSubcomponent.Builder>() {
          @Override
          public FaqDetailsFragmentSubcomponent.Builder get() {
            return new FaqDetailsFactory();
          }
        };
        this.foodInspirationFactory = new Provider<FoodInspirationSubcomponent.Builder>() {
          @Override
          public FoodInspirationSubcomponent.Builder get() {
            return new FoodInspirationFactory();
          }
        };
        this.foodInspirationDetailFactory = new Provider<FoodInspirationDetailSubcomponent.Builder>() {
          @Override
          public FoodInspirationDetailSubcomponent.Builder get() {
            return new FoodInspirationDetailFactory();
          }
        };
        this.freemiumWizardFactory = new Provider<FreemiumWizardFragmentSubcomponent.Builder>() {
          @Override
          public FreemiumWizardFragmentSubcomponent.Builder get() {
            return new FreemiumWizardFactory();
          }
        };
        this.membershipConversionFactory = new Provider<MembershipConversionFragmentSubcomponent.Builder>() {
          @Override
          public MembershipConversionFragmentSubcomponent.Builder get() {
            return new MembershipConversionFactory();
          }
        };
        this.membershipPaymentFactory = new Provider<MembershipPaymentFragmentSubcomponent.Builder>() {
          @Override
          public MembershipPaymentFragmentSubcomponent.Builder get() {
            return new MembershipPaymentFactory();
          }
        };
        this.freemiumWizardFaqFactory = new Provider<FreemiumWizardFaqFragmentSubcomponent.Builder>() {
          @Override
          public FreemiumWizardFaqFragmentSubcomponent.Builder get() {
            return new FreemiumWizardFaqFactory();
          }
        };
        // From here the gifts screens mostly use classes ending in Builder. They are returned as
        // the Builder interface of the matching subcomponent, like the Factory-named classes
        // elsewhere.
        this.gameReservationFactory = new Provider<GameReservationFragmentSubcomponent.Builder>() {
          @Override
          public GameReservationFragmentSubcomponent.Builder get() {
            return new GameReservationBuilder();
          }
        };
        this.gameWebFactory = new Provider<GameWebFragmentSubcomponent.Builder>() {
          @Override
          public GameWebFragmentSubcomponent.Builder get() {
            return new GameWebBuilder();
          }
        };
        this.giftsOverviewFactory = new Provider<GiftsOverviewFragmentSubcomponent.Builder>() {
          @Override
          public GiftsOverviewFragmentSubcomponent.Builder get() {
            return new GiftsOverviewBuilder();
          }
        };
        // GiftOverviewDetailSubcomponent gets GiftOverviewBuilder, and the list subcomponent below
        // gets GiftOverviewItemBuilder. The names hint at the opposite split, so go by the
        // Provider type when changing either.
        this.giftOverviewDetailFactory = new Provider<GiftOverviewDetailSubcomponent.Builder>() {
          @Override
          public GiftOverviewDetailSubcomponent.Builder get() {
            return new GiftOverviewBuilder();
          }
        };
        this.giftOverviewListFactory = new Provider<GiftOverviewListSubcomponent.Builder>() {
          @Override
          public GiftOverviewListSubcomponent.Builder get() {
            return new GiftOverviewItemBuilder();
          }
        };
        this.giftUnwrapFactory = new Provider<GiftUnwrapFragmentSubcomponent.Builder>() {
          @Override
          public GiftUnwrapFragmentSubcomponent.Builder get() {
            return new GiftUnwrapBuilder();
          }
        };
        this.giftSelectorFactory = new Provider<GiftSelectorFragmentSubcomponent.Builder>() {
          @Override
          public GiftSelectorFragmentSubcomponent.Builder get() {
            return new GiftSelectorBuilder();
          }
        };
        this.giftInfoFactory = new Provider<GiftInfoFragmentSubcomponent.Builder>() {
          @Override
          public GiftInfoFragmentSubcomponent.Builder get() {
            return new GiftInfoBuilder();
          }
        };
        this.voucherDetailsFactory = new Provider<VoucherDetailsFragmentSubcomponent.Builder>() {
          @Override
          public VoucherDetailsFragmentSubcomponent.Builder get() {
            return new VoucherDetailsBuilder();
          }
        };
        this.rewardDetailsFactory = new Provider<RewardDetailsFragmentSubcomponent.Builder>() {
          @Override
          public RewardDetailsFragmentSubcomponent.Builder get() {
            return new RewardDetailsBuilder();
          }
        };
        this.homeFactory = new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeBuilder();
          }
        };
        this.northWebFactory = new Provider<NorthWebActivitySubcomponent.Builder>() {
          @Override
          public NorthWebActivitySubcomponent.Builder get() {
            return new NorthWebBuilder();
          }
        };
        this.localEventFactory = new Provider<LocalEventFragmentSubcomponent.Builder>() {
          @Override
          public LocalEventFragmentSubcomponent.Builder get() {
            return new LocalEventBuilder();
          }
        };
        this.localStoreOverviewFactory = new Provider<LocalStoreOverviewSubcomponent.Builder>() {
          @Override
          public LocalStoreOverviewSubcomponent.Builder get() {
            return new LocalStoreOverviewFactory();
          }
        };
        this.localStoreFactory = new Provider<LocalStoreSubcomponent.Builder>() {
          @Override
          public LocalStoreSubcomponent.Builder get() {
            return new LocalStoreFactory();
          }
        };
        // Two different member card subcomponents sit next to each other. The fragment one is
        // built by MemberCardScannerFactory and the other by MemberCardDetailsFactory. Crossing
        // them would wire the wrong screen.
        this.memberCardFragmentFactory = new Provider<MemberCardFragmentSubcomponent.Builder>() {
          @Override
          public MemberCardFragmentSubcomponent.Builder get() {
            return new MemberCardScannerFactory();
          }
        };
        // MemberCardDetailsFactory must implement MemberCardSubcomponent.Builder, not the fragment
        // variant assigned just above.
        this.memberCardFactory = new Provider<MemberCardSubcomponent.Builder>() {
          @Override
          public MemberCardSubcomponent.Builder get() {
            return new MemberCardDetailsFactory();
          }
        };
        this.moreMenuFactory = new Provider<MoreMenuFragmentSubcomponent.Builder>() {
          @Override
          public MoreMenuFragmentSubcomponent.Builder get() {
            return new MoreMenuFactory();
          }
        };
        this.partnerBenefitsFactory = new Provider<PartnerBenefitsWebViewFragmentSubcomponent.Builder>() {
          @Override
          public PartnerBenefitsWebViewFragmentSubcomponent.Builder get() {
            return new PartnerBenefitsFactory();
          }
        };
        // These four fields end in Provider rather than Factory. The suffix carries no meaning;
        // the type parameter alone selects which more-menu subcomponent the object builds.
        this.bankProvider = new Provider<BankFragmentSubcomponent.Builder>() {
          @Override
          public BankFragmentSubcomponent.Builder get() {
            return new BankFactory();
          }
        };
        this.mobileProvider = new Provider<MobileFragmentSubcomponent.Builder>() {
          @Override
          public MobileFragmentSubcomponent.Builder get() {
            return new MobileFactory();
          }
        };
        this.buyOnlineProvider = new Provider<BuyOnlineFragmentSubcomponent.Builder>() {
          @Override
          public BuyOnlineFragmentSubcomponent.Builder get() {
            return new BuyOnlineFactory();
          }
        };
        this.magazineProvider = new Provider<MagazineFragmentSubcomponent.Builder>() {
          @Override
          public MagazineFragmentSubcomponent.Builder get() {
            return new MagazineFactory();
          }
        };
        // The offer screens switch to Factory providers. ActivableOfferDetailsFactory must
        // implement ActivableOfferDetailsSubcomponent.Factory; a class implementing only the
        // Builder interface of the same subcomponent would not fit here.
        this.activableOfferDetailsProvider = new Provider<ActivableOfferDetailsSubcomponent.Factory>() {
          @Override
          public ActivableOfferDetailsSubcomponent.Factory get() {
            return new ActivableOfferDetailsFactory();
          }
        };
        this.offersDetailsListProvider = new Provider<OffersDetailsListSubcomponent.Factory>() {
          @Override
          public OffersDetailsListSubcomponent.Factory get() {
            return new OffersDetailsFactory();
          }
        };
        this.activatedOffersProvider = new Provider<ActivatedOffersListSubcomponent.Factory>() {
          @Override
          public ActivatedOffersListSubcomponent.Factory get() {
            return new ActivatedOffersFactory();
          }
        };
        // The letter-suffixed overview subcomponents (N, B, P, Q, A, H, S) pair with
        // unrelated-looking class names. Here N gets OfferOverviewFactory, B gets
        // OfferOverviewSubcomponentBuilder and S gets OfferOverviewComponentFactory. The return
        // type fixes each pairing, so a renamed or moved class must still implement the Factory of
        // the letter it is paired with.
        this.offerOverviewNProvider = new Provider<OfferOverviewNSubcomponent.Factory>() {
          @Override
          public OfferOverviewNSubcomponent.Factory get() {
            return new OfferOverviewFactory();
          }
        };
        this.chainOffersListProvider = new Provider<ChainOffersListSubcomponent.Factory>() {
          @Override
          public ChainOffersListSubcomponent.Factory get() {
            return new ChainOffersListSubcomponentBuilder();
          }
        };
        this.epaperOfferChooserProvider = new Provider<EpaperOfferChooserSubcomponent.Factory>() {
          @Override
          public EpaperOfferChooserSubcomponent.Factory get() {
            return new EpaperOfferChooserSubcomponentBuilder();
          }
        };
        this.epaperOfferDetailsProvider = new Provider<EpaperOfferDetailsSubcomponent.Factory>() {
          @Override
          public EpaperOfferDetailsSubcomponent.Factory get() {
            return new EpaperOfferDetailsSubcomponentBuilder();
          }
        };
        this.geoOfferDetailsFactory = new Provider<GeoOfferDetailsSubcomponent.Factory>() {
          @Override
          public GeoOfferDetailsSubcomponent.Factory get() {
            return new GeoOfferDetailsSubcomponentBuilder();
          }
        };
        this.geoOfferListFactory = new Provider<GeoOfferListSubcomponent.Factory>() {
          @Override
          public GeoOfferListSubcomponent.Factory get() {
            return new GeoOfferListSubcomponentBuilder();
          }
        };
        this.leafletOfferDetailsFactory = new Provider<LeafletOfferDetailsSubcomponent.Factory>() {
          @Override
          public LeafletOfferDetailsSubcomponent.Factory get() {
            return new LeafletOfferDetailsSubcomponentBuilder();
          }
        };
        this.localOfferDetailsFactory = new Provider<LocalOfferDetailsSubcomponent.Factory>() {
          @Override
          public LocalOfferDetailsSubcomponent.Factory get() {
            return new LocalOfferDetailsSubcomponentBuilder();
          }
        };
        this.offerOverviewBFactory = new Provider<OfferOverviewBSubcomponent.Factory>() {
          @Override
          public OfferOverviewBSubcomponent.Factory get() {
            return new OfferOverviewSubcomponentBuilder();
          }
        };
        // offerOverviewPFactory returns OverviewPageSubcomponentBuilder, whose name carries no P.
        // The pairing holds only through OfferOverviewPSubcomponent.Factory.
        this.offerOverviewPFactory = new Provider<OfferOverviewPSubcomponent.Factory>() {
          @Override
          public OfferOverviewPSubcomponent.Factory get() {
            return new OverviewPageSubcomponentBuilder();
          }
        };
        this.memberOfferDetailsFactory = new Provider<MemberOfferDetailsSubcomponent.Factory>() {
          @Override
          public MemberOfferDetailsSubcomponent.Factory get() {
            return new MemberOfferDetailsSubcomponentBuilder();
          }
        };
        this.offerChainsOverviewFactory = new Provider<OfferChainsOverviewSubcomponent.Factory>() {
          @Override
          public OfferChainsOverviewSubcomponent.Factory get() {
            return new OfferChainsOverviewSubcomponentBuilder();
          }
        };
        this.offersOverviewFactory = new Provider<OffersOverviewSubcomponent.Factory>() {
          @Override
          public OffersOverviewSubcomponent.Factory get() {
            return new OffersOverviewSubcomponentBuilder();
          }
        };
        // offerOverviewQFactory returns OffersSubcomponentBuilder. A generic-sounding class name
        // is no sign it builds a general offers screen; it must implement the Q Factory.
        this.offerOverviewQFactory = new Provider<OfferOverviewQSubcomponent.Factory>() {
          @Override
          public OfferOverviewQSubcomponent.Factory get() {
            return new OffersSubcomponentBuilder();
          }
        };
        this.possibleOffersFactory = new Provider<PossibleOffersSubcomponent.Factory>() {
          @Override
          public PossibleOffersSubcomponent.Factory get() {
            return new PossibleOffersComponentFactory();
          }
        };
        // The A and H overview entries return OfferListFragmentComponentFactory and
        // OfferListComponentFactory. The two names differ by one word, so keep each matched to its
        // own letter.
        this.offerOverviewAFactory = new Provider<OfferOverviewASubcomponent.Factory>() {
          @Override
          public OfferOverviewASubcomponent.Factory get() {
            return new OfferListFragmentComponentFactory();
          }
        };
        this.offerOverviewHFactory = new Provider<OfferOverviewHSubcomponent.Factory>() {
          @Override
          public OfferOverviewHSubcomponent.Factory get() {
            return new OfferListComponentFactory();
          }
        };
        this.stampCardOffersOverviewFactory = new Provider<StampCardOffersOverviewSubcomponent.Factory>() {
          @Override
          public StampCardOffersOverviewSubcomponent.Factory get() {
            return new StampCardOffersOverviewComponentFactory();
          }
        };
        // OfferOverviewComponentFactory differs from the N and B classes above by one word.
        // Swapping two of these compiles only if both classes implement the same Factory
        // interface, so check the returned class against the subcomponent named in the Provider
        // type.
        this.offerOverviewSFactory = new Provider<OfferOverviewSSubcomponent.Factory>() {
          @Override
          public OfferOverviewSSubcomponent.Factory get() {
            return new OfferOverviewComponentFactory();
          }
        };
        this.stampCardOfferDetailsFactory = new Provider<StampCardOfferDetailsSubcomponent.Factory>() {
          @Override
          public StampCardOfferDetailsSubcomponent.Factory get() {
            return new StampCardOfferDetailsComponentFactory();
          }
        };
        // This is the only Builder in the offers block; every other offer entry is a Factory.
        // OfferFragmentComponentFactory must implement OffersInjectorSubcomponent.Builder despite
        // its name.
        this.offersInjectorFactory = new Provider<OffersInjectorSubcomponent.Builder>() {
          @Override
          public OffersInjectorSubcomponent.Builder get() {
            return new OfferFragmentComponentFactory();
          }
        };
        // The online payment pair uses Builder, unlike the offer block above. Changing either to
        // Factory requires the subcomponent's declared interface to change with it.
        this.startOnlinePaymentFactory = new Provider<StartOnlinePaymentSubcomponent.Builder>() {
          @Override
          public StartOnlinePaymentSubcomponent.Builder get() {
            return new StartOnlinePaymentComponentFactory();
          }
        };
        this.onlinePaymentCompletedFactory = new Provider<OnlinePaymentCompletedSubcomponent.Builder>() {
          @Override
          public OnlinePaymentCompletedSubcomponent.Builder get() {
            return new OnlinePaymentCompletedComponentFactory();
          }
        };
        this.partnerListFactory = new Provider<PartnerListSubcomponent.Builder>() {
          @Override
          public PartnerListSubcomponent.Builder get() {
            return new PartnerListComponentFactory();
          }
        };
        this.partnerDetailFactory = new Provider<PartnerDetailSubcomponent.Builder>() {
          @Override
          public PartnerDetailSubcomponent.Builder get() {
            return new PartnerDetailComponentFactory();
          }
        };
        // The payment flow screens each get their own provider. Because every get() creates a new
        // builder, re-entering a payment step starts from a fresh object rather than the previous
        // one.
        this.paymentLoadingFactory = new Provider<PaymentLoadingSubcomponent.Builder>() {
          @Override
          public PaymentLoadingSubcomponent.Builder get() {
            return new PaymentLoadingComponentFactory();
          }
        };
        this.paymentOptionsFactory = new Provider<PaymentOptionsSubcomponent.Builder>() {
          @Override
          public PaymentOptionsSubcomponent.Builder get() {
            return new PaymentOptionsFactory();
          }
        };
        this.paymentPinCodeFactory = new Provider<PaymentPinCodeSubcomponent.Builder>() {
          @Override
          public PaymentPinCodeSubcomponent.Builder get() {
            return new PaymentPinCodeFactory();
          }
        };
        this.paymentProcessingFactory = new Provider<PaymentProcessingSubcomponent.Builder>() {
          @Override
          public PaymentProcessingSubcomponent.Builder get() {
            return new PaymentProcessingFactory();
          }
        };
        this.paymentMobilePayFactory = new Provider<PaymentMobilePaySubcomponent.Builder>() {
          @Override
          public PaymentMobilePaySubcomponent.Builder get() {
            return new PaymentMobilePayFactory();
          }
        };
        this.paymentExternalMethodSelectorFactory = new Provider<PaymentExternalMethodSelectorSubcomponent.Builder>() {
          @Override
          public PaymentExternalMethodSelectorSubcomponent.Builder get() {
            return new PaymentExternalMethodSelectorFactory();
          }
        };
        this.paymentCompleteFactory = new Provider<PaymentCompleteFragmentSubcomponent.Builder>() {
          @Override
          public PaymentCompleteFragmentSubcomponent.Builder get() {
            return new PaymentCompleteFactory();
          }
        };
        // Payment settings, credit card and both pin code screens use Builder.
        // PaymentPinCodeSubcomponent above and PrimePinCodeSubcomponent below are different types
        // and are not interchangeable.
        this.paymentSettingsFactory = new Provider<PaymentSettingsFragmentSubcomponent.Builder>() {
          @Override
          public PaymentSettingsFragmentSubcomponent.Builder get() {
            return new PaymentSettingsFactory();
          }
        };
        this.creditCardFactory = new Provider<CreditCardFragmentSubcomponent.Builder>() {
          @Override
          public CreditCardFragmentSubcomponent.Builder get() {
            return new CreditCardComponentFactory();
          }
        };
        this.changePinCodeFactory = new Provider<ChangePinCodeFragmentSubcomponent.Builder>() {
          @Override
          public ChangePinCodeFragmentSubcomponent.Builder get() {
            return new ChangePinCodeFactory();
          }
        };
        this.pinCodeChangedFactory = new Provider<PinCodeChangedFragmentSubcomponent.Builder>() {
          @Override
          public PinCodeChangedFragmentSubcomponent.Builder get() {
            return new PinCodeChangedFactory();
          }
        };
        this.primeBenefitDetailsFactory = new Provider<PrimeBenefitDetailsSubcomponent.Factory>() {
          @Override
          public PrimeBenefitDetailsSubcomponent.Factory get() {
            return new PrimeBenefitDetailsFactory();
          }
        };
        this.primeBasicOverviewFactory = new Provider<PrimeBasicOverviewSubcomponent.Factory>() {
          @Override
          public PrimeBasicOverviewSubcomponent.Factory get() {
            return new PrimeBasicOverviewFactory();
          }
        };
        this.primeIntroFactory = new Provider<PrimeIntroSubcomponent.Factory>() {
          @Override
          public PrimeIntroSubcomponent.Factory get() {
            return new PrimeIntroFactory();
          }
        };
        this.primeChangeSubscriptionFactory = new Provider<PrimeChangeSubscriptionSubcomponent.Factory>() {
          @Override
          public PrimeChangeSubscriptionSubcomponent.Factory get() {
            return new PrimeChangeSubscriptionFactory();
          }
        };
        this.primeConfirmationFactory = new Provider<PrimeConfirmationSubcomponent.Factory>() {
          @Override
          public PrimeConfirmationSubcomponent.Factory get() {
            return new PrimeConfirmationSubcomponentFactory();
          }
        };
        // PrimePinCodeSubcomponentFactory implements the prime Factory interface, separate from
        // the payment and payment-settings pin code builders.
        this.primePinCodeFactory = new Provider<PrimePinCodeSubcomponent.Factory>() {
          @Override
          public PrimePinCodeSubcomponent.Factory get() {
            return new PrimePinCodeSubcomponentFactory();
          }
        };
        this.primeSuccessFactory = new Provider<PrimeSuccessSubcomponent.Factory>() {
          @Override
          public PrimeSuccessSubcomponent.Factory get() {
            return new PrimeSuccessSubcomponentFactory();
          }
        };
        this.primeMainFactory = new Provider<PrimeMainSubcomponent.Factory>() {
          @Override
          public PrimeMainSubcomponent.Factory get() {
            return new PrimeMainSubcomponentFactory();
          }
        };
        // This field holds the prime package's OverviewSubcomponent, not any of the offer overview
        // subcomponents above. Its class is PrimeOverviewSubcomponentFactory, so search by the
        // prime type when tracing it.
        this.overviewFactory = new Provider<OverviewSubcomponent.Factory>() {
          @Override
          public OverviewSubcomponent.Factory get() {
            return new PrimeOverviewSubcomponentFactory();
          }
        };
        this.primeAllBenefitsFactory = new Provider<PrimeAllBenefitsSubcomponent.Factory>() {
          @Override
          public PrimeAllBenefitsSubcomponent.Factory get() {
            return new PrimeAllBenefitsSubcomponentFactory();
          }
        };
        this.primeContactFactory = new Provider<PrimeContactSubcomponent.Factory>() {
          @Override
          public PrimeContactSubcomponent.Factory get() {
            return new PrimeContactSubcomponentFactory();
          }
        };
        this.topUpFactory = new Provider<TopUpSubcomponent.Factory>() {
          @Override
          public TopUpSubcomponent.Factory get() {
            return new TopUpSubcomponentFactory();
          }
        };
        // creditFactory and transactionsFactory use Builder, while most neighbouring prime entries
        // use Factory. Keep each entry in step with its own subcomponent rather than its
        // neighbours.
        this.creditFactory = new Provider<CreditFragmentSubcomponent.Builder>() {
          @Override
          public CreditFragmentSubcomponent.Builder get() {
            return new CreditSubcomponentFactory();
          }
        };
        this.transactionsFactory = new Provider<TransactionsFragmentSubcomponent.Builder>() {
          @Override
          public TransactionsFragmentSubcomponent.Builder get() {
            return new TransactionsSubcomponentFactory();
          }
        };
        this.transactionDetailsFactory = new Provider<TransactionDetailsSubcomponent.Factory>() {
          @Override
          public TransactionDetailsSubcomponent.Factory get() {
            return new TransactionDetailsSubcomponentFactory();
          }
        };
        this.foodAccountWizardFactory = new Provider<FoodAccountWizardFragmentSubcomponent.Builder>() {
          @Override
          public FoodAccountWizardFragmentSubcomponent.Builder get() {
            return new FoodAccountWizardSubcomponentFactory();
          }
        };
        this.contactDetailsFactory = new Provider<ContactDetailsFragmentSubcomponent.Builder>() {
          @Override
          public ContactDetailsFragmentSubcomponent.Builder get() {
            return new ContactDetailsFragmentFactory();
          }
        };
        // NemIdEnrollmentFragmentSubcomponent uses Factory, although most other Fragment-named
        // subcomponents here use Builder. The Fragment suffix does not decide which one applies.
        this.nemIdEnrollmentFactory = new Provider<NemIdEnrollmentFragmentSubcomponent.Factory>() {
          @Override
          public NemIdEnrollmentFragmentSubcomponent.Factory get() {
            return new NemIdEnrollmentSubcomponentFactory();
          }
        };
        // The last assignment in the method. Anything added after it is still visible to every
        // screen, because callers can only reach these fields once initProviders has returned.
        this.profileWebFactory = new Provider<ProfileWebFragmentSubcomponent.Builder>() {
          @Override
          public ProfileWebFragmentSubcomponent.Builder get() {
            return new ProfileWebSubcomponentFactory();
          }
        };
    }
  }
}
