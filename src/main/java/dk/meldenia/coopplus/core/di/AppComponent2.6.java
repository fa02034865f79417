package dk.meldenia.coopplus.core.di;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardWebService;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.survey.data.SurveyWebService;
import dk.meldenia.coopplus.utils.StorageChecker;
import java.util.Set;
import javax.inject.Provider;

/**
 * The application-level component. Its provider fields hold the bindings that MainSubcomponentImpl
 * reads through AppComponent2.this, so they must be assigned before that subcomponent's initialize
 * runs. Otherwise the subcomponent's factories capture null providers.
 */
public final class AppComponent2 implements AppComponent {
    private Provider<dk.meldenia.coopplus.survey.data.SurveyStorage> surveyStorageProvider;
    private Provider<dk.meldenia.coopplus.core.auth.user.UserRepository> userRepositoryProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogFactory> dialogFactoryProvider;
    private Provider<dk.meldenia.coopplus.auth.storage.AuthStorage> authStorageProvider;
    private Provider<dk.meldenia.coopplus.core.auth.AuthState> authStateProvider;
    private Provider<dk.meldenia.coopplus.core.consent.repository.local.ConsentPreferences> consentPreferencesProvider;
    private Provider<dk.meldenia.coopplus.core.persistence.WebServiceFactory> webServiceFactoryProvider;
    private Provider<dk.meldenia.coopplus.core.environment.Environment> environmentProvider;
    private Provider<dk.meldenia.coopplus.core.auth.AuthInterceptor> authInterceptorProvider;
    private Provider<RemoteLogWebService> remoteLogWebServiceProvider;
    private Provider<RemoteLog> remoteLogProvider;
    private Provider<NetworkManager> networkManagerProvider;
    private Provider<dk.meldenia.coopplus.core.services.ServiceManager> serviceManagerProvider;
    private Provider<Context> contextProvider;
    private Provider<dk.meldenia.coopplus.core.state.AppState> appStateProvider;
    private Provider<dk.meldenia.coopplus.core.state.AppStateStore> appStateStoreProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogManager> dialogManagerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.resources.StringResources> stringResourcesProvider;
    private Provider<dk.meldenia.coopplus.core.features.FeatureManager> featureManagerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.resources.ResourceResolver> resourceResolverProvider;
    /**
     * Three separate Set<GsonTypeAdapter> bindings are held here. They are different providers, so
     * a consumer gets only the set it was wired with, not a merge of all three.
     */
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> gsonAdaptersProvider;
    private Provider<dk.meldenia.coopplus.core.navigation.AppNavigator> appNavigatorProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> extraGsonAdaptersProvider;
    private Provider<dk.meldenia.coopplus.core.tracking.TrackingManager> trackingManagerProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> customGsonAdaptersProvider;

    /**
     * A non-static inner class, so it can reach the outer component's providers. Anything it wraps
     * in DoubleCheck is one instance per MainSubcomponentImpl, not one per application.
     */
    private final class MainSubcomponentImpl implements MainSubcomponent {
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.campaign.RefreshCampaignsUseCase> refreshCampaignsUseCaseProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.GetOfferGroupsUseCase> getOfferGroupsUseCaseProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.GetOfferListUseCase> getOfferListUseCaseProvider;
        private Provider<dk.meldenia.coopplus.home.tracking.HomeTracker> homeTrackerProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.GetOfferCategoriesUseCase> getOfferCategoriesUseCaseProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.campaign.GetCampaignOffersUseCase> getCampaignOffersUseCaseProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.usecase.campaign.GetStoreCampaignsUseCase> getStoreCampaignsUseCaseProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.impl.PartnersNavigatorImpl> partnersNavigatorImplProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.CampaignRepository> campaignRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.handlers.PartnersNavigator> partnersNavigatorProvider;
        private Provider<dk.meldenia.coopplus.payment.data.managers.PaymentCardsManager> paymentCardsManagerProvider;
        private Provider<dk.meldenia.coopplus.core.account.AccountManager> accountManagerProvider;
        private Provider<dk.meldenia.coopplus.bonus.tracking.BonusTracker> bonusTrackerProvider;
        private Provider<dk.meldenia.coopplus.payment.data.PaymentCardRepository> paymentCardRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.concurrency.AppDispatchers> appDispatchersProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.impl.PaymentNavigatorImpl> paymentNavigatorImplProvider;
        private Provider<Set<dk.meldenia.coopplus.home.base.blocks.HomeBlock>> homeBlocksProvider;
        private Provider<dk.meldenia.coopplus.payment.navigation.PaymentNavigator> paymentNavigatorProvider;
        private Provider<dk.meldenia.coopplus.stores.domain.SelectedStoreRepository> selectedStoreRepositoryProvider;
        private Provider<dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository> moreMenuRepositoryProvider;
        private Provider<dk.meldenia.coopplus.home.blobs.BlobRepository> blobRepositoryProvider;
        private Provider<PrimeSelectedSubscriptionManager> primeSelectedSubscriptionManagerProvider;
        private Provider<dk.meldenia.coopplus.profile.data.ProfileRepository> profileRepositoryProvider;
        private Provider<dk.meldenia.coopplus.offers.data.OffersLocalStore> offersLocalStoreProvider;
        private Provider<dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSourceImpl> consentRemoteDataSourceImplProvider;
        private Provider<dk.meldenia.coopplus.offers.data.core.OffersDataSource> offersDataSourceProvider;
        private Provider<SurveyWebService> surveyWebServiceProvider;
        private Provider<dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSource> consentRemoteDataSourceProvider;
        private Provider<dk.meldenia.coopplus.survey.data.SurveyRepository> surveyRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.consent.repository.local.ConsentLocalDataSourceImpl> consentLocalDataSourceImplProvider;
        private Provider<SharedPreferences> memberCardPreferencesProvider;
        private Provider<dk.meldenia.coopplus.core.consent.repository.local.ConsentLocalDataSource> consentLocalDataSourceProvider;
        private Provider<CoopPaymentCardWebService> coopPaymentCardWebServiceProvider;
        private Provider<dk.meldenia.coopplus.membercard.scanner.ScannerPreferences> scannerPreferencesProvider;
        private Provider<dk.meldenia.coopplus.core.consent.repository.ConsentRepositoryImpl> consentRepositoryImplProvider;
        private Provider<dk.meldenia.coopplus.coopfood.CoopFoodRepository> coopFoodRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.impl.MemberCardNavigatorImpl> memberCardNavigatorImplProvider;
        private Provider<dk.meldenia.coopplus.core.consent.domain.ConsentRepository> consentRepositoryProvider;
        private Provider<dk.meldenia.coopplus.payment.data.PaymentRepository> paymentRepositoryProvider;

        /**
         * Only wires providers; no dependency is built until some get() is called. Each factory
         * keeps the Provider references it is given at create time. So a provider field must
         * already hold its value when it is passed in. Moving a line above the assignment of a
         * field it reads leaves that factory holding null, and the failure shows up later at get()
         * time.
         */
        private void initialize(NavigationModule navigationModule, UserModule userModule, PreferencesModule preferencesModule,
                dk.meldenia.coopplus.stores.data.coop.CoopStoresModule coopStoresModule, dk.meldenia.coopplus.core.CoreModule coreModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule, dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule, dk.meldenia.coopplus.membercard.MemberCardModule memberCardModule, dk.meldenia.coopplus.offers.data.OffersDataModule offersDataModule,
                dk.meldenia.coopplus.payment.data.PaymentDataModule paymentDataModule, dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule shoppingListDataModule,
                dk.meldenia.coopplus.storefinder.StoreFinderModule storeFinderModule) {
            // DoubleCheck.provider caches the first object its delegate returns and hands that
            // same object back on every later get(), using locking so concurrent callers share it.
            // Providers assigned without it build a new object on every get().
            blobRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.home.blobs.BlobRepository_Factory.create(AppComponent2.this.stringResourcesProvider, AppComponent2.this.featureManagerProvider, AppComponent2.this.userRepositoryProvider, homeBlocksProvider));
            offersLocalStoreProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersLocalStore_Factory.create(offersDataSourceProvider, selectedStoreRepositoryProvider, appDispatchersProvider));
            // The web service provider is assigned inside the argument list. The field and the
            // repository's dependency are therefore the same cached provider, and the field is set
            // before the repository factory captures it.
            surveyRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.survey.data.SurveyRepository_Factory.create(surveyWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.survey.data.SurveyWebServiceFactory.create(AppComponent2.this.webServiceFactoryProvider,
                    AppComponent2.this.authInterceptorProvider, remoteLogInterceptorBuilderProvider)), AppComponent2.this.surveyStorageProvider, appDispatchersProvider));
            // memberCardPreferencesProvider is not wrapped in DoubleCheck, so each get() on the
            // field goes back to MemberCardModule. Only the ScannerPreferences instance is cached.
            scannerPreferencesProvider = DoubleCheck.provider(dk.meldenia.coopplus.membercard.scanner.ScannerPreferences_Factory.create(memberCardPreferencesProvider = dk.meldenia.coopplus.membercard.MemberCardModule_ProvideSharedPreferencesFactory.create(memberCardModule, AppComponent2.this.contextProvider)));
            // Two fields come out of one line. memberCardNavigatorProvider caches one navigator,
            // while memberCardNavigatorImplProvider stays the bare factory. Injecting the Impl
            // field directly yields a fresh navigator per get(), separate from the cached one. The
            // same split applies to every other navigator pair below.
            memberCardNavigatorProvider = DoubleCheck.provider(memberCardNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.MemberCardNavigatorImpl_Factory.create(AppComponent2.this.dialogManagerProvider, AppComponent2.this.appNavigatorProvider, navigationHostProvider));
            // Left unscoped, so each consumer that calls get() receives its own
            // CheckDeviceBindingUseCase.
            checkDeviceBindingUseCaseProvider = dk.meldenia.coopplus.devicebinding.domain.usecase.CheckDeviceBindingUseCase_Factory.create(deviceBindingSourceProvider, deviceBindingRepositoryProvider);
            // The raw (Provider) cast removes the compile-time element-type check for
            // paymentRepositoryProvider. A mismatched binding would only appear as a
            // ClassCastException when the navigator reads it.
            moreMenuNavigatorProvider = DoubleCheck.provider(moreMenuNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.MoreMenuNavigatorImpl_Factory.create(AppComponent2.this.dialogManagerProvider, navigationHostProvider, AppComponent2.this.appNavigatorProvider, AppComponent2.this.dialogFactoryProvider,
                    AppComponent2.this.featureManagerProvider, checkDeviceBindingUseCaseProvider, (Provider) paymentRepositoryProvider, AppComponent2.this.appStateProvider, AppComponent2.this.userRepositoryProvider, scanPayManagerProvider));
            getStoreOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetStoreOffersUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            getCategoryOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetCategoryOffersUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            getOfferDetailsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetOfferDetailsUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            clipOfferUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.ClipOfferUseCase_Factory.create(offersRepositoryProvider));
            activateOfferUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.ActivateOfferUseCase_Factory.create(offersRepositoryProvider, AppComponent2.this.remoteLogProvider));
            offersTrackerProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.OffersTracker_Factory.create(AppComponent2.this.featureManagerProvider, AppComponent2.this.trackingManagerProvider));
            getOfferUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetOfferUseCase_Factory.create(offersRepositoryProvider));
            unclipOfferUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.UnclipOfferUseCase_Factory.create(offersRepositoryProvider));
            offersNavigatorProvider = DoubleCheck.provider(offersNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.OffersNavigatorImpl_Factory.create(navigationHostProvider, AppComponent2.this.appNavigatorProvider, accountManagerProvider, AppComponent2.this.appStateProvider, AppComponent2.this.featureManagerProvider));
            // The nesting fixes the order: the remote source is cached first, then the repository
            // built from it, then the use case. recommendationsRepositoryProvider is reused on the
            // next line, so this line must stay above it.
            getRecommendationsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.recommendations.GetRecommendationsUseCase_Factory.create(recommendationsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersDataModule_ProvideRecommendationsRepositoryFactory.create(offersDataModule,
                    recommendationsRemoteSourceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.recommendations.RecommendationsRemoteSource_Factory.create(AppComponent2.this.featureManagerProvider, appDispatchersProvider)))), selectedStoreRepositoryProvider));
            // Shares the single cached recommendations repository with GetRecommendationsUseCase,
            // so both see the same repository state.
            observeRecommendationsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.recommendations.ObserveRecommendationsUseCase_Factory.create(recommendationsRepositoryProvider));
            getFeaturedOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetFeaturedOffersUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            // Same inline ordering as the recommendations chain. bundlesRepositoryProvider is
            // reused by ObserveBundlesUseCase further down.
            getBundlesUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.bundles.GetBundlesUseCase_Factory.create(bundlesRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersDataModule_ProvideBundlesRepositoryFactory.create(offersDataModule,
                    bundlesRemoteSourceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.bundles.BundlesRemoteSource_Factory.create(AppComponent2.this.featureManagerProvider, appDispatchersProvider)))), selectedStoreRepositoryProvider));
            getMemberOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetMemberOffersUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider, AppComponent2.this.userRepositoryProvider));
            getClippedOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetClippedOffersUseCase_Factory.create(offersRepositoryProvider));
            refreshOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.RefreshOffersUseCase_Factory.create(offersRepositoryProvider));
            searchOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.SearchOffersUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            // getCampaignsUseCaseProvider is set here and reused by GetCampaignOffersUseCase
            // below. That line must stay after this one.
            getCampaignUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.GetCampaignUseCase_Factory.create(getCampaignsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.GetCampaignsUseCase_Factory.create(campaignRepositoryProvider,
                    selectedStoreRepositoryProvider))));
            observeBundlesUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.bundles.ObserveBundlesUseCase_Factory.create(bundlesRepositoryProvider));
            observeOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.ObserveOffersUseCase_Factory.create(offersRepositoryProvider));
            observeClippedOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.ObserveClippedOffersUseCase_Factory.create(offersRepositoryProvider));
            clearOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.ClearOffersUseCase_Factory.create(offersRepositoryProvider));
            observeCampaignsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.ObserveCampaignsUseCase_Factory.create(campaignRepositoryProvider));
            refreshCampaignsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.RefreshCampaignsUseCase_Factory.create(campaignRepositoryProvider));
            getOfferGroupsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetOfferGroupsUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            getOfferListUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetOfferListUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            getOfferCategoriesUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.GetOfferCategoriesUseCase_Factory.create(offersRepositoryProvider, selectedStoreRepositoryProvider));
            // Depends on the campaigns use case assigned inside the GetCampaignUseCase line, not
            // on the repository directly.
            getCampaignOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.GetCampaignOffersUseCase_Factory.create(getCampaignsUseCaseProvider));
            getStoreCampaignsUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecase.campaign.GetStoreCampaignsUseCase_Factory.create(campaignRepositoryProvider, selectedStoreRepositoryProvider));
            partnersNavigatorProvider = DoubleCheck.provider(partnersNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.PartnersNavigatorImpl_Factory.create(AppComponent2.this.appNavigatorProvider, navigationHostProvider));
            // The repository itself is unscoped: every get() builds a new PaymentCardRepository.
            // All of them share the one cached PaymentCardsManager set inline here.
            paymentCardRepositoryProvider = dk.meldenia.coopplus.payment.data.PaymentCardRepository_Factory.create(paymentCardsManagerProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.managers.PaymentCardsManager_Factory.create(paymentCardCacheProvider, accountManagerProvider,
                    AppComponent2.this.userRepositoryProvider)));
            paymentNavigatorProvider = DoubleCheck.provider(paymentNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.PaymentNavigatorImpl_Factory.create(accountManagerProvider));
            primeSelectedSubscriptionManagerProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager_Factory.create(primeRepositoryProvider));
            // RemoteConsentMapper_Factory.create() is passed straight in and not kept in a field,
            // so no other binding here shares it.
            consentRemoteDataSourceProvider = DoubleCheck.provider(consentRemoteDataSourceImplProvider = dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSourceImpl_Factory.create(AppComponent2.this.webServiceFactoryProvider, AppComponent2.this.authInterceptorProvider, remoteLogInterceptorBuilderProvider, AppComponent2.this.userRepositoryProvider,
                    dk.meldenia.coopplus.core.consent.repository.mapper.RemoteConsentMapper_Factory.create()));
            // The local variable is the same provider object as consentLocalDataSourceProvider. It
            // exists only to pass that provider to the repository on the next line.
            Provider consentLocalSource = consentLocalDataSourceProvider = DoubleCheck.provider(consentLocalDataSourceImplProvider = dk.meldenia.coopplus.core.consent.repository.local.ConsentLocalDataSourceImpl_Factory.create(AppComponent2.this.consentPreferencesProvider,
                    dk.meldenia.coopplus.core.consent.repository.mapper.LocalConsentMapper_Factory.create()));
            // Reads both consent sources, so it must follow the two lines that assign them.
            consentRepositoryProvider = DoubleCheck.provider(consentRepositoryImplProvider = dk.meldenia.coopplus.core.consent.repository.ConsentRepositoryImpl_Factory.create(consentRemoteDataSourceProvider, consentLocalSource));
            primeNavigatorProvider = DoubleCheck.provider(primeNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.PrimeNavigatorImpl_Factory.create(AppComponent2.this.appNavigatorProvider, navigationHostProvider));
            // activityNavigatorProvider is cached and assigned inline before ProfileNavigatorImpl
            // captures it. Any other consumer of the field shares that one activity navigator.
            profileNavigatorProvider = DoubleCheck.provider(profileNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.ProfileNavigatorImpl_Factory.create(activityNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideActivityNavigatorFactory.create(navigationModule, navigationHostProvider)), AppComponent2.this.appNavigatorProvider,
                    AppComponent2.this.dialogManagerProvider));
            quickCoopNavigatorProvider = DoubleCheck.provider(quickCoopNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.QuickCoopNavigatorImpl_Factory.create(navigationHostProvider, AppComponent2.this.appNavigatorProvider));
            // The receipts web service is cached and set inline. The field and the repository's
            // dependency therefore share one instance.
            coopReceiptsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsRepository_Factory.create(coopReceiptsWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsWebServiceFactory.create(AppComponent2.this.webServiceFactoryProvider,
                    AppComponent2.this.authInterceptorProvider, remoteLogInterceptorBuilderProvider)), AppComponent2.this.userRepositoryProvider));
            // recipesWebServiceProvider is not cached, so each get() on that field builds a new
            // web service. Only the RecipesRepository instance is reused.
            recipesRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.recipes.repository.RecipesRepository_Factory.create(recipesWebServiceProvider = dk.meldenia.coopplus.recipes.data.ws.RecipesWebServiceFactory.create(AppComponent2.this.webServiceFactoryProvider, AppComponent2.this.authInterceptorProvider,
                    remoteLogInterceptorBuilderProvider)));
            recipesInteractorProvider = DoubleCheck.provider(dk.meldenia.coopplus.recipes.RecipesInteractor_Factory.create(AppComponent2.this.trackingManagerProvider, recipesRepositoryProvider));
            // Unscoped: each get() creates a new GetBasketUseCase over the shared basket and
            // CoopFood repositories.
            getBasketUseCaseProvider = dk.meldenia.coopplus.coopfood.usecase.GetBasketUseCase_Factory.create(basketRepositoryProvider, coopFoodRepositoryProvider);
            // The factory is kept both as the provider field and as the typed argument below
            dk.meldenia.coopplus.coopfood.usecase.ObserveBasketUseCase_Factory observeBasketUseCaseFactory = (dk.meldenia.coopplus.coopfood.usecase.ObserveBasketUseCase_Factory) (observeBasketUseCaseProvider = dk.meldenia.coopplus.coopfood.usecase.ObserveBasketUseCase_Factory.create(basketRepositoryProvider));
            // Both basket use cases are passed as unscoped providers. The navigator can obtain
            // fresh use case instances from them, while the navigator itself is cached.
            recipesNavigatorProvider = DoubleCheck.provider(recipesNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.RecipesNavigatorImpl_Factory.create(getBasketUseCaseProvider, observeBasketUseCaseFactory, navigationHostProvider, AppComponent2.this.appNavigatorProvider));
            unMannedStoreWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebServiceFactory.create(AppComponent2.this.webServiceFactoryProvider, AppComponent2.this.authInterceptorProvider, remoteLogInterceptorBuilderProvider));
            // Built from the application Context provider, so the preferences live as long as this
            // subcomponent, not as long as an Activity.
            unmannedStorePreferencesProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.unmannedstore.UnmannedStorePreferences_Factory.create(AppComponent2.this.contextProvider));
            scanPayConfigServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.data.ScanPayConfigServiceFactory.create(AppComponent2.this.webServiceFactoryProvider, AppComponent2.this.authInterceptorProvider, remoteLogInterceptorBuilderProvider));
            scanPayNavigatorProvider = DoubleCheck.provider(scanPayNavigatorImplProvider = dk.meldenia.coopplus.core.navigation.impl.ScanPayNavigatorImpl_Factory.create(AppComponent2.this.featureManagerProvider, scanPaySourceProvider, AppComponent2.this.appNavigatorProvider, navigationHostProvider));
            storeFinderTrackerProvider = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.StoreFinderTracker_Factory.create(AppComponent2.this.trackingManagerProvider));
        }

        /**
         * Fills CoopApp's injected members from the component, then returns the same app object.
         * Providers wrapped in DoubleCheck hand over their shared instance, so the app holds the
         * same managers as every other consumer of those bindings. Each get() here runs during
         * injection, so any manager built lazily is created at this point.
         */
        private CoopApp injectCoopApp(CoopApp app) {
            // The Android injector is set first, using the subcomponent's own dispatching injector
            // rather than an application-level binding.
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            // From here on each member comes from a provider on the outer component. These are
            // resolved through AppComponent2.this, not through this subcomponent.
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectAuthenticationManager(app, (AuthenticationManager) AppComponent2.this.authenticationManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectServiceManager(app, (dk.meldenia.coopplus.core.services.ServiceManager) AppComponent2.this.serviceManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectAnalyticsTracker(app, (dk.meldenia.coopplus.core.tracking.AnalyticsTracker) AppComponent2.this.analyticsTrackerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectCrashReportingManager(app, (CrashReportingManager) AppComponent2.this.crashReportingManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectNotificationManager(app, (dk.meldenia.coopplus.core.notifications.PushNotificationManager) AppComponent2.this.notificationManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectMigrationManager(app, (MigrationManager) AppComponent2.this.migrationManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectDialogManager(app, (dk.meldenia.coopplus.core.arch.dialogs.DialogManager) AppComponent2.this.dialogManagerProvider.get());
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectStorageChecker(app, (StorageChecker) AppComponent2.this.storageCheckerProvider.get());
            return app;
        }
    }
}
