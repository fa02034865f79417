package dk.meldenia.coopplus.core.di;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.profile.data.ProfileWebService;
import java.util.Set;
import javax.inject.Provider;

/**
 * Raw Provider types appear in MainSubcomponentImpl as local aliases and casts. This suppression
 * keeps those lines from raising warnings.
 */
@SuppressWarnings("rawtypes")
public final class AppComponent2 implements AppComponent {
    private Provider<dk.meldenia.coopplus.core.auth.AuthorizedApiFactory> authorizedApiFactory;

    private Provider<dk.meldenia.coopplus.core.auth.user.UserSession> userProvider;

    private Provider<Context> context;

    private Provider<dk.meldenia.coopplus.auth.session.AuthSession> authSession;

    private Provider<dk.meldenia.coopplus.core.user.UserPreferences> userPreferences;

    private Provider<dk.meldenia.coopplus.core.user.AccountStore> accountStore;

    private Provider<dk.meldenia.coopplus.offers.data.OffersCache> offersCache;

    private Provider<dk.meldenia.coopplus.partners.data.PartnersDataSource> partnersDataSource;

    private Provider<dk.meldenia.coopplus.core.services.ServiceFactory> serviceFactory;

    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonAdapter>> commonGsonAdapters;

    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonAdapter>> extraGsonAdapters;

    private Provider<Gson> gson;

    private Provider<Set<dk.meldenia.coopplus.core.tracking.Tracker>> trackers;

    private Provider<RemoteLogger> remoteLogger;

    private Provider<dk.meldenia.coopplus.core.navigation.Navigator> navigator;

    private Provider<dk.meldenia.coopplus.core.web.WebHelper> webHelper;

    private Provider<dk.meldenia.coopplus.core.arch.viewmodel.DispatcherProvider> dispatcherProvider;

    private Provider<dk.meldenia.coopplus.core.features.FeatureFlags> featureFlags;

    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogManager> dialogManager;

    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogFactory> dialogFactory;

    private Provider<dk.meldenia.coopplus.core.arch.viewmodel.ViewModelFactory> viewModelFactory;

    private Provider<dk.meldenia.coopplus.core.store.DataStore> dataStore;

    /**
     * Every dependency taken from the parent is read as AppComponent2.this.<field> at the moment
     * initializeProviders runs. Those parent fields therefore need their values first. A field
     * that is still null at that point is passed on as null, and the provider built from it keeps
     * that null.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<dk.meldenia.coopplus.scanpay.ScanPayHelpSubcomponent.Factory> scanPayHelp;

        /**
         * Holds the scoped CoopFoodNavigator provider through a raw cast. One CoopFoodNavigator
         * instance serves as the basket data provider for the life of this subcomponent.
         */
        private Provider<dk.meldenia.coopplus.coopfood.basket.BasketDataProvider> basketDataProvider;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListHomeSubcomponent.Factory> shoppingListHome;

        private Provider<dk.meldenia.coopplus.coopfood.basket.BasketRepository> basketRepositoryProvider;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSubcomponent.Factory> shoppingListItems;

        private Provider<dk.meldenia.coopplus.co2.di.Co2Navigator> carbonFootprint;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListEditSubcomponent.Factory> shoppingListEdit;

        private Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingNavigator> deviceBinding;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareSubcomponent.Factory> shoppingListShare;

        private Provider<dk.meldenia.coopplus.faq.di.FaqNavigator> faqContent;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSearchSubcomponent.Factory> shoppingListSearch;

        private Provider<dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator> foodInspiration;

        private Provider<ProfileWebService> profileWebService;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSyncSubcomponent.Factory> shoppingListSync;

        /**
         * Filled through a DelegateFactory because of a cycle. FreemiumFlow depends on AppFlows,
         * AppFlows depends on FreemiumPaymentHandler, and FreemiumPaymentHandler depends back on
         * FreemiumFlow.
         */
        private Provider<dk.meldenia.coopplus.freemium.navigation.FreemiumFlow> freemiumFlow;

        private Provider<dk.meldenia.coopplus.auth.AuthSubcomponent.Factory> authSubcomponentFactory;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListRemoveSubcomponent.Factory> shoppingListRemove;

        private Provider<dk.meldenia.coopplus.payment.data.core.PaymentCoreService> paymentCore;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListCategorySubcomponent.Factory> shoppingListCategory;

        /**
         * Unscoped, so each get() builds a new FreemiumPaymentHandler. All of them share the one
         * FreemiumFlow behind the delegate.
         */
        private Provider<dk.meldenia.coopplus.freemium.payment.FreemiumPaymentHandler> freemiumPayment;

        private Provider<dk.meldenia.coopplus.core.tools.AppState> appState;

        private Provider<dk.meldenia.coopplus.core.di.BonusDetailsSubcomponent.Factory> bonusDetailsSubcomponentFactory;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListDetailSubcomponent.Factory> shoppingListDetail;

        /**
         * This field holds the unscoped AppFlows factory, so each get() builds a new AppFlows.
         * freemiumUpsell wraps the same factory in DoubleCheck and memoizes a single instance.
         */
        private Provider<dk.meldenia.coopplus.core.navigation.graph.AppFlows> flowsProvider;

        private Provider<dk.meldenia.coopplus.core.cache.CacheController> cacheController;

        private Provider<dk.meldenia.coopplus.bonus.BonusSubcomponent.Factory> bonusSubcomponentFactory;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListBonusCardsSubcomponent.Factory> bonusCards;

        /**
         * Holds the scoped AppFlows under the FreemiumNavigation type. FreemiumFlow receives this
         * one memoized instance.
         */
        private Provider<dk.meldenia.coopplus.freemium.navigation.FreemiumNavigation> freemiumUpsell;

        private Provider<dk.meldenia.coopplus.stamps.StampCardsSubcomponent.Factory> stampCards;

        private Provider<dk.meldenia.coopplus.gifts.navigation.GiftsNavigator> giftsNavigator;

        private Provider<dk.meldenia.coopplus.stamps.ClientStampsSubcomponent.Factory> clientStamps;

        private Provider<dk.meldenia.coopplus.home.navigation.HomeNavigator> homeNavigator;

        private Provider<dk.meldenia.coopplus.profile.data.ProfileRepository> profileRepository;

        private Provider<dk.meldenia.coopplus.storefinder.StoreFinderSubcomponent.Factory> storeFinderData;

        private Provider<dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator> localStoreNavigator;

        private Provider<dk.meldenia.coopplus.offers.data.core.OffersService> offersService;

        private Provider<dk.meldenia.coopplus.storefinder.StoresListSubcomponent.Factory> provideStoresDataProvider;

        private Provider<dk.meldenia.coopplus.membercard.MemberCardNavigator> memberCardNavigator;

        private Provider<dk.meldenia.coopplus.storefinder.StoreDetailsSubcomponent.Factory> storeDetails;

        private Provider<dk.meldenia.coopplus.moremenu.navigation.MoreMenuNavigator> moreMenuNavigator;

        private Provider<dk.meldenia.coopplus.core.navigation.flows.AuthUserProfileFlow> navigationAuthUserProfileFlow;

        // Creates the screen subcomponent factories, the navigation flows and the feature navigators.
        @SuppressWarnings("unchecked")
        private void initializeProviders(NavigationModule navigationModule, FeaturesModule featuresModule,
                ServicesModule servicesModule, dk.meldenia.coopplus.stores.data.coop.CoopStoresDataModule coopStoresDataModule,
                dk.meldenia.coopplus.core.CoreModule coreModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule,
                dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule,
                dk.meldenia.coopplus.membercard.MemberCardModule memberCardModule,
                dk.meldenia.coopplus.offers.data.OffersDataModule offersDataModule,
                dk.meldenia.coopplus.payment.data.PaymentDataModule paymentDataModule,
                dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule shoppingListDataModule,
                dk.meldenia.coopplus.storefinder.StoreFinderModule storeFinderModule) {
            // Subcomponent factory providers are not memoized. Every get() returns a new factory
            // object, so no two callers share one. The same holds for every factory provider down
            // to storeDetails.
            legacyProfile = new Provider<dk.meldenia.coopplus.profile.legacy.LegacyProfileSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.profile.legacy.LegacyProfileSubcomponent.Factory get() {
                    return new LegacyProfileSubcomponentFactory();
                }
            };
            legacyProfileEdit = new Provider<dk.meldenia.coopplus.profile.legacy.LegacyProfileEditSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.profile.legacy.LegacyProfileEditSubcomponent.Factory get() {
                    return new LegacyProfileEditSubcomponentFactory();
                }
            };
            quickCoop = new Provider<dk.meldenia.coopplus.quickcoop.QuickCoopSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.quickcoop.QuickCoopSubcomponent.Factory get() {
                    return new QuickCoopSubcomponentFactory();
                }
            };
            receipts = new Provider<dk.meldenia.coopplus.receipts.ReceiptsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.receipts.ReceiptsSubcomponent.Factory get() {
                    return new ReceiptsSubcomponentFactory();
                }
            };
            receiptDetails = new Provider<dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Factory get() {
                    return new ReceiptDetailsSubcomponentFactory();
                }
            };
            recipes = new Provider<dk.meldenia.coopplus.recipes.RecipesSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipesSubcomponent.Factory get() {
                    return new RecipesSubcomponentFactory();
                }
            };
            recipeDetails = new Provider<dk.meldenia.coopplus.recipes.RecipeDetailsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeDetailsSubcomponent.Factory get() {
                    return new RecipeDetailsSubcomponentFactory();
                }
            };
            recipeCategories = new Provider<dk.meldenia.coopplus.recipes.RecipeCategoriesSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeCategoriesSubcomponent.Factory get() {
                    return new RecipeCategoriesSubcomponentFactory();
                }
            };
            recipeSearch = new Provider<dk.meldenia.coopplus.recipes.RecipeSearchSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeSearchSubcomponent.Factory get() {
                    return new RecipeSearchSubcomponentFactory();
                }
            };
            recipeFavorites = new Provider<dk.meldenia.coopplus.recipes.RecipeFavoritesSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeFavoritesSubcomponent.Factory get() {
                    return new RecipeFavoritesSubcomponentFactory();
                }
            };
            recipeNotes = new Provider<dk.meldenia.coopplus.recipes.RecipeNotesSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeNotesSubcomponent.Factory get() {
                    return new RecipeNotesSubcomponentFactory();
                }
            };
            recipeIngredients = new Provider<dk.meldenia.coopplus.recipes.RecipeIngredientsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeIngredientsSubcomponent.Factory get() {
                    return new RecipeIngredientsSubcomponentFactory();
                }
            };
            recipeSteps = new Provider<dk.meldenia.coopplus.recipes.RecipeStepsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipeStepsSubcomponent.Factory get() {
                    return new RecipeStepsSubcomponentFactory();
                }
            };
            sandbox = new Provider<dk.meldenia.coopplus.sandbox.SandboxSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxSubcomponent.Factory get() {
                    return new SandboxSubcomponentFactory();
                }
            };
            sandboxComponents = new Provider<dk.meldenia.coopplus.sandbox.SandboxComponentsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxComponentsSubcomponent.Factory get() {
                    return new SandboxComponentsSubcomponentFactory();
                }
            };
            sandboxColors = new Provider<dk.meldenia.coopplus.sandbox.SandboxColorsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxColorsSubcomponent.Factory get() {
                    return new SandboxColorsSubcomponentFactory();
                }
            };
            sandboxButtons = new Provider<dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent.Factory get() {
                    return new SandboxButtonsSubcomponentFactory();
                }
            };
            sandboxTypography = new Provider<dk.meldenia.coopplus.sandbox.SandboxTypographySubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxTypographySubcomponent.Factory get() {
                    return new SandboxTypographySubcomponentFactory();
                }
            };
            scanPayIntro = new Provider<dk.meldenia.coopplus.scanpay.ScanPayIntroSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayIntroSubcomponent.Factory get() {
                    return new ScanPayIntroSubcomponentFactory();
                }
            };
            scanPayOnboarding = new Provider<dk.meldenia.coopplus.scanpay.ScanPayOnboardingSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayOnboardingSubcomponent.Factory get() {
                    return new ScanPayOnboardingSubcomponentFactory();
                }
            };
            scanPayActivation = new Provider<dk.meldenia.coopplus.scanpay.ScanPayActivationSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayActivationSubcomponent.Factory get() {
                    return new ScanPayActivationSubcomponentFactory();
                }
            };
            scanPayScanner = new Provider<dk.meldenia.coopplus.scanpay.ScanPayScannerSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayScannerSubcomponent.Factory get() {
                    return new ScanPayScannerSubcomponentFactory();
                }
            };
            scanPayProduct = new Provider<dk.meldenia.coopplus.scanpay.ScanPayProductSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayProductSubcomponent.Factory get() {
                    return new ScanPayProductSubcomponentFactory();
                }
            };
            scanPayStoreSelect = new Provider<dk.meldenia.coopplus.scanpay.ScanPayStoreSelectSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayStoreSelectSubcomponent.Factory get() {
                    return new ScanPayStoreSelectSubcomponentFactory();
                }
            };
            scanPayBasket = new Provider<dk.meldenia.coopplus.scanpay.ScanPayBasketSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayBasketSubcomponent.Factory get() {
                    return new ScanPayBasketSubcomponentFactory();
                }
            };
            scanPayCheckout = new Provider<dk.meldenia.coopplus.scanpay.ScanPayCheckoutSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayCheckoutSubcomponent.Factory get() {
                    return new ScanPayCheckoutSubcomponentFactory();
                }
            };
            scanPayPayment = new Provider<dk.meldenia.coopplus.scanpay.ScanPayPaymentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayPaymentSubcomponent.Factory get() {
                    return new ScanPayPaymentSubcomponentFactory();
                }
            };
            scanPayPaymentStatus = new Provider<dk.meldenia.coopplus.scanpay.ScanPayPaymentStatusSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayPaymentStatusSubcomponent.Factory get() {
                    return new ScanPayPaymentStatusSubcomponentFactory();
                }
            };
            scanPayReceipt = new Provider<dk.meldenia.coopplus.scanpay.ScanPayReceiptSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayReceiptSubcomponent.Factory get() {
                    return new ScanPayReceiptSubcomponentFactory();
                }
            };
            scanPayExit = new Provider<dk.meldenia.coopplus.scanpay.ScanPayExitSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayExitSubcomponent.Factory get() {
                    return new ScanPayExitSubcomponentFactory();
                }
            };
            scanPayHelp = new Provider<dk.meldenia.coopplus.scanpay.ScanPayHelpSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanPayHelpSubcomponent.Factory get() {
                    return new ScanPayHelpSubcomponentFactory();
                }
            };
            shoppingListHome = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListHomeSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListHomeSubcomponent.Factory get() {
                    return new ShoppingListHomeSubcomponentFactory();
                }
            };
            shoppingListItems = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSubcomponent.Factory get() {
                    return new ShoppingListItemsSubcomponentFactory();
                }
            };
            shoppingListEdit = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListEditSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListEditSubcomponent.Factory get() {
                    return new ShoppingListEditSubcomponentFactory();
                }
            };
            shoppingListShare = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareSubcomponent.Factory get() {
                    return new ShoppingListShareSubcomponentFactory();
                }
            };
            shoppingListSearch = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSearchSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListSearchSubcomponent.Factory get() {
                    return new ShoppingListSearchSubcomponentFactory();
                }
            };
            shoppingListSync = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSyncSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListSyncSubcomponent.Factory get() {
                    return new ShoppingListSyncSubcomponentFactory();
                }
            };
            shoppingListRemove = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListRemoveSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListRemoveSubcomponent.Factory get() {
                    return new ShoppingListRemoveSubcomponentFactory();
                }
            };
            shoppingListCategory = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListCategorySubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListCategorySubcomponent.Factory get() {
                    return new ShoppingListCategorySubcomponentFactory();
                }
            };
            shoppingListDetail = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListDetailSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListDetailSubcomponent.Factory get() {
                    return new ShoppingListDetailSubcomponentFactory();
                }
            };
            bonusCards = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListBonusCardsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListBonusCardsSubcomponent.Factory get() {
                    return new ShoppingListBonusCardsSubcomponentFactory();
                }
            };
            stampCards = new Provider<dk.meldenia.coopplus.stamps.StampCardsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.stamps.StampCardsSubcomponent.Factory get() {
                    return new StampCardsSubcomponentFactory();
                }
            };
            clientStamps = new Provider<dk.meldenia.coopplus.stamps.ClientStampsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.stamps.ClientStampsSubcomponent.Factory get() {
                    return new ClientStampsSubcomponentFactory();
                }
            };
            storeFinderData = new Provider<dk.meldenia.coopplus.storefinder.StoreFinderSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.storefinder.StoreFinderSubcomponent.Factory get() {
                    return new StoreFinderSubcomponentFactory();
                }
            };
            provideStoresDataProvider = new Provider<dk.meldenia.coopplus.storefinder.StoresListSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.storefinder.StoresListSubcomponent.Factory get() {
                    return new StoresListSubcomponentFactory();
                }
            };
            storeDetails = new Provider<dk.meldenia.coopplus.storefinder.StoreDetailsSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.storefinder.StoreDetailsSubcomponent.Factory get() {
                    return new StoreDetailsSubcomponentFactory();
                }
            };
            // Flows are wrapped in DoubleCheck, so each one is created lazily and thread-safely on
            // its first get(). Later calls return that same instance. A provider must exist before
            // it is passed to create(), and that fixes the order of the lines below.
            navigationAuthUserProfileFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.AuthUserProfileFlow_Factory.create(AppComponent2.this.navigator));
            // Not wrapped in DoubleCheck, so each get() builds a new BasketViewStateSubject from
            // userPreferences.
            basketViewStateSubject = dk.meldenia.coopplus.coopfood.basket.BasketViewStateSubject_Factory.create(AppComponent2.this.userPreferences);
            navigationBasketFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.BasketFlow_Factory.create(AppComponent2.this.navigator, basketViewStateSubject));
            navigationDeviceBindingFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.DeviceBindingFlow_Factory.create(AppComponent2.this.navigator));
            navigationDeviceUnBindingFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.DeviceUnbindingFlow_Factory.create(AppComponent2.this.navigator));
            navigationAuthFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.AuthFlow_Factory.create(AppComponent2.this.navigator));
            // The inline assignment keeps in rewardsApi the same scoped RewardsApi that
            // RewardsRepository receives, so both refer to one instance. apiConfig,
            // cacheController, giftsStorage, offersService, appState, paymentWebService and
            // paymentManager are read in this method but never assigned here. Each one is passed
            // on with the value it holds when this method runs.
            rewardsRepo = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.reward.RewardsRepository_Factory.create(rewardsApi = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.reward.RewardsApi_Factory.create(AppComponent2.this.serviceFactory,
                    AppComponent2.this.authorizedApiFactory, apiConfig, AppComponent2.this.context, AppComponent2.this.featureFlags, AppComponent2.this.gson)), AppComponent2.this.offersCache, AppComponent2.this.featureFlags, AppComponent2.this.userProvider, cacheController));
            vouchersApi = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.VouchersApi_Factory.create(AppComponent2.this.serviceFactory, AppComponent2.this.authorizedApiFactory, apiConfig));
            // The raw local aliases the field, so VouchersRepository receives exactly the scoped
            // provider kept in voucherDetailsApi.
            Provider voucherDetails = voucherDetailsApi = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.VoucherDetailsApi_Factory.create(AppComponent2.this.serviceFactory, AppComponent2.this.context, AppComponent2.this.authorizedApiFactory,
                    AppComponent2.this.featureFlags, AppComponent2.this.gson, apiConfig));
            // Same aliasing: GiftsRepository gets the provider stored in vouchersRepoProvider.
            Provider vouchers = vouchersRepoProvider = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.VouchersRepository_Factory.create(vouchersApi, voucherDetails, AppComponent2.this.featureFlags, AppComponent2.this.userProvider, cacheController));
            // One scoped GiftsRepository is passed to both GiftsFlow and GiftsCollectionFlow, so
            // the two flows work on the same repository instance.
            giftsRepo = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.GiftsRepository_Factory.create(rewardsRepo, vouchers, giftsStorage, AppComponent2.this.dispatcherProvider));
            navigationGiftsFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.GiftsFlow_Factory.create(AppComponent2.this.navigator, giftsRepo));
            navigationGiftsCollectionFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.GiftsCollectionFlow_Factory.create(AppComponent2.this.navigator, giftsRepo));
            // One scoped OffersRepository is shared by OfferFlow and StampsRedeemFlow.
            offersRepoProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersRepository_Factory.create(offersDataModule, offersService));
            navigationOfferFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.OfferFlow_Factory.create(AppComponent2.this.navigator, offersRepoProvider, AppComponent2.this.featureFlags));
            navigationRedeemFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.RedeemFlow_Factory.create(AppComponent2.this.navigator));
            navigationStampsRedeemFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.StampsRedeemFlow_Factory.create(AppComponent2.this.navigator, AppComponent2.this.featureFlags, offersRepoProvider));
            navigationUpsellFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.UpsellFlow_Factory.create(AppComponent2.this.navigator));
            // The inline assignment keeps the scoped PartnersApi in partnersApi as well.
            // PartnersRepository therefore holds the same instance as that field.
            partnersRepoProvider = DoubleCheck.provider(dk.meldenia.coopplus.partners.data.PartnersRepository_Factory.create(partnersApi = DoubleCheck.provider(dk.meldenia.coopplus.partners.data.PartnersApi_Factory.create(AppComponent2.this.serviceFactory,
                    AppComponent2.this.authorizedApiFactory)), AppComponent2.this.partnersDataSource, AppComponent2.this.userProvider, cacheController));
            navigationAffiliateFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.AffiliateFlow_Factory.create(AppComponent2.this.navigator, partnersRepoProvider));
            navigationStampCardFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.StampCardFlow_Factory.create(AppComponent2.this.navigator));
            navigationEditEmailFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.EditEmailFlow_Factory.create(AppComponent2.this.navigator));
            navigationEditFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.EditFlow_Factory.create(AppComponent2.this.navigator));
            navigationOffersFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.OffersFlow_Factory.create(AppComponent2.this.navigator));
            // The RecipeNotesNavigator provider passed here is unscoped, so each get() on it
            // builds a new navigator.
            navigationRecipeNotesFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.RecipeNotesFlow_Factory.create(AppComponent2.this.navigator, dk.meldenia.coopplus.recipes.notes.RecipeNotesNavigator_Factory.create(),
                    AppComponent2.this.featureFlags));
            navigationGoodToKnowFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.GoodToKnowFlow_Factory.create(AppComponent2.this.navigator));
            navigationWorkerHeadFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.WorkerHeadFlow_Factory.create(AppComponent2.this.navigator));
            navigationPlugInfoFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.PlugInfoFlow_Factory.create(AppComponent2.this.navigator));
            navigationMenuFlow = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.flows.MenuFlow_Factory.create(AppComponent2.this.navigator));
            // The arguments size the builder: 21 single-element providers and 0 collection
            // providers. Keep 21 equal to the number of addProvider calls below when adding or
            // removing a flow.
            SetFactory.Builder flowsBuilder = SetFactory.builder(21, 0);
            // Each get() of the built set calls every flow provider and collects the results into
            // a new Set. Because every flow is scoped, the members are the same instances each
            // time, and elements that are equal collapse into one entry.
            flowsBuilder.addProvider(navigationAuthUserProfileFlow);
            flowsBuilder.addProvider(navigationBasketFlow);
            flowsBuilder.addProvider(navigationDeviceBindingFlow);
            flowsBuilder.addProvider(navigationDeviceUnBindingFlow);
            flowsBuilder.addProvider(navigationAuthFlow);
            flowsBuilder.addProvider(navigationGiftsFlow);
            flowsBuilder.addProvider(navigationGiftsCollectionFlow);
            flowsBuilder.addProvider(navigationOfferFlow);
            flowsBuilder.addProvider(navigationRedeemFlow);
            flowsBuilder.addProvider(navigationStampsRedeemFlow);
            flowsBuilder.addProvider(navigationUpsellFlow);
            flowsBuilder.addProvider(navigationAffiliateFlow);
            flowsBuilder.addProvider(navigationStampCardFlow);
            flowsBuilder.addProvider(navigationEditEmailFlow);
            flowsBuilder.addProvider(navigationEditFlow);
            flowsBuilder.addProvider(navigationOffersFlow);
            flowsBuilder.addProvider(navigationRecipeNotesFlow);
            flowsBuilder.addProvider(navigationGoodToKnowFlow);
            flowsBuilder.addProvider(navigationWorkerHeadFlow);
            flowsBuilder.addProvider(navigationPlugInfoFlow);
            flowsBuilder.addProvider(navigationMenuFlow);
            // The inline assignment also keeps the set provider in navigationFlows. Anything using
            // that field gets the same flows that NavigationGate receives along with accountStore.
            flowsGraphProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.gate.NavigationGate_Factory.create(navigationFlows = flowsBuilder.build(), AppComponent2.this.accountStore));
            bonusClientFactoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.client.BonusClientFactory_Factory.create());
            // Reads from the inside out. flowsDelegate starts as an empty DelegateFactory, and
            // coopFoodNavigator keeps the unscoped CoopFoodNavigator factory. Its DoubleCheck
            // wrapper is cast raw into basketDataProvider, and BasketRepository is built on that.
            // The raw cast skips the generic type check, so a mismatch would surface only as a
            // ClassCastException where the value is used. A DelegateFactory forwards get() to the
            // delegate given by setDelegate, and a get() before that throws IllegalStateException.
            basketRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.basket.BasketRepository_Factory.create(basketDataProvider = DoubleCheck.provider((Provider) (coopFoodNavigator = dk.meldenia.coopplus.core.navigation.graph.CoopFoodNavigator_Factory.create(flowsDelegate = new DelegateFactory<>(),
                    AppComponent2.this.navigator, appState, AppComponent2.this.featureFlags)))));
            carbonFootprint = DoubleCheck.provider(dk.meldenia.coopplus.co2.navigation.Co2Navigator_Factory.create());
            deviceBinding = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.DeviceBindingNavigator_Factory.create());
            faqContent = DoubleCheck.provider(dk.meldenia.coopplus.faq.navigation.FaqNavigator_Factory.create());
            foodInspiration = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator_Factory.create());
            // Created empty here because FreemiumPaymentHandler needs it two lines down, before
            // FreemiumFlow itself can be built.
            freemiumFlow = new DelegateFactory<>();
            // The raw local aliases paymentCore, so FreemiumPaymentHandler receives the same
            // scoped PaymentCoreService.
            Provider paymentCoreService = paymentCore = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.core.PaymentCoreService_Factory.create(paymentWebService, AppComponent2.this.userProvider));
            freemiumPayment = dk.meldenia.coopplus.freemium.payment.FreemiumPaymentHandler_Factory.create(freemiumFlow, paymentCoreService, AppComponent2.this.dataStore, AppComponent2.this.remoteLogger, AppComponent2.this.dialogManager);
            // flowsProvider keeps the unscoped AppFlows factory, while freemiumUpsell caches one
            // AppFlows through DoubleCheck and stores it under the FreemiumNavigation type.
            // AppFlows also receives flowsDelegate, the same placeholder that CoopFoodNavigator
            // was given.
            freemiumUpsell = DoubleCheck.provider((Provider) (flowsProvider = dk.meldenia.coopplus.core.navigation.graph.AppFlows_Factory.create(AppComponent2.this.dialogFactory, freemiumPayment, paymentManager, flowsDelegate, AppComponent2.this.navigator)));
            // Closes the FreemiumFlow cycle. This line must stay after freemiumUpsell is assigned,
            // and nothing may call get() on freemiumFlow before it runs. setDelegate accepts only
            // one delegate, and a second call throws IllegalStateException.
            DelegateFactory.setDelegate(freemiumFlow, DoubleCheck.provider(dk.meldenia.coopplus.freemium.navigation.FreemiumFlow_Factory.create(AppComponent2.this.dialogFactory, freemiumUpsell)));
            giftsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.gifts.navigation.GiftsNavigator_Factory.create());
            homeNavigator = DoubleCheck.provider(dk.meldenia.coopplus.home.navigation.HomeNavigator_Factory.create());
            localStoreNavigator = DoubleCheck.provider(dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator_Factory.create());
            memberCardNavigator = DoubleCheck.provider(dk.meldenia.coopplus.membercard.MemberCardNavigator_Factory.create());
            moreMenuNavigator = DoubleCheck.provider(dk.meldenia.coopplus.moremenu.navigation.MoreMenuNavigator_Factory.create());
            // OffersNavigator is the only navigator in this group built with a dependency,
            // featureFlags. The others use no-argument create().
            offersNavigator = DoubleCheck.provider(dk.meldenia.coopplus.offers.navigation.OffersNavigator_Factory.create(AppComponent2.this.featureFlags));
        }
    }
}
