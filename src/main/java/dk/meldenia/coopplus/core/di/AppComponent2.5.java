package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dk.meldenia.coopplus.accounts.data.AccountsWebService;
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedWebService;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebService;
import dk.meldenia.coopplus.profile.data.ProfileWebService;
import dk.meldenia.coopplus.stamps.data.StampsWebService;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root implementation of AppComponent. It holds the app-wide providers, and the nested
 * subcomponent reads them through AppComponent2.this, so both share the same instances.
 */
public final class AppComponent2 implements AppComponent {
    private Provider<dk.meldenia.coopplus.core.arch.view.ViewEventTracker> viewEventTrackerProvider;
    private Provider<dk.meldenia.coopplus.core.ui.NumberFormatter> numberFormatterProvider;
    private Provider<dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersCache> stampCardOffersCacheProvider;
    private Provider<Gson> gsonProvider;
    private Provider<RemoteLogger> remoteLoggerProvider;
    private Provider<dk.meldenia.coopplus.core.auth.user.UserManager> userManagerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.ErrorDialogHandler> errorDialogHandlerProvider;
    private Provider<dk.meldenia.coopplus.auth.storage.TokenStorage> tokenStorageProvider;
    private Provider<dk.meldenia.coopplus.core.auth.UserIdSource> userIdSourceProvider;
    private Provider<dk.meldenia.coopplus.core.services.ServiceBuilder> serviceBuilderProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<dk.meldenia.coopplus.core.auth.AuthHeaders> authHeadersProvider;
    private Provider<NetworkManager> networkManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<dk.meldenia.coopplus.onlinepay.entry.OnlinePayEntryPoint> onlinePayEntryPointProvider;
    private Provider<dk.meldenia.coopplus.core.ui.StringResources> stringResourcesProvider;
    private Provider<dk.meldenia.coopplus.core.ui.IntentFactory> intentFactoryProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogManager> dialogManagerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.view.ImageLoader> imageLoaderProvider;
    private Provider<dk.meldenia.coopplus.core.features.FeatureToggles> featureTogglesProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.TypeAdapterRegistration>> setOfTypeAdaptersProvider;
    private Provider<dk.meldenia.coopplus.core.navigation.NavigationManager> navigationManagerProvider;
    private Provider<Set<dk.meldenia.coopplus.core.tracking.TrackingHandler>> setOfTrackingHandlersProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.TypeAdapterRegistration>> setOfTypeAdaptersProvider2;
    private Provider<dk.meldenia.coopplus.core.tracking.Tracker> trackerProvider;
    private Provider<dk.meldenia.coopplus.core.prefs.AppPreferences> appPreferencesProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.TypeAdapterRegistration>> setOfTypeAdaptersProvider3;
    private Provider<dk.meldenia.coopplus.core.updater.AppUpdater> appUpdaterProvider;
    private Provider<dk.meldenia.coopplus.accounts.data.AccountsCache> accountsCacheProvider;
    private Provider<dk.meldenia.coopplus.newsfeed.data.NewsFeedCache> newsFeedCacheProvider;

    /**
     * Subcomponent holding the feature bindings. A provider it creates in initBindings can wrap
     * parent providers, but the parent never sees the subcomponent's own providers.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<dk.meldenia.coopplus.gifts.feature.GiftsFeatureEntry> giftsFeatureEntryProvider;
        private Provider<dk.meldenia.coopplus.payment.data.PaymentRepository> paymentRepositoryProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.GetNewOffersUseCase> getNewOffersUseCaseProvider;
        private Provider<dk.meldenia.coopplus.gifts.main.GiftsMainEntry> giftsMainEntryProvider;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.CoopFoodNavigator> coopFoodNavigatorProvider;
        private Provider<AccountsWebService> accountsWebServiceProvider;
        private Provider<dk.meldenia.coopplus.home.blobs.presenters.PersonalOffersBlobPresenter> personalOffersBlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.gifts.launcher.GiftsLauncher> giftsLauncherProvider;
        private Provider<dk.meldenia.coopplus.co2.di.Co2Navigator> co2NavigatorProvider;
        private Provider<dk.meldenia.coopplus.accounts.data.AccountsRepository> accountsRepositoryProvider;
        private Provider<StampsWebService> stampsWebServiceProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingNavigator> deviceBindingNavigatorProvider;
        private Provider<NewsFeedWebService> newsFeedWebServiceProvider;
        private Provider<dk.meldenia.coopplus.stamps.data.StampsRepository> stampsRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.di.FaqNavigator> faqNavigatorProvider;
        private Provider<dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository> newsFeedRepositoryProvider;
        private Provider<dk.meldenia.coopplus.home.blobs.presenters.StampsBlobPresenter> stampsBlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator> foodInspirationNavigatorProvider;
        private Provider<dk.meldenia.coopplus.paymentflow.PaymentFlowManager> paymentFlowManagerProvider;
        private Provider<StampCardOffersWebService> stampCardOffersWebServiceProvider;
        private Provider<ProfileWebService> profileWebServiceProvider;
        private Provider<dk.meldenia.coopplus.freemium.flow.FreemiumNavigator> freemiumNavigatorProvider;
        private Provider<CoopBonusWebService> coopBonusWebServiceProvider;
        private Provider<dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository> stampCardOffersRepositoryProvider;
        private Provider<dk.meldenia.coopplus.auth.login.LoginEntry> loginEntryProvider;
        private Provider<dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository> coopBonusRepositoryProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.StampCardOffersSource> stampCardOffersSourceProvider;
        private Provider<dk.meldenia.coopplus.bonus.data.coop.CoopBonusHistoryRepository> coopBonusHistoryRepositoryProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.stampcards.GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider;
        private Provider<dk.meldenia.coopplus.core.auth.user.UserSession> userSessionProvider;
        private Provider<dk.meldenia.coopplus.bonus.overview.BonusOverviewEntry> bonusOverviewEntryProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.navigators.BonusNavigatorImpl> bonusNavigatorImplProvider;
        private Provider<dk.meldenia.coopplus.home.blobs.presenters.StampCardsBlobPresenter> stampCardsBlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.core.storage.CacheManager> cacheManagerProvider;
        private Provider<dk.meldenia.coopplus.bonus.BonusNavigator> bonusNavigatorProvider;

        // Wires the feature navigators, repositories and home screen blob presenters of this component.
        private void initBindings(AuthNavigationModule authNavigationModule, PaymentSettingsNavigationModule paymentSettingsNavigationModule,
                AuthRepositoryModule authRepositoryModule, dk.meldenia.coopplus.stores.data.coop.CoopStoresModule coopStoresModule,
                dk.meldenia.coopplus.core.CoreFeatureModule coreFeatureModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule, dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule, dk.meldenia.coopplus.membercard.MemberCardModule memberCardModule,
                dk.meldenia.coopplus.offers.data.OffersDataModule offersDataModule,
                dk.meldenia.coopplus.payment.data.PaymentDataModule paymentDataModule, dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule shoppingListDataModule,
                dk.meldenia.coopplus.storefinder.StoreFinderModule storeFinderModule) {
            // DoubleCheck.provider builds the navigator on the first get() and returns that same
            // instance afterwards. The Impl field keeps the unwrapped factory, so a get() on it
            // builds a new instance every time.
            onlinePayNavigatorProvider = DoubleCheck.provider(onlinePayNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.OnlinePayNavigatorImpl_Factory.create(AppComponent2.this.navigationManagerProvider));
            // The memoized provider is kept in a local so the feature entry on the next line
            // receives exactly this wrapper.
            Provider onlinePayRepository = onlinePayRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.data.OnlinePayRepository_Factory.create());
            onlinePayFeatureEntryProvider = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.entry.OnlinePayFeatureEntry_Factory.create(onlinePayNavigatorProvider, onlinePayRepository));
            partnersNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.partners.navigation.PartnersNavigator_Factory.create());
            paymentNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.navigation.PaymentNavigator_Factory.create(paymentManagerProvider));
            paymentSettingsNavigatorProvider = DoubleCheck.provider(PaymentSettingsNavigationModule_ProvideNavigatorFactory.create(paymentSettingsNavigationModule, AppComponent2.this.dialogManagerProvider));
            primeNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.navigation.PrimeNavigator_Factory.create());
            legacyProfileNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.legacy.LegacyProfileNavigator_Factory.create());
            profileNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.ProfileNavigator_Factory.create());
            quickCoopNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator_Factory.create());
            receiptsNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.navigation.ReceiptsNavigator_Factory.create());
            recipesNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.recipes.navigation.RecipesNavigator_Factory.create());
            sandboxNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.sandbox.SandboxNavigator_Factory.create());
            // appNavigatorProvider is passed here before its delegate is set further down.
            // AppNavigator needs scanPayNavigatorProvider, which needs this navigator, which needs
            // AppNavigator again. Wiring the cycle works because only the provider is captured,
            // but calling get() on it before setDelegate runs throws.
            Provider scanPayStartNavigator = scanPayStartNavigatorProvider = DoubleCheck.provider(scanPayStartNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.ScanPayStartNavigatorImpl_Factory.create(AppComponent2.this.dialogManagerProvider, AppComponent2.this.navigationManagerProvider, appNavigatorProvider, userSessionProvider));
            scanPayNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.navigation.ScanPayNavigator_Factory.create(scanPayControllerProvider, scanPayStartNavigator));
            shoppingListNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator_Factory.create());
            stampsNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.stamps.navigation.StampsNavigator_Factory.create());
            storeFinderNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator_Factory.create());
            tabNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.tabs.TabNavigator_Factory.create(scanPayNavigatorProvider, shoppingListNavigatorProvider, AppComponent2.this.navigationManagerProvider));
            // This closes the AppNavigator cycle. setDelegate may run only once per
            // DelegateFactory. Every provider passed into AppNavigator_Factory must already be
            // assigned at this point, because a field that is still null is captured as null.
            DelegateFactory.setDelegate(appNavigatorProvider,
                    DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.AppNavigator_Factory.create(AppComponent2.this.intentFactoryProvider, authNavigatorProvider, coopFoodNavigatorProvider, co2NavigatorProvider, deviceBindingNavigatorProvider, faqNavigatorProvider, foodInspirationNavigatorProvider, freemiumNavigatorProvider, giftsNavigatorProvider, homeNavigatorProvider, memberCardNavigatorProvider, newsFeedNavigatorProvider, offersNavigatorProvider,
                    onboardingNavigatorProvider, onlinePayFeatureEntryProvider, partnersNavigatorProvider, paymentNavigatorProvider, paymentSettingsNavigatorProvider, primeNavigatorProvider, legacyProfileNavigatorProvider, profileNavigatorProvider, quickCoopNavigatorProvider, receiptsNavigatorProvider, recipesNavigatorProvider, sandboxNavigatorProvider, scanPayNavigatorProvider, shoppingListNavigatorProvider, stampsNavigatorProvider, storeFinderNavigatorProvider, tabNavigatorProvider)));
            // The store implementation is memoized, and so is the module's binding around it. The
            // store is therefore built once, from the current user session, no matter how often
            // paymentStoreProvider is read.
            paymentStoreProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.PaymentDataModule_ProvidePaymentStoreFactory.create(paymentDataModule,
                    paymentStoreImplProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.store.PaymentStoreImpl_Factory.create(AppComponent2.this.contextProvider, AppComponent2.this.featureTogglesProvider, userSessionProvider, AppComponent2.this.remoteLoggerProvider))));
            // This web service is not wrapped in DoubleCheck, so each get() builds a new service.
            // It is shared only where a memoized consumer such as BasketRepository holds on to
            // one.
            basketWebServiceProvider = dk.meldenia.coopplus.coopfood.data.basket.BasketWebService_Factory.create(AppComponent2.this.serviceBuilderProvider, AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider);
            productSearchRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository_Factory.create(productSearchWebServiceProvider = dk.meldenia.coopplus.coopfood.data.search.ProductSearchWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider)));
            Provider coopFoodStorage = coopFoodStorageProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.storage.CoopFoodStorage_Factory.create(coopFoodPreferencesProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.CoopFoodModule_ProvidePreferencesFactory.create(coopFoodModule,
                    AppComponent2.this.contextProvider)), AppComponent2.this.gsonProvider));
            // productSearchWebServiceProvider was assigned inside the repository call above. If
            // this line moves above it, the suggestion repository captures null.
            searchSuggestionRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.search.SearchSuggestionRepository_Factory.create(productSearchWebServiceProvider, coopFoodStorage));
            timeslotRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.timeslot.TimeslotRepository_Factory.create(timeslotWebServiceProvider = dk.meldenia.coopplus.coopfood.data.timeslot.TimeslotWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider)));
            // The value assigned to the field is the factory just created, so the cast back to the
            // concrete factory type always holds. The repository stays unscoped, and each get()
            // builds a new one.
            dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository_Factory recipeIntegrationRepositoryFactory = (dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository_Factory) (recipeIntegrationRepositoryProvider = dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository_Factory.create(recipeIntegrationWebServiceProvider = dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider)));
            // BasketRepository is memoized, so the unscoped web service and recipe repository it
            // receives are fixed for the component's lifetime once it is first built.
            basketRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.basket.BasketRepository_Factory.create(basketWebServiceProvider, productSearchRepositoryProvider, searchSuggestionRepositoryProvider, timeslotRepositoryProvider, recipeIntegrationRepositoryFactory, AppComponent2.this.userManagerProvider));
            // Unlike most web services here, the payment service also receives
            // authenticationManagerProvider.
            paymentRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.PaymentRepository_Factory.create(paymentWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.PaymentWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider, AppComponent2.this.authenticationManagerProvider)), AppComponent2.this.userManagerProvider));
            accountsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.accounts.data.AccountsRepository_Factory.create(accountsWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.accounts.data.AccountsWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider)), AppComponent2.this.userManagerProvider, AppComponent2.this.accountsCacheProvider, cacheManagerProvider));
            newsFeedRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository_Factory.create(newsFeedWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.newsfeed.data.NewsFeedWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.contextProvider, AppComponent2.this.authHeadersProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider, remoteLogInterceptorBuilderProvider)), AppComponent2.this.newsFeedCacheProvider, profileRepositoryProvider, AppComponent2.this.userManagerProvider, cacheManagerProvider));
            // The payment flow reads paymentStoreProvider, which must already be assigned above.
            paymentFlowManagerProvider = DoubleCheck.provider(dk.meldenia.coopplus.paymentflow.PaymentFlowManager_Factory.create(paymentStoreProvider, userSessionProvider, AppComponent2.this.userManagerProvider));
            // The memoized bonus service is kept in a local and a field. The bonus repository and
            // the history repository below therefore share one service instance.
            Provider coopBonusWebService = coopBonusWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService_Factory.create(AppComponent2.this.serviceBuilderProvider, AppComponent2.this.contextProvider, AppComponent2.this.authHeadersProvider,
                    AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider, remoteLogInterceptorBuilderProvider));
            coopBonusRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository_Factory.create(accountsRepositoryProvider, coopBonusWebService, AppComponent2.this.userManagerProvider));
            coopBonusHistoryRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.CoopBonusHistoryRepository_Factory.create(coopBonusWebServiceProvider, AppComponent2.this.userManagerProvider));
            // BonusNavigatorImpl takes appNavigatorProvider directly. It only captures the
            // provider, so the delegate is needed only when the navigator is first built.
            bonusNavigatorProvider = DoubleCheck.provider(bonusNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.BonusNavigatorImpl_Factory.create(AppComponent2.this.navigationManagerProvider, appNavigatorProvider, AppComponent2.this.networkManagerProvider, AppComponent2.this.errorDialogHandlerProvider));
            co2WebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.co2.data.Co2WebService_Factory.create(AppComponent2.this.serviceBuilderProvider, AppComponent2.this.contextProvider, AppComponent2.this.authHeadersProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider,
                    remoteLogInterceptorBuilderProvider));
            coopFoodAccountRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.account.CoopFoodAccountRepository_Factory.create(coopFoodAccountWebServiceProvider = dk.meldenia.coopplus.coopfood.data.account.CoopFoodAccountWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider), basketRepositoryProvider, profileRepositoryProvider, storesRepositoryProvider));
            orderHistoryRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository_Factory.create(orderHistoryWebServiceProvider = dk.meldenia.coopplus.coopfood.data.history.OrderHistoryWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider)));
            coopFoodConfigRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.config.CoopFoodConfigRepository_Factory.create(coopFoodConfigWebServiceProvider = dk.meldenia.coopplus.coopfood.data.config.CoopFoodConfigWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider), coopFoodStorageProvider, cacheManagerProvider));
            coopFoodTrackerProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.CoopFoodTracker_Factory.create(AppComponent2.this.trackerProvider, basketRepositoryProvider));
            coopFoodFeatureProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.CoopFoodModule_ProvideCoopFoodFeatureFactory.create(coopFoodModule, AppComponent2.this.intentFactoryProvider, coopFoodConfigRepositoryProvider));
            // Neither the repository nor its remote data source is memoized, so each get() gives a
            // new repository over a new web service. The service also takes requestSignerProvider.
            deviceBindingRepositoryProvider = dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule_ProvideDeviceBindingRepositoryFactory.create(deviceBindingDataModule,
                    deviceBindingRemoteDataSourceProvider = dk.meldenia.coopplus.devicebinding.data.DeviceBindingRemoteDataSource_Factory.create(deviceBindingWebServiceProvider = dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, requestSignerProvider, remoteLogInterceptorBuilderProvider)));
            faqRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.faq.data.FaqRepository_Factory.create(faqWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.faq.data.FaqWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, AppComponent2.this.authenticationManagerProvider)), AppComponent2.this.userManagerProvider, cacheManagerProvider));
            featureNavigatorProvider = DoubleCheck.provider(featureNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.FeatureNavigatorImpl_Factory.create(AppComponent2.this.navigationManagerProvider, appNavigatorProvider));
            foodInspirationRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepository_Factory.create(foodInspirationWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.data.FoodInspirationWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider))));
            userNavigatorProvider = DoubleCheck.provider(userNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.UserNavigatorImpl_Factory.create(userSessionProvider));
            // ScanPayStatus is memoized in scanPayStatusProvider and built from the same
            // scanPayControllerProvider that the scan pay navigator uses.
            selfScanNavigatorProvider = DoubleCheck.provider(selfScanNavigatorImplProvider = dk.meldenia.coopplus.selfscan.navigation.impl.SelfScanNavigatorImpl_Factory.create(scanPayStatusProvider = DoubleCheck.provider(scanPayStatusImplProvider = dk.meldenia.coopplus.scanpay.ScanPayStatus_Factory.create(scanPayControllerProvider))));
            offersDataSourceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersDataSource_Factory.create(offersCacheProvider));
            // HomeOffers is unscoped. The home offers presenter and the personal offers presenter
            // each get their own HomeOffers instance whenever they are built.
            homeOffersProvider = dk.meldenia.coopplus.home.offers.HomeOffers_Factory.create(offersRepositoryProvider, AppComponent2.this.featureTogglesProvider, offerPreferencesProvider, AppComponent2.this.viewEventTrackerProvider);
            // Every home blob presenter below navigates through this one memoized blob navigator.
            homeBlobNavigatorProvider = DoubleCheck.provider(homeBlobNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.navigators.HomeBlobNavigatorImpl_Factory.create(AppComponent2.this.dialogManagerProvider, AppComponent2.this.navigationManagerProvider, appNavigatorProvider, AppComponent2.this.userManagerProvider));
            // The blob presenters are unscoped factories, so every read of the blob presenter set
            // builds fresh presenter instances.
            homeOffersBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.HomeOffersBlobPresenter_Factory.create(homeOffersProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.imageLoaderProvider, homeBlobNavigatorProvider);
            // GetBonusUseCase is unscoped, but it reads the memoized coopBonusRepositoryProvider,
            // so all use case instances share one repository.
            bonusBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.BonusBlobPresenter_Factory.create(getBonusUseCaseProvider = dk.meldenia.coopplus.bonus.domain.usecases.GetBonusUseCase_Factory.create((Provider) coopBonusRepositoryProvider), accountsRepositoryProvider, userSessionProvider, homeBlobNavigatorProvider,
                    AppComponent2.this.appPreferencesProvider, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.stringResourcesProvider, AppComponent2.this.userManagerProvider);
            // Co2Repository is memoized here around co2WebServiceProvider, which must be assigned
            // earlier in this method.
            co2BlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.Co2BlobPresenter_Factory.create(co2RepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.co2.data.Co2Repository_Factory.create(co2WebServiceProvider, AppComponent2.this.featureTogglesProvider, cacheManagerProvider)),
                    homeBlobNavigatorProvider, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.stringResourcesProvider, AppComponent2.this.imageLoaderProvider, AppComponent2.this.numberFormatterProvider);
            // The top-up repository and its web service are memoized, while the use case wrapping
            // them is rebuilt for each presenter. primeRepositoryProvider goes both into the use
            // case and into the presenter itself.
            primeBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.PrimeBlobPresenter_Factory.create(getTopUpUseCaseProvider = dk.meldenia.coopplus.prime.topup.GetTopUpUseCase_Factory.create(topUpRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.topup.data.TopUpRepository_Factory.create(topUpWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.topup.data.TopUpWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider, requestSignerProvider)), AppComponent2.this.userManagerProvider, cacheManagerProvider)), accountsRepositoryProvider, primeRepositoryProvider), primeRepositoryProvider, AppComponent2.this.featureTogglesProvider, homeBlobNavigatorProvider, AppComponent2.this.appPreferencesProvider, AppComponent2.this.viewEventTrackerProvider,
                    AppComponent2.this.stringResourcesProvider);
            // The gifts and vouchers presenters take the same inputs, giftsRepositoryProvider
            // included.
            giftsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.GiftsBlobPresenter_Factory.create(giftsRepositoryProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.imageLoaderProvider, AppComponent2.this.stringResourcesProvider, homeBlobNavigatorProvider);
            vouchersBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.VouchersBlobPresenter_Factory.create(giftsRepositoryProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.imageLoaderProvider, AppComponent2.this.stringResourcesProvider, homeBlobNavigatorProvider);
            getPersonalOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.GetPersonalOffersUseCase_Factory.create(offersRepositoryProvider, storesRepositoryProvider));
            getOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.GetOffersUseCase_Factory.create(offersRepositoryProvider));
            // The memoized provider is kept in a local so the personal offers presenter receives
            // this exact wrapper.
            Provider getNewOffersUseCase = getNewOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.GetNewOffersUseCase_Factory.create(offersRepositoryProvider));
            personalOffersBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.PersonalOffersBlobPresenter_Factory.create(homeOffersProvider, getPersonalOffersUseCaseProvider, getOffersUseCaseProvider, getNewOffersUseCase, AppComponent2.this.featureTogglesProvider, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.stringResourcesProvider, homeBlobNavigatorProvider);
            // The stamps repository is memoized, but the web service inside it is a fresh factory,
            // so only the repository's one service instance is used.
            Provider stampsRepository = stampsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.stamps.data.StampsRepository_Factory.create(stampsWebServiceProvider = dk.meldenia.coopplus.stamps.data.StampsWebService_Factory.create(AppComponent2.this.serviceBuilderProvider,
                    AppComponent2.this.authHeadersProvider, remoteLogInterceptorBuilderProvider), AppComponent2.this.userManagerProvider, cacheManagerProvider));
            stampsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.StampsBlobPresenter_Factory.create(accountsRepositoryProvider, stampsRepository, AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.stringResourcesProvider, AppComponent2.this.featureTogglesProvider, homeBlobNavigatorProvider);
            // As with the recipe factory above, the cast holds because the field was just set to
            // this factory. Everything from the web service up to the stamp card use case is
            // memoized; only the presenter itself is rebuilt on each get().
            dk.meldenia.coopplus.home.blobs.presenters.StampCardsBlobPresenter_Factory stampCardsBlobPresenterFactory = (dk.meldenia.coopplus.home.blobs.presenters.StampCardsBlobPresenter_Factory) (stampCardsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.presenters.StampCardsBlobPresenter_Factory.create(getStampCardOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.stampcards.GetStampCardOffersUseCase_Factory.create(stampCardOffersSourceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersDataModule_ProvideStampCardOffersSourceFactory.create(offersDataModule,
                    stampCardOffersRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository_Factory.create(stampCardOffersWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebService_Factory.create(AppComponent2.this.contextProvider,
                    AppComponent2.this.authHeadersProvider, AppComponent2.this.serviceBuilderProvider, AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider)), AppComponent2.this.stampCardOffersCacheProvider, cacheManagerProvider)))))), AppComponent2.this.viewEventTrackerProvider, AppComponent2.this.stringResourcesProvider,
                    AppComponent2.this.featureTogglesProvider, homeBlobNavigatorProvider));
            // Arguments go to the module's method by position, so swapping two presenter providers
            // of compatible types would silently feed the wrong presenter into that slot.
            homeBlobPresentersProvider = dk.meldenia.coopplus.home.HomeModule_ProvideBlobPresentersFactory.create(homeModule, homeOffersBlobPresenterProvider, bonusBlobPresenterProvider, co2BlobPresenterProvider, primeBlobPresenterProvider, giftsBlobPresenterProvider, vouchersBlobPresenterProvider, personalOffersBlobPresenterProvider, stampsBlobPresenterProvider, stampCardsBlobPresenterFactory);
            // The builder is sized for zero single-element contributions and one collection
            // contribution, which matches the single add call below.
            SetFactory.Builder setFactoryBuilder = SetFactory.builder(0, 1);
            setFactoryBuilder.addCollectionProvider(homeBlobPresentersProvider);
            // The set provider is not memoized. Each get() asks the module again and so builds new
            // presenters. As in any Set, contributions that are equal to each other collapse into
            // one entry.
            setOfHomeBlobPresentersProvider = setFactoryBuilder.build();
        }
    }
}
