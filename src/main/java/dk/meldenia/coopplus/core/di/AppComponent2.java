package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dk.meldenia.coopplus.CoopApp;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.accounts.data.AccountGsonConfig;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.accounts.data.AccountsWebService;
import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.auth.AuthModule;
import dk.meldenia.coopplus.auth.AuthenticationManagerFactory;
import dk.meldenia.coopplus.auth.LoginActivitySubcomponent;
import dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent;
import dk.meldenia.coopplus.auth.PasswordChangeActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.TokenRenewalActivitySubcomponent;
import dk.meldenia.coopplus.auth.data.AuthPreferences;
import dk.meldenia.coopplus.auth.data.AuthPreferencesFactory;
import dk.meldenia.coopplus.auth.data.AuthWebService;
import dk.meldenia.coopplus.auth.data.AuthWebServiceFactory;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.auth.login.LoginFragment;
import dk.meldenia.coopplus.auth.login.LoginViewModel;
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivity;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivityInjector;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeViewModelFactory;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivityInjector;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel_Factory;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;
import dk.meldenia.coopplus.auth.signup.SignUpActivityInjector;
import dk.meldenia.coopplus.auth.signup.SignUpActivityModel_Factory;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivityInjector;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel_Factory;
import dk.meldenia.coopplus.bonus.AccountBonusHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusFreemiumFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusGsonTypeAdapters;
import dk.meldenia.coopplus.bonus.BonusGsonTypeAdaptersFactory;
import dk.meldenia.coopplus.bonus.BonusOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.PartnerBonusHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository;
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService;
import dk.meldenia.coopplus.bonus.domain.factories.AccountBonusUseCaseFactory;
import dk.meldenia.coopplus.bonus.domain.factories.BonusStatementsUseCase;
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusProgressUseCase;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.bonus.factories.BonusNavigationTargets;
import dk.meldenia.coopplus.bonus.factories.BonusStateFactory;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoFragment;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoViewModel;
import dk.meldenia.coopplus.bonus.help.ProgressInfoFragmentInjector;
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragment;
import dk.meldenia.coopplus.bonus.history.DetailsFragmentInjector;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragmentInjector;
import dk.meldenia.coopplus.bonus.history.account.BonusDetailViewModel;
import dk.meldenia.coopplus.bonus.history.account.BonusHistoryListViewModel;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetail;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragmentInjector;
import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragment;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragmentInjector;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewViewModel;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragment;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragmentInjector;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel;
import dk.meldenia.coopplus.co2.Co2WebFragmentSubcomponent;
import dk.meldenia.coopplus.co2.web.CO2WebFragment;
import dk.meldenia.coopplus.co2.web.CO2WebFragmentMembersInjector;
import dk.meldenia.coopplus.co2.web.CO2WebPresenterFactory;
import dk.meldenia.coopplus.co2.web.Co2WebViewModel;
import dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.CategorySearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.coopfood.FoodMainFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.InspirationsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductSearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.basket.BasketFragment;
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment;
import dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment;
import dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment;
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment;
import dk.meldenia.coopplus.coopfood.contact.ContactFragment;
import dk.meldenia.coopplus.coopfood.data.account.ZipCodeUpdater;
import dk.meldenia.coopplus.coopfood.data.basket.BasketWrapperFactory;
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository;
import dk.meldenia.coopplus.coopfood.data.config.ConfigResultMapper;
import dk.meldenia.coopplus.coopfood.data.config.FoodConfigHolderFactory;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository;
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusProvider;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryStoreFactory;
import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebservice;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotWebService;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragmentInjector;
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragmentFactory;
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser;
import dk.meldenia.coopplus.coopfood.navigation.SearchDestinations;
import dk.meldenia.coopplus.coopfood.products.PopularItemsFragment;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragment;
import dk.meldenia.coopplus.coopfood.products.ProductSearchViewModel;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFactory;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragment;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragmentMembersInjector;
import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFactory;
import dk.meldenia.coopplus.coopfood.products.category.CustomCategoryHandler;
import dk.meldenia.coopplus.coopfood.products.category.CustomCategoryHandlerFactory;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragment;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragmentMembersInjector;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFactory;
import dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragmentMembersInjector;
import dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsViewModelFactory;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotDataHandler;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment;
import dk.meldenia.coopplus.core.AppModule;
import dk.meldenia.coopplus.core.GsonAdapterSetFactory;
import dk.meldenia.coopplus.core.GsonSerializerSetFactory;
import dk.meldenia.coopplus.core.GsonFactory;
import dk.meldenia.coopplus.core.MemberModule;
import dk.meldenia.coopplus.core.SharedPreferencesFactory;
import dk.meldenia.coopplus.core.arch.FragmentTrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.web.BindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.web.ViewModelBindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogManagerFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenterFactory;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.dialogs.OverlayManager;
import dk.meldenia.coopplus.core.arch.dialogs.DialogHelperFactory;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.arch.helpers.DialogViewModelFactory;
import dk.meldenia.coopplus.core.arch.helpers.PicassoImageLoader;
import dk.meldenia.coopplus.core.arch.helpers.ScreenControllerFactory;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import dk.meldenia.coopplus.core.auth.AuthInterceptor;
import dk.meldenia.coopplus.core.auth.AuthSessionFactory;
import dk.meldenia.coopplus.core.auth.AuthServiceFactory;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.auth.user.UserFactory;
import dk.meldenia.coopplus.core.background.ImageLoader;
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.features.CoopFeatureWebService;
import dk.meldenia.coopplus.core.features.CoopFeatureWebServiceFactory;
import dk.meldenia.coopplus.core.features.FeatureRepository;
import dk.meldenia.coopplus.core.features.CoopFeatureManagerFactory;
import dk.meldenia.coopplus.core.features.FeaturePreferences;
import dk.meldenia.coopplus.core.features.FeatureStoreFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.features.SplitFeatureClient;
import dk.meldenia.coopplus.core.features.FeatureTrackerFactory;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.CoreLoggingAppModule;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory;
import dk.meldenia.coopplus.core.logging.CrashReportingManager;
import dk.meldenia.coopplus.core.logging.CrashReportingManager_Factory;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogApiConfig;
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer;
import dk.meldenia.coopplus.core.logging.RemoteLogManager;
import dk.meldenia.coopplus.core.logging.RemoteLogManager_Factory;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_MembersInjector;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.RemoteLogger_Factory;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService_Factory;
import dk.meldenia.coopplus.core.migration.MigrationManager;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.SaveStateHandlerFactory;
import dk.meldenia.coopplus.core.navigation.handlers.AuthNavigator;
import dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingTimestampWriter;
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar;
import dk.meldenia.coopplus.core.notifications.NotificationHelperFactory;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationSubcomponent;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorker;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorkerInjector;
import dk.meldenia.coopplus.core.persistence.WebServiceFactory;
import dk.meldenia.coopplus.core.persistence.ContextGsonFactory;
import dk.meldenia.coopplus.core.prefs.AppPreferences;
import dk.meldenia.coopplus.core.prefs.PreferencesFactory;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.DimensionResolver;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.ContextNotifierFactory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.resources.ContextServiceFactory;
import dk.meldenia.coopplus.core.scan.SelfScanResolver;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.ApplicationServicesFactory;
import dk.meldenia.coopplus.core.services.GoogleApiAvailabilityProvider;
import dk.meldenia.coopplus.core.services.GooglePlayServicesChecker;
import dk.meldenia.coopplus.core.services.InAppReviewService;
import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.core.services.LocationProviderFactory;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.services.NetworkManagerFactory;
import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.TrackerFactory;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.tracking.TrackingControllerFactory;
import dk.meldenia.coopplus.core.tracking.TrackingService;
import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider;
import dk.meldenia.coopplus.core.updater.UpdateAppWebServiceFactory;
import dk.meldenia.coopplus.core.updater.UpdateAppPresenterFactory;
import dk.meldenia.coopplus.core.updater.UpdatePreferencesFactory;
import dk.meldenia.coopplus.core.uuid.TrackingProvider;
import dk.meldenia.coopplus.core.uuid.UuidManager;
import dk.meldenia.coopplus.core.uuid.UuidStoreFactory;
import dk.meldenia.coopplus.core.uuid.UuidRepository;
import dk.meldenia.coopplus.core.uuid.UuidTrackerFactory;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.dashboard.DashboardActivity;
import dk.meldenia.coopplus.dashboard.DashboardActivityMembersInjector;
import dk.meldenia.coopplus.dashboard.DashboardViewModel;
import dk.meldenia.coopplus.dashboard.DashboardViewModelFactory;
import dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent;
import dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingPreferences;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.usecase.CheckDeviceBindingExistsUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.ConfigFactory;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy;
import dk.meldenia.coopplus.devicebinding.domain.usecase.GetDeviceBindingTypeUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.PaymentFactory;
import dk.meldenia.coopplus.devicebinding.domain.usecase.RequestFactory;
import dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment;
import dk.meldenia.coopplus.devicebinding.ui.SuccessFragment;
import dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent;
import dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.faq.category.FaqCategoryFragment;
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment;
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManager;
import dk.meldenia.coopplus.featureimpl.DefaultFeatureManagerFactory;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailSubcomponent;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationSubcomponent;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailFragment;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment;
import dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent;
import dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment;
import dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment;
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
import dk.meldenia.coopplus.gifts.data.GiftsGsonAdapters;
import dk.meldenia.coopplus.gifts.data.GiftsSetFactory;
import dk.meldenia.coopplus.gifts.game.GameReservationFactory;
import dk.meldenia.coopplus.gifts.game.GameReservationFragment;
import dk.meldenia.coopplus.gifts.game.GameReservationFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.game.GameViewModel;
import dk.meldenia.coopplus.gifts.game.web.GameWebFragment;
import dk.meldenia.coopplus.gifts.game.web.GameWebFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.game.web.GameWebPresenterFactory;
import dk.meldenia.coopplus.gifts.game.web.GameWebViewModel;
import dk.meldenia.coopplus.gifts.info.GiftInfoFragment;
import dk.meldenia.coopplus.gifts.info.GiftInfoFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.info.GiftInfoPresenterFactory;
import dk.meldenia.coopplus.gifts.info.GiftInfoViewModel;
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragment;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewViewModel;
import dk.meldenia.coopplus.gifts.overview.OverviewPresenterFactory;
import dk.meldenia.coopplus.gifts.overview.features.FeatureHostMembersInjector;
import dk.meldenia.coopplus.gifts.overview.features.FeaturePresenterFactory;
import dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel;
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment;
import dk.meldenia.coopplus.gifts.overview.rewards.DialogHostMembersInjector;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardListViewModel;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardsFragment;
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragment;
import dk.meldenia.coopplus.gifts.reward.RewardDetailsFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.reward.RewardDetailsPresenterFactory;
import dk.meldenia.coopplus.gifts.reward.RewardViewModel;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorFragment;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorPresenterFactory;
import dk.meldenia.coopplus.gifts.selector.GiftSelectorViewModel;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragment;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapFragment_MembersInjector;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapViewModel;
import dk.meldenia.coopplus.gifts.unwrap.UnwrapPresenterFactory;
import dk.meldenia.coopplus.gifts.unwrap.UnwrapViewModelFactory;
import dk.meldenia.coopplus.gifts.unwrap.VoucherUnwrapPresenter;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailViewModel;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragment;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragmentInjector;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsViewModelFactory;
import dk.meldenia.coopplus.guest.GuestActivity;
import dk.meldenia.coopplus.guest.GuestViewModel;
import dk.meldenia.coopplus.guest.GuestViewModelFactory;
import dk.meldenia.coopplus.home.HomeFragment;
import dk.meldenia.coopplus.home.HomeFragmentInjector;
import dk.meldenia.coopplus.home.HomeFragmentSubcomponent;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.home.HomeViewModelFactory;
import dk.meldenia.coopplus.home.NorthWebActivitySubcomponent;
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dk.meldenia.coopplus.home.blobs.NorthBlobRepository;
import dk.meldenia.coopplus.home.blobs.factory.BlobFactory;
import dk.meldenia.coopplus.home.creditcard.HomePreferences;
import dk.meldenia.coopplus.home.feed.CardHomeFactory;
import dk.meldenia.coopplus.home.feed.CreditCardExpiryChecker;
import dk.meldenia.coopplus.home.feed.NewsFeedHomeFactory;
import dk.meldenia.coopplus.home.feed.NewsFeedItemsSource;
import dk.meldenia.coopplus.home.feed.SurveyFeedbackSubmitter;
import dk.meldenia.coopplus.home.feed.SurveyHandlerFactory;
import dk.meldenia.coopplus.home.feed.SurveyRatingSubmitter;
import dk.meldenia.coopplus.home.feed.SurveyStateFactory;
import dk.meldenia.coopplus.home.feed.NewsFeedPresenter;
import dk.meldenia.coopplus.home.web.NorthWebActivity;
import dk.meldenia.coopplus.home.web.NorthWebActivityInjector;
import dk.meldenia.coopplus.home.web.WebViewModel;
import dk.meldenia.coopplus.home.web.WebViewModelFactory;
import dk.meldenia.coopplus.localstore.LocalEventFragmentSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreOverviewSubcomponent;
import dk.meldenia.coopplus.localstore.LocalStoreSubcomponent;
import dk.meldenia.coopplus.localstore.events.LocalEventFragment;
import dk.meldenia.coopplus.localstore.events.LocalEventFragmentInjector;
import dk.meldenia.coopplus.localstore.events.LocalEventViewModel;
import dk.meldenia.coopplus.localstore.events.LocalEventViewModelFactory;
import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragment;
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragmentMembersInjector;
import dk.meldenia.coopplus.localstore.injection.LocalStoreMembersInjector;
import dk.meldenia.coopplus.localstore.injection.WebContentViewModel;
import dk.meldenia.coopplus.localstore.injection.LocalStoreViewModelFactory;
import dk.meldenia.coopplus.membercard.MemberCardFragmentSubcomponent;
import dk.meldenia.coopplus.membercard.MemberCardPrefs;
import dk.meldenia.coopplus.membercard.MemberCardSubcomponent;
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogFragment;
import dk.meldenia.coopplus.membercard.scanner.MemberCardFragment;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModel;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModelFactory;
import dk.meldenia.coopplus.moremenu.BankFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.BuyOnlineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MagazineFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MobileFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.MoreMenuFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.PartnerBenefitsWebViewFragmentSubcomponent;
import dk.meldenia.coopplus.moremenu.bank.BankFragment;
import dk.meldenia.coopplus.moremenu.bank.BankViewModel;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragment;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel;
import dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModelFactory;
import dk.meldenia.coopplus.moremenu.magazine.MagazineFragment;
import dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel;
import dk.meldenia.coopplus.moremenu.magazine.MagazineViewModelFactory;
import dk.meldenia.coopplus.moremenu.mobile.MobileFragment;
import dk.meldenia.coopplus.moremenu.mobile.MobileViewModel;
import dk.meldenia.coopplus.moremenu.mobile.MobileViewModelFactory;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsViewModel;
import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragment;
import dk.meldenia.coopplus.moremenu.provider.MenuItem;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedWebService;
import dk.meldenia.coopplus.offers.ActivableOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.ActivatedOffersListSubcomponent;
import dk.meldenia.coopplus.offers.CampaignOffersSubcomponent;
import dk.meldenia.coopplus.offers.ChainOffersListSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferChooserSubcomponent;
import dk.meldenia.coopplus.offers.EpaperOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.GeoOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.GeoOfferListSubcomponent;
import dk.meldenia.coopplus.offers.LeafletOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.LocalOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.MemberOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.OfferChainsOverviewSubcomponent;
import dk.meldenia.coopplus.offers.OffersDetailsListSubcomponent;
import dk.meldenia.coopplus.offers.OffersInjectorSubcomponent;
import dk.meldenia.coopplus.offers.OffersOverviewSubcomponent;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.PersonalOffersSubcomponent;
import dk.meldenia.coopplus.offers.PossibleOffersSubcomponent;
import dk.meldenia.coopplus.offers.PrintedOffersSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOffersOverviewSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOffersSubcomponent;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersViewModel;
import dk.meldenia.coopplus.offers.activation.OfferActivator;
import dk.meldenia.coopplus.offers.analytics.OfferNavigator;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.chains.OfferChainsOverviewFragment;
import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragment;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.OfferGsonModule;
import dk.meldenia.coopplus.offers.data.OfferGsonModule2;
import dk.meldenia.coopplus.offers.data.GsonProviderFactory;
import dk.meldenia.coopplus.offers.data.OfferRepositoryModule;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.banners.BannerDataSource;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebService;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsViewModelFactory;
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserFragment;
import dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragment;
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardMembersInjector;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsViewModel;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardPresenterFactory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher;
import dk.meldenia.coopplus.offers.domain.providers.ActivateStampCardOffer;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOfferUseCase;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByStatus;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle;
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.OfferDialogFactory;
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import dk.meldenia.coopplus.offers.geo.GeoOfferListFragment;
import dk.meldenia.coopplus.offers.overview.OffersOverviewFragment;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragment;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersViewModel;
import dk.meldenia.coopplus.offers.overview.interactor.InteractorFactory;
import dk.meldenia.coopplus.offers.overview.interactor.InteractorInjector;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersFragment;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersViewModel;
import dk.meldenia.coopplus.offers.overview.items.OfferLocalListFragment;
import dk.meldenia.coopplus.offers.overview.member.MemberOffersFragment;
import dk.meldenia.coopplus.offers.overview.printed.HostFactory;
import dk.meldenia.coopplus.offers.overview.printed.HostInjector;
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesFragment;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragment;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel;
import dk.meldenia.coopplus.offers.overview.printed.ViewModelFactory;
import dk.meldenia.coopplus.offers.overview.printed.ViewModelInjector;
import dk.meldenia.coopplus.offers.overview.viewmodel.OverviewMembersInjector;
import dk.meldenia.coopplus.offers.overview.viewmodel.OverviewViewModelFactory;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersFragment;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersViewModel;
import dk.meldenia.coopplus.offers.possible.PossibleOffersFragment;
import dk.meldenia.coopplus.offers.possible.PossibleOffersMembersInjector;
import dk.meldenia.coopplus.offers.possible.PossibleOffersViewModel;
import dk.meldenia.coopplus.offers.possible.PossibleOffersViewModelFactory;
import dk.meldenia.coopplus.offers.activation.OfferDetailViewModelFactory;
import dk.meldenia.coopplus.offers.presentation.summary.SummaryMembersInjector;
import dk.meldenia.coopplus.offers.presentation.summary.SummaryViewModelFactory;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialDialog;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialStepsProvider;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel;
import dk.meldenia.coopplus.offers.stampcard.overview.OffersStampCardViewModel;
import dk.meldenia.coopplus.offers.stampcard.overview.StampCardOffersOverviewFragment;
import dk.meldenia.coopplus.offers.stampcard.overview.StampCardOverviewMembersInjector;
import dk.meldenia.coopplus.offers.stampcard.overview.StampCardOverviewViewModelFactory;
import dk.meldenia.coopplus.onlinepay.OnlinePaymentCompletedSubcomponent;
import dk.meldenia.coopplus.onlinepay.StartOnlinePaymentSubcomponent;
import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedFactory;
import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedFragment;
import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedFragmentMembersInjector;
import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedViewModel;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaymentDataFactory;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaymentManager;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFactory;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragment;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentMembersInjector;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentViewModel;
import dk.meldenia.coopplus.partners.PartnerCallback;
import dk.meldenia.coopplus.partners.PartnerDetailSubcomponent;
import dk.meldenia.coopplus.partners.PartnerListSubcomponent;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.partners.data.PartnerRepository;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFactory;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragment;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragmentMembersInjector;
import dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel;
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import dk.meldenia.coopplus.partners.main.PartnerListFragment;
import dk.meldenia.coopplus.partners.main.PartnerListFragmentInjector;
import dk.meldenia.coopplus.partners.main.PartnerListViewModel;
import dk.meldenia.coopplus.partners.main.PartnerViewModelFactory;
import dk.meldenia.coopplus.payment.PaymentCompleteFragmentSubcomponent;
import dk.meldenia.coopplus.payment.PaymentExternalMethodSelectorSubcomponent;
import dk.meldenia.coopplus.payment.PaymentLoadingSubcomponent;
import dk.meldenia.coopplus.payment.PaymentMobilePaySubcomponent;
import dk.meldenia.coopplus.payment.PaymentOptionsSubcomponent;
import dk.meldenia.coopplus.payment.PaymentPinCodeSubcomponent;
import dk.meldenia.coopplus.payment.PaymentProcessingSubcomponent;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragment;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragmentInjector;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteViewModel;
import dk.meldenia.coopplus.payment.complete.PaymentCompleteFactory;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardRepository;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardWebService;
import dk.meldenia.coopplus.payment.data.GsonSetFactory;
import dk.meldenia.coopplus.payment.data.PaymentListener;
import dk.meldenia.coopplus.payment.data.PaymentModule;
import dk.meldenia.coopplus.payment.data.PaymentModule2;
import dk.meldenia.coopplus.payment.data.PaymentPinCodeRepository;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.selection.PaymentSelector;
import dk.meldenia.coopplus.payment.loading.LoadingViewModel;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragment;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragmentInjector;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingViewModelFactory;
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
import dk.meldenia.coopplus.paymentflow.DefaultPaymentFlowViewModel;
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity;
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivityMembersInjector;
import dk.meldenia.coopplus.paymentflow.PaymentFlowViewModelFactory;
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager;
import dk.meldenia.coopplus.paymentflow.dialog.DialogFactory;
import dk.meldenia.coopplus.paymentflow.dialog.DialogMembersInjector;
import dk.meldenia.coopplus.paymentflow.dialog.PinCodeFragment;
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsFragment;
import dk.meldenia.coopplus.paymentflow.methods.PaymentFlowViewModelMembersInjector;
import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel;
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
import dk.meldenia.coopplus.prime.GsonAdaptersSetFactory;
import dk.meldenia.coopplus.prime.PrimeIntroSubcomponent;
import dk.meldenia.coopplus.prime.PrimeMainSubcomponent;
import dk.meldenia.coopplus.prime.PrimeModule;
import dk.meldenia.coopplus.prime.PrimePinCodeSubcomponent;
import dk.meldenia.coopplus.prime.PrimeSuccessSubcomponent;
import dk.meldenia.coopplus.prime.TopUpSubcomponent;
import dk.meldenia.coopplus.prime.TransactionDetailsSubcomponent;
import dk.meldenia.coopplus.prime.TransactionsFragmentSubcomponent;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.prime.data.PrimePreferences;
import dk.meldenia.coopplus.prime.data.PrimeSettingsFactory;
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
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragment;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragmentInjector;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditPresenterFactory;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCaseFactory;
import dk.meldenia.coopplus.prime.foodaccount.history.FoodAccountHistoryPresenter;
import dk.meldenia.coopplus.prime.foodaccount.history.StatementDetailsViewModel;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsPresenterFactory;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsPresenterFactory;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpPresenterFactory;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenterFactory;
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.WizardStateRepository;
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.FoodAccountStepProvider;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentFragment;
import dk.meldenia.coopplus.prime.onboarding.IntroFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController;
import dk.meldenia.coopplus.prime.onboarding.PrimeIntroFragment;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingFactory;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel;
import dk.meldenia.coopplus.prime.onboarding.benefits.AllBenefitsFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFactory;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsViewModel;
import dk.meldenia.coopplus.prime.onboarding.confirmation.ConfirmationFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFactory;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter;
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFactory;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeViewModel;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragmentMembersInjector;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeSelectorFactory;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFactory;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragmentMembersInjector;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel;
import dk.meldenia.coopplus.prime.overview.PrimeAccountFragment;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModel;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModelFactory;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragmentMembersInjector;
import dk.meldenia.coopplus.prime.overview.PrimeMainPresenterFactory;
import dk.meldenia.coopplus.prime.overview.PrimeOverviewMembersInjector;
import dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel;
import dk.meldenia.coopplus.prime.overview.contact.ContactViewModelFactory;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragment;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragmentMembersInjector;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel;
import dk.meldenia.coopplus.prime.topup.EMoneyStatusProvider;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import dk.meldenia.coopplus.profile.ProfileWebFragmentSubcomponent;
import dk.meldenia.coopplus.profile.data.GsonTypeAdapters;
import dk.meldenia.coopplus.profile.data.GsonTypeAdapterSetFactory;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.profile.data.ProfileWebService;
import dk.meldenia.coopplus.profile.legacy.child.MemberChildFragment;
import dk.meldenia.coopplus.profile.web.ProfileWebFragment;
import dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragment;
import dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsWebService;
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragment;
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens;
import dk.meldenia.coopplus.receipts.list.ReceiptListFragment;
import dk.meldenia.coopplus.recipes.RecipesDetailsActivitySubcomponent;
import dk.meldenia.coopplus.recipes.RecipesDetailsVideoSubcomponent;
import dk.meldenia.coopplus.recipes.RecipeGsonAdapters;
import dk.meldenia.coopplus.recipes.RecipesGsonAdaptersFactory;
import dk.meldenia.coopplus.recipes.RecipesDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.RecipesVideoFragmentSubcomponent;
import dk.meldenia.coopplus.recipes.data.ws.RecipesWebService;
import dk.meldenia.coopplus.recipes.domain.GetRecipeUseCase;
import dk.meldenia.coopplus.recipes.domain.ItemFactory;
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations;
import dk.meldenia.coopplus.recipes.favorites.FavoritesFragment;
import dk.meldenia.coopplus.recipes.injection.details.SearchFragment;
import dk.meldenia.coopplus.recipes.injection.search.NovoFragment;
import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;
import dk.meldenia.coopplus.recipes.ui.details.RecipesDetailsFragment;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToFragment;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel;
import dk.meldenia.coopplus.recipes.ui.details.howto.DetailsViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsFragment;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.WiringFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.WiringViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.details.video.RecipesVideoFragment;
import dk.meldenia.coopplus.recipes.ui.details.video.VideoFragmentInjector;
import dk.meldenia.coopplus.recipes.ui.details.video.VideoViewModelFactory;
import dk.meldenia.coopplus.recipes.ui.main.RecipesMainFragment;
import dk.meldenia.coopplus.sandbox.SandboxAlertsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxInputFieldsSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxMainSubcomponent;
import dk.meldenia.coopplus.sandbox.SandboxMoneySubcomponent;
import dk.meldenia.coopplus.sandbox.screens.SandboxAlertsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxButtonsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxInputFieldsFragment;
import dk.meldenia.coopplus.sandbox.screens.SandboxMoneyFragment;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragment;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainFragmentInjector;
import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel;
import dk.meldenia.coopplus.sandbox.screens.main.MainViewModelFactory;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.ScannerManager;
import dk.meldenia.coopplus.scanner.ScannerPreference;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanner.codes.ScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.BasketOverviewSubcomponent;
import dk.meldenia.coopplus.scanpay.BasketPendingCondition;
import dk.meldenia.coopplus.scanpay.BasketScanSubcomponent;
import dk.meldenia.coopplus.scanpay.BasketSubcomponent;
import dk.meldenia.coopplus.scanpay.ScanPayCondition;
import dk.meldenia.coopplus.scanpay.GsonTypeAdaptersFactory;
import dk.meldenia.coopplus.scanpay.ScanPayGsonConfig;
import dk.meldenia.coopplus.scanpay.SelfCheckoutBasketSubcomponent;
import dk.meldenia.coopplus.scanpay.SelfCheckoutCheckInSubcomponent;
import dk.meldenia.coopplus.scanpay.VerificationSubcomponent;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentCheckoutFactory;
import dk.meldenia.coopplus.scanpay.core.session.OffersSession;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService;
import dk.meldenia.coopplus.scanpay.injection.StandaloneScanFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketMembersInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketViewModel;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketPresenterFactory;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInFragment;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInMembersInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInViewModel;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInPresenterFactory;
import dk.meldenia.coopplus.scanpay.selfscan.CheckInFragment;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutFragment;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutHelpFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketMembersInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragmentMembersInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewViewModelFactory;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScannerMembersInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScannerFactory;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketFactory;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog;
import dk.meldenia.coopplus.scanpay.start.StartQrFragment;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragment;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragmentInjector;
import dk.meldenia.coopplus.scanpay.verification.VerificationViewModel;
import dk.meldenia.coopplus.scanpay.verification.VerificationViewModelFactory;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonFactory;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonConfig;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorker;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorkerMembersInjector;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorkerSubcomponent;
import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditItemFragment;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListDestinations;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment;
import dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareFlowFragment;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragment;
import dk.meldenia.coopplus.shoppinglist.viewmodel.AddTextFragment;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.splash.SplashActivityMembersInjector;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.splash.SplashViewModel;
import dk.meldenia.coopplus.splash.SplashViewModelFactory;
import dk.meldenia.coopplus.stamps.data.StampsGsonFactory;
import dk.meldenia.coopplus.stamps.data.StampsTypeAdapters;
import dk.meldenia.coopplus.stamps.data.StampsWebService;
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory;
import dk.meldenia.coopplus.stamps.list.StampsListFragment;
import dk.meldenia.coopplus.stamps.overview.StampsOverviewFragment;
import dk.meldenia.coopplus.storefinder.ChainSelectorComponent;
import dk.meldenia.coopplus.storefinder.PreferencesProvider;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment;
import dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment;
import dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations;
import dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider;
import dk.meldenia.coopplus.stores.data.coop.CoopStoresProvider;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebService;
import dk.meldenia.coopplus.stores.data.coop.web.stores.StoresWebServiceFactory;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import dk.meldenia.coopplus.survey.data.SurveyRepository;
import dk.meldenia.coopplus.survey.data.SurveyWebService;
import dk.meldenia.coopplus.ui.SimpleContainerActivitySubcomponent;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivityMembersInjector;
import dk.meldenia.coopplus.utils.StorageChecker;
import dk.meldenia.coopplus.utils.StorageCheckerFactory;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Holds the application's core providers and wires them into one dependency graph.
 *
 * The top-level component. Every dependency is held as a javax.inject.Provider, so nothing behind
 * a field is built until get() is called on it. A field that has not yet been assigned is null,
 * and calling get() on it throws NullPointerException.
 *
 * Raw Provider types appear in MainSubcomponentImpl as local aliases and casts. This suppression
 * keeps those lines from raising warnings.
 *
 * Root implementation of AppComponent. It holds the app-wide providers, and the nested
 * subcomponent reads them through AppComponent2.this, so both share the same instances.
 *
 * The application-level component. Its provider fields hold the bindings that MainSubcomponentImpl
 * reads through AppComponent2.this, so they must be assigned before that subcomponent's initialize
 * runs. Otherwise the subcomponent's factories capture null providers.
 *
 * Holds the application-wide providers as fields. MainSubcomponentImpl reads several of them
 * through AppComponent2.this while building its injector map, so every field used there must be
 * assigned before injectorMap() is called.
 *
 * Dependency graph: holds the shared providers and builds the injectors for the app's screens.
 *
 * Root component. Each nested builder or factory makes one subcomponent, and the graph is wired by
 * handing Provider objects around, not finished instances. A Provider field that is read while a
 * subcomponent initializes must already be assigned then.
 *
 * Dagger component: subcomponent factories and member injection for activities, fragments and workers.
 *
 * Dagger component wiring the sub-components for the app's screens.
 *
 * Dagger component implementation. The nested factories create the subcomponents of the
 * screens, and each subcomponent injects the tracker and the view model provider of its screen.
 *
 * Root component. Its provider fields are read by the non-static inner subcomponent classes when
 * those run initialize(). Every field a subcomponent reads must therefore be assigned before that
 * subcomponent is created, or the null reference is captured as it stands.
 *
 * Root of the injection graph. It holds the app-wide providers that every nested subcomponent
 * reads through AppComponent2.this. Nested subcomponents are inner classes rather than static ones
 * so that they can reach these fields directly.
 *
 * Root component. It holds app-wide providers and hands out the factories for the sign-up,
 * remote-log and main subcomponents. Inner classes reach these providers through
 * AppComponent2.this, so they only work while tied to an instance of this class.
 *
 * Dagger component implementation holding the app's subcomponents.
 *
 * The app's dependency-injection component: connects activities, fragments and workers
 * to their view models, trackers and navigation.
 */
@SuppressWarnings("rawtypes")
public final class AppComponent2 extends DaggerAppComponent {
  private Provider<dk.meldenia.coopplus.core.utils.UrlDecorator> urlDecorator;
  private Provider<Set<GsonTypeAdapter>> accountGsonAdapters;
  private Provider<GsonTypeAdapter> offerGsonAdapter;
  private Provider<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter> loggingGsonAdapter;
  private Provider<Set<GsonTypeAdapter>> coreGsonAdapters;
  private Provider<java.util.Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> bonusGsonAdapters;
  private Provider<Set<GsonTypeAdapter>> giftGsonAdapters;
  private Provider<GsonTypeAdapter> secondaryOfferGsonAdapter;
  private Provider<Set<GsonTypeAdapter>> paymentGsonAdapters;
  private Provider<Set<GsonTypeAdapter>> primeGsonAdapters;
  private Provider<Set<GsonTypeAdapter>> profileGsonAdapters;
  private Provider<Set<GsonTypeAdapter>> scanPayGsonAdapters;
  private Provider<GsonTypeAdapter> shoppingListGsonAdapter;
  private Provider<dk.meldenia.coopplus.core.auth.AuthStateHolder> authStateHolder;
  private Provider<dk.meldenia.coopplus.core.tracking.TrackingService> trackingService;
  private Provider<dk.meldenia.coopplus.core.background.BackgroundImageProvider> backgroundImageProvider;
  private Provider<dk.meldenia.coopplus.core.money.CurrencyProvider> currencyProvider;
  private Provider<dk.meldenia.coopplus.core.updater.UpdateAppWebService> updateAppWebService;
  private Provider<dk.meldenia.coopplus.core.updater.UpdatePreferences> updatePreferences;
  private Provider<dk.meldenia.coopplus.core.updater.UpdateChecker> updateChecker;
  private Provider<dk.meldenia.coopplus.core.CompletableProvider> updateHandler;
  private Provider<RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory> remoteLogWorkerSubcomponentFactory;
  private Provider<LoginOverviewActivitySubcomponent.Builder> loginOverviewSubcomponentBuilder;
  private Provider<GsonTypeAdapter> stampsGsonAdapter;

  private Provider<LoginActivitySubcomponent.Builder> loginSubcomponentBuilder;

  private Provider<Set<GsonTypeAdapter>> allGsonTypeAdapters;

  private Provider<SignUpActivitySubcomponent.Builder> signUpSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> appGsonDeserializers;

  private Provider<SignUpCompletedActivitySubcomponent.Builder> signUpCompletedSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> coreGsonDeserializers;

  private Provider<SplashActivitySubcomponent.Factory> splashSubcomponentBuilder;

  private Provider<Set<GsonDeserializer>> recipeGsonDeserializers;

  private Provider<CrashReportingManager> crashReportingManager;

  private Provider<Set<GsonDeserializer>> gsonDeserializers;

  private Provider<MigrationManager> migrationManager;

  private Provider<Gson> gson;

  private Provider<StorageChecker> storageChecker;

  private Provider<ZoneLocaleProvider> zoneLocaleProvider;
  /**
   * Providers held by the root component. Subcomponents reach them through AppComponent2.this, so
   * every subcomponent sees the same providers.
   */
  private Provider<RemoteLogger> remoteLogger;

  private Provider<NumberFormatter> numberFormatter;

  private Provider<DialogPresenter> dialogPresenter;

  private Provider<UserSession> userSession;

  private Provider<OverlayManager> overlayManager;


  private Provider<dk.meldenia.coopplus.auth.factories.MembershipLogEnhancer> remoteLogEnhancer;

  private Provider<Transformer> transformer;

  private Provider<DaggerComponentsManager> backendBaseUrls;

  private Provider<LocalOfferDao> localOfferDao;

  private Provider<AuthenticationListener> authEndpoints;

  private Provider<ActivatedOfferStore> activatedOfferStore;

  private Provider<ResponseSource> responseSource;

  private Provider<WeeklyLeafletOfferStore> weeklyLeafletOfferStore;

  private Provider<WebServiceFactory> contextGson;

  private Provider<EpaperPublicationStore> epaperPublicationStore;

  private Provider<AuthenticationManager> authenticationManager;


  private Provider<AuthInterceptor> tokenProvider;

  private Provider<StoresWebService> storesWebService;

  private Provider<AuthorizedApiFactory> authInterceptor;

  private Provider<ChainDao> chainDao;

  private Provider<RemoteLogApiConfig> remoteLogApiConfig;

  private Provider<GeoStoreDao> geoStoreDao;
    /**
     * These app-wide provider fields are passed by value into the view model factories of every
     * subcomponent below. A factory keeps the reference the field holds at the moment its injector
     * is initialized, so each field must be assigned before any subcomponent is created. A later
     * reassignment would not reach factories that were already built.
     */
    private Provider<RemoteLogWebService> remoteLogWebService;

  private Provider<SharedPreferences> paymentPreferences;

  private Provider<RemoteLog> remoteLog;

  private Provider<PrimeOverviewLoader> primeOverviewLoader;

  private Provider<RemoteLogDatabase> remoteLogDatabase;

  private Provider<SharedPreferences> primeSharedPreferences;

  private Provider<RemoteLogManager> remoteLogManager;

  private Provider<PrimePreferences> primePreferences;
    /**
     * These are component-wide providers. Nested subcomponents read them directly from the
     * enclosing instance while their own constructors run. Any provider still unset at that moment
     * is captured as null inside the view-model provider.
     */
    private Provider<NetworkManager> networkManager;

  private Provider<ShoppingListDao> shoppingListDao;

  private Provider<AuthWebService> authWebService;

  private Provider<BonusNavigationTargets> bonusState;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AuthPreferences> authPreferences;

  private Provider<CleanableDatabase> cleanableDatabase;

  private Provider<AuthenticationManagerImpl> authenticationManagerImpl;

  private Provider<UuidManager> uuidManager;

  private Provider<ExtraParamsProvider> uuidTracker;

  private Provider<Application> application;

  private Provider<FeaturePreferences> featureStore;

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
    /**
     * The app-wide providers live as long as this component. Every subcomponent reads them
     * directly instead of keeping copies.
     */
    private Provider<dk.meldenia.coopplus.core.arch.helpers.DrawableResources> drawableResources;

  private Provider<FeatureToggles> featureToggles;

  private Provider<PicassoImageLoader> screenController;
    private Provider<LoginActivitySubcomponent.Builder> loginFragmentInjector;
    private Provider<dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Builder> signUpInjector;

  private Provider<StampCardOfferEntityDao> stampCardRepository;

  private Provider<SurveyDao> surveyRepository;
    private Provider<dk.meldenia.coopplus.scanner.ScannerPreference> cameraAvailability;
    private Provider<dk.meldenia.coopplus.scanner.ScannerManager> scannerProviderImpl;
    private Provider<dk.meldenia.coopplus.scanner.ScannerController> scannerProvider;

  private Provider<ConsentDao> consentRepository;
    private Provider<PowerManager> powerManager;
    private Provider<AuthNavigator> loginNavigatorImpl;
    private Provider<AuthListener> loginNavigator;
    private Provider<ShortcutReporter> deepLinkResolver;
    private Provider<dk.meldenia.coopplus.core.navigation.handlers.SplashNavigationHandler> splashNavigatorImpl;

  /**
   * Written out in full because the simple name SplashNavigator is already taken by the import
   * from core.navigation.handlers. The two are distinct types. Shortening this one to the simple
   * name would quietly switch the field to the other type.
   */
  private Provider<dk.meldenia.coopplus.splash.SplashNavigator> splashNavigator;
    private Provider<SharedPreferences> userSharedPreferences;
    private Provider<dk.meldenia.coopplus.prime.data.PrimeRepository> primeRepository;
    private Provider<dk.meldenia.coopplus.co2.di.Co2NavigationFactory> co2Navigator;
    private Provider<dk.meldenia.coopplus.faq.di.FaqScreenFactory> faqNavigator;
    private Provider<GiftNavigationFactory> giftsNavigator;
    private Provider<dk.meldenia.coopplus.home.navigation.HomeNavigationFactory> homeNavigator;
    private Provider<dk.meldenia.coopplus.localstore.navigation.LocalStoreDirections> localStoreNavigator;
    private Provider<MenuItem> moreMenuNavigator;
    private Provider<OnlinePayNavigationFactory> onlinePayNavigator;
    private Provider<PartnerListNavigation> partnersNavigator;
    private Provider<dk.meldenia.coopplus.prime.di.PrimeNavigator> primeNavigator;
    private Provider<ReceiptScreens> receiptsNavigator;
    /**
     * These providers are app-wide and shared by every subcomponent below. Several field names
     * differ from the type they provide; for example, navigationProvider supplies a
     * StringResolver. Go by the declared type when adding wiring.
     */
    private Provider<FeatureToggles> featureFlags;
    private Provider<RecipeDestinations> recipesNavigator;
    private Provider<dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar> fcmTokenRegistrar;
    private Provider<ShoppingListDestinations> shoppingListNavigator;
    private Provider<StampsNavigationFactory> stampsNavigator;
    private Provider<dk.meldenia.coopplus.core.tracking.AdobeTracker> adobeTracker;

  private Provider<StoreFinderDestinations> storeFinderNavigator;
    private Provider<GoogleApiAvailability> googleApiAvailability;
    private Provider<dk.meldenia.coopplus.core.services.GooglePlayServicesChecker> playServicesChecker;
    private Provider<HintManager> hintManager;
    private Provider<AccountBalanceDao> accountRepository;
    private Provider<String> appVersion;

  private Provider<DeviceIntegrityChecker> serviceStarter;
  /**
   * Field names do not always match their types: accountRepository holds AccountBalanceDao,
   * navigationHandler holds ShortcutReporter and moreMenuHelper holds MenuItem. Each Provider is
   * picked by its type parameter, so renaming a field does not change what it supplies, and
   * changing the type does.
   */
  private Provider<NewsFeedDao> newsFeedData;

  private Provider<String> stringProvider;

  private Provider<DeviceIntegrityChecker> deviceIntegrityChecker;

  private Provider<InAppReviewService> inAppReviewService;

  private Provider<GooglePlayServicesChecker> googlePlayServicesChecker;

  private Provider<PackageInstallChecker> packageInstallChecker;

  private Provider<PartnerDao> partnersDataSource;

  private Provider<RewardStore> rewardStore;

    /**
     * The type is a StringResolver provider. CustomCategoryHandler and most view-model factories
     * in this file receive it.
     */
    private Provider<StringResolver> navigationProvider;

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


  private Provider<AuthNavigator> authNavigator;

  private Provider<AuthListener> authListener;

  private Provider<ShortcutReporter> navigationHandler;

  private Provider<DimensionResolver> dimensionResolver;

  private Provider<GiftNavigationFactory> giftsHelper;

  private Provider<MenuItem> moreMenuHelper;

  private Provider<OfferNavigator> offerNavigator;

  private Provider<OnlinePayNavigationFactory> onlinePayClient;

  private Provider<PartnerListNavigation> partnersHelper;

  private Provider<ReceiptScreens> receiptsHelper;

  private Provider<RecipeDestinations> recipesHelper;

  private Provider<StampsNavigationFactory> stampsHelper;
    private Provider<dk.meldenia.coopplus.core.auth.AuthorizedApiFactory> authorizedApiFactory;
  /**
   * The nested subcomponents read these fields inside their initialize methods, so a field must
   * hold its provider before the first subcomponent is created. A subcomponent built earlier keeps
   * whatever value the field had at that moment.
   */
  private Provider<UserSession> userProvider;


    private Provider<ResourceLookup> accountStore;
    private Provider<WeeklyLeafletOfferStore> offersCache;








    /**
     * Handed unchanged to the food and bonus view-model factories below, always as the provider
     * and never as a resolved presenter.
     */
    private Provider<DialogPresenter> dialogManager;
    /**
     * Holds the ActivityTracker provider; the field name does not describe the type.
     */
    private Provider<ActivityTracker> dialogFactory;

    private Provider<Transformer> dataStore;
    private Provider<Gson> gsonProvider;
    private Provider<RemoteLogger> remoteLoggerProvider;
    /**
     * The initialize methods below pass these provider fields into factory create calls. Those
     * calls capture whatever reference the field holds at that moment. Each field must therefore
     * be assigned before any subcomponent that uses it is constructed.
     */
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<NetworkManager> networkManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<dk.meldenia.coopplus.core.features.FeatureToggles> featureTogglesProvider;

  /**
   * get() is called inside every injectFragment and injectActivity, so the tracker is fetched at
   * each injection rather than stored by any subcomponent.
   */
  private Provider<TrackingManager> trackerProvider;
    private Provider<dk.meldenia.coopplus.core.prefs.AppPreferences> appPreferencesProvider;
    private Provider<dk.meldenia.coopplus.core.persistence.WebServiceFactory> webServiceFactoryProvider;
    private Provider<dk.meldenia.coopplus.core.auth.AuthorizedApiFactory> authInterceptorProvider;
    private Provider<RemoteLogWebService> remoteLogWebServiceProvider;
    private Provider<RemoteLog> remoteLogProvider;
    /**
     * Three separate Set<GsonTypeAdapter> bindings are held here. They are different providers, so
     * a consumer gets only the set it was wired with, not a merge of all three.
     */
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> gsonAdaptersProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> extraGsonAdaptersProvider;
    private Provider<dk.meldenia.coopplus.core.tracking.TrackingManager> trackingManagerProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> customGsonAdaptersProvider;
    private Provider<ColorResources> archDependencies;
    private Provider<ScannerManager> scannerCodeReader;
    private Provider<SelfScanResolver> codesProvider;
    /**
     * Because this is a Set, resolvers that are equal collapse into one element, and the type
     * itself promises no iteration order among them.
     */
    private Provider<Set<ScannedCodeResolver>> codeFormatsSet;
    private Provider<BaseOfferRepository> baseOfferRepository;
    private Provider<ChainDao> storesDao;
    /**
     * Holds the GeoStoreDao provider; the field name says nothing beyond that.
     */
    private Provider<GeoStoreDao> factory;
    /**
     * One of two Provider<SharedPreferences> fields, the other being cachePreferences. Since both
     * have the same type, swapping them still compiles, and the mix-up would only show at runtime
     * in which preferences are read or written.
     */
    private Provider<SharedPreferences> dispatchingInjector;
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
    private Provider<ShoppingListDestinations> faqProvider;
    /**
     * Holds AppDirections, while navigationProvider holds a StringResolver. The numeric suffix
     * does not mark a variant of the same type.
     */
    private Provider<AppDirections> navigationProvider2;
    private Provider<ForegroundTracker> servicesProvider;

    private Provider<GsonTypeAdapter> gsonAdapterProvider;

    private Provider<ImageLoader> imageLoader;

    private Provider<TrackingManager> trackingManager;

    private Provider<CompositeScannedCodeResolver> scannedCodeResolver;
  private Provider<DialogPresenter> navigationController;
    /**
     * This field supplies TrackingManager, and every injector resolves it with get() on each
     * inject call.
     */
    private Provider<TrackingManager> tracker2;

  private Provider<Set<GsonTypeAdapter>> gsonTypeAdapters;
    private Provider<Set<GsonDeserializer>> gsonAdapters2;
  private Provider<GooglePlayServicesChecker> locationService;
  private Provider<FcmTokenRegistrar> notificationManager;
    private Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> gsonTypeAdaptersProvider;
    private Provider<dk.meldenia.coopplus.core.tracking.TrackingManager> tracker;

  private Provider<Set<TrackingService>> trackingServices;

    /**
     * Private; instances are built with every module already supplied.
     */
    private AppComponent2(AppModuleImpl appModuleImpl, DatabaseComponent dataModule,
            dk.meldenia.coopplus.accounts.data.AccountGsonConfig accountGsonConfig,
            dk.meldenia.coopplus.offers.data.OfferGsonModule offerGsonModule, CoreLoggingAppModule loggingModule,
            dk.meldenia.coopplus.core.AppModule appModule,
            SaveStateHandlerFactory navigationModule,
            GoogleApiAvailabilityProvider servicesModule,
            TrackingProvider uuidModule, dk.meldenia.coopplus.auth.AuthModule authModule,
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
        // context, activityTracker, featureFlags, remoteLog and bonusState, and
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
   * Builds every provider in a fixed order. A provider field must be assigned before it is passed
   * to a later create call. Otherwise the later factory captures a null field, because these calls
   * capture the field's value at that moment. No provider's get() is called here, so nothing is
   * built yet. The two DelegateFactory fields exist so cyclic dependencies can be passed before
   * their real provider exists.
   */
  private void initialize(AppModuleImpl appModuleImpl,
      DatabaseComponent databaseComponent, AccountGsonConfig accountGsonConfig,
      OfferGsonModule offerGsonModule, CoreLoggingAppModule loggingModule,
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

    this.foregroundTracker = DoubleCheck.provider(ApplicationServicesFactory.create(application));
    this.servicesProvider = foregroundTracker;

    // The Context is cached separately from the Application, even though both come from
    // appModuleImpl.
    this.context = DoubleCheck.provider(ContextFactory.create(appModuleImpl));
    this.contextProvider = context;

    this.stringResolver = DoubleCheck.provider(ContextServiceFactory.create(context));
    this.navigationProvider = stringResolver;
    this.stringResolverProvider = stringResolver;

    this.resourceLookup = DoubleCheck.provider(ContextNotifierFactory.create(context));
    this.accountStore = resourceLookup;

    this.activityTracker = DoubleCheck.provider(DialogManagerFactory.getInstance());
    this.dialogFactory = activityTracker;

    this.drawableResources = DoubleCheck.provider(DialogViewModelFactory.create(activityTracker));

    this.screenController = DoubleCheck.provider(ScreenControllerFactory.create(drawableResources, resourceLookup));
    this.imageLoader = (Provider) screenController;

    this.urlDecorator = DoubleCheck.provider(CoreUtilsFactory.create(appModuleImpl));

    this.accountGsonAdapters = DoubleCheck.provider(dk.meldenia.coopplus.accounts.data.GsonAdapterSetFactory.create(accountGsonConfig));

    this.offerGsonAdapter = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.GsonFactory.of(offerGsonModule));

    this.loggingGsonAdapter = DoubleCheck.provider(BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory.create(loggingModule));

    this.coreGsonAdapters = DoubleCheck.provider(GsonSerializerSetFactory.create(appModule));

    this.bonusGsonAdapters = DoubleCheck.provider(BonusGsonTypeAdaptersFactory.create(bonusGsonTypeAdapters));

    this.giftGsonAdapters = DoubleCheck.provider(GiftsSetFactory.create(giftsGsonAdapters));

    this.secondaryOfferGsonAdapter = DoubleCheck.provider(GsonProviderFactory.create(offerGsonModule2));

    this.paymentGsonAdapters = DoubleCheck.provider(GsonSetFactory.create(paymentModule2));

    this.primeGsonAdapters = DoubleCheck.provider(GsonAdaptersSetFactory.create(primeModule));

    this.profileGsonAdapters = DoubleCheck.provider(GsonTypeAdapterSetFactory.create(gsonTypeAdapters));

    this.scanPayGsonAdapters = DoubleCheck.provider(GsonTypeAdaptersFactory.create(scanPayGsonConfig));

    this.shoppingListGsonAdapter = DoubleCheck.provider(ShoppingListGsonFactory.create(shoppingListGsonConfig));

    // The stamps adapter is the last input to the type-adapter set. Every adapter provider above
    // must be assigned before the builder below reads them.
    this.stampsGsonAdapter = DoubleCheck.provider(StampsGsonFactory.create(stampsTypeAdapters));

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

    this.appGsonDeserializers = DoubleCheck.provider(GsonAdaptersFactory.create(appModuleImpl));

    this.coreGsonDeserializers = DoubleCheck.provider(GsonAdapterSetFactory.create(appModule));

    this.recipeGsonDeserializers = DoubleCheck.provider(RecipesGsonAdaptersFactory.create(recipeGsonAdapters));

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
    this.gsonProvider = gson;

    this.zoneLocaleProvider = DoubleCheck.provider(BackgroundServiceFactory.create(appModuleImpl));

    this.numberFormatter = DoubleCheck.provider(CoreServiceFactory.create(appModuleImpl, zoneLocaleProvider));

    this.userSession = DoubleCheck.provider(UserFactory.create());
    this.userProvider = userSession;


    this.remoteLogEnhancer = dk.meldenia.coopplus.auth.factories.UserFactory.create(userSession);

    this.backendBaseUrls = DoubleCheck.provider(AuthManagerFactory.create(appModuleImpl));

    this.authEndpoints = DoubleCheck.provider(AuthFactory.create(appModuleImpl, backendBaseUrls));

    this.responseSource = DoubleCheck.provider(SyncServiceFactory.create(appModuleImpl));

    // ContextGson is not wrapped in DoubleCheck, so it is not cached in this component.
    this.contextGson = ContextGsonFactory.create(context, gson);

    // The authentication manager and the remote log depend on themselves through other
    // providers, so they start as delegates and get their real providers further down.
    this.authenticationManager = new DelegateFactory<>();
    this.authenticationManagerProvider = authenticationManager;

    // The token provider only holds the still-empty authentication delegate. It first reads the
    // delegate when a token is requested, which happens after initialize has finished. It is not
    // cached here.
    this.tokenProvider = dk.meldenia.coopplus.auth.AuthManagerFactory.create(authModule, authenticationManager);

    // The interceptor needs the token provider, and so it depends indirectly on the authentication
    // manager. That is why the web services using it take part in the cycle. It is not cached
    // here.
    this.authInterceptor = AuthSessionFactory.create(context, tokenProvider, gson);
    this.authInterceptorProvider = authInterceptor;

    this.remoteLogApiConfig = DoubleCheck.provider(RemoteLogConfigFactory.create(loggingModule));

    // The remote log web service sends through the auth interceptor. This makes logging depend on
    // authentication: authenticationManager → tokenProvider → authInterceptor →
    // remoteLogWebService.
    this.remoteLogWebService = DoubleCheck.provider(RemoteLogWebService_Factory.create(responseSource, authInterceptor, remoteLogApiConfig));

    // The remote log is a second delegate. The remote log manager below needs it, and the real
    // remote log is built from that manager.
    this.remoteLog = new DelegateFactory<>();
    this.remoteLogProvider = remoteLog;

    this.remoteLogDatabase = DoubleCheck.provider(BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory.create(loggingModule, context));

    // The manager takes both delegates, remoteLog and authenticationManager, while neither is
    // filled yet. Calling get() on either of them inside this constructor path during initialize
    // would throw.
    this.remoteLogManager = DoubleCheck.provider(RemoteLogManager_Factory.create(context, authenticationManager, remoteLogWebService, remoteLog, remoteLogDatabase));

    this.networkManager = DoubleCheck.provider(NetworkManagerFactory.create(context));
    this.networkManagerProvider = networkManager;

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
    this.authenticationManagerImpl = DoubleCheck.provider(dk.meldenia.coopplus.auth.data.AuthenticationManagerFactory.create(context, authEndpoints, foregroundTracker, authWebService, authPreferences, userSession, cleanableDatabase));

    // The delegate receives a DoubleCheck provider, so every holder of authenticationManager,
    // including those created before this line, shares one AuthenticationManager. The
    // implementation provider is also cached separately.
    DelegateFactory.setDelegate(authenticationManager, DoubleCheck.provider(AuthenticationManagerFactory.create(authModule, authenticationManagerImpl)));

    // From here on, the authentication delegate is set. The providers below only store it, just
    // like the earlier ones.
    this.uuidManager = DoubleCheck.provider(UuidStoreFactory.create(authenticationManager));

    this.uuidTracker = DoubleCheck.provider(UuidTrackerFactory.create(trackingProvider, uuidManager));

    this.featureStore = DoubleCheck.provider(FeatureStoreFactory.create(sharedPreferences));

    this.splitFeatureClient = DoubleCheck.provider(FeatureTrackerFactory.create(context, remoteLog, userSession));

    this.coopFeatureWebService = DoubleCheck.provider(CoopFeatureWebServiceFactory.create(responseSource, authInterceptor));

    this.appPreferences = DoubleCheck.provider(PreferencesFactory.create(sharedPreferences));
    this.appPreferencesProvider = appPreferences;

    this.featureRepository = DoubleCheck.provider(CoopFeatureManagerFactory.create(coopFeatureWebService, featureStore, appPreferences));

    // The default feature manager is not wrapped in DoubleCheck, so it is not cached by this
    // component. The feature toggles below cache the result of its first use.
    this.defaultFeatureManager = DefaultFeatureManagerFactory.create(featureStore, uuidManager, authenticationManager, splitFeatureClient, featureRepository, userSession);

    // The feature toggles are cached, and so they keep whatever defaultFeatureManager produced on
    // their first get().
    this.featureToggles = DoubleCheck.provider(FeatureTogglesFactory.create(appModuleImpl, defaultFeatureManager));
    this.featureFlags = featureToggles;
    this.featureTogglesProvider = featureToggles;

    this.fcmTokenRegistrar = DoubleCheck.provider(NotificationHelperFactory.create(context, authenticationManager));

    this.authStateHolder = DoubleCheck.provider(AuthServiceFactory.create(authenticationManager));

    this.adobeTracker = DoubleCheck.provider(TrackerFactory.create(authenticationManager, authStateHolder, uuidManager));

    this.trackingService = DoubleCheck.provider(TrackingFactory.create(appModuleImpl, adobeTracker));

    // There is one single tracking service and no collections, hence the sizes (1, 0). The set
    // provider is not cached and is read by the cached tracking manager below.
    SetFactory.Builder<TrackingService> services = SetFactory.builder(1, 0);
    services.addProvider(trackingService);
    this.trackingServices = services.build();

    this.trackingManager = DoubleCheck.provider(TrackingControllerFactory.create(trackingServices, authenticationManager, application));
    this.trackerProvider = trackingManager;
    this.trackingManagerProvider = trackingManager;
    this.tracker2 = trackingManager;
    this.tracker = trackingManager;

    this.backgroundImageProvider = DoubleCheck.provider(SyncManagerFactory.create(appModuleImpl, foregroundTracker, resourceLookup));

    this.currencyProvider = DoubleCheck.provider(ApiConfigFactory.create(appModuleImpl, stringResolver));

    this.updateAppWebService = DoubleCheck.provider(UpdateAppWebServiceFactory.create(responseSource, authInterceptor));

    this.updatePreferences = DoubleCheck.provider(UpdatePreferencesFactory.create(sharedPreferences));

    this.updateChecker = DoubleCheck.provider(UpdateAppPresenterFactory.create(updateAppWebService, activityTracker, networkManager, updatePreferences));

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
        return new LoginSubcomponentFactory();
      }
    };

    this.signUpSubcomponentBuilder = new Provider<SignUpActivitySubcomponent.Builder>() {
      @Override
      public SignUpActivitySubcomponent.Builder get() {
        return new SignUpSubcomponentFactory();
      }
    };

    this.signUpCompletedSubcomponentBuilder = new Provider<SignUpCompletedActivitySubcomponent.Builder>() {
      @Override
      public SignUpCompletedActivitySubcomponent.Builder get() {
        return new SignUpCompletedSubcomponentFactory();
      }
    };

    this.splashSubcomponentBuilder = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashSubcomponentFactory();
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
    this.remoteLoggerProvider = remoteLogger;

    this.dialogPresenter = DoubleCheck.provider(DialogPresenterFactory.create(activityTracker, overlayManager = DoubleCheck.provider(DialogHelperFactory.getInstance())));
    this.dialogManager = dialogPresenter;
    this.navigationController = dialogPresenter;

    this.transformer = DoubleCheck.provider(StoreRepositoryFactory.create(appModuleImpl));
    this.dataStore = transformer;

    this.localOfferDao = DoubleCheck.provider(OfferTrackerFactory.create(databaseComponent));

    this.partnersDataSource = DoubleCheck.provider(PartnerRepositoryFactory.create(databaseComponent));

    this.activatedOfferStore = DoubleCheck.provider(OffersRepositoryFactory.create(databaseComponent));

    this.weeklyLeafletOfferStore = DoubleCheck.provider(OffersDataFactory.create(databaseComponent));
    this.offersCache = weeklyLeafletOfferStore;

    this.epaperPublicationStore = DoubleCheck.provider(OffersCacheFactory.create(databaseComponent));


    // The stores web service reads featureToggles and gson, both of which are assigned earlier in
    // this method.
    this.storesWebService = DoubleCheck.provider(StoresWebServiceFactory.create(responseSource, authInterceptor, featureToggles, gson, context));

    this.chainDao = DoubleCheck.provider(StoreDaoFactory.create(databaseComponent));

    this.geoStoreDao = DoubleCheck.provider(CoopStoreSourceFactory.create(databaseComponent));
    this.factory = geoStoreDao;

    // Payment preferences come from the payment module itself, not from the shared
    // sharedPreferences provider used by auth, features, app and update preferences.
    this.paymentPreferences = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.SharedPreferencesFactory.create(paymentModule2, context));

    this.primeOverviewLoader = DoubleCheck.provider(PrimeRepositoryFactory.create(databaseComponent));

    // Prime also has its own SharedPreferences provider. The prime preferences on the next line
    // wrap that provider, not the shared one.
    this.primeSharedPreferences = DoubleCheck.provider(dk.meldenia.coopplus.prime.SharedPreferencesFactory.create(primeModule, context));

    this.primePreferences = DoubleCheck.provider(PrimeSettingsFactory.create(primeSharedPreferences));
    this.coopFoodProvider = primePreferences;

    this.shoppingListDao = DoubleCheck.provider(ShoppingListRepositoryFactory.create(databaseComponent));

    this.bonusState = DoubleCheck.provider(BonusStateFactory.getInstance());

    this.newsFeedData = DoubleCheck.provider(NewsfeedRepositoryFactory.create(databaseComponent));

    this.rewardStore = DoubleCheck.provider(OfferConfigFactory.create(databaseComponent));

    this.baseOfferRepository = DoubleCheck.provider(OfferStatsFactory.create(databaseComponent));

    this.dimensionResolver = DoubleCheck.provider(dk.meldenia.coopplus.core.resources.ContextStoreFactory.create(context));

    this.colorResources = DoubleCheck.provider(dk.meldenia.coopplus.core.arch.helpers.DialogHelperFactory.create(activityTracker));
    this.archDependencies = colorResources;

    this.permissionChecker = DoubleCheck.provider(dk.meldenia.coopplus.core.arch.presenters.DialogPresenterFactory.create(activityTracker, overlayManager));

    this.packageInstallChecker = DoubleCheck.provider(dk.meldenia.coopplus.core.services.SessionStoreFactory.create(context));
  }

    // Second half of the provider graph setup; initialize(...) holds the first half.
    private void initialize2(AppModuleImpl appModuleImpl, DatabaseComponent dataModule,
            dk.meldenia.coopplus.accounts.data.AccountGsonConfig accountGsonConfig,
            dk.meldenia.coopplus.offers.data.OfferGsonModule offerGsonModule, CoreLoggingAppModule loggingModule,
            dk.meldenia.coopplus.core.AppModule appModule,
            SaveStateHandlerFactory navigationModule,
            GoogleApiAvailabilityProvider servicesModule,
            TrackingProvider uuidModule, dk.meldenia.coopplus.auth.AuthModule authModule,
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
        // Navigator providers are assigned before navigationProvider2 because passing a field hands over
        // its current value; a field still null at that point would be captured as null and fail
        // on first use. DoubleCheck caches one instance per component, created on the first get().
        co2Navigator = DoubleCheck.provider(dk.meldenia.coopplus.co2.di.CO2RepositoryFactory.getInstance());
        faqNavigator = DoubleCheck.provider(dk.meldenia.coopplus.faq.di.FaqPresenterFactory.getInstance());
        giftsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.gifts.navigation.GiftsFactory.create());
        homeNavigator = DoubleCheck.provider(dk.meldenia.coopplus.home.navigation.HomeStateFactory.getInstance());
        localStoreNavigator = DoubleCheck.provider(dk.meldenia.coopplus.localstore.navigation.LocalStoreFactory.create());
        moreMenuNavigator = DoubleCheck.provider(dk.meldenia.coopplus.moremenu.provider.MenuItemProvider.getInstance());
        onlinePayNavigator = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.navigation.OnlinePaymentInteractorFactory.create());
        partnersNavigator = DoubleCheck.provider(dk.meldenia.coopplus.partners.factory.PartnerInfoProvider.getInstance());
        primeNavigator = DoubleCheck.provider(dk.meldenia.coopplus.prime.di.PrimeRemoteFactory.getInstance());
        receiptsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.receipts.domain.ReceiptModelFactory.getInstance());
        recipesNavigator = DoubleCheck.provider(dk.meldenia.coopplus.recipes.factory.RecipeDetailsFactory.getInstance());
        shoppingListNavigator = DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.navigation.ItemViewModelFactory.getInstance());
        stampsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.stamps.factory.StampsStateFactory.getInstance());
        storeFinderNavigator = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.navigation.NavigatorFactory.getInstance());
        // bonusState and featureFlags are not assigned in this method, so they must already be
        // set when it runs. The argument order must match NavigationGraph_Factory.create exactly,
        // since several parameters share the Provider type and a swap would still compile.
        navigationProvider2 = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.NavigationGraph_Factory.create(bonusState,
                dk.meldenia.coopplus.coopfood.navigation.InstanceProvider.getInstance(), co2Navigator, faqNavigator, giftsNavigator, homeNavigator, localStoreNavigator,
                moreMenuNavigator, dk.meldenia.coopplus.offers.analytics.OffersSingletonProvider.getInstance(), onlinePayNavigator, partnersNavigator,
                dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsFactory.getInstance(), dk.meldenia.coopplus.prime.di.PrimeStateFactory.getInstance(),
                receiptsNavigator, recipesNavigator, shoppingListNavigator, stampsNavigator, storeFinderNavigator,
                featureFlags));
        // The chained assignment stores the same cached provider in both the field and the local,
        // so PlayServicesChecker receives the one GoogleApiAvailability instance.
        Provider googleApiAvailabilityProvider = googleApiAvailability = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.GoogleApiAvailabilityFactory.create(servicesModule));
        Provider playServicesCheckerProvider = playServicesChecker = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.PlayServicesCheckerFactory.create(context, googleApiAvailabilityProvider));
        hintManager = DoubleCheck.provider(dk.meldenia.coopplus.core.arch.dialogs.HintManagerFactory.create(activityTracker, overlayManager));
        accountRepository = DoubleCheck.provider(AccountStoreFactory.create(dataModule));
        // The SafetyNet key is cached after the first get(), so it is read once per component.
        Provider appVersionProvider = appVersion = DoubleCheck.provider(StringValueFactory.create(appModuleImpl));
        // Passes the playServicesChecker field and not the local; both hold the same provider, so
        // the checker is shared.
        serviceStarter = DoubleCheck.provider(
                dk.meldenia.coopplus.core.services.PushRegistrarFactory.create(context, appVersionProvider, playServicesChecker));
        stampCardRepository = DoubleCheck.provider(StampCardRepositoryFactory.create(dataModule));
        surveyRepository = DoubleCheck.provider(SurveyRepositoryFactory.create(dataModule));
        // cameraAvailability must be set before scannerProviderImpl captures it below.
        Provider cameraAvailabilityProvider = cameraAvailability = DoubleCheck.provider(
                dk.meldenia.coopplus.scanner.ScannerHelperFactory.create(context));
        // scannerProviderImpl is cached and then handed to the module method. Callers asking for
        // ScannerProvider and those asking for ScannerProviderImpl therefore share one cached
        // implementation, as long as the module returns what it is given.
        scannerProvider = DoubleCheck.provider(ScannerControllerFactory.create(appModuleImpl,
                scannerProviderImpl = DoubleCheck.provider(dk.meldenia.coopplus.scanner.ScanViewModelFactory.create(
                        featureFlags, remoteLog, cameraAvailabilityProvider))));
        scannerController = scannerProvider;
        // The scanned-code resolvers of the features; the composite tries them before the EAN resolver.
        selfScanResolver = DoubleCheck.provider(dk.meldenia.coopplus.core.scan.ScanHandlerFactory.create(
                dk.meldenia.coopplus.core.scan.ScanValidatorFactory.getInstance(), featureFlags));
        SetFactory.Builder<ScannedCodeResolver> codeResolvers = SetFactory.builder(4, 0);
        codeResolvers.addProvider(dk.meldenia.coopplus.core.scan.ScanValidatorFactory.getInstance());
        codeResolvers.addProvider(dk.meldenia.coopplus.core.scan.CodeParserFactory.getInstance());
        codeResolvers.addProvider(dk.meldenia.coopplus.core.scan.ScanMapperFactory.getInstance());
        codeResolvers.addProvider(selfScanResolver);
        scannedCodeResolvers = codeResolvers.build();
        scannedCodeResolver = scanCodeHelper = DoubleCheck.provider(dk.meldenia.coopplus.scanner.codes.ScanCodesFactory.create(
                scannedCodeResolvers, dk.meldenia.coopplus.scanner.codes.ScanResultFactory.create()));
        consentRepository = DoubleCheck.provider(ConsentManagerFactory.create(dataModule));
        // Unscoped: each get() calls the module method again with the current context.
        powerManager = PowerManagerFactory.create(appModuleImpl, context);
        // loginNavigatorImpl holds the uncached factory and only loginNavigator caches. Code
        // injected with loginNavigatorImpl directly gets a separate instance from the one shared
        // through loginNavigator.
        loginNavigator = DoubleCheck.provider((Provider) (loginNavigatorImpl =
                dk.meldenia.coopplus.core.navigation.handlers.DialogPresenterFactory.create(activityTracker)));
        deepLinkResolver = DoubleCheck.provider(
                dk.meldenia.coopplus.core.navigation.NavigationModule_ProvideNavigatorFactory.create(navigationModule, context));
        // Same split as the login navigator: only splashNavigator shares one instance;
        // splashNavigatorImpl creates a new one on each get().
        splashNavigator = DoubleCheck.provider((Provider) (splashNavigatorImpl =
                dk.meldenia.coopplus.core.navigation.handlers.DialogControllerFactory.create(activityTracker)));
        inAppReviewService = DoubleCheck.provider(dk.meldenia.coopplus.core.services.DialogServiceFactory.create(activityTracker, playServicesChecker));
        locationService = playServicesChecker;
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
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectActivityEngine(app, activityTracker.get());
        dk.meldenia.coopplus.CoopApp_MembersInjector.injectStorageChecker(app, storageChecker.get());
        return app;
    }

    /**
     * Maps each injectable Android class to the factory of its subcomponent, which the dispatching
     * injector looks up by the runtime class. A class missing here cannot be injected that way.
     * Adding the same class twice makes build() throw.
     */
    @Override
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Expected size matches the six entries below; update it when adding a binding.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put(RemoteLogWorker.class, remoteLogWorkerSubcomponentFactory);
        builder.put(LoginOverviewActivity.class, loginOverviewSubcomponentBuilder);
        builder.put(dk.meldenia.coopplus.auth.login.LoginFragment.class, loginSubcomponentBuilder);
        builder.put(SignUpActivity.class, signUpSubcomponentBuilder);
        builder.put(SignUpCompletedActivity.class, signUpCompletedSubcomponentBuilder);
        builder.put(SplashActivity.class, splashSubcomponentBuilder);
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
    public dk.meldenia.coopplus.auth.data.AuthPreferences authStorage() {
        return authPreferences.get();
    }

    @Override
    public AuthenticationManager sessionManager() {
        return authenticationManager.get();
    }

    @Override
    public dk.meldenia.coopplus.core.services.ForegroundTracker foregroundTracker() {
        return foregroundTracker.get();
    }

    public Set<RemoteLogEnhancer> logEnhancers() {
        // A new set holding just the one enhancer on each call.
        return ImmutableSet.of(remoteLogEnhancer.get());
    }

    @Override
    public dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar fcmTokenRegistrar() {
        return fcmTokenRegistrar.get();
    }

    @Override
    public AuthenticationManager authenticationManager() {
        return authenticationManager.get();
    }

    @Override
    public dk.meldenia.coopplus.core.tracking.TrackingManager getTracker() {
        return trackingManager.get();
    }

    /**
     * The tracking parameters while no user is logged in: the uuid tracker's.
     */
    public Set<ExtraParamsProvider> getExtraProviders() {
        return java.util.Collections.<ExtraParamsProvider>singleton(uuidTracker.get());
    }

    @Override
    public NumberFormatter getSessionManager() {
        return numberFormatter.get();
    }

    @Override
    public dk.meldenia.coopplus.core.utils.UrlDecorator getConnectivityMonitor() {
        return urlDecorator.get();
    }

    @Override
    public dk.meldenia.coopplus.core.background.BackgroundImageProvider getCoreTracker() {
        return backgroundImageProvider.get();
    }

    @Override
    public ImageLoader getTrackingService() {
        return imageLoader.get();
    }

    @Override
    public ZoneLocaleProvider getServiceFactory() {
        return zoneLocaleProvider.get();
    }

    @Override
    public ForegroundTracker getPaymentService() {
        return foregroundTracker.get();
    }

    @Override
    public ResourceLookup getUsageCatalog() {
        return resourceLookup.get();
    }

    @Override
    public StringResolver getNavigator() {
        return stringResolver.get();
    }

    /**
     * Per-activity scope for SplashActivity. It holds only an uncached view-model provider wired
     * to the outer component's providers.
     */
    private final class SplashActivitySubcomponentImpl implements dk.meldenia.coopplus.splash.SplashActivitySubcomponent {
        private Provider<dk.meldenia.coopplus.splash.SplashViewModel> viewModelProvider;

        /**
         * The activity argument is only forwarded; nothing in this scope keeps it.
         */
        private SplashActivitySubcomponentImpl(SplashActivity activity) {
            initialize(activity);
        }

        private void initialize(SplashActivity activity) {
            // Providers, not values, are passed, so the view model's dependencies are resolved
            // only when the activity asks for a view model. Each get() builds a new
            // SplashViewModel.
            viewModelProvider = dk.meldenia.coopplus.splash.SplashViewModelFactory.create(AppComponent2.this.authenticationManager,
                    AppComponent2.this.deepLinkResolver, AppComponent2.this.appPreferences, AppComponent2.this.featureFlags,
                    AppComponent2.this.dialogManager, AppComponent2.this.splashNavigator, AppComponent2.this.gson);
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            // The base-class tracker is set before the subclass's members.
            dk.meldenia.coopplus.core.arch.TrackingMembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.splash.SplashActivityMembersInjector.injectViewModelProvider(activity, viewModelProvider);
            return activity;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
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
        private Provider<dk.meldenia.coopplus.auth.signup.SignUpViewModel> viewModelProvider;

        private SignUpCompletedActivitySubcomponentImpl(SignUpCompletedActivity activity) {
            initialize(activity);
        }

        private void initialize(SignUpCompletedActivity activity) {
            // Only the authentication manager provider is needed. Each get() yields a new
            // SignUpViewModel.
            viewModelProvider = dk.meldenia.coopplus.auth.signup.SignUpViewModel_Factory.create(
                    AppComponent2.this.authenticationManager);
        }

        private SignUpCompletedActivity injectSignUpCompletedActivity(SignUpCompletedActivity activity) {
            dk.meldenia.coopplus.core.arch.TrackingMembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.signup.SignUpCompletedActivityInjector.injectViewModel(activity,
                    viewModelProvider);
            return activity;
        }

        @Override
        public void inject(SignUpCompletedActivity activity) {
            injectSignUpCompletedActivity(activity);
        }
    }

    private final class SignUpCompletedActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent.Builder {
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

        /**
         * The activity is accepted only to fit the factory's signature and is not used.
         */
        private SignUpActivitySubcomponentImpl(SignUpActivity activity) {}
        private SignUpActivity injectSignUpActivity(SignUpActivity activity) {
            // Three superclass levels each declare their own tracker member, so each is set
            // separately. All three take the value from trackingManager.get().
            dk.meldenia.coopplus.core.arch.TrackingMembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.core.arch.web.ViewModelBindingTrackingInjector.injectTracking(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.core.arch.web.BindingTrackingInjector.injectTracking(activity,
                    AppComponent2.this.trackingManager.get());
            // A fresh factory per injection and not cached, so each get() yields a new
            // SignUpWebViewModel.
            dk.meldenia.coopplus.auth.signup.SignUpActivityInjector.injectViewModel(activity,
                    dk.meldenia.coopplus.auth.signup.SignUpActivityModel_Factory.create());
            return activity;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUpActivity(activity);
        }
    }

    private final class SignUpActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Builder {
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
    private final class LoginFragmentSubcomponentImpl implements LoginActivitySubcomponent {
        private Provider<LoginViewModel> viewModelProvider;

        private LoginFragmentSubcomponentImpl(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            initialize(fragment);
        }

        private void initialize(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // Takes authenticationManagerImpl, not the authenticationManager interface provider.
            // It also takes loginNavigator, so the view model uses the shared cached navigator.
            // Argument order must match LoginViewModelFactory.create.
            viewModelProvider = dk.meldenia.coopplus.auth.login.LoginViewModelFactory.create(
                    AppComponent2.this.authenticationManagerImpl, AppComponent2.this.authStateHolder,
                    AppComponent2.this.featureFlags, AppComponent2.this.networkManager, AppComponent2.this.loginNavigator,
                    AppComponent2.this.dialogManager, AppComponent2.this.serviceStarter, AppComponent2.this.remoteLog,
                    AppComponent2.this.trackingManager, AppComponent2.this.appPreferences);
        }

        private dk.meldenia.coopplus.auth.login.LoginFragment injectLoginFragment(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // The fragment's base-class tracker is set before its own view-model provider.
            dk.meldenia.coopplus.core.arch.FragmentTrackingMembersInjector.injectTracker(fragment,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.login.LoginViewModelInjector.injectViewModel(fragment, viewModelProvider);
            return fragment;
        }

        @Override
        public void inject(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            injectLoginFragment(fragment);
        }
    }

    private final class LoginFragmentSubcomponentFactory implements LoginActivitySubcomponent.Builder {
        @Override
        public LoginActivitySubcomponent create(dk.meldenia.coopplus.auth.login.LoginFragment fragment) {
            // Rejects a null fragment with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new LoginFragmentSubcomponentImpl(fragment);
        }
    }

    private final class LoginOverviewActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent {
        private Provider<dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel> viewModelProvider;

        private LoginOverviewActivitySubcomponentImpl(LoginOverviewActivity activity) {
            initialize(activity);
        }

        private void initialize(LoginOverviewActivity activity) {
            // Each get() yields a new LoginOverviewViewModel built from the outer component's
            // providers.
            viewModelProvider = dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModelFactory.create(
                    AppComponent2.this.foregroundTracker, AppComponent2.this.authPreferences, AppComponent2.this.remoteLog,
                    AppComponent2.this.trackingManager, AppComponent2.this.backgroundImageProvider);
        }

        private LoginOverviewActivity injectLoginOverviewActivity(LoginOverviewActivity activity) {
            dk.meldenia.coopplus.core.arch.TrackingMembersInjector.injectTracker(activity,
                    AppComponent2.this.trackingManager.get());
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivityInjector.injectViewModel(activity,
                    viewModelProvider);
            // The update check the login screen runs on each return to the foreground.
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivityInjector.injectViewModelFactory(activity,
                    AppComponent2.this.updateHandler.get());
            // The activity gets the same dispatching injector as the app, so fragments it hosts,
            // such as LoginFragment, resolve through the subcomponent map.
            dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivityInjector.injectAndroidInjector(activity,
                    AppComponent2.this.dispatchingInjector());
            return activity;
        }

        @Override
        public void inject(LoginOverviewActivity activity) {
            injectLoginOverviewActivity(activity);
        }
    }

    private final class LoginOverviewActivitySubcomponentFactory implements dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent.Builder {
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

        /**
         * The worker is accepted but not stored. It is only touched when inject is called with it.
         */
        private RemoteLogWorkerSubcomponentImpl(RemoteLogWorker worker) {}
        /**
         * Both managers are resolved with get() at injection time, the authentication manager
         * first. A failure in either provider stops injection with the worker only partly filled.
         */
        private RemoteLogWorker injectRemoteLogWorker(RemoteLogWorker worker) {
            RemoteLogWorker_MembersInjector.injectAuthenticationManager(worker,
                    AppComponent2.this.authenticationManager.get());
            RemoteLogWorker_MembersInjector.injectCoopLogManager(worker, AppComponent2.this.remoteLogManager.get());
            return worker;
        }

        @Override
        public void inject(Object worker) {
            injectRemoteLogWorker((RemoteLogWorker) worker);
        }
    }

    private final class RemoteLogWorkerSubcomponentFactory implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
        @Override
        public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(Object instance) {
            // A null worker makes create throw a NullPointerException before any subcomponent is
            // built. The same guard sits in front of every create method in this class, so an
            // injector never exists without an instance.
            Preconditions.checkNotNull(instance);
            return new RemoteLogWorkerSubcomponentImpl((RemoteLogWorker) instance);
        }
    }

    /**
     * Holds the provider fields for the main scope and its nested subcomponent factories.
     */
    private final class MainSubcomponentImpl implements MainSubcomponent, AuthComponent {
        private Provider<dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent.BillingInfoFragmentSubcomponentBuilder> billingInfoFactory;
        private Provider<dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent.OrderHistoryFragmentSubcomponentBuilder> orderHistoryFactory;
        private Provider<dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent.ContactFragmentSubcomponentBuilder> contactFactory;
        private Provider<dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent.PopularItemsFragmentSubcomponentBuilder> popularItemsFactory;
        private Provider<dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent.OrderReceivedFragmentSubcomponentBuilder> orderReceivedFactory;
        private Provider<dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent.ProductChangesFragmentSubcomponentBuilder> productChangesFactory;
        private Provider<dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent.SimilarProductsFragmentSubcomponentBuilder> similarProductsFactory;
        private Provider<dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent.BasketRecipeItemsFragmentSubcomponentBuilder> basketRecipeItemsFactory;
        private Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent.DeviceBindingFragmentSubcomponentBuilder> deviceBindingFactory;
        private Provider<dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent.SuccessFragmentSubcomponentBuilder> deviceBindingSuccessFactory;
        private Provider<FaqOverviewFragmentSubcomponent.Builder> faqOverviewFactory;
        private Provider<FaqCategoryFragmentSubcomponent.Builder> faqCategoryFactory;
        private Provider<FaqDetailsFragmentSubcomponent.Builder> faqDetailsFactory;
        private Provider<FoodInspirationSubcomponent.Builder> foodInspirationFactory;
        private Provider<FoodInspirationDetailSubcomponent.Builder> foodInspirationDetailFactory;
        private Provider<dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent.FreemiumWizardFragmentSubcomponentBuilder> freemiumWizardFactory;
        private Provider<dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent.MembershipConversionFragmentSubcomponentBuilder> membershipConversionFactory;
        private Provider<dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent.MembershipPaymentFragmentSubcomponentBuilder> membershipPaymentFactory;
        private Provider<dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent.FaqFragmentSubcomponentBuilder> freemiumWizardFaqFactory;
        private Provider<GameReservationFragmentSubcomponent.Builder> gameReservationFactory;
        private Provider<GameWebFragmentSubcomponent.Builder> gameWebFactory;
        private Provider<GiftsOverviewFragmentSubcomponent.Builder> giftsOverviewFactory;
        private Provider<GiftOverviewDetailSubcomponent.Builder> giftOverviewDetailFactory;
        private Provider<GiftOverviewListSubcomponent.Builder> giftOverviewListFactory;
        private Provider<GiftUnwrapFragmentSubcomponent.Builder> giftUnwrapFactory;
        private Provider<GiftSelectorFragmentSubcomponent.Builder> giftSelectorFactory;
        private Provider<BankFragmentSubcomponent.Builder> bankProvider;
        private Provider<MobileFragmentSubcomponent.Builder> mobileProvider;
        private Provider<BuyOnlineFragmentSubcomponent.Builder> buyOnlineProvider;
        private Provider<MagazineFragmentSubcomponent.Builder> magazineProvider;
        private Provider<ActivableOfferDetailsSubcomponent.Factory> activableOfferDetailsProvider;
        private Provider<OffersDetailsListSubcomponent.Factory> offersDetailsListProvider;
        private Provider<ActivatedOffersListSubcomponent.Factory> activatedOffersProvider;
        private Provider<CampaignOffersSubcomponent.Factory> offerOverviewNProvider;
        private Provider<ChainOffersListSubcomponent.Factory> chainOffersListProvider;
        private Provider<EpaperOfferChooserSubcomponent.Factory> epaperOfferChooserProvider;
        private Provider<EpaperOfferDetailsSubcomponent.Factory> epaperOfferDetailsProvider;
        private Provider<GeoOfferDetailsSubcomponent.Factory> geoOfferDetailsFactory;
        private Provider<GeoOfferListSubcomponent.Factory> geoOfferListFactory;
        private Provider<LeafletOfferDetailsSubcomponent.Factory> leafletOfferDetailsFactory;
        private Provider<LocalOfferDetailsSubcomponent.Factory> localOfferDetailsFactory;
        private Provider<dk.meldenia.coopplus.offers.MemberOffersSubcomponent.Factory> offerOverviewBFactory;
        private Provider<PersonalOffersSubcomponent.Factory> offerOverviewPFactory;
        private Provider<MemberOfferDetailsSubcomponent.Factory> memberOfferDetailsFactory;
        private Provider<OfferChainsOverviewSubcomponent.Factory> offerChainsOverviewFactory;
        private Provider<OffersOverviewSubcomponent.Factory> offersOverviewFactory;
        private Provider<dk.meldenia.coopplus.offers.OfferLocalListSubcomponent.Factory> offerOverviewQFactory;
        private Provider<PossibleOffersSubcomponent.Factory> possibleOffersFactory;
        private Provider<PrintedOffersSubcomponent.Factory> offerOverviewAFactory;
        private Provider<dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent.Factory> offerOverviewHFactory;
        private Provider<StampCardOffersOverviewSubcomponent.Factory> stampCardOffersOverviewFactory;
        private Provider<StampCardOffersSubcomponent.Factory> offerOverviewSFactory;
        private Provider<StampCardOfferDetailsSubcomponent.Factory> stampCardOfferDetailsFactory;
        private Provider<OffersInjectorSubcomponent.Builder> offersInjectorFactory;
        private Provider<StartOnlinePaymentSubcomponent.Builder> startOnlinePaymentFactory;
        private Provider<OnlinePaymentCompletedSubcomponent.Builder> onlinePaymentCompletedFactory;
        private Provider<PartnerListSubcomponent.Factory> partnerListFactory;
        private Provider<PartnerDetailSubcomponent.Factory> partnerDetailFactory;
        private Provider<PaymentLoadingSubcomponent.PaymentLoadingSubcomponentBuilder> paymentLoadingFactory;
        private Provider<PaymentOptionsSubcomponent.PaymentOptionsSubcomponentBuilder> paymentOptionsFactory;
        private Provider<PaymentPinCodeSubcomponent.PaymentPinCodeSubcomponentBuilder> paymentPinCodeFactory;
        private Provider<PaymentProcessingSubcomponent.PaymentProcessingSubcomponentBuilder> paymentProcessingFactory;
        private Provider<PaymentMobilePaySubcomponent.PaymentMobilePaySubcomponentBuilder> paymentMobilePayFactory;
        private Provider<PaymentExternalMethodSelectorSubcomponent.PaymentExternalMethodSelectorSubcomponentBuilder> paymentExternalMethodSelectorFactory;
        private Provider<PaymentCompleteFragmentSubcomponent.PaymentCompleteSubcomponentBuilder> paymentCompleteFactory;
        private Provider<OverviewSubcomponent.Factory> overviewFactory;
        private Provider<PrimeAllBenefitsSubcomponent.Factory> primeAllBenefitsFactory;
        private Provider<PrimeContactSubcomponent.Factory> primeContactFactory;
        private Provider<TopUpSubcomponent.Factory> topUpFactory;
        private Provider<CreditFragmentSubcomponent.Builder> creditFactory;
        private Provider<TransactionsFragmentSubcomponent.Builder> transactionsFactory;
        private Provider<TransactionDetailsSubcomponent.Factory> transactionDetailsFactory;
        private Provider<FoodAccountWizardFragmentSubcomponent.Builder> foodAccountWizardFactory;
        private Provider<ContactDetailsFragmentSubcomponent.Builder> contactDetailsFactory;
        private Provider<NemIdEnrollmentFragmentSubcomponent.Factory> nemIdEnrollmentFactory;
        private Provider<ProfileWebFragmentSubcomponent.Builder> profileWebFactory;
        private Provider<dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent.Builder> legacyProfileEdit;
        private Provider<dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent.Builder> quickCoop;
        private Provider<dk.meldenia.coopplus.receipts.ReceiptListSubcomponent.Builder> receipts;
        private Provider<dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Builder> receiptDetails;
        private Provider<dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent.Builder> recipes;
        private Provider<dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent.Builder> recipeCategories;
        private Provider<dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent.Builder> recipeSearch;
        private Provider<dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent.Builder> recipeFavorites;
        private Provider<dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent.Builder> sandboxButtons;
        private Provider<dk.meldenia.coopplus.scanpay.StartQrSubcomponent.Builder> scanPayIntro;
        private Provider<dk.meldenia.coopplus.scanpay.CheckInSubcomponent.Builder> scanPayActivation;
        private Provider<dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent.Builder> scanPayScanner;
        private Provider<dk.meldenia.coopplus.scanpay.ScanSubcomponent.Builder> scanPayStoreSelect;
        private Provider<dk.meldenia.coopplus.scanpay.CheckOutSubcomponent.Builder> scanPayCheckout;
        private Provider<dk.meldenia.coopplus.scanpay.SuccessSubcomponent.Builder> scanPaySuccess;
        private Provider onlinePayNavigatorProvider;
        private Provider onlinePayFeatureEntryProvider;
        private Provider paymentSettingsNavigatorProvider;
        private Provider primeNavigatorProvider;
        private Provider legacyProfileNavigatorProvider;
        private Provider profileNavigatorProvider;
        private Provider<dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator> quickCoopNavigatorProvider;
        private Provider receiptsNavigatorProvider;
        private Provider recipesNavigatorProvider;
        private Provider<dk.meldenia.coopplus.sandbox.SandboxNavigator> sandboxNavigatorProvider;
        private Provider scanPayStartNavigatorProvider;
        private Provider scanPayNavigatorProvider;
        private Provider stampsNavigatorProvider;
        private Provider<dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator> storeFinderNavigatorProvider;
        private Provider tabNavigatorProvider;
        private Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketWebService> basketWebServiceProvider;
        private Provider<dk.meldenia.coopplus.coopfood.data.search.ProductSearchWebService> productSearchWebServiceProvider;
        private Provider<dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository> recipeIntegrationRepositoryProvider;
        private Provider paymentWebServiceProvider;
        private Provider<dk.meldenia.coopplus.co2.data.Co2WebService> co2WebServiceProvider;
        private Provider<dk.meldenia.coopplus.coopfood.data.history.OrderHistoryWebService> orderHistoryWebServiceProvider;
        private Provider deviceBindingRemoteDataSourceProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebService> deviceBindingWebServiceProvider;
        private Provider<dk.meldenia.coopplus.faq.data.FaqWebService> faqWebServiceProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.data.FoodInspirationWebService> foodInspirationWebServiceProvider;
        private Provider homeOffersProvider;
        private Provider homeOffersBlobPresenterProvider;
        private Provider bonusBlobPresenterProvider;
        private Provider getBonusUseCaseProvider;
        private Provider co2BlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.co2.data.Co2Repository> co2RepositoryProvider;
        private Provider primeBlobPresenterProvider;
        private Provider getTopUpUseCaseProvider;
        private Provider<dk.meldenia.coopplus.prime.topup.data.TopUpRepository> topUpRepositoryProvider;
        private Provider<dk.meldenia.coopplus.prime.topup.data.TopUpWebService> topUpWebServiceProvider;
        private Provider giftsBlobPresenterProvider;
        private Provider vouchersBlobPresenterProvider;
        private Provider getPersonalOffersUseCaseProvider;
        private Provider getOffersUseCaseProvider;
        private Provider homeBlobPresentersProvider;
        private Provider setOfHomeBlobPresentersProvider;
        private Provider<dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsRepository> coopReceiptsRepositoryProvider;
        private Provider recipesRepositoryProvider;
        private Provider<dk.meldenia.coopplus.recipes.data.ws.RecipesWebService> recipesWebServiceProvider;
        private Provider<dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebService> unMannedStoreWebServiceProvider;
        private Provider<dk.meldenia.coopplus.storefinder.StoreFinderTracker> storeFinderTrackerProvider;
        private Provider<dk.meldenia.coopplus.scanpay.core.session.SelfCheckoutSession> selfCheckoutSessionProvider;
        private Provider<dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator> shoppingListNavigatorProvider;
        private Provider<dk.meldenia.coopplus.core.di.PinCodeFragmentInjector.PinCodeFragmentBuilder> paymentFlowSubcomponentFactory;
        // The injector factories injectorMap() reads under these names; initProviders sets them.
        private Provider<GuestActivityInjector.GuestActivityBuilder> contentProvider;
        private Provider<DashboardActivityInjector.DashboardActivityBuilder> eventFactory;
        private Provider<PaymentFlowActivityInjector.PaymentFlowActivityBuilder> observerFactory;
        private Provider<ChooseMethodsFragmentInjector.ChooseMethodsFragmentBuilder> chooseMethodsProvider;
        private Provider<CardSelectorFragmentInjector.CardSelectorFragmentBuilder> cardSelectorProvider;
        private Provider<FcmTokenRegistrationSubcomponent.Builder> fcmTokenRegistrationWorkerProvider;
        private Provider<ShoppingListWorkerSubcomponent.Builder> shoppingListWorkerProvider;
        private Provider<SimpleContainerActivitySubcomponent.Factory> simpleContainerActivityProvider;
        private Provider<TokenRenewalActivitySubcomponent.Builder> tokenRenewalActivityProvider;
        private Provider<BonusOverviewFragmentSubcomponent.Builder> bonusOverviewProvider;
        private Provider<PartnerBonusHistoryFragmentSubcomponent.Builder> partnerBonusHistoryProvider;
        private Provider<BonusDetailsFragmentSubcomponent.Builder> bonusDetailsProvider;
        private Provider<BonusFreemiumFragmentSubcomponent.Builder> bonusFreemiumProvider;
        private Provider<Co2WebFragmentSubcomponent.Builder> co2WebProvider;
        private Provider<FoodMainFragmentSubcomponent.FoodMainFragmentSubcomponentBuilder> foodMainProvider;
        private Provider<ProductSearchFragmentSubcomponent.ProductSearchFragmentSubcomponentBuilder> productSearchProvider;
        private Provider<CategorySearchFragmentSubcomponent.CategorySearchFragmentSubcomponentBuilder> categorySearchProvider;
        private Provider<ProductDetailsFragmentSubcomponent.ProductDetailsFragmentSubcomponentBuilder> productDetailsProvider;
        private Provider<InspirationsFragmentSubcomponent.InspirationsFragmentSubcomponentBuilder> inspirationsProvider;
        private Provider<dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent.InspirationProductsFragmentSubcomponentBuilder> inspirationProductsProvider;
        private Provider<dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent.ImageZoomFragmentSubcomponentBuilder> imageZoomProvider;
        private Provider<dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent.TimeSlotFragmentSubcomponentBuilder> timeSlotProvider;
        private Provider<dk.meldenia.coopplus.coopfood.HomeDeliveryFragmentSubcomponent.HomeDeliveryFragmentSubcomponentBuilder> coopFoodItemFactory;
        private Provider<dk.meldenia.coopplus.coopfood.ClickCollectFragmentSubcomponent.ClickCollectFragmentSubcomponentBuilder> coopFoodSearchFactory;
        private Provider<dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent.BasketFragmentSubcomponentBuilder> basketFragmentFactory;
        private Provider<dk.meldenia.coopplus.recipes.RecipesDetailsFragmentSubcomponent.Builder> recipesDetailsProvider;
        private Provider<dk.meldenia.coopplus.recipes.RecipesVideoFragmentSubcomponent.Builder> recipesVideoProvider;
        private Provider<RecipesDetailsActivitySubcomponent.Builder> howToProvider;
        private Provider<RecipesDetailsVideoSubcomponent.Builder> ingredientsProvider;
        private Provider<SandboxMainSubcomponent.Builder> sandboxMainProvider;
        private Provider<dk.meldenia.coopplus.sandbox.SandboxInputFieldsSubcomponent.Builder> sandboxInputFieldsProvider;
        private Provider<dk.meldenia.coopplus.sandbox.SandboxAlertsSubcomponent.Builder> sandboxAlertsProvider;
        private Provider<SandboxMoneySubcomponent.Builder> sandboxMoneyProvider;
        private Provider<dk.meldenia.coopplus.scanpay.BasketOverviewSubcomponent.Builder> basketOverviewProvider;
        private Provider<dk.meldenia.coopplus.scanpay.BasketScanSubcomponent.Builder> basketScanProvider;
        private Provider<dk.meldenia.coopplus.scanpay.BasketSubcomponent.Builder> basketContentProvider;
        private Provider<dk.meldenia.coopplus.scanpay.SelfCheckoutCheckInSubcomponent.Builder> selfCheckoutCheckInProvider;
        private Provider<dk.meldenia.coopplus.scanpay.SelfCheckoutBasketSubcomponent.Builder> selfCheckoutBasketProvider;
        private Provider<dk.meldenia.coopplus.scanpay.VerificationSubcomponent.Builder> verificationProvider;
        private Provider<ChainSelectorComponent.Builder> storeFinderList;

        private Provider<dk.meldenia.coopplus.storefinder.StoreDetailComponent.Builder> storeFinderSearch;

        private Provider<dk.meldenia.coopplus.stamps.StampsListFragmentSubcomponent.StampsListFragmentSubcomponentBuilder> stampsCollection;

        private Provider<dk.meldenia.coopplus.stamps.StampsOverviewFragmentSubcomponent.StampsOverviewFragmentSubcomponentBuilder> stampsRedeem;
        private Provider<dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider;
        // Read by the dashboard's injector.
        private Provider<dk.meldenia.coopplus.devicebinding.domain.DeviceKeyManager> deviceKeyManager;
        private Provider<dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor> requestSignerProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.handlers.StoreFinderNavigator> offerSelectionActionsProvider;
        private Provider<dk.meldenia.coopplus.offers.domain.StampCardRepository> stampCardRepositoryProvider;
        private Provider<PaymentSettingsFragmentSubcomponent.Builder> paymentSettingsFragmentFactory;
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

    private Provider<MemberCardFragmentSubcomponent.Factory> memberCardFragmentFactory;

    private Provider<MemberCardSubcomponent.Factory> memberCardFactory;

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
        private Provider<dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent.Builder> scanPayHelp;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent.Factory> shoppingListHome;


        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent.Factory> shoppingListItems;

        private Provider<dk.meldenia.coopplus.co2.di.Co2Navigator> carbonFootprint;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent.Factory> shoppingListEdit;


        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent.Factory> shoppingListShare;

        private Provider<dk.meldenia.coopplus.faq.di.FaqNavigator> faqContent;

        private Provider<dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator> foodInspiration;

        private Provider<ProfileWebService> profileWebService;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent.Factory> shoppingListSync;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent.Factory> shoppingListOptions;

        /**
         * Filled through a DelegateFactory because of a cycle. FreemiumFlow depends on AppFlows,
         * AppFlows depends on FreemiumPaymentHandler, and FreemiumPaymentHandler depends back on
         * FreemiumFlow.
         */
        private Provider<dk.meldenia.coopplus.freemium.flow.FreemiumNavigator> freemiumFlow;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent.Factory> shoppingListRemove;

    private Provider<PaymentRepository> paymentCore;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent.Factory> shoppingListCategory;

        /**
         * Unscoped, so each get() builds a new FreemiumPaymentHandler. All of them share the one
         * FreemiumFlow behind the delegate.
         */
        private Provider<dk.meldenia.coopplus.freemium.payment.FreemiumPaymentSessionManager> freemiumPayment;


        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent.Factory> shoppingListDetail;

        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent.Factory> shoppingListFilter;

        /**
         * This field holds the unscoped AppFlows factory, so each get() builds a new AppFlows.
         * freemiumUpsell wraps the same factory in DoubleCheck and memoizes a single instance.
         */
        private Provider<dk.meldenia.coopplus.core.navigation.handlers.FreemiumNavigator> flowsProvider;


        private Provider<AccountBonusHistoryFragmentSubcomponent.Builder> bonusCards;

        /**
         * Holds the scoped AppFlows under the FreemiumNavigation type. FreemiumFlow receives this
         * one memoized instance.
         */
        private Provider<dk.meldenia.coopplus.freemium.flow.FeatureCallbacks> freemiumUpsell;

        private Provider<dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel> giftsNavigator;

    private Provider<HomeNavigator> homeNavigator;

        private Provider<dk.meldenia.coopplus.profile.data.ProfileRepository> profileRepository;

        private Provider<dk.meldenia.coopplus.storefinder.StoreFinderMapComponent.Builder> storeFinderData;

        private Provider<dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator> localStoreNavigator;


        private Provider<dk.meldenia.coopplus.membercard.MemberCardNavigator> memberCardNavigator;

        private Provider<dk.meldenia.coopplus.storefinder.StoreDetailComponent.Builder> storeDetails;

        private Provider<dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost> moreMenuNavigator;

        /**
         * These providers are shared by every fragment or activity subcomponent created from this
         * instance. Because the nested initialize methods capture the field references, the fields
         * must be set before any nested subcomponent is created.
         */
        private Provider<dk.meldenia.coopplus.payment.data.core.PaymentRepository> paymentRepositoryProvider;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> coopFoodNavigatorProvider;
        private Provider<AccountsWebService> accountsWebServiceProvider;
        private Provider personalOffersBlobPresenterProvider;
        private Provider<AccountRepository> accountsRepositoryProvider;
        private Provider<StampsWebService> stampsWebServiceProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingViewModel> deviceBindingNavigatorProvider;
        private Provider<NewsFeedWebService> newsFeedWebServiceProvider;
        private Provider<dk.meldenia.coopplus.stamps.data.StampsRepository> stampsRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.di.FaqNavigator> faqNavigatorProvider;
        private Provider<dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository> newsFeedRepositoryProvider;
        private Provider stampsBlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator> foodInspirationNavigatorProvider;
        private Provider<StampCardOffersWebService> stampCardOffersWebServiceProvider;
        private Provider<ProfileWebService> profileWebServiceProvider;
        private Provider<dk.meldenia.coopplus.freemium.flow.FreemiumNavigator> freemiumNavigatorProvider;
        private Provider<CoopBonusWebService> coopBonusWebServiceProvider;
        private Provider<dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepository> stampCardOffersRepositoryProvider;
        private Provider<dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository> coopBonusRepositoryProvider;
        private Provider<dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher> coopBonusHistoryRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.auth.user.UserSession> userSessionProvider;
        private Provider stampCardsBlobPresenterProvider;
        private Provider<dk.meldenia.coopplus.bonus.factories.BonusNavigator> bonusNavigatorProvider;
        private Provider<dk.meldenia.coopplus.gifts.data.CampaignRepository> campaignRepositoryProvider;
        private Provider<dk.meldenia.coopplus.partners.factory.PartnerNavigator> partnersNavigatorProvider;
        private Provider<dk.meldenia.coopplus.bonus.BonusEventListener> bonusTrackerProvider;
        private Provider<dk.meldenia.coopplus.payment.navigation.PaymentNavigation> paymentNavigatorProvider;
        private Provider<dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository> moreMenuRepositoryProvider;
        private Provider<PrimeSelectedSubscriptionManager> primeSelectedSubscriptionManagerProvider;
        private Provider<dk.meldenia.coopplus.profile.data.ProfileRepository> profileRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteRepository> consentRemoteDataSourceImplProvider;
        private Provider<dk.meldenia.coopplus.offers.data.core.OffersRepository> offersCore;
        private Provider<dk.meldenia.coopplus.offers.domain.banner.BannersRepository> bannersRepositoryProvider;
        private Provider<dk.meldenia.coopplus.gifts.data.reward.GiftsRepository> rewardGiftsRepositoryProvider;
        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks> shoppingListFeatureCallbacksProvider;
        private Provider<dk.meldenia.coopplus.recipes.factory.ShoppingListGateway> shoppingListGateway;
        private Provider<Set<Destroyable>> setOfDestroyableProvider;

        private Provider<SharedPreferences> dashboardSharedPreferences;

        private Provider<Set<ExtraParamsProvider>> setOfExtraParamsProvider;
        private Provider<dk.meldenia.coopplus.gifts.data.Condition> conditionProvider;
        private Provider<dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector> paymentMethodSelectorProvider;
        private Provider<dk.meldenia.coopplus.payment.data.selection.PaymentOptionsConfigFactory> paymentSplitterProvider;
        private Provider<SurveyWebService> surveyWebServiceProvider;
        private Provider<dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSource> consentRemoteDataSourceProvider;
        private Provider<dk.meldenia.coopplus.survey.data.SurveyRepository> surveyRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.consent.local.ConsentLocalProviderImpl> consentLocalDataSourceImplProvider;
        private Provider<SharedPreferences> memberCardPreferencesProvider;
        private Provider<dk.meldenia.coopplus.core.consent.local.ConsentLocalProvider> consentLocalDataSourceProvider;
        private Provider<CoopPaymentCardWebService> coopPaymentCardWebServiceProvider;
        private Provider<dk.meldenia.coopplus.core.consent.repository.ConsentRepositoryImpl> consentRepositoryImplProvider;
        private Provider<dk.meldenia.coopplus.core.consent.domain.ConsentRepository> consentRepositoryProvider;
        private Provider<GiftInfoFragmentSubcomponent.Builder> giftsProvider;

        private Provider<AccountRepository> accountRepository;

        private Provider<PasswordChangeActivitySubcomponent.Builder> passwordChangeProvider;

        private Provider<LocalStoreSubcomponent.Builder> localStoreProvider;

        private Provider<BonusProgressInfoFragmentSubcomponent.Builder> bonusProvider;

        private Provider<MoreMenuFragmentSubcomponent.Builder> moreMenuProvider;
        /**
         * This field supplies CoopPaymentCardRepository. It is a different type from
         * paymentRepository2 and paymentCardStore, so the three are not interchangeable.
         */
        private Provider<dk.meldenia.coopplus.payment.data.card.CardRepository> paymentRepository;

        private Provider<BasketPendingCondition> basketPendingCondition;

        private Provider<ScanPayCondition> scanPayCondition;

        private Provider<PaymentSessionController> paymentManager;

        private Provider<SharedPreferences> sharedPreferences;

        private Provider<MobilePayGateway> mobilePayGateway;

        private Provider<BlobFactory> blobFactory;

        private Provider<ObserveAccountsUseCase> observeAccountsUseCase;

        private Provider<BasketManager> basketManager;

        private Provider<ScanPayController> scanPayController;

        /**
         * Despite its name, this field supplies PaymentPinCodeRepository. The pin-change and
         * settings view models read it.
         */
        private Provider<dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository> paymentCardStore;

    private Provider<ChainsWebService> chainsWebService;
    /**
     * Providers owned by the signed-in subcomponent. Its nested activity, fragment and worker
     * subcomponents read them directly by name.
     */
    private Provider<CoopBonusRepository> bonusRepository;

    private Provider<PrimeSelectedSubscriptionManager> primeSubscriptionManager;

    private Provider<ConsentRepository> consentStore;

    private Provider<TrackingManager> trackingManager;

    private Provider<PrimeNavigationActions> primeRepository;

    private Provider<PrimeRepository> primeDataProvider;

    private Provider<PrimeNavigator> primeApi;

    private Provider<RecipesWebService> recipesWebService;

    /**
     * activeSession and cachedSession have the same type. Callers tell them apart only by which
     * field they read.
     */
    private Provider<UserSession> activeSession;

    private Provider<UserSession> cachedSession;

    private Provider<TopUpRepository> topUpDataSource;

    private Provider<EMoneyStatusProvider> topUpManager;

    private Provider<DeviceBindingTimestampWriter> navigationProvider2;
        private Provider<NavigationCallback> paymentResultProvider;
        private Provider<PaymentSettingsNavigator> paymentSettingsFactory;

    private Provider<Destroyable> trackerProvider;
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
        private Provider<CoopReceiptsWebService> coopReceiptsWebServiceProvider;
        private Provider<CombinedOffersUseCase> combinedOffersUseCase;
        /**
         * Despite its name, this field supplies PaymentNavigation, not a repository. The payment
         * view models take it as their navigation argument.
         */
        private Provider<PaymentNavigation> paymentRepository2;
        private Provider<StampCardOffersToggle> offerStorage;
    private Provider<PaymentListener> paymentListener;

    private Provider<PaymentWebService> paymentWebService;

    private Provider<PartnerRepository> partnerDataSource;

    private Provider<OfferPreferences> offerDataSource;

    private Provider<OnlinePaySession> onlinePaymentRepository;

    private Provider<ActivateStampCardOffer> offerUseCase;

    private Provider<OffersTracker> offerDataSource2;

    private Provider<DeviceBindingPreferences> deviceBindingRepository;

    private Provider<PartnerNavigator> partnerCache;

    private Provider<StampCardOffersByChains> offerFilter;

    private Provider<StampCardOffersByStatus> offerRepository2;

    private Provider<OffersRouter> offerProvider;

    private Provider<StampCardOfferUseCase> offerMapper;

    private Provider<PartnerCallback> partnerRepository;

    private Provider<DeviceBindingTimestampWriter> deviceBindingTimestampWriter;

        private Provider<PaymentListener> paymentListenerProvider;

        private Provider<PaymentSessionController> paymentSessionControllerProvider;

        private Provider<InfoCardsProvider> infoCardsProvider;

        private Provider<InfoCardsRefresher> infoCardsRefresherProvider;

        private Provider<OfferItemMatcher> offerItemMatcherProvider;

        private Provider<EpaperOffersStreamUseCase> epaperOffersStreamUseCaseProvider;

        private Provider<CombinedOffersUseCase> combinedOffersUseCaseProvider;

        private Provider<RefreshOffersUseCase> refreshOffersUseCaseProvider;

        private Provider<LoadOffersUseCase> loadOffersUseCaseProvider;

        private Provider<dk.meldenia.coopplus.offers.domain.usecases.OfferActivator> offerActivatorProvider;

        private Provider<OffersRepository> offersRepositoryProvider;

        private Provider<OfferPreferences> offerPreferencesProvider;

        private Provider<OffersRouter> offersRouterProvider;

        private Provider<OffersTracker> offersTrackerProvider;

        private Provider<StorePreferences> storePreferencesProvider;

        private Provider<dk.meldenia.coopplus.core.navigation.NavGraphProvider> appNavigatorProvider;

        private Provider<Destroyable> destroyableProvider;

    private Provider<NorthWebActivitySubcomponent.Builder> northWebBuilderProvider;

    private Provider<NewsFeedRepository> newsFeedRepository;

    private Provider<GiftsNavigationViewModel> giftsVouchers;

    private Provider<Set<BlobViewModel>> fragmentFilters;

    private Provider<StoresRepository> storeProvider;

    private Provider<NorthBlobRepository> blobProvider;

    private Provider<ProfileRepository> profileData;

    private Provider<LocalStoreNavigator> localEventProvider;

    private Provider<GeoStoreOfferRepository> offerRepository3;

    private Provider<SurveyRepository> surveyRepository;

    private Provider<DeviceBindingStorage> deviceBindingDomain;

    private Provider<DeviceBindingReminderPolicy> deviceBindingReminderPolicy;

    private Provider<HomePreferences> homeStateProvider;

    private Provider<ObserveAccountsUseCase> bonusDomain;

    private Provider<GameReservationFragmentSubcomponent.Builder> gameReservationBuilderProvider;

    private Provider<GiftsOverviewFragmentSubcomponent.Builder> giftsFactory;
        private Provider<dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository> deviceBindingRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.data.FaqRepository> faqRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.di.FeatureCallbacks> faqSearchHelperProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepository> foodInspirationRepositoryProvider;
        private Provider<ScanPayConfigService> scanPayConfigServiceProvider;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks> featureCallbacks;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> featureNavigator;
        private Provider<dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository> orderHistoryRepository;
        private Provider<dk.meldenia.coopplus.coopfood.ShopTracking> coopFoodApp;
        private Provider<dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver> configRepository;
        private Provider<RemoteLogEnhancer> remoteLogEnhancer;
        private Provider<dk.meldenia.coopplus.home.blobs.factory.BonusBlob> bonusBlob;
        private Provider<dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository> productSearchRepository;
        private Provider<dk.meldenia.coopplus.co2.data.Co2Repository> co2Repository;
        private Provider<dk.meldenia.coopplus.coopfood.data.search.StockRepository> stockRepository;
        private Provider<dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository> timeSlotRepository;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh> offersRefresh;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase> refreshStoreOffers;
        private Provider<ZipCodeUpdater> foodAccountProvider;
        private Provider<DeepLinkParser> foodDeepLinkHandlerProvider;
        private Provider<CfConfigRepository> foodConfigRepoProvider;
        private Provider<RemoteLogEnhancer> remoteLogEnhancerProvider;
        private Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketProvider;

    private Provider<ScanPayPreferences> scanPayProvider;

    private Provider<ShoppingListRepository> shoppingListRepository;

    private Provider<FcmTokenManager> notificationsManager;

    private Provider<OffersSession> scanPaySessionProvider;

    private Provider<UuidRepository> uuidRepository;

    private Provider<PaymentMethodManager> paymentFlowRepository;

    private Provider<GiftSelectorFragmentSubcomponent.Builder> giftsBinder;

    private Provider<RecipeIntegrationWebservice> recipeWebService;

    private Provider<TimeSlotWebService> timeSlotWebService;

    private MainSubcomponentImpl(final DashboardModule dashboardModule,
        final PaymentSettingsModule paymentSettingsModule, final PreferencesModule preferencesModule,
        final CoopStoreRepositoryProvider coopStoreRepositoryProvider,
        final MemberModule memberModule, final CoopFoodModule coopFoodModule,
        final DeviceBindingDataModule deviceBindingDataModule,
        final HomeModule homeModule, final MemberCardPrefs memberCardPrefs,
        final OfferRepositoryModule offerRepositoryModule,
        final PaymentModule paymentModule, final ShoppingListModule shoppingListModule,
        final PreferencesProvider preferencesProvider) {

      // The member's StorePreferences (MemberModule), one instance for this logged-in scope; the
      // tracking settings are the same object.
      storePreferencesProvider = DoubleCheck.provider(() -> memberModule.provideMemberStore(
          memberModule.provideMemberPreferences(AppComponent2.this.context.get())));
      trackingProvider = storePreferencesProvider;
      initProviders(dashboardModule, paymentSettingsModule, preferencesModule, coopStoreRepositoryProvider, memberModule, coopFoodModule, deviceBindingDataModule, homeModule, memberCardPrefs, offerRepositoryModule, paymentModule, shoppingListModule, preferencesProvider);
      initializeProviders(dashboardModule, paymentSettingsModule, preferencesModule, coopStoreRepositoryProvider, memberModule, coopFoodModule, deviceBindingDataModule, homeModule, memberCardPrefs, offerRepositoryModule, paymentModule, shoppingListModule, preferencesProvider);
      initBindings(dashboardModule, paymentSettingsModule, preferencesModule, coopStoreRepositoryProvider, memberModule, coopFoodModule, deviceBindingDataModule, homeModule, memberCardPrefs, offerRepositoryModule, paymentModule, shoppingListModule, preferencesProvider);
      initialize(dashboardModule, paymentSettingsModule, preferencesModule, coopStoreRepositoryProvider, memberModule, coopFoodModule, deviceBindingDataModule, homeModule, memberCardPrefs, offerRepositoryModule, paymentModule, shoppingListModule, preferencesProvider);
    }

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
        this.billingInfoFactory = new Provider<dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent.BillingInfoFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent.BillingInfoFragmentSubcomponentBuilder get() {
            // The Provider's type parameter fixes which interface the returned object must
            // implement. The class name does not: this Factory-named class is returned as a
            // Builder. Go by the declared return type when tracing a screen.
            return new BillingInfoSubcomponentFactory();
          }
        };
        this.orderHistoryFactory = new Provider<dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent.OrderHistoryFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent.OrderHistoryFragmentSubcomponentBuilder get() {
            return new OrderHistorySubcomponentFactory();
          }
        };
        this.contactFactory = new Provider<dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent.ContactFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent.ContactFragmentSubcomponentBuilder get() {
            return new ContactSubcomponentFactory();
          }
        };
        this.popularItemsFactory = new Provider<dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent.PopularItemsFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent.PopularItemsFragmentSubcomponentBuilder get() {
            return new PopularItemsSubcomponentFactory();
          }
        };
        this.orderReceivedFactory = new Provider<dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent.OrderReceivedFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent.OrderReceivedFragmentSubcomponentBuilder get() {
            return new OrderReceivedSubcomponentFactory();
          }
        };
        this.productChangesFactory = new Provider<dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent.ProductChangesFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent.ProductChangesFragmentSubcomponentBuilder get() {
            return new ProductChangesSubcomponentFactory();
          }
        };
        this.similarProductsFactory = new Provider<dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent.SimilarProductsFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent.SimilarProductsFragmentSubcomponentBuilder get() {
            return new SimilarProductsFragmentSubcomponentFactory();
          }
        };
        this.basketRecipeItemsFactory = new Provider<dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent.BasketRecipeItemsFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent.BasketRecipeItemsFragmentSubcomponentBuilder get() {
            return new BasketRecipeItemsFragmentSubcomponentFactory();
          }
        };
        this.deviceBindingFactory = new Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent.DeviceBindingFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent.DeviceBindingFragmentSubcomponentBuilder get() {
            return new DeviceBindingFragmentSubcomponentFactory();
          }
        };
        // The device binding success screen is the only Success-named subcomponent imported into
        // this file. SuccessFactory is tied to it by the return type alone.
        this.deviceBindingSuccessFactory = new Provider<dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent.SuccessFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent.SuccessFragmentSubcomponentBuilder get() {
            return new SuccessFragmentSubcomponentFactory();
          }
        };
        this.faqOverviewFactory = new Provider<FaqOverviewFragmentSubcomponent.Builder>() {
          @Override
          public FaqOverviewFragmentSubcomponent.Builder get() {
            return new FaqOverviewFragmentSubcomponentFactory();
          }
        };
        this.faqCategoryFactory = new Provider<FaqCategoryFragmentSubcomponent.Builder>() {
          @Override
          public FaqCategoryFragmentSubcomponent.Builder get() {
            // FaqCategoryBuilder is Builder-named among Factory-named FAQ classes. Only the
            // declared return type, FaqCategoryFragmentSubcomponent.Builder, matters for wiring.
            return new FaqCategoryFragmentSubcomponentFactory();
          }
        };
        this.faqDetailsFactory = new Provider<FaqDetailsFragmentSubcomponent.Builder>() {
          @Override
          public FaqDetailsFragmentSubcomponent.Builder get() {
            return new FaqDetailsFragmentSubcomponentFactory();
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
        this.freemiumWizardFactory = new Provider<dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent.FreemiumWizardFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent.FreemiumWizardFragmentSubcomponentBuilder get() {
            return new FreemiumWizardFragmentSubcomponentFactory();
          }
        };
        this.membershipConversionFactory = new Provider<dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent.MembershipConversionFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent.MembershipConversionFragmentSubcomponentBuilder get() {
            return new MembershipConversionFragmentSubcomponentFactory();
          }
        };
        this.membershipPaymentFactory = new Provider<dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent.MembershipPaymentFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent.MembershipPaymentFragmentSubcomponentBuilder get() {
            return new MembershipPaymentFragmentSubcomponentFactory();
          }
        };
        this.freemiumWizardFaqFactory = new Provider<dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent.FaqFragmentSubcomponentBuilder>() {
          @Override
          public dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent.FaqFragmentSubcomponentBuilder get() {
            return new FreemiumWizardFaqFragmentSubcomponentFactory();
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
        this.memberCardFragmentFactory = new Provider<MemberCardFragmentSubcomponent.Factory>() {
          @Override
          public MemberCardFragmentSubcomponent.Factory get() {
            return new MemberCardScannerFactory();
          }
        };
        // MemberCardDetailsFactory must implement MemberCardSubcomponent.Builder, not the fragment
        // variant assigned just above.
        this.memberCardFactory = new Provider<MemberCardSubcomponent.Factory>() {
          @Override
          public MemberCardSubcomponent.Factory get() {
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
        // The letter-suffixed overview fields (N, B, P, Q, A, H, S) pair offer pages with
        // unrelated-looking class names. Here N (campaign offers) gets OfferOverviewFactory, B
        // (member offers) gets OfferOverviewSubcomponentBuilder and S (stamp-card offers) gets
        // OfferOverviewComponentFactory. The return type fixes each pairing, so a renamed or moved
        // class must still implement the Factory of the page it is paired with.
        this.offerOverviewNProvider = new Provider<CampaignOffersSubcomponent.Factory>() {
          @Override
          public CampaignOffersSubcomponent.Factory get() {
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
        this.offerOverviewBFactory = new Provider<dk.meldenia.coopplus.offers.MemberOffersSubcomponent.Factory>() {
          @Override
          public dk.meldenia.coopplus.offers.MemberOffersSubcomponent.Factory get() {
            return new OfferOverviewSubcomponentBuilder();
          }
        };
        // offerOverviewPFactory returns OverviewPageSubcomponentBuilder, whose name carries no P.
        // The pairing holds only through PersonalOffersSubcomponent.Factory.
        this.offerOverviewPFactory = new Provider<PersonalOffersSubcomponent.Factory>() {
          @Override
          public PersonalOffersSubcomponent.Factory get() {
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
        // is no sign it builds a general offers screen; it must implement the local offers list
        // Factory.
        this.offerOverviewQFactory = new Provider<dk.meldenia.coopplus.offers.OfferLocalListSubcomponent.Factory>() {
          @Override
          public dk.meldenia.coopplus.offers.OfferLocalListSubcomponent.Factory get() {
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
        this.offerOverviewAFactory = new Provider<PrintedOffersSubcomponent.Factory>() {
          @Override
          public PrintedOffersSubcomponent.Factory get() {
            return new OfferListFragmentComponentFactory();
          }
        };
        this.offerOverviewHFactory = new Provider<dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent.Factory>() {
          @Override
          public dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent.Factory get() {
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
        this.offerOverviewSFactory = new Provider<StampCardOffersSubcomponent.Factory>() {
          @Override
          public StampCardOffersSubcomponent.Factory get() {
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
        this.partnerListFactory = new Provider<PartnerListSubcomponent.Factory>() {
          @Override
          public PartnerListSubcomponent.Factory get() {
            return new PartnerListComponentFactory();
          }
        };
        this.partnerDetailFactory = new Provider<PartnerDetailSubcomponent.Factory>() {
          @Override
          public PartnerDetailSubcomponent.Factory get() {
            return new PartnerDetailComponentFactory();
          }
        };
        // The payment flow screens each get their own provider. Because every get() creates a new
        // builder, re-entering a payment step starts from a fresh object rather than the previous
        // one.
        this.paymentLoadingFactory = new Provider<PaymentLoadingSubcomponent.PaymentLoadingSubcomponentBuilder>() {
          @Override
          public PaymentLoadingSubcomponent.PaymentLoadingSubcomponentBuilder get() {
            return new PaymentLoadingComponentFactory();
          }
        };
        this.paymentOptionsFactory = new Provider<PaymentOptionsSubcomponent.PaymentOptionsSubcomponentBuilder>() {
          @Override
          public PaymentOptionsSubcomponent.PaymentOptionsSubcomponentBuilder get() {
            return new PaymentOptionsFactory();
          }
        };
        this.paymentPinCodeFactory = new Provider<PaymentPinCodeSubcomponent.PaymentPinCodeSubcomponentBuilder>() {
          @Override
          public PaymentPinCodeSubcomponent.PaymentPinCodeSubcomponentBuilder get() {
            return new PaymentPinCodeFactory();
          }
        };
        this.paymentProcessingFactory = new Provider<PaymentProcessingSubcomponent.PaymentProcessingSubcomponentBuilder>() {
          @Override
          public PaymentProcessingSubcomponent.PaymentProcessingSubcomponentBuilder get() {
            return new PaymentProcessingFactory();
          }
        };
        this.paymentMobilePayFactory = new Provider<PaymentMobilePaySubcomponent.PaymentMobilePaySubcomponentBuilder>() {
          @Override
          public PaymentMobilePaySubcomponent.PaymentMobilePaySubcomponentBuilder get() {
            return new PaymentMobilePayFactory();
          }
        };
        this.paymentExternalMethodSelectorFactory = new Provider<PaymentExternalMethodSelectorSubcomponent.PaymentExternalMethodSelectorSubcomponentBuilder>() {
          @Override
          public PaymentExternalMethodSelectorSubcomponent.PaymentExternalMethodSelectorSubcomponentBuilder get() {
            return new PaymentExternalMethodSelectorFactory();
          }
        };
        this.paymentCompleteFactory = new Provider<PaymentCompleteFragmentSubcomponent.PaymentCompleteSubcomponentBuilder>() {
          @Override
          public PaymentCompleteFragmentSubcomponent.PaymentCompleteSubcomponentBuilder get() {
            return new PaymentCompleteFactory();
          }
        };
        // Payment settings, credit card and both pin code screens use Builder.
        // PaymentPinCodeSubcomponent above and PrimePinCodeSubcomponent below are different types
        // and are not interchangeable.
        this.paymentSettingsFragmentFactory = new Provider<PaymentSettingsFragmentSubcomponent.Builder>() {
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
        // The injector factories of injectorMap() entries whose factory class nothing created.
        this.contentProvider = () -> new GuestSubcomponentFactory();
        this.eventFactory = () -> new DashboardSubcomponentFactory();
        this.observerFactory = () -> new PaymentFlowActivitySubcomponentFactory();
        this.chooseMethodsProvider = () -> new PaymentSubcomponentFactory();
        this.paymentFlowSubcomponentFactory = () -> new PaymentFlowSubcomponentFactory();
        this.cardSelectorProvider = () -> new CardSelectorSubcomponentFactory();
        this.fcmTokenRegistrationWorkerProvider = () -> new FcmTokenWorkerSubcomponentFactory();
        this.shoppingListWorkerProvider = () -> new ShoppingListWorkerSubcomponentFactory();
        this.simpleContainerActivityProvider = () -> new SimpleContainerSubcomponentFactory();
        this.tokenRenewalActivityProvider = () -> new TokenRenewalSubcomponentFactory();
        this.passwordChangeProvider = () -> new PasswordChangeSubcomponentFactory();
        this.bonusOverviewProvider = () -> new BonusOverviewFragmentFactory();
        this.bonusProvider = () -> new BonusProgressInfoFragmentFactory();
        this.partnerBonusHistoryProvider = () -> new PartnerBonusHistorySubcomponentFactory();
        this.bonusDetailsProvider = () -> new BonusDetailsSubcomponentFactory();
        this.bonusFreemiumProvider = () -> new BonusFreemiumSubcomponentFactory();
        this.co2WebProvider = () -> new CO2WebSubcomponentFactory();
        this.foodMainProvider = () -> new FoodMainSubcomponentFactory();
        this.productSearchProvider = () -> new ProductSearchSubcomponentFactory();
        this.categorySearchProvider = () -> new CategorySearchSubcomponentFactory();
        this.productDetailsProvider = () -> new ProductDetailsSubcomponentFactory();
        this.inspirationsProvider = () -> new InspirationsSubcomponentFactory();
        this.inspirationProductsProvider = () -> new InspirationProductsSubcomponentFactory();
        this.imageZoomProvider = () -> new ImageZoomSubcomponentFactory();
        this.timeSlotProvider = () -> new TimeSlotSubcomponentFactory();
        this.coopFoodItemFactory = () -> new HomeDeliverySubcomponentFactory();
        this.coopFoodSearchFactory = () -> new ClickCollectFragmentFactory();
        this.basketFragmentFactory = () -> new BasketSubcomponentFactory();
        this.recipesDetailsProvider = () -> new RecipesDetailsFactory();
        this.recipesVideoProvider = () -> new RecipesVideoFactory();
        this.howToProvider = () -> new RecipesDetailsHeaderFactory();
        this.ingredientsProvider = () -> new RecipesSettingsFactory();
        this.sandboxMainProvider = () -> new SandboxMainFactory();
        this.sandboxInputFieldsProvider = () -> new SandboxInputFieldsFactory();
        this.sandboxAlertsProvider = () -> new SandboxAlertsFactory();
        this.sandboxMoneyProvider = () -> new SandboxMoneyFactory();
        this.basketOverviewProvider = () -> new BasketOverviewFactory();
        this.basketScanProvider = () -> new SelfScanBasketWorkerFactory();
        this.basketContentProvider = () -> new SelfScanBasketFactory();
        this.selfCheckoutCheckInProvider = () -> new SelfCheckoutCheckInFactory();
        this.selfCheckoutBasketProvider = () -> new SelfCheckoutBasketFactory();
        this.verificationProvider = () -> new VerificationFactory();
        this.storeFinderList = () -> new ChainSelectorFactory();
        this.storeFinderSearch = () -> new StoreDetailFactory();
        this.stampsCollection = () -> new StampsListFactory();
        this.stampsRedeem = () -> new StampsOverviewFactory();
    }

        // Creates the screen subcomponent factories, the navigation flows and the feature navigators.
        @SuppressWarnings("unchecked")
        private void initializeProviders(DashboardModule navigationModule, PaymentSettingsModule featuresModule,
                PreferencesModule servicesModule, CoopStoreRepositoryProvider coopStoresDataModule,
                MemberModule coreModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule,
                dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule,
                MemberCardPrefs memberCardModule,
                OfferRepositoryModule offersDataModule,
                PaymentModule paymentDataModule,
                ShoppingListModule shoppingListDataModule,
                PreferencesProvider storeFinderModule) {
            // The member's stores and profile, set first: the repositories below and the home
            // and dashboard screens capture these fields.
            appNavigatorProvider = new DelegateFactory<>();
            remoteLogInterceptorBuilderProvider = dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder_Factory.create(AppComponent2.this.remoteLogger, AppComponent2.this.gson);
            chainsWebService = DoubleCheck.provider(dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.context, AppComponent2.this.authInterceptor, AppComponent2.this.featureFlags, AppComponent2.this.gson, remoteLogInterceptorBuilderProvider));
            storeProvider = DoubleCheck.provider(dk.meldenia.coopplus.stores.data.coop.CoopStoresProvider.create(coopStoresDataModule, DoubleCheck.provider(dk.meldenia.coopplus.stores.data.coop.CoopRepositoryFactory.create(chainsWebService, AppComponent2.this.storesWebService,
                    AppComponent2.this.chainDao, AppComponent2.this.geoStoreDao, (Provider) storePreferencesProvider))));
            profileRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.data.ProfileRepositoryFactory.create(profileWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.data.ProfileWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider, AppComponent2.this.featureFlags)), dk.meldenia.coopplus.profile.data.ProfilePreferencesFactory.create(AppComponent2.this.sharedPreferences), storeProvider,
                    AppComponent2.this.userProvider, (Provider) storePreferencesProvider));
            profileData = profileRepositoryProvider;
            // The member's offers: the home feed's store offers and the offer screens' settings.
            offerPreferencesProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.OfferPreferencesFactory.create(AppComponent2.this.sharedPreferences));
            offerDataSource = offerPreferencesProvider;
            offersCore = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.OfferRepositoryFactory.create(
                    DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.OfferWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.context, AppComponent2.this.authInterceptor, AppComponent2.this.featureFlags, AppComponent2.this.gson)),
                    DoubleCheck.provider(dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.context, AppComponent2.this.authInterceptor, AppComponent2.this.featureFlags, AppComponent2.this.gson)),
                    DoubleCheck.provider(dk.meldenia.coopplus.offers.data.shopgun.ShopGunWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.contextGson)),
                    AppComponent2.this.baseOfferRepository, AppComponent2.this.activatedOfferStore, AppComponent2.this.weeklyLeafletOfferStore, AppComponent2.this.epaperPublicationStore, AppComponent2.this.localOfferDao,
                    offerPreferencesProvider, AppComponent2.this.trackingManager, AppComponent2.this.userProvider, profileRepositoryProvider, (Provider) storePreferencesProvider));
            // One instance: the geo offer details read the nearest store's offers the home feed synced into it.
            offerRepository3 = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OffersServiceFactory.of(offersCore, storeProvider, (Provider) storePreferencesProvider));
            // The offer screens' use cases over the member's offers and stamp cards.
            offersRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OfferCacheFactory.create(offersDataModule, offersCore));
            bannersRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.OfferDomainFactory.create(offersDataModule, dk.meldenia.coopplus.offers.data.banners.PromoRepositoryFactory.create(AppComponent2.this.featureFlags, (Provider) storePreferencesProvider)));
            offerItemMatcherProvider = dk.meldenia.coopplus.offers.domain.usecases.OfferDetailsFactory.create(offersRepositoryProvider, storeProvider);
            epaperOffersStreamUseCaseProvider = dk.meldenia.coopplus.offers.domain.usecases.OfferDeliveryFactory.create(offersRepositoryProvider);
            combinedOffersUseCaseProvider = dk.meldenia.coopplus.offers.domain.usecases.OfferStampFactory.create(offersRepositoryProvider, storeProvider);
            loadOffersUseCaseProvider = dk.meldenia.coopplus.offers.domain.usecases.OfferLimitFactory.create(offersRepositoryProvider);
            offerActivatorProvider = dk.meldenia.coopplus.offers.domain.usecases.BasketCheckoutFactory.create(offersRepositoryProvider, AppComponent2.this.remoteLog);
            offerProvider = offersRouterProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.analytics.OffersStoreFactory.create(AppComponent2.this.featureFlags));
            offerSelectionActionsProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.handlers.NavigationStateProvider.create((Provider) appNavigatorProvider, AppComponent2.this.navigationProvider2, storePreferencesProvider,
                    AppComponent2.this.stringResolver, AppComponent2.this.featureFlags));
            Provider stampCardRepository = stampCardRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.StampCardDomainFactory.create(offersDataModule, stampCardOffersRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersRepositoryFactory.create(
                    stampCardOffersWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOffersWebServiceFactory.create(AppComponent2.this.context, AppComponent2.this.authInterceptor, AppComponent2.this.responseSource, AppComponent2.this.featureFlags, AppComponent2.this.gson)),
                    AppComponent2.this.stampCardRepository, (Provider) storePreferencesProvider))));
            offerUseCase = dk.meldenia.coopplus.offers.domain.providers.AcceptedOfferProvider.create(stampCardRepository);
            offerMapper = dk.meldenia.coopplus.offers.domain.providers.CombinedOfferProvider.create(stampCardRepository, storeProvider);
            offerStorage = dk.meldenia.coopplus.offers.domain.providers.OfferSummaryProvider.create(stampCardRepository);
            Provider stampCardOffers = dk.meldenia.coopplus.offers.domain.providers.StoreOfferProvider.create(stampCardRepository, storeProvider);
            offerFilter = dk.meldenia.coopplus.offers.domain.providers.OfferItemProvider.create(stampCardOffers);
            offerRepository2 = dk.meldenia.coopplus.offers.domain.providers.OfferGroupProvider.create(stampCardOffers);
            Provider infoCards = DoubleCheck.provider(dk.meldenia.coopplus.offers.data.CatalogueDomainFactory.create(offersDataModule, dk.meldenia.coopplus.offers.data.infocards.CampaignRepositoryFactory.create(AppComponent2.this.featureFlags, (Provider) storePreferencesProvider)));
            infoCardsProvider = dk.meldenia.coopplus.offers.domain.model.OfferUseCaseFactory.create(infoCards, storeProvider);
            infoCardsRefresherProvider = dk.meldenia.coopplus.offers.domain.model.OfferUseCaseProviderFactory.create(infoCards);
            // The dashboard's device binding state, and the request signer the payment and top-up
            // services take.
            deviceKeyManager = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.data.UserDeviceBindingFactory.create(deviceBindingDataModule, AppComponent2.this.context, AppComponent2.this.userProvider));
            deviceBindingRepository = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.data.DeviceBindingCoreFactory.create(deviceBindingDataModule, AppComponent2.this.userProvider, AppComponent2.this.context));
            deviceBindingDomain = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.data.BindingDomainFactory.create(deviceBindingDataModule, deviceBindingRepository));
            deviceBindingReminderPolicy = dk.meldenia.coopplus.devicebinding.domain.usecase.StateFactory.create(deviceBindingDomain);
            deviceBindingProvider = dk.meldenia.coopplus.devicebinding.domain.usecase.SessionFactory.create(deviceBindingDomain, deviceKeyManager);
            requestSignerProvider = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.data.DeviceBindingApiFactory.create(deviceBindingDataModule, dk.meldenia.coopplus.devicebinding.domain.usecase.StorageFactory.create(deviceKeyManager, deviceBindingDomain, AppComponent2.this.gson),
                    deviceBindingProvider, dk.meldenia.coopplus.devicebinding.domain.usecase.ValidatorFactory.create(deviceKeyManager, AppComponent2.this.featureFlags), AppComponent2.this.gson));
            // The home screen's account, card and MobilePay state.
            homeStateProvider = dk.meldenia.coopplus.home.creditcard.PreferencesFactory.create(AppComponent2.this.sharedPreferences);
            paymentRepository = (Provider) DoubleCheck.provider(dk.meldenia.coopplus.payment.data.CardRepositoryFactory.create(coopPaymentCardWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.CoopPaymentCardWebServiceFactory.create(AppComponent2.this.authInterceptor,
                    remoteLogInterceptorBuilderProvider, AppComponent2.this.responseSource, requestSignerProvider)), dk.meldenia.coopplus.payment.data.card.CardStoreFactory.create(AppComponent2.this.paymentPreferences), AppComponent2.this.userProvider));
            mobilePayGateway = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.TransactionFactory.create(paymentDataModule, dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGatewayImplFactory.create(AppComponent2.this.context, AppComponent2.this.featureFlags,
                    storePreferencesProvider, AppComponent2.this.remoteLogger)));
            paymentMethodSelectorProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.managers.PaymentProcessorFactory.create(mobilePayGateway, storePreferencesProvider, AppComponent2.this.userProvider));
            paymentSplitterProvider = (Provider) dk.meldenia.coopplus.payment.data.PaymentManagerFactory.create(paymentMethodSelectorProvider);
            // Scan & Pay's controller, which the dashboard reads. Its payment session manager takes
            // the controller back, so the controller is filled through a DelegateFactory.
            DelegateFactory scanPayControllerDelegate = new DelegateFactory();
            scanPayController = scanPayControllerDelegate;
            scanPayProvider = dk.meldenia.coopplus.scanpay.core.ContextFactory.create(AppComponent2.this.context);
            Provider scanPaySessionStore = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.ScanPayStateFactory.create(scanPayProvider, AppComponent2.this.remoteLogger, AppComponent2.this.featureFlags));
            basketManager = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.data.BasketControllerFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.scanpay.data.BasketWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)), AppComponent2.this.userProvider, AppComponent2.this.dialogManager));
            paymentListener = (Provider) dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingProvider.create(deviceBindingReminderPolicy);
            paymentManager = (Provider) DoubleCheck.provider(dk.meldenia.coopplus.payment.data.managers.PaymentManagerFactory.create(AppComponent2.this.remoteLogger, paymentListener));
            paymentWebService = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.core.PaymentWebServiceFactory.create(AppComponent2.this.gson, AppComponent2.this.responseSource, remoteLogInterceptorBuilderProvider, AppComponent2.this.authInterceptor,
                    requestSignerProvider));
            Provider scanPayPaymentSessionManager = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.payment.PaymentFlowFactory.create(scanPayController, basketManager, paymentWebService, AppComponent2.this.trackingManager, AppComponent2.this.transformer,
                    AppComponent2.this.resourceLookup, AppComponent2.this.userProvider, AppComponent2.this.remoteLogger, AppComponent2.this.dialogManager));
            selfCheckoutSessionProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.session.BasketSessionFactory.create(scanPaySessionStore, basketManager, AppComponent2.this.dialogManager, (Provider) paymentManager, scanPayPaymentSessionManager,
                    AppComponent2.this.trackingManager, (Provider) dk.meldenia.coopplus.scanpay.selfcheckout.flow.SelfCheckoutFlowFactory.create(AppComponent2.this.featureFlags)));
            scanPaySessionProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.session.OfferBasketSessionFactory.create(scanPaySessionStore, basketManager, AppComponent2.this.dialogManager, (Provider) paymentManager, scanPayPaymentSessionManager,
                    AppComponent2.this.trackingManager, offersCore));
            DelegateFactory.setDelegate(scanPayControllerDelegate, DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.ScanPayControllerFactory.create(scanPaySessionStore, selfCheckoutSessionProvider, scanPaySessionProvider, AppComponent2.this.featureFlags,
                    AppComponent2.this.remoteLogger)));
            paymentCardStore = (Provider) DoubleCheck.provider(dk.meldenia.coopplus.payment.data.PinCodeRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.payment.data.CoopPinCodeWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider, AppComponent2.this.authenticationManager)), AppComponent2.this.userProvider));
            // Subcomponent factory providers are not memoized. Every get() returns a new factory
            // object, so no two callers share one. The same holds for every factory provider down
            // to storeDetails.
            legacyProfileEdit = new Provider<dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent.Builder get() {
                    return new LegacyProfileEditSubcomponentFactory();
                }
            };
            quickCoop = new Provider<dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent.Builder get() {
                    return new QuickCoopSubcomponentFactory();
                }
            };
            receipts = new Provider<dk.meldenia.coopplus.receipts.ReceiptListSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.receipts.ReceiptListSubcomponent.Builder get() {
                    return new ReceiptsSubcomponentFactory();
                }
            };
            receiptDetails = new Provider<dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Builder get() {
                    return new ReceiptDetailsSubcomponentFactory();
                }
            };
            recipes = new Provider<dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent.Builder get() {
                    return new RecipesSubcomponentFactory();
                }
            };
            recipeCategories = new Provider<dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent.Builder get() {
                    return new RecipeCategoriesSubcomponentFactory();
                }
            };
            recipeSearch = new Provider<dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent.Builder get() {
                    return new RecipeSearchSubcomponentFactory();
                }
            };
            recipeFavorites = new Provider<dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent.Builder get() {
                    return new RecipeFavoritesSubcomponentFactory();
                }
            };
            sandboxButtons = new Provider<dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.sandbox.SandboxButtonsSubcomponent.Builder get() {
                    return new SandboxButtonsFactory();
                }
            };
            scanPayIntro = new Provider<dk.meldenia.coopplus.scanpay.StartQrSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.StartQrSubcomponent.Builder get() {
                    return new ScanPayIntroSubcomponentFactory();
                }
            };
            scanPayActivation = new Provider<dk.meldenia.coopplus.scanpay.CheckInSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.CheckInSubcomponent.Builder get() {
                    return new ScanPayActivationSubcomponentFactory();
                }
            };
            scanPayScanner = new Provider<dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent.Builder get() {
                    return new ScanPayScannerSubcomponentFactory();
                }
            };
            scanPayStoreSelect = new Provider<dk.meldenia.coopplus.scanpay.ScanSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.ScanSubcomponent.Builder get() {
                    return new ScanPayStoreSelectSubcomponentFactory();
                }
            };
            scanPayCheckout = new Provider<dk.meldenia.coopplus.scanpay.CheckOutSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.CheckOutSubcomponent.Builder get() {
                    return new ScanPayCheckoutSubcomponentFactory();
                }
            };
            scanPayHelp = new Provider<dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent.Builder get() {
                    return new ScanPayHelpSubcomponentFactory();
                }
            };
            scanPaySuccess = new Provider<dk.meldenia.coopplus.scanpay.SuccessSubcomponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.scanpay.SuccessSubcomponent.Builder get() {
                    return new ScanPaySuccessSubcomponentFactory();
                }
            };
            shoppingListHome = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent.Factory get() {
                    return new ShoppingListHomeSubcomponentFactory();
                }
            };
            shoppingListItems = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent.Factory get() {
                    return new ShoppingListItemsSubcomponentFactory();
                }
            };
            shoppingListEdit = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent.Factory get() {
                    return new ShoppingListEditSubcomponentFactory();
                }
            };
            shoppingListShare = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent.Factory get() {
                    return new ShoppingListItemsSelectionFragmentSubcomponentFactory();
                }
            };
            shoppingListSync = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent.Factory get() {
                    return new ShoppingListShareIntroFragmentSubcomponentFactory();
                }
            };
            shoppingListOptions = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent.Factory get() {
                    return new ShoppingListOptionsFragmentSubcomponentFactory();
                }
            };
            shoppingListRemove = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent.Factory get() {
                    return new ShoppingListShareFlowFragmentSubcomponentFactory();
                }
            };
            shoppingListCategory = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent.Factory get() {
                    return new ShoppingListShareCodeFragmentSubcomponentFactory();
                }
            };
            shoppingListDetail = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent.Factory get() {
                    return new ShoppingListShareCodeChooseFragmentSubcomponentFactory();
                }
            };
            shoppingListFilter = new Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent.Factory>() {
                @Override
                public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent.Factory get() {
                    return new ShoppingListShareCodeConfirmationFragmentSubcomponentFactory();
                }
            };
            bonusCards = new Provider<AccountBonusHistoryFragmentSubcomponent.Builder>() {
                @Override
                public AccountBonusHistoryFragmentSubcomponent.Builder get() {
                    return new AccountBonusHistoryFragmentFactory();
                }
            };
            storeFinderData = new Provider<dk.meldenia.coopplus.storefinder.StoreFinderMapComponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.storefinder.StoreFinderMapComponent.Builder get() {
                    return new StoreFinderSubcomponentFactory();
                }
            };
            storeDetails = new Provider<dk.meldenia.coopplus.storefinder.StoreDetailComponent.Builder>() {
                @Override
                public dk.meldenia.coopplus.storefinder.StoreDetailComponent.Builder get() {
                    return new StoreDetailFactory();
                }
            };
            carbonFootprint = DoubleCheck.provider(dk.meldenia.coopplus.co2.di.CO2StoreFactory.getInstance());
            deviceBindingNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.devicebinding.DeviceBindingFactory.getInstance());
            faqNavigatorProvider = faqContent = DoubleCheck.provider(dk.meldenia.coopplus.faq.di.FaqDataSourceFactory.getInstance());
            foodInspirationNavigatorProvider = foodInspiration = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.FoodInspirationPresenterFactory.getInstance());
            // Created empty here because FreemiumPaymentHandler needs it two lines down, before
            // FreemiumFlow itself can be built.
            freemiumNavigatorProvider = freemiumFlow = new DelegateFactory<>();
            // The raw local aliases paymentCore, so FreemiumPaymentHandler receives the same
            // scoped PaymentCoreService.
            Provider paymentCoreService = paymentCore = DoubleCheck.provider(dk.meldenia.coopplus.payment.data.core.PaymentRepositoryFactory.create(paymentWebService, AppComponent2.this.userProvider));
            freemiumPayment = dk.meldenia.coopplus.freemium.payment.PaymentPresenterFactory.create(freemiumFlow, paymentCoreService, AppComponent2.this.dataStore, AppComponent2.this.remoteLogger, AppComponent2.this.dialogManager);
            // flowsProvider keeps the unscoped AppFlows factory, while freemiumUpsell caches one
            // AppFlows through DoubleCheck and stores it under the FreemiumNavigation type.
            // AppFlows also receives appNavigatorProvider, the placeholder whose delegate
            // NavigationRoutes sets in initBindings.
            freemiumUpsell = DoubleCheck.provider((Provider) (flowsProvider = dk.meldenia.coopplus.core.navigation.handlers.PaymentNavigationFactory.create(AppComponent2.this.dialogFactory, freemiumPayment, paymentManager, appNavigatorProvider, AppComponent2.this.navigationProvider2)));
            // Closes the FreemiumFlow cycle. This line must stay after freemiumUpsell is assigned,
            // and nothing may call get() on freemiumFlow before it runs. setDelegate accepts only
            // one delegate, and a second call throws IllegalStateException.
            DelegateFactory.setDelegate(freemiumFlow, DoubleCheck.provider(dk.meldenia.coopplus.freemium.flow.FreemiumDialogFactory.create(AppComponent2.this.dialogFactory, freemiumUpsell)));
            giftsNavigator = DoubleCheck.provider(dk.meldenia.coopplus.gifts.navigation.DetailsFactory.create());
            homeNavigator = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.AuthNavigationFactory.create(AppComponent2.this.activityTracker, AppComponent2.this.navigationProvider2, (Provider) appNavigatorProvider, AppComponent2.this.userProvider));
            localStoreNavigator = DoubleCheck.provider(dk.meldenia.coopplus.localstore.navigation.LocalStoreProviderFactory.create());
            memberCardNavigator = DoubleCheck.provider(dk.meldenia.coopplus.membercard.MemberCardStateFactory.create());
            moreMenuNavigator = DoubleCheck.provider(dk.meldenia.coopplus.moremenu.provider.DetailProvider.getInstance());
            coopFoodNavigatorProvider = featureNavigator = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigatorFactory.create(featureCallbacks = (Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationRouterFactory.create(appNavigatorProvider,
                    AppComponent2.this.navigationProvider2, storePreferencesProvider, AppComponent2.this.featureFlags)));
            shoppingListFeatureCallbacksProvider = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.ScanPayNavigationFactory.create(AppComponent2.this.featureFlags, scanPayController, AppComponent2.this.navigationProvider2, appNavigatorProvider));
            bonusTrackerProvider = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationControllerFactory.create(AppComponent2.this.navigationProvider2, appNavigatorProvider, AppComponent2.this.networkManager, AppComponent2.this.dialogManager));
            notificationsManager = DoubleCheck.provider(dk.meldenia.coopplus.core.notifications.NotificationsRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.core.notifications.NotificationsWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor)), AppComponent2.this.userProvider, storePreferencesProvider));
        }

        // Wires the feature navigators, repositories and home screen blob presenters of this component.
        private void initBindings(DashboardModule authNavigationModule, PaymentSettingsModule paymentSettingsNavigationModule,
                PreferencesModule authRepositoryModule, CoopStoreRepositoryProvider coopStoresModule,
                MemberModule coreFeatureModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule, dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule, MemberCardPrefs memberCardModule,
                OfferRepositoryModule offersDataModule,
                PaymentModule paymentDataModule, ShoppingListModule shoppingListDataModule,
                PreferencesProvider storeFinderModule) {
            // DoubleCheck.provider builds the navigator on the first get() and returns that same
            // instance afterwards. The Impl field keeps the unwrapped factory, so a get() on it
            // builds a new instance every time.
            onlinePayNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.handlers.NavigationHandlerProvider.create(AppComponent2.this.navigationProvider2));
            // The memoized provider is kept in a local so the feature entry on the next line
            // receives exactly this wrapper.
            Provider onlinePayRepository = onlinePaymentRepository = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.data.OnlinePaymentStoreFactory.create());
            onlinePayFeatureEntryProvider = DoubleCheck.provider(dk.meldenia.coopplus.onlinepay.navigation.OnlinePaymentPresenterFactory.create(onlinePayNavigatorProvider, onlinePayRepository));
            partnersNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.partners.factory.PartnerProvider.getInstance());
            paymentNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.payment.navigation.PaymentRepositoryFactory.create(paymentManager));
            paymentSettingsFactory = paymentSettingsNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.di.PaymentSettingsFactory.create(paymentSettingsNavigationModule, AppComponent2.this.activityTracker));
            primeNavigatorProvider = AppComponent2.this.primeNavigator;
            legacyProfileNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.legacy.ProfileFactory.create());
            profileNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.profile.ProfileFactory.getInstance());
            quickCoopNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.quickcoop.navigation.QuickCoopPresenterFactory.instance());
            receiptsNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.domain.ReceiptRepositoryFactory.getInstance());
            recipesNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance());
            sandboxNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.sandbox.SandboxModelProvider.getInstance());
            // appNavigatorProvider is passed here before its delegate is set further down.
            // AppNavigator needs scanPayNavigatorProvider, which needs this navigator, which needs
            // AppNavigator again. Wiring the cycle works because only the provider is captured,
            // but calling get() on it before setDelegate runs throws.
            Provider scanPayStartNavigator = scanPayStartNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.handlers.DialogRouterFactory.create(AppComponent2.this.activityTracker, AppComponent2.this.navigationProvider2, (Provider) appNavigatorProvider, storePreferencesProvider));
            scanPayNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.factories.ScanPayPresenterFactory.create(scanPayController, scanPayStartNavigator));
            shoppingListNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.navigation.ListViewModelFactory.getInstance());
            stampsNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.stamps.factory.StampsListStateFactory.getInstance());
            storeFinderNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.navigation.RouteFactory.getInstance());
            tabNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.targets.NavigatorFactory.create(scanPayNavigatorProvider, shoppingListNavigatorProvider, AppComponent2.this.navigationProvider2));
            // This closes the AppNavigator cycle. setDelegate may run only once per
            // DelegateFactory. Every provider passed into AppNavigator_Factory must already be
            // assigned at this point, because a field that is still null is captured as null.
            DelegateFactory.setDelegate(appNavigatorProvider,
                    DoubleCheck.provider(dk.meldenia.coopplus.core.navigation.NavigationRoutes_Factory.create(AppComponent2.this.resourceLookup, bonusNavigatorProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.factories.BonusCounterFactory.getInstance()), coopFoodNavigatorProvider, carbonFootprint, deviceBindingNavigatorProvider, faqNavigatorProvider, foodInspirationNavigatorProvider, freemiumNavigatorProvider, giftsNavigator, DoubleCheck.provider(dk.meldenia.coopplus.home.navigation.HomeConfigFactory.getInstance()), localStoreNavigator, memberCardNavigator, moreMenuNavigator,
                    offersRouterProvider, onlinePayFeatureEntryProvider, partnersNavigatorProvider, paymentNavigatorProvider, paymentSettingsNavigatorProvider, primeNavigatorProvider, legacyProfileNavigatorProvider, profileNavigatorProvider, quickCoopNavigatorProvider, receiptsNavigatorProvider, recipesNavigatorProvider, sandboxNavigatorProvider, scanPayNavigatorProvider, shoppingListNavigatorProvider, stampsNavigatorProvider, storeFinderNavigatorProvider, tabNavigatorProvider)));
            // The same scoped payment repository the freemium payment handler receives above.
            paymentRepositoryProvider = paymentCore;
            // The root's accountRepository field holds the AccountBalanceDao.
            accountsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.accounts.data.AccountsRepositoryFactory.create(accountsWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.accounts.data.AccountsWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)), AppComponent2.this.userProvider, (Provider) AppComponent2.this.accountRepository, (Provider) storePreferencesProvider));
            accountRepository = accountsRepositoryProvider;
            newsFeedRepository = DoubleCheck.provider(dk.meldenia.coopplus.newsfeed.data.NewsFeedRepositoryFactory.create(newsFeedWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.newsfeed.data.NewsFeedWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.contextProvider, AppComponent2.this.authInterceptor, AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider, remoteLogInterceptorBuilderProvider)), AppComponent2.this.newsFeedData, profileRepositoryProvider, AppComponent2.this.userProvider, (Provider) storePreferencesProvider));
            // The memoized bonus service is kept in a local and a field. The bonus repository and
            // the history repository below therefore share one service instance.
            Provider coopBonusWebService = coopBonusWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.web.BonusWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.contextProvider, AppComponent2.this.authInterceptor,
                    AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider, remoteLogInterceptorBuilderProvider));
            coopBonusRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.RemoteBonusRepositoryFactory.create(accountsRepositoryProvider, coopBonusWebService, AppComponent2.this.userProvider));
            bonusRepository = coopBonusRepositoryProvider;
            bonusDomain = dk.meldenia.coopplus.bonus.domain.factories.AccountBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);
            coopBonusHistoryRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.bonus.data.coop.BonusDataSourceFactory.create(coopBonusWebServiceProvider, AppComponent2.this.userProvider));
            co2WebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.co2.data.Co2WebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.contextProvider, AppComponent2.this.authInterceptor, AppComponent2.this.featureTogglesProvider, AppComponent2.this.gsonProvider,
                    remoteLogInterceptorBuilderProvider));
            // Neither the repository nor its remote data source is memoized, so each get() gives a
            // new repository over a new web service. The service also takes requestSignerProvider.
            deviceBindingRepositoryProvider = dk.meldenia.coopplus.devicebinding.data.DeviceBindingUseCaseFactory.create(deviceBindingDataModule,
                    deviceBindingRemoteDataSourceProvider = dk.meldenia.coopplus.devicebinding.data.DeviceBindingRepositoryFactory.create(deviceBindingWebServiceProvider = dk.meldenia.coopplus.devicebinding.data.web.DeviceBindingWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, requestSignerProvider, remoteLogInterceptorBuilderProvider)));
            faqRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.faq.data.FaqRepositoryFactory.create(faqWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.faq.data.FaqWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, AppComponent2.this.authenticationManager)), AppComponent2.this.userProvider, (Provider) storePreferencesProvider));
            foodInspirationRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepositoryFactory.create(foodInspirationWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.foodinspiration.data.FoodInspirationWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor))));
            // The offer banner is unscoped. The home header blob and the personal offers blob
            // each get their own banner provider instance whenever they are built.
            homeOffersProvider = dk.meldenia.coopplus.home.feed.OfferHomeFactory.create(offersRepositoryProvider, AppComponent2.this.featureFlags, DoubleCheck.provider(dk.meldenia.coopplus.core.ui.image.AuthPresenterFactory.create(AppComponent2.this.context, AppComponent2.this.authenticationManager)), AppComponent2.this.colorResources);
            // The blob presenters are unscoped factories, so every read of the blob presenter set
            // builds fresh presenter instances.
            homeOffersBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.BlobHeaderFactory.create(homeOffersProvider, AppComponent2.this.featureFlags, AppComponent2.this.drawableResources, homeNavigator);
            // GetBonusUseCase is unscoped, but it reads the memoized coopBonusRepositoryProvider,
            // so all use case instances share one repository.
            bonusBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.BonusBlobFactory.create(bonusDomain, accountsRepositoryProvider, storePreferencesProvider, homeNavigator,
                    AppComponent2.this.currencyProvider, AppComponent2.this.colorResources, AppComponent2.this.stringResolver, AppComponent2.this.userProvider);
            // Co2Repository is memoized here around co2WebServiceProvider, which must be assigned
            // earlier in this method.
            co2BlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.CoBlobFactory.create(co2RepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.co2.data.Co2RepositoryFactory.create(co2WebServiceProvider, AppComponent2.this.featureTogglesProvider, (Provider) storePreferencesProvider)),
                    homeNavigator, AppComponent2.this.colorResources, AppComponent2.this.stringResolver, AppComponent2.this.drawableResources, AppComponent2.this.dimensionResolver);
            // The top-up repository and its web service are memoized, while the use case wrapping
            // them is rebuilt for each presenter. The scope's prime repository goes both into the use
            // case and into the presenter itself; the prime screens read the same providers.
            primeBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.PrimeBlobFactory.create(topUpManager = getTopUpUseCaseProvider = dk.meldenia.coopplus.prime.topup.TopUpViewModelFactory.create(topUpDataSource = topUpRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.topup.data.TopUpRepositoryFactory.create(topUpWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.topup.data.TopUpWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider, requestSignerProvider)), AppComponent2.this.userProvider, (Provider) storePreferencesProvider)), accountsRepositoryProvider, primeDataProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.data.PrimeRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.prime.data.PrimeWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider, requestSignerProvider)), AppComponent2.this.primeOverviewLoader, AppComponent2.this.primePreferences, AppComponent2.this.userProvider, (Provider) storePreferencesProvider))), primeDataProvider, AppComponent2.this.featureFlags, homeNavigator, AppComponent2.this.currencyProvider, AppComponent2.this.colorResources,
                    AppComponent2.this.stringResolver);
            // The games and gifts blobs take the same inputs, the gifts campaign repository
            // included; it reads the member's rewards, vouchers and shopping list.
            shoppingListRepository = DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepositoryFactory.create(AppComponent2.this.context, AppComponent2.this.networkManager, AppComponent2.this.cleanableDatabase,
                    DoubleCheck.provider(dk.meldenia.coopplus.shoppinglist.data.ShoppingListWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)), AppComponent2.this.shoppingListDao, storePreferencesProvider,
                    dk.meldenia.coopplus.shoppinglist.data.ShoppingListPreferencesFactory.create(AppComponent2.this.sharedPreferences)));
            Provider giftsRepositoryProvider = campaignRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.GiftsDataFactory.create(
                    rewardGiftsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.reward.RewardRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.reward.GiftsWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider,
                            AppComponent2.this.context, AppComponent2.this.featureFlags, AppComponent2.this.gson)), AppComponent2.this.rewardStore, AppComponent2.this.featureFlags, AppComponent2.this.userProvider, (Provider) storePreferencesProvider)),
                    DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.VoucherRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.VouchersWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)),
                            DoubleCheck.provider(dk.meldenia.coopplus.gifts.data.voucher.CoopVouchersWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.context, AppComponent2.this.authInterceptor, AppComponent2.this.featureFlags, AppComponent2.this.gson, remoteLogInterceptorBuilderProvider)),
                            AppComponent2.this.featureFlags, AppComponent2.this.userProvider, (Provider) storePreferencesProvider)),
                    shoppingListRepository, AppComponent2.this.drawableResources));
            giftsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.GiftBlobFactory.create(giftsRepositoryProvider, AppComponent2.this.featureFlags, AppComponent2.this.colorResources, AppComponent2.this.drawableResources, AppComponent2.this.stringResolver, homeNavigator);
            vouchersBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.GiftDetailFactory.create(giftsRepositoryProvider, AppComponent2.this.featureFlags, AppComponent2.this.colorResources, AppComponent2.this.drawableResources, AppComponent2.this.stringResolver, homeNavigator);
            getPersonalOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.OfferSearchFactory.create(offersRepositoryProvider, storeProvider));
            getOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.OfferCatalogFactory.create(offersRepositoryProvider));
            // The memoized provider is kept in a local so the personal offers blob receives this
            // exact wrapper.
            Provider getNewOffersUseCase = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.OfferNotificationFactory.create(offersRepositoryProvider));
            personalOffersBlobPresenterProvider = (Provider) dk.meldenia.coopplus.home.blobs.factory.OfferBlobFactory.create(homeOffersProvider, getPersonalOffersUseCaseProvider, getOffersUseCaseProvider, getNewOffersUseCase, AppComponent2.this.featureFlags, AppComponent2.this.colorResources, AppComponent2.this.stringResolver, homeNavigator);
            // The stamps repository is memoized, but the web service inside it is a fresh factory,
            // so only the repository's one service instance is used.
            Provider stampsRepository = stampsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.stamps.data.StampsRepositoryFactory.create(stampsWebServiceProvider = dk.meldenia.coopplus.stamps.data.StampsWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider), AppComponent2.this.userProvider, (Provider) storePreferencesProvider));
            stampsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.BlobFactory.create(accountsRepositoryProvider, stampsRepository, AppComponent2.this.colorResources, AppComponent2.this.stringResolver, AppComponent2.this.featureFlags, homeNavigator);
            // The stamp card count reads the stamp card repository set with the offer screens'
            // providers at the top of this method; only the blob itself is rebuilt on each get().
            stampCardsBlobPresenterProvider = dk.meldenia.coopplus.home.blobs.factory.OfferTermsFactory.create(dk.meldenia.coopplus.offers.domain.providers.PendingOfferProvider.create(stampCardRepositoryProvider), AppComponent2.this.colorResources, AppComponent2.this.stringResolver,
                    AppComponent2.this.featureFlags, homeNavigator);
            // Arguments go to the module's method by position, so swapping two blob providers of
            // compatible types would silently feed the wrong blob into that slot.
            homeBlobPresentersProvider = dk.meldenia.coopplus.home.BlobsSetFactory.create(homeModule, homeOffersBlobPresenterProvider, bonusBlobPresenterProvider, co2BlobPresenterProvider, primeBlobPresenterProvider, giftsBlobPresenterProvider, vouchersBlobPresenterProvider, personalOffersBlobPresenterProvider, stampsBlobPresenterProvider, stampCardsBlobPresenterProvider);
            // The builder is sized for zero single-element contributions and one collection
            // contribution, which matches the single add call below.
            SetFactory.Builder setFactoryBuilder = SetFactory.builder(0, 1);
            setFactoryBuilder.addCollectionProvider(homeBlobPresentersProvider);
            // The set provider is not memoized. Each get() asks the module again and so builds new
            // presenters. As in any Set, contributions that are equal to each other collapse into
            // one entry.
            setOfHomeBlobPresentersProvider = setFactoryBuilder.build();
            // The home screen's blob set and the blob repository over it.
            fragmentFilters = setOfHomeBlobPresentersProvider;
            blobProvider = dk.meldenia.coopplus.home.blobs.BlobFactory.create(AppComponent2.this.drawableResources, AppComponent2.this.featureFlags, AppComponent2.this.userProvider, fragmentFilters);
            // The navigators the local event, prime and gift screens read; the gift screens share
            // one navigation view model for the life of this subcomponent.
            localEventProvider = localStoreNavigator;
            primeApi = AppComponent2.this.primeNavigator;
            giftsVouchers = giftsNavigator;
        }

        /**
         * Only wires providers; no dependency is built until some get() is called. Each factory
         * keeps the Provider references it is given at create time. So a provider field must
         * already hold its value when it is passed in. Moving a line above the assignment of a
         * field it reads leaves that factory holding null, and the failure shows up later at get()
         * time.
         */
        private void initialize(DashboardModule navigationModule, PaymentSettingsModule userModule, PreferencesModule preferencesModule,
                CoopStoreRepositoryProvider coopStoresModule, MemberModule coreModule,
                dk.meldenia.coopplus.coopfood.CoopFoodModule coopFoodModule, dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule deviceBindingDataModule,
                dk.meldenia.coopplus.home.HomeModule homeModule, MemberCardPrefs memberCardModule, OfferRepositoryModule offersDataModule,
                PaymentModule paymentDataModule, ShoppingListModule shoppingListDataModule,
                PreferencesProvider storeFinderModule) {
            // DoubleCheck.provider caches the first object its delegate returns and hands that
            // same object back on every later get(), using locking so concurrent callers share it.
            // Providers assigned without it build a new object on every get().
            // The web service provider is assigned inside the argument list. The field and the
            // repository's dependency are therefore the same cached provider, and the field is set
            // before the repository factory captures it.
            surveyRepository = surveyRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.survey.data.SurveyRepositoryFactory.create(surveyWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.survey.data.SurveyWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)), AppComponent2.this.surveyRepository, (Provider) storePreferencesProvider));
            offerDataSource2 = offersTrackerProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.OffersPresenterFactory.create(AppComponent2.this.featureFlags, AppComponent2.this.trackingManager));
            refreshOffersUseCaseProvider = DoubleCheck.provider(dk.meldenia.coopplus.offers.domain.usecases.OfferCouponFactory.create(offersRepositoryProvider));
            primeSubscriptionManager = primeSelectedSubscriptionManagerProvider = DoubleCheck.provider(dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManagerFactory.create(primeDataProvider));
            // RemoteConsentMapper_Factory.create() is passed straight in and not kept in a field,
            // so no other binding here shares it.
            consentRemoteDataSourceProvider = DoubleCheck.provider((Provider) (consentRemoteDataSourceImplProvider = dk.meldenia.coopplus.core.consent.data.remote.ConsentRemoteDataSourceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider, AppComponent2.this.userProvider,
                    dk.meldenia.coopplus.core.consent.mapper.ConsentSettingsFactory.create())));
            // The local variable is the same provider object as consentLocalDataSourceProvider. It
            // exists only to pass that provider to the repository on the next line.
            Provider consentLocalSource = consentLocalDataSourceProvider = DoubleCheck.provider((Provider) (consentLocalDataSourceImplProvider = dk.meldenia.coopplus.core.consent.local.ConsentStoreFactory.create(AppComponent2.this.consentRepository,
                    dk.meldenia.coopplus.core.consent.mapper.ConsentConfigFactory.create())));
            // Reads both consent sources, so it must follow the two lines that assign them.
            consentStore = consentRepositoryProvider = DoubleCheck.provider((Provider) (consentRepositoryImplProvider = dk.meldenia.coopplus.core.consent.repository.ConsentRepositoryFactory.create(consentRemoteDataSourceProvider, consentLocalSource)));
            // The receipts web service is cached and set inline. The field and the repository's
            // dependency therefore share one instance.
            coopReceiptsRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsRepositoryFactory.create(coopReceiptsWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.receipts.data.coop.CoopReceiptsWebServiceFactory.create(AppComponent2.this.responseSource,
                    AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)), AppComponent2.this.userSession));
            // recipesWebServiceProvider is not cached, so each get() on that field builds a new
            // web service. Only the RecipesRepository instance is reused.
            recipesRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.recipes.model.RecipesRepositoryFactory.create(recipesWebServiceProvider = dk.meldenia.coopplus.recipes.data.ws.RecipesWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor,
                    remoteLogInterceptorBuilderProvider)));
            unMannedStoreWebServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider));
            scanPayConfigServiceProvider = DoubleCheck.provider(dk.meldenia.coopplus.scanpay.data.ScanPayConfigServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider));
            // Food shop: its web services and repositories, then the one basket manager all food
            // screens share. The food screens' subcomponents read these fields when they are built.
            basketWebServiceProvider = dk.meldenia.coopplus.coopfood.data.basket.BasketWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider);
            productSearchWebServiceProvider = dk.meldenia.coopplus.coopfood.data.search.ProductSearchWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider);
            Provider<dk.meldenia.coopplus.coopfood.preferences.FoodPreferences> foodPreferencesProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.preferences.PreferencesStoreFactory.create(
                    DoubleCheck.provider(dk.meldenia.coopplus.coopfood.SharedPreferencesFactory.create(coopFoodModule, AppComponent2.this.context)), AppComponent2.this.gson));
            productSearchRepository = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepositoryFactory.create(productSearchWebServiceProvider, foodPreferencesProvider));
            stockRepository = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.search.ProductSearchHolderFactory.create(productSearchWebServiceProvider));
            timeSlotRepository = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotServiceFactory.create(timeSlotWebService = dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)));
            recipeIntegrationRepositoryProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationFactory.create(recipeWebService = dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebserviceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)));
            orderHistoryRepository = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.history.OrderHistoryDataSourceFactory.create(orderHistoryWebServiceProvider = dk.meldenia.coopplus.coopfood.data.history.OrderHistoryWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider)));
            foodConfigRepoProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.config.FoodConfigRepositoryFactory.create(dk.meldenia.coopplus.coopfood.data.config.FoodConfigWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider),
                    foodPreferencesProvider, (Provider) storePreferencesProvider));
            basketProvider = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.data.basket.BasketFactory.create(basketWebServiceProvider, stockRepository, productSearchRepository, timeSlotRepository, recipeIntegrationRepositoryProvider, AppComponent2.this.userProvider));
            coopFoodApp = DoubleCheck.provider(dk.meldenia.coopplus.coopfood.BasketTrackingFactory.create(AppComponent2.this.trackerProvider, basketProvider));
            configRepository = dk.meldenia.coopplus.coopfood.ConfigFactory.create(coopFoodModule, AppComponent2.this.resourceLookup, foodConfigRepoProvider);
            foodAccountProvider = dk.meldenia.coopplus.coopfood.data.account.AccountFactory.create(dk.meldenia.coopplus.coopfood.data.account.AccountWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor, remoteLogInterceptorBuilderProvider),
                    basketProvider, profileRepositoryProvider, storeProvider);
            foodDeepLinkHandlerProvider = dk.meldenia.coopplus.coopfood.navigation.DeepLinkParserFactory.create(AppComponent2.this.stringResolver);
            faqSearchHelperProvider = (Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationPresenterFactory.create(AppComponent2.this.navigationProvider2, appNavigatorProvider);
            storeFinderTrackerProvider = DoubleCheck.provider(dk.meldenia.coopplus.storefinder.TrackingHelperFactory.create(AppComponent2.this.trackingManagerProvider));
            shoppingListGateway = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.FoodNavigationFactory.create(dk.meldenia.coopplus.coopfood.factories.BasketDependencyFactory.create(basketProvider, (Provider) coopFoodApp),
                    dk.meldenia.coopplus.coopfood.factories.BasketFactory.create(basketProvider), appNavigatorProvider, AppComponent2.this.navigationProvider2));
            scanPayCondition = (Provider) (basketPendingCondition = dk.meldenia.coopplus.scanpay.SessionBoundFactory.create(scanPayController));
            conditionProvider = (Provider) dk.meldenia.coopplus.gifts.session.ScanPayFactory.create(scanPayCondition);
            moreMenuRepositoryProvider = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.MainNavigationFactory.create(AppComponent2.this.activityTracker, appNavigatorProvider, AppComponent2.this.navigationProvider2, AppComponent2.this.dialogManager,
                    AppComponent2.this.featureFlags, dk.meldenia.coopplus.devicebinding.domain.usecase.RequestFactory.create(deviceKeyManager, deviceBindingDomain), paymentRepository, AppComponent2.this.stringResolver, AppComponent2.this.userProvider, scanPayCondition));
            primeRepository = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationStateFactory.create(AppComponent2.this.navigationProvider2, appNavigatorProvider));
            paymentResultProvider = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationHostFactory.create(storePreferencesProvider));
            paymentRepository2 = paymentNavigatorProvider;
            partnerDataSource = DoubleCheck.provider(dk.meldenia.coopplus.partners.data.PartnerRepositoryFactory.create(DoubleCheck.provider(dk.meldenia.coopplus.partners.data.PartnerWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor)),
                    AppComponent2.this.partnersDataSource, AppComponent2.this.userProvider, (Provider) storePreferencesProvider));
            partnerCache = partnersNavigatorProvider;
            partnerRepository = DoubleCheck.provider((Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationPairProvider.create(AppComponent2.this.navigationProvider2, appNavigatorProvider));
            offersRefresh = dk.meldenia.coopplus.offers.domain.usecases.OfferFavoriteFactory.create(offersRepositoryProvider);
            paymentFlowRepository = DoubleCheck.provider(dk.meldenia.coopplus.paymentflow.PaymentFlowDependenciesFactory.create(mobilePayGateway, storePreferencesProvider, AppComponent2.this.userProvider));
            // The scope's Destroyable bindings, which are cleared together when the user logs out.
            SetFactory.Builder destroyables = SetFactory.builder(6, 0);
            destroyables.addProvider(dk.meldenia.coopplus.shoppinglist.data.ShoppingListBindingFactory.create(shoppingListDataModule, shoppingListRepository));
            destroyables.addProvider(dk.meldenia.coopplus.storefinder.StoreFinderModuleFactory.create(storeFinderModule, dk.meldenia.coopplus.storefinder.preferences.StoreFactory.create(AppComponent2.this.context)));
            destroyables.addProvider(dk.meldenia.coopplus.devicebinding.data.CoreBindingFactory.create(deviceBindingDataModule, deviceBindingRepository));
            destroyables.addProvider(dk.meldenia.coopplus.home.MainModelFactory.create(homeModule, homeStateProvider));
            destroyables.addProvider(dk.meldenia.coopplus.core.ModuleInitFactory.create(coreModule, storePreferencesProvider));
            destroyables.addProvider(DashboardHostFactory.create(navigationModule, dk.meldenia.coopplus.dashboard.DashboardPreferencesFactory.create(dashboardSharedPreferences = DoubleCheck.provider(dk.meldenia.coopplus.core.di.SharedPreferencesFactory.create(navigationModule, AppComponent2.this.context)))));
            setOfDestroyableProvider = destroyables.build();
            // The scope's tracking parameters, the root's uuid tracker among them; TrackingManager
            // reads them after each login.
            SetFactory.Builder<ExtraParamsProvider> extraProviders = SetFactory.builder(6, 0);
            extraProviders.addProvider(AppComponent2.this.uuidTracker);
            extraProviders.addProvider(dk.meldenia.coopplus.offers.data.OfferTrackerFactory.create(offersDataModule, offersCore));
            extraProviders.addProvider(dk.meldenia.coopplus.payment.data.TrackingFactory.create(paymentDataModule, paymentRepository));
            extraProviders.addProvider((Provider) dk.meldenia.coopplus.auth.factories.SessionFactory.create(AppComponent2.this.userProvider));
            extraProviders.addProvider((Provider) dk.meldenia.coopplus.prime.PrimeViewModelFactory.create(primeDataProvider));
            extraProviders.addProvider((Provider) dk.meldenia.coopplus.profile.data.ProfileUseCaseFactory.create(profileData));
            setOfExtraParamsProvider = extraProviders.build();
            // The logged-in user's app keys (user/keys), which UuidManager fetches after a login.
            uuidRepository = DoubleCheck.provider(dk.meldenia.coopplus.core.uuid.UuidRepositoryFactory.create(dk.meldenia.coopplus.core.uuid.UUIDWebServiceFactory.create(AppComponent2.this.responseSource, AppComponent2.this.authInterceptor),
                    dk.meldenia.coopplus.core.uuid.PreferenceStoreFactory.create(AppComponent2.this.sharedPreferences), AppComponent2.this.appPreferences));
        }

        /**
         * The app-wide members come from the outer component; the dispatching injector is this
         * scope's, which also maps the screens of the logged-in user.
         */
        @Override
        public void inject(CoopApp app) {
            AppComponent2.this.inject(app);
            dk.meldenia.coopplus.CoopApp_MembersInjector.injectDispatchingAndroidInjector(app, dispatchingAndroidInjector());
        }

        @Override
        public StorePreferences getStorePreferences() {
            return storePreferencesProvider.get();
        }

        /**
         * The member's StorePreferences hold the sync timestamps of the logged-in caches.
         */
        @Override
        public dk.meldenia.coopplus.core.cache.KeyValueStore timestamps() {
            return storePreferencesProvider.get();
        }

        @Override
        public dk.meldenia.coopplus.auth.AppConfigProvider appConfigProvider() {
            return new dk.meldenia.coopplus.auth.AppConfigProviderImpl(storePreferencesProvider.get(), notificationsManager.get(), setOfDestroyableProvider.get(), profileData.get());
        }

        public Set<ExtraParamsProvider> getExtraProviders() {
            return setOfExtraParamsProvider.get();
        }

        public UuidRepository getUuidService() {
            return uuidRepository.get();
        }

        /**
         * Resolves the screens of the logged-in scope through injectorMap(), built anew per call.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
        }
        // Maps each injectable Android class to the provider of its injector factory.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<
                Class<?>,
                Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(181)
                    .put(RemoteLogWorker.class, (Provider) AppComponent2.this.remoteLogWorkerSubcomponentFactory)
                    .put(LoginOverviewActivity.class, (Provider) AppComponent2.this.loginOverviewSubcomponentBuilder)
                    .put(LoginFragment.class, (Provider) AppComponent2.this.loginSubcomponentBuilder)
                    .put(SignUpActivity.class, (Provider) AppComponent2.this.signUpSubcomponentBuilder)
                    .put(SignUpCompletedActivity.class, (Provider) AppComponent2.this.signUpCompletedSubcomponentBuilder)
                    .put(SplashActivity.class, (Provider) AppComponent2.this.splashSubcomponentBuilder)
                    .put(GuestActivity.class, (Provider) contentProvider)
                    .put(DashboardActivity.class, (Provider) eventFactory)
                    .put(PaymentFlowActivity.class, (Provider) observerFactory)
                    .put(ChooseMethodsFragment.class, (Provider) chooseMethodsProvider)
                    .put(PinCodeFragment.class, (Provider) paymentFlowSubcomponentFactory)
                    .put(CardSelectorFragment.class, (Provider) cardSelectorProvider)
                    .put(FcmTokenRegistrationWorker.class, (Provider) fcmTokenRegistrationWorkerProvider)
                    .put(ShoppingListWorker.class, (Provider) shoppingListWorkerProvider)
                    .put(SimpleContainerActivity.class, (Provider) simpleContainerActivityProvider)
                    .put(TokenRenewalActivity.class, (Provider) tokenRenewalActivityProvider)
                    .put(PasswordChangeActivity.class, (Provider) passwordChangeProvider)
                    .put(BonusOverviewFragment.class, (Provider) bonusOverviewProvider)
                    .put(BonusProgressInfoFragment.class, (Provider) bonusProvider)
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
                    .put(BasketFragment.class, (Provider) basketFragmentFactory)
                    .put(HomeDeliveryFragment.class, (Provider) coopFoodItemFactory)
                    .put(ClickCollectFragment.class, (Provider) coopFoodSearchFactory)
                    .put(BillingInfoFragment.class, (Provider) billingInfoFactory)
                    .put(OrderHistoryFragment.class, (Provider) orderHistoryFactory)
                    .put(ContactFragment.class, (Provider) contactFactory)
                    .put(PopularItemsFragment.class, (Provider) popularItemsFactory)
                    .put(OrderReceivedFragment.class, (Provider) orderReceivedFactory)
                    .put(ProductChangesFragment.class, (Provider) productChangesFactory)
                    .put(SimilarProductsFragment.class, (Provider) similarProductsFactory)
                    .put(BasketRecipeItemsFragment.class, (Provider) basketRecipeItemsFactory)
                    .put(DeviceBindingFragment.class, (Provider) deviceBindingFactory)
                    .put(SuccessFragment.class, (Provider) deviceBindingSuccessFactory)
                    .put(FaqOverviewFragment.class, (Provider) faqOverviewFactory)
                    .put(FaqCategoryFragment.class, (Provider) faqCategoryFactory)
                    .put(FaqDetailsFragment.class, (Provider) faqDetailsFactory)
                    .put(FoodInspirationFragment.class, (Provider) foodInspirationFactory)
                    .put(FoodInspirationDetailFragment.class, (Provider) foodInspirationDetailFactory)
                    .put(FreemiumWizardFragment.class, (Provider) freemiumWizardFactory)
                    .put(MembershipConversionFragment.class, (Provider) membershipConversionFactory)
                    .put(MembershipPaymentFragment.class, (Provider) membershipPaymentFactory)
                    .put(FreemiumWizardFaqFragment.class, (Provider) freemiumWizardFaqFactory)
                    .put(GameReservationFragment.class, (Provider) gameReservationFactory)
                    .put(GameWebFragment.class, (Provider) gameWebFactory)
                    .put(GiftsOverviewFragment.class, (Provider) giftsOverviewFactory)
                    .put(RewardsFragment.class, (Provider) giftOverviewDetailFactory)
                    .put(VouchersFragment.class, (Provider) giftOverviewListFactory)
                    .put(GiftUnwrapFragment.class, (Provider) giftUnwrapFactory)
                    .put(GiftSelectorFragment.class, (Provider) giftSelectorFactory)
                    .put(GiftInfoFragment.class, (Provider) giftInfoFactory)
                    .put(VoucherDetailsFragment.class, (Provider) voucherDetailsFactory)
                    .put(RewardDetailsFragment.class, (Provider) rewardDetailsFactory)
                    .put(HomeFragment.class, (Provider) homeFactory)
                    .put(NorthWebActivity.class, (Provider) northWebFactory)
                    .put(LocalEventFragment.class, (Provider) localEventFactory)
                    .put(LocalStoreOverviewFragment.class, (Provider) localStoreOverviewFactory)
                    .put(LocalStoreWebFragment.class, (Provider) localStoreFactory)
                    .put(MemberCardFragment.class, (Provider) memberCardFragmentFactory)
                    .put(BarcodeDialogFragment.class, (Provider) memberCardFactory)
                    .put(MoreMenuFragment.class, (Provider) moreMenuFactory)
                    .put(PartnerBenefitsWebViewFragment.class, (Provider) partnerBenefitsFactory)
                    .put(BankFragment.class, (Provider) bankProvider)
                    .put(MobileFragment.class, (Provider) mobileProvider)
                    .put(BuyOnlineFragment.class, (Provider) buyOnlineProvider)
                    .put(MagazineFragment.class, (Provider) magazineProvider)
                    .put(ActivableOfferDetailsFragment.class, (Provider) activableOfferDetailsProvider)
                    .put(OffersDetailsListFragment.class, (Provider) offersDetailsListProvider)
                    .put(ActivatedOffersListFragment.class, (Provider) activatedOffersProvider)
                    .put(CampaignOffersFragment.class, (Provider) offerOverviewNProvider)
                    .put(ChainOffersListFragment.class, (Provider) chainOffersListProvider)
                    .put(EpaperOfferChooserFragment.class, (Provider) epaperOfferChooserProvider)
                    .put(EpaperOfferDetailsFragment.class, (Provider) epaperOfferDetailsProvider)
                    .put(GeoOfferDetailsFragment.class, (Provider) geoOfferDetailsFactory)
                    .put(GeoOfferListFragment.class, (Provider) geoOfferListFactory)
                    .put(LeafletOfferDetailsFragment.class, (Provider) leafletOfferDetailsFactory)
                    .put(LocalOfferDetailsFragment.class, (Provider) localOfferDetailsFactory)
                    .put(OfferLocalListFragment.class, (Provider) offerOverviewQFactory)
                    .put(MemberOffersFragment.class, (Provider) offerOverviewBFactory)
                    .put(MemberOfferDetailsFragment.class, (Provider) memberOfferDetailsFactory)
                    .put(OfferChainsOverviewFragment.class, (Provider) offerChainsOverviewFactory)
                    .put(OffersOverviewFragment.class, (Provider) offersOverviewFactory)
                    .put(PersonalOffersFragment.class, (Provider) offerOverviewPFactory)
                    .put(PossibleOffersFragment.class, (Provider) possibleOffersFactory)
                    .put(PrintedOffersFragment.class, (Provider) offerOverviewAFactory)
                    .put(OfferPrintedCataloguesFragment.class, (Provider) offerOverviewHFactory)
                    .put(StampCardOffersOverviewFragment.class, (Provider) stampCardOffersOverviewFactory)
                    .put(StampCardOffersFragment.class, (Provider) offerOverviewSFactory)
                    .put(StampCardOfferDetailsFragment.class, (Provider) stampCardOfferDetailsFactory)
                    .put(TutorialDialog.class, (Provider) offersInjectorFactory)
                    .put(StartOnlinePaymentFragment.class, (Provider) startOnlinePaymentFactory)
                    .put(OnlinePaymentCompletedFragment.class, (Provider) onlinePaymentCompletedFactory)
                    .put(PartnerListFragment.class, (Provider) partnerListFactory)
                    .put(PartnerDetailFragment.class, (Provider) partnerDetailFactory)
                    .put(PaymentLoadingFragment.class, (Provider) paymentLoadingFactory)
                    .put(PaymentOptionsFragment.class, (Provider) paymentOptionsFactory)
                    .put(PaymentPinCodeFragment.class, (Provider) paymentPinCodeFactory)
                    .put(PaymentProcessingFragment.class, (Provider) paymentProcessingFactory)
                    .put(PaymentMobilePayFragment.class, (Provider) paymentMobilePayFactory)
                    .put(PaymentExternalMethodSelectorFragment.class, (Provider) paymentExternalMethodSelectorFactory)
                    .put(PaymentCompleteFragment.class, (Provider) paymentCompleteFactory)
                    .put(PaymentSettingsFragment.class, (Provider) paymentSettingsFragmentFactory)
                    .put(CreditCardFragment.class, (Provider) creditCardFactory)
                    .put(ChangePinCodeFragment.class, (Provider) changePinCodeFactory)
                    .put(PinCodeChangedFragment.class, (Provider) pinCodeChangedFactory)
                    .put(PrimeBenefitDetailsFragment.class, (Provider) primeBenefitDetailsFactory)
                    .put(PrimeBasicOverviewFragment.class, (Provider) primeBasicOverviewFactory)
                    .put(PrimeIntroFragment.class, (Provider) primeIntroFactory)
                    .put(PrimeChangeSubscriptionFragment.class, (Provider) primeChangeSubscriptionFactory)
                    .put(PrimeConfirmationFragment.class, (Provider) primeConfirmationFactory)
                    .put(PrimePinCodeFragment.class, (Provider) primePinCodeFactory)
                    .put(PrimeSuccessFragment.class, (Provider) primeSuccessFactory)
                    .put(PrimeMainFragment.class, (Provider) primeMainFactory)
                    .put(PrimeAccountFragment.class, (Provider) overviewFactory)
                    .put(PrimeAllBenefitsFragment.class, (Provider) primeAllBenefitsFactory)
                    .put(PrimeContactFragment.class, (Provider) primeContactFactory)
                    .put(TopUpFragment.class, (Provider) topUpFactory)
                    .put(CreditFragment.class, (Provider) creditFactory)
                    .put(TransactionsFragment.class, (Provider) transactionsFactory)
                    .put(TransactionDetailsFragment.class, (Provider) transactionDetailsFactory)
                    .put(FoodAccountWizardFragment.class, (Provider) foodAccountWizardFactory)
                    .put(ContactDetailsFragment.class, (Provider) contactDetailsFactory)
                    .put(NemIdEnrollmentFragment.class, (Provider) nemIdEnrollmentFactory)
                    .put(ProfileWebFragment.class, (Provider) profileWebFactory)
                    .put(MemberChildFragment.class, (Provider) legacyProfileEdit)
                    .put(QuickCoopMainFragment.class, (Provider) quickCoop)
                    .put(ReceiptListFragment.class, (Provider) receipts)
                    .put(ReceiptDetailsFragment.class, (Provider) receiptDetails)
                    .put(RecipesMainFragment.class, (Provider) recipes)
                    .put(SearchFragment.class, (Provider) recipeSearch)
                    .put(NovoFragment.class, (Provider) recipeCategories)
                    .put(FavoritesFragment.class, (Provider) recipeFavorites)
                    .put(RecipesDetailsFragment.class, (Provider) recipesDetailsProvider)
                    .put(IngredientsFragment.class, (Provider) ingredientsProvider)
                    .put(HowToFragment.class, (Provider) howToProvider)
                    .put(RecipesVideoFragment.class, (Provider) recipesVideoProvider)
                    .put(SandboxMainFragment.class, (Provider) sandboxMainProvider)
                    .put(SandboxButtonsFragment.class, (Provider) sandboxButtons)
                    .put(SandboxInputFieldsFragment.class, (Provider) sandboxInputFieldsProvider)
                    .put(SandboxAlertsFragment.class, (Provider) sandboxAlertsProvider)
                    .put(SandboxMoneyFragment.class, (Provider) sandboxMoneyProvider)
                    .put(BasketOverviewFragment.class, (Provider) basketOverviewProvider)
                    .put(BasketScanFragment.class, (Provider) basketScanProvider)
                    .put(BasketContentFragment.class, (Provider) basketContentProvider)
                    .put(SelfCheckoutCheckInFragment.class, (Provider) selfCheckoutCheckInProvider)
                    .put(SelfCheckoutBasketFragment.class, (Provider) selfCheckoutBasketProvider)
                    .put(VerificationFragment.class, (Provider) verificationProvider)
                    .put(StartQrFragment.class, (Provider) scanPayIntro)
                    .put(CheckInFragment.class, (Provider) scanPayActivation)
                    .put(CheckOutFragment.class, (Provider) scanPayCheckout)
                    .put(CheckOutHelpFragment.class, (Provider) scanPayHelp)
                    .put(dk.meldenia.coopplus.scanpay.success.SuccessFragment.class, (Provider) scanPaySuccess)
                    .put(StoreChooserDialog.class, (Provider) scanPayStoreSelect)
                    .put(StandaloneScanFragment.class, (Provider) scanPayScanner)
                    .put(ShoppingListOverviewFragment.class, (Provider) shoppingListHome)
                    .put(AddTextFragment.class, (Provider) shoppingListItems)
                    .put(ShoppingListEditItemFragment.class, (Provider) shoppingListEdit)
                    .put(ShoppingListItemsSelectionFragment.class, (Provider) shoppingListShare)
                    .put(ShoppingListShareIntroFragment.class, (Provider) shoppingListSync)
                    .put(dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment.class, (Provider) shoppingListOptions)
                    .put(ShoppingListShareFlowFragment.class, (Provider) shoppingListRemove)
                    .put(ShoppingListShareCodeFragment.class, (Provider) shoppingListCategory)
                    .put(ShoppingListShareCodeChooseFragment.class, (Provider) shoppingListDetail)
                    .put(ShoppingListShareCodeConfirmationFragment.class, (Provider) shoppingListFilter)
                    .put(StampsListFragment.class, (Provider) stampsCollection)
                    .put(StampsOverviewFragment.class, (Provider) stampsRedeem)
                    .put(StoreFinderMapFragment.class, (Provider) storeFinderData)
                    .put(StoreDetailFragment.class, (Provider) storeFinderSearch)
                    .put(ChainSelectorFragment.class, (Provider) storeFinderList)
                    .build();
        }

        private final class ChainOffersListSubcomponentImpl implements ChainOffersListSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.chains.chain.ChainOffersListViewModel> viewModelProvider;

            private ChainOffersListSubcomponentImpl(ChainOffersListFragment instance) {
                initialize(instance);
            }

            private void initialize(ChainOffersListFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.chains.chain.ChainOffersListViewModelFactory.create(
                        offersRouterProvider,
                        AppComponent2.this.featureFlags,
                        AppComponent2.this.stringResolver,
                        AppComponent2.this.colorResources,
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository),
                        offerActivatorProvider,
                        combinedOffersUseCaseProvider,
                        dk.meldenia.coopplus.offers.domain.banner.OfferRepositoryFactory.create(bannersRepositoryProvider, storeProvider),
                        infoCardsProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferUserFactory.create(offersRepositoryProvider, storeProvider, AppComponent2.this.userProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferTermsFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferPriceFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferSyncFactory.create(offersRepositoryProvider, storeProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferCatalogFactory.create(offersRepositoryProvider),
                        offerFilter,
                        loadOffersUseCaseProvider,
                        refreshOffersUseCaseProvider,
                        dk.meldenia.coopplus.offers.domain.banner.OfferServiceFactory.create(bannersRepositoryProvider),
                        infoCardsRefresherProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferReminderFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferAvailabilityFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferNotificationFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferFavoriteFactory.create(offersRepositoryProvider),
                        offerStorage,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferDialogFactory.create(AppComponent2.this.dialogManager, offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.activation.OfferDetailViewModelFactory.create(AppComponent2.this.dialogManager, offerDataSource, offerUseCase, offersTrackerProvider),
                        offersRepositoryProvider,
                        profileRepositoryProvider,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.trackingManager,
                        offersTrackerProvider);
            }

            @Override
            public void inject(ChainOffersListFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class ChainOffersListSubcomponentBuilder implements ChainOffersListSubcomponent.Factory {
            @Override
            public ChainOffersListSubcomponent create(ChainOffersListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ChainOffersListSubcomponentImpl(instance);
            }
        }

        private final class EpaperOfferChooserSubcomponentImpl implements EpaperOfferChooserSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserViewModel> viewModelProvider;

            private EpaperOfferChooserSubcomponentImpl(EpaperOfferChooserFragment instance) {
                initialize(instance);
            }

            private void initialize(EpaperOfferChooserFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserFactory.create(
                        offersRouterProvider);
            }

            @Override
            public void inject(EpaperOfferChooserFragment instance) {
                dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class EpaperOfferChooserSubcomponentBuilder implements EpaperOfferChooserSubcomponent.Factory {
            @Override
            public EpaperOfferChooserSubcomponent create(EpaperOfferChooserFragment instance) {
                Preconditions.checkNotNull(instance);
                return new EpaperOfferChooserSubcomponentImpl(instance);
            }
        }

        private final class EpaperOfferDetailsSubcomponentImpl implements EpaperOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.epaper.EpaperOfferViewModel> viewModelProvider;

            private EpaperOfferDetailsSubcomponentImpl(EpaperOfferDetailsFragment instance) {
                initialize(instance);
            }

            private void initialize(EpaperOfferDetailsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsViewModelFactory.create(
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository),
                        AppComponent2.this.trackingManager,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.hintManager,
                        offersRouterProvider,
                        offersRepositoryProvider,
                        offersTrackerProvider,
                        AppComponent2.this.userProvider);
            }

            @Override
            public void inject(EpaperOfferDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsMembersInjector.injectFactory(instance, viewModelProvider);
                dk.meldenia.coopplus.offers.details.epaper.EpaperOfferDetailsMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            }
        }

        private final class EpaperOfferDetailsSubcomponentBuilder implements EpaperOfferDetailsSubcomponent.Factory {
            @Override
            public EpaperOfferDetailsSubcomponent create(EpaperOfferDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new EpaperOfferDetailsSubcomponentImpl(instance);
            }
        }

        private final class GeoOfferDetailsSubcomponentImpl implements GeoOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsViewModel> viewModelProvider;

            private GeoOfferDetailsSubcomponentImpl(GeoOfferDetailsFragment instance) {
                initialize(instance);
            }

            private void initialize(GeoOfferDetailsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFactory.create(
                        offerRepository3,
                        AppComponent2.this.dialogManager,
                        offersRouterProvider,
                        AppComponent2.this.stringResolver,
                        offersTrackerProvider);
            }

            @Override
            public void inject(GeoOfferDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class GeoOfferDetailsSubcomponentBuilder implements GeoOfferDetailsSubcomponent.Factory {
            @Override
            public GeoOfferDetailsSubcomponent create(GeoOfferDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GeoOfferDetailsSubcomponentImpl(instance);
            }
        }

        private final class GeoOfferListSubcomponentImpl implements GeoOfferListSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.geo.GeoOfferListViewModel> viewModelProvider;

            private GeoOfferListSubcomponentImpl(GeoOfferListFragment instance) {
                initialize(instance);
            }

            private void initialize(GeoOfferListFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.geo.GeoOfferPresenterProvider.create(
                        offerRepository3,
                        AppComponent2.this.dialogManager,
                        offersRouterProvider,
                        offersTrackerProvider,
                        storePreferencesProvider,
                        offerDataSource,
                        AppComponent2.this.stringResolver);
            }

            @Override
            public void inject(GeoOfferListFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.geo.GeoOfferListFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class GeoOfferListSubcomponentBuilder implements GeoOfferListSubcomponent.Factory {
            @Override
            public GeoOfferListSubcomponent create(GeoOfferListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new GeoOfferListSubcomponentImpl(instance);
            }
        }

        private final class LeafletOfferDetailsSubcomponentImpl implements LeafletOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.leaflet.OfferDetailsViewModel> viewModelProvider;

            private LeafletOfferDetailsSubcomponentImpl(LeafletOfferDetailsFragment instance) {
                initialize(instance);
            }

            private void initialize(LeafletOfferDetailsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFactory.create(
                        AppComponent2.this.dialogManager,
                        offersRouterProvider,
                        offersCore,
                        offersTrackerProvider);
            }

            @Override
            public void inject(LeafletOfferDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class LeafletOfferDetailsSubcomponentBuilder implements LeafletOfferDetailsSubcomponent.Factory {
            @Override
            public LeafletOfferDetailsSubcomponent create(LeafletOfferDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LeafletOfferDetailsSubcomponentImpl(instance);
            }
        }

        private final class LocalOfferDetailsSubcomponentImpl implements LocalOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsViewModel> viewModelProvider;

            private LocalOfferDetailsSubcomponentImpl(LocalOfferDetailsFragment instance) {
                initialize(instance);
            }

            private void initialize(LocalOfferDetailsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFactory.create(
                        offersCore,
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository),
                        profileRepositoryProvider,
                        AppComponent2.this.dialogManager,
                        offersRouterProvider,
                        AppComponent2.this.stringResolver,
                        offersTrackerProvider);
            }

            @Override
            public void inject(LocalOfferDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class LocalOfferDetailsSubcomponentBuilder implements LocalOfferDetailsSubcomponent.Factory {
            @Override
            public LocalOfferDetailsSubcomponent create(LocalOfferDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LocalOfferDetailsSubcomponentImpl(instance);
            }
        }

        private final class MemberOfferDetailsSubcomponentImpl implements MemberOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsViewModel> viewModelProvider;

            private MemberOfferDetailsSubcomponentImpl(MemberOfferDetailsFragment instance) {
                initialize(instance);
            }

            private void initialize(MemberOfferDetailsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFactory.create(
                        offersRepositoryProvider,
                        AppComponent2.this.userProvider,
                        AppComponent2.this.stringResolver,
                        offersRouterProvider,
                        AppComponent2.this.dialogManager,
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferReminderFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferHistoryFactory.create(offersRepositoryProvider, storeProvider),
                        offersTrackerProvider);
            }

            @Override
            public void inject(MemberOfferDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class MemberOfferDetailsSubcomponentBuilder implements MemberOfferDetailsSubcomponent.Factory {
            @Override
            public MemberOfferDetailsSubcomponent create(MemberOfferDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MemberOfferDetailsSubcomponentImpl(instance);
            }
        }

        private final class OfferChainsOverviewSubcomponentImpl implements OfferChainsOverviewSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.chains.OfferChainsViewModel> viewModelProvider;

            private OfferChainsOverviewSubcomponentImpl(OfferChainsOverviewFragment instance) {
                initialize(instance);
            }

            private void initialize(OfferChainsOverviewFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.offers.chains.OfferChainsOverviewViewModelFactory.create(
                        storeProvider,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.colorResources,
                        offersTrackerProvider);
            }

            @Override
            public void inject(OfferChainsOverviewFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.offers.chains.OfferChainsOverviewFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class OfferChainsOverviewSubcomponentBuilder implements OfferChainsOverviewSubcomponent.Factory {
            @Override
            public OfferChainsOverviewSubcomponent create(OfferChainsOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OfferChainsOverviewSubcomponentImpl(instance);
            }
        }

        private final class ProfileWebSubcomponentImpl implements ProfileWebFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.profile.web.ProfileWebPresenter> viewModelProvider;

            private ProfileWebSubcomponentImpl(ProfileWebFragment instance) {
                initialize(instance);
            }

            private void initialize(ProfileWebFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.profile.web.ProfileWebViewModelFactory.create(
                        profileRepositoryProvider,
                        profileRepositoryProvider,
                        profileNavigatorProvider);
            }

            @Override
            public void inject(ProfileWebFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.profile.web.ProfileWebFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class ProfileWebSubcomponentFactory implements ProfileWebFragmentSubcomponent.Builder {
            @Override
            public ProfileWebFragmentSubcomponent create(ProfileWebFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProfileWebSubcomponentImpl(instance);
            }
        }

        private final class QuickCoopSubcomponentImpl implements dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.quickcoop.main.QuickCoopMainViewModel> viewModelProvider;

            private QuickCoopSubcomponentImpl(QuickCoopMainFragment instance) {
                initialize(instance);
            }

            private void initialize(QuickCoopMainFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFactory.create(
                        quickCoopNavigatorProvider,
                        AppComponent2.this.responseSource,
                        paymentManager,
                        dk.meldenia.coopplus.quickcoop.payment.PaymentHandlerFactory.create(paymentWebService, storeProvider, AppComponent2.this.userProvider, AppComponent2.this.dataStore, AppComponent2.this.remoteLogger, AppComponent2.this.dialogManager),
                        (Provider) dk.meldenia.coopplus.core.navigation.handlers.NavigationCoordinatorFactory.create(appNavigatorProvider, AppComponent2.this.navigationProvider2),
                        profileRepositoryProvider,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.authenticationManager);
            }

            @Override
            public void inject(QuickCoopMainFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class QuickCoopSubcomponentFactory implements dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.quickcoop.QuickCoopMainFragmentSubcomponent create(QuickCoopMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new QuickCoopSubcomponentImpl(instance);
            }
        }

        private final class RecipesSubcomponentImpl implements dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.recipes.ui.main.RecipesMainViewModel> viewModelProvider;

            private RecipesSubcomponentImpl(RecipesMainFragment instance) {
                initialize(instance);
            }

            private void initialize(RecipesMainFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.recipes.ui.main.MainViewModelFactory.create(
                        dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance(),
                        recipesRepositoryProvider);
            }

            @Override
            public void inject(RecipesMainFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.ui.main.MainFragmentInjector.injectViewModel(instance, viewModelProvider);
            }
        }

        private final class RecipesSubcomponentFactory implements dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.recipes.RecipesMainFragmentSubcomponent create(RecipesMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesSubcomponentImpl(instance);
            }
        }

        private final class RecipeSearchSubcomponentImpl implements dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent {
            private Provider<dk.meldenia.coopplus.recipes.injection.details.SearchViewModel> viewModelProvider;

            private RecipeSearchSubcomponentImpl(SearchFragment instance) {
                initialize(instance);
            }

            private void initialize(SearchFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.recipes.injection.details.DetailsFactory.create(
                        dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance(),
                        recipesRepositoryProvider,
                        dk.meldenia.coopplus.recipes.domain.OrderFactory.create(recipesRepositoryProvider),
                        dk.meldenia.coopplus.recipes.domain.PriceFactory.create(recipesRepositoryProvider),
                        dk.meldenia.coopplus.recipes.domain.SummaryFactory.create(recipesRepositoryProvider),
                        AppComponent2.this.stringResolver,
                        dk.meldenia.coopplus.recipes.RecipesTrackingFactory.create(AppComponent2.this.trackingManager, recipesRepositoryProvider),
                        AppComponent2.this.dialogManager);
            }

            @Override
            public void inject(SearchFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.injection.details.DetailsInjector.injectDetails(instance, viewModelProvider);
            }
        }

        private final class RecipeSearchSubcomponentFactory implements dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.recipes.RecipesHowToScreenSubcomponent create(SearchFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipeSearchSubcomponentImpl(instance);
            }
        }

        private final class RecipeCategoriesSubcomponentImpl implements dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent {
            private Provider<dk.meldenia.coopplus.recipes.injection.search.NovoViewModel> viewModelProvider;

            private RecipeCategoriesSubcomponentImpl(NovoFragment instance) {
                initialize(instance);
            }

            private void initialize(NovoFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.recipes.injection.search.SearchFactory.create(
                        dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance(),
                        recipesRepositoryProvider,
                        dk.meldenia.coopplus.recipes.domain.BasketFactory.create(recipesRepositoryProvider),
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.stringResolver);
            }

            @Override
            public void inject(NovoFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.injection.search.SearchInjector.injectSearch(instance, viewModelProvider);
            }
        }

        private final class RecipeCategoriesSubcomponentFactory implements dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.recipes.RecipesHowToItemSubcomponent create(NovoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipeCategoriesSubcomponentImpl(instance);
            }
        }

        private final class RecipeFavoritesSubcomponentImpl implements dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent {
            private Provider<dk.meldenia.coopplus.recipes.favorites.FavoritesViewModel> viewModelProvider;

            private RecipeFavoritesSubcomponentImpl(FavoritesFragment instance) {
                initialize(instance);
            }

            private void initialize(FavoritesFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.recipes.favorites.SessionFactory.create(
                        recipesRepositoryProvider,
                        dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance(),
                        dk.meldenia.coopplus.recipes.RecipesTrackingFactory.create(AppComponent2.this.trackingManager, recipesRepositoryProvider));
            }

            @Override
            public void inject(FavoritesFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.favorites.SessionInjector.injectSession(instance, viewModelProvider);
            }
        }

        private final class RecipeFavoritesSubcomponentFactory implements dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.recipes.RecipesHowToDoneSubcomponent create(FavoritesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipeFavoritesSubcomponentImpl(instance);
            }
        }

        private final class ScanPayIntroSubcomponentImpl implements dk.meldenia.coopplus.scanpay.StartQrSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.start.StartQrViewModel> viewModelProvider;

            private ScanPayIntroSubcomponentImpl(StartQrFragment instance) {
                initialize(instance);
            }

            private void initialize(StartQrFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.start.StartQrViewModelFactory.create(
                        scanPayController,
                        scanPayProvider,
                        AppComponent2.this.networkManager,
                        AppComponent2.this.stringResolver,
                        scanPayNavigatorProvider,
                        AppComponent2.this.dialogManager,
                        consentStore,
                        scanPayStartNavigatorProvider,
                        dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreRepositoryFactory.create(unMannedStoreWebServiceProvider, dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreSessionFactory.create(scanPayController), dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreCacheFactory.create(AppComponent2.this.context)),
                        dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreControllerFactory.create(dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreCacheFactory.create(AppComponent2.this.context)),
                        dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreCacheFactory.create(AppComponent2.this.context),
                        dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreSessionFactory.create(scanPayController),
                        AppComponent2.this.trackingManager,
                        AppComponent2.this.featureFlags,
                        AppComponent2.this.remoteLogger,
                        AppComponent2.this.scannerProvider,
                        AppComponent2.this.scannedCodeResolver,
                        AppComponent2.this.permissionChecker);
            }

            @Override
            public void inject(StartQrFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.start.StartQrMembersInjector.injectViewModel(instance, viewModelProvider);
            }
        }

        private final class ScanPayIntroSubcomponentFactory implements dk.meldenia.coopplus.scanpay.StartQrSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.StartQrSubcomponent create(StartQrFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayIntroSubcomponentImpl(instance);
            }
        }

        private final class ScanPayActivationSubcomponentImpl implements dk.meldenia.coopplus.scanpay.CheckInSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.selfscan.ScanPayCheckInPresenter> viewModelProvider;

            private ScanPayActivationSubcomponentImpl(CheckInFragment instance) {
                initialize(instance);
            }

            private void initialize(CheckInFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.selfscan.CheckInPresenterFactory.create(
                        scanPayController,
                        scanPayConfigServiceProvider,
                        dk.meldenia.coopplus.scanpay.selfscan.location.LocationServiceFactory.create(dk.meldenia.coopplus.core.services.LocationProviderFactory.create(AppComponent2.this.playServicesChecker, AppComponent2.this.context), AppComponent2.this.powerManager, storeProvider),
                        dk.meldenia.coopplus.scanpay.core.payment.PaymentCheckoutFactory.create(paymentRepository, mobilePayGateway, accountRepository, AppComponent2.this.dialogManager),
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.remoteLogger,
                        AppComponent2.this.stringResolver,
                        AppComponent2.this.trackingManager,
                        AppComponent2.this.permissionChecker);
            }

            @Override
            public void inject(CheckInFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.selfscan.CheckInFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class ScanPayActivationSubcomponentFactory implements dk.meldenia.coopplus.scanpay.CheckInSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.CheckInSubcomponent create(CheckInFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayActivationSubcomponentImpl(instance);
            }
        }

        private final class ScanPayCheckoutSubcomponentImpl implements dk.meldenia.coopplus.scanpay.CheckOutSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.selfscan.SelfScanViewModel> viewModelProvider;

            private ScanPayCheckoutSubcomponentImpl(CheckOutFragment instance) {
                initialize(instance);
            }

            private void initialize(CheckOutFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.selfscan.CheckOutPresenterFactory.create(
                        scanPayController,
                        scanPayConfigServiceProvider,
                        scanPayNavigatorProvider,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.trackingManager,
                        AppComponent2.this.featureFlags,
                        AppComponent2.this.remoteLogger,
                        AppComponent2.this.stringResolver,
                        AppComponent2.this.scannerProvider,
                        AppComponent2.this.scannedCodeResolver,
                        AppComponent2.this.permissionChecker);
            }

            @Override
            public void inject(CheckOutFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.selfscan.CheckOutFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class ScanPayCheckoutSubcomponentFactory implements dk.meldenia.coopplus.scanpay.CheckOutSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.CheckOutSubcomponent create(CheckOutFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayCheckoutSubcomponentImpl(instance);
            }
        }

        private final class ScanPayHelpSubcomponentImpl implements dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.selfscan.ScanPayNavViewModel> viewModelProvider;

            private ScanPayHelpSubcomponentImpl(CheckOutHelpFragment instance) {
                initialize(instance);
            }

            private void initialize(CheckOutHelpFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.selfscan.CheckOutHelpPresenterFactory.create(
                        scanPayNavigatorProvider);
            }

            @Override
            public void inject(CheckOutHelpFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.selfscan.CheckOutHelpFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class ScanPayHelpSubcomponentFactory implements dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.CheckOutHelpSubcomponent create(CheckOutHelpFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayHelpSubcomponentImpl(instance);
            }
        }

        private final class ScanPaySuccessSubcomponentImpl implements dk.meldenia.coopplus.scanpay.SuccessSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.success.SuccessViewModel> viewModelProvider;

            private ScanPaySuccessSubcomponentImpl(dk.meldenia.coopplus.scanpay.success.SuccessFragment instance) {
                initialize(instance);
            }

            private void initialize(dk.meldenia.coopplus.scanpay.success.SuccessFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.success.SuccessViewModelFactory.create(
                        scanPayController,
                        scanPayProvider,
                        scanPayNavigatorProvider,
                        scanPayStartNavigatorProvider,
                        AppComponent2.this.stringResolver,
                        dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreControllerFactory.create(dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStoreCacheFactory.create(AppComponent2.this.context)),
                        AppComponent2.this.featureFlags);
            }

            @Override
            public void inject(dk.meldenia.coopplus.scanpay.success.SuccessFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.success.SuccessFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class ScanPaySuccessSubcomponentFactory implements dk.meldenia.coopplus.scanpay.SuccessSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.SuccessSubcomponent create(dk.meldenia.coopplus.scanpay.success.SuccessFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPaySuccessSubcomponentImpl(instance);
            }
        }

        private final class ScanPayStoreSelectSubcomponentImpl implements dk.meldenia.coopplus.scanpay.ScanSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel> viewModelProvider;

            private ScanPayStoreSelectSubcomponentImpl(StoreChooserDialog instance) {
                initialize(instance);
            }

            private void initialize(StoreChooserDialog instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.selfscan.location.SelfScanFactory.create(storeProvider);
            }

            @Override
            public void inject(StoreChooserDialog instance) {
                dk.meldenia.coopplus.scanpay.selfscan.location.SelfScanMembersInjector.injectService(instance, viewModelProvider);
            }
        }

        private final class ScanPayStoreSelectSubcomponentFactory implements dk.meldenia.coopplus.scanpay.ScanSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.ScanSubcomponent create(StoreChooserDialog instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayStoreSelectSubcomponentImpl(instance);
            }
        }

        private final class ScanPayScannerSubcomponentImpl implements dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent {
            private Provider<dk.meldenia.coopplus.scanpay.injection.StandaloneScanViewModel> viewModelProvider;

            private ScanPayScannerSubcomponentImpl(StandaloneScanFragment instance) {
                initialize(instance);
            }

            private void initialize(StandaloneScanFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.scanpay.injection.ScanPayViewModelFactory.create(
                        basketManager,
                        scanPayController,
                        AppComponent2.this.dialogManager,
                        AppComponent2.this.trackingManager,
                        AppComponent2.this.featureFlags,
                        AppComponent2.this.remoteLogger,
                        AppComponent2.this.scannerProvider,
                        AppComponent2.this.scannedCodeResolver,
                        AppComponent2.this.permissionChecker);
            }

            @Override
            public void inject(StandaloneScanFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.scanpay.injection.ScanPayMembersInjector.injectPresenter(instance, viewModelProvider);
            }
        }

        private final class ScanPayScannerSubcomponentFactory implements dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.StandaloneScanSubcomponent create(StandaloneScanFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ScanPayScannerSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListHomeSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel> viewModelProvider;

            private ShoppingListHomeSubcomponentImpl(ShoppingListOverviewFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListOverviewFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewPresenterFactory.create(
                        shoppingListRepository,
                        offersCore,
                        rewardGiftsRepositoryProvider,
                        storePreferencesProvider,
                        dk.meldenia.coopplus.shoppinglist.data.ShoppingListPreferencesFactory.create(AppComponent2.this.sharedPreferences),
                        AppComponent2.this.stringResolver,
                        AppComponent2.this.hintManager,
                        AppComponent2.this.trackingManager,
                        shoppingListFeatureCallbacksProvider,
                        shoppingListNavigatorProvider,
                        AppComponent2.this.dialogManager);
            }

            @Override
            public void inject(ShoppingListOverviewFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragmentMembersInjector.injectNavigator(instance, AppComponent2.this.backgroundImageProvider.get());
                dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragmentMembersInjector.injectTracker(instance, AppComponent2.this.imageLoader.get());
                dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragmentMembersInjector.injectPresenterProvider(instance, viewModelProvider);
            }
        }

        private final class ShoppingListHomeSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListOverviewFragmentSubcomponent create(ShoppingListOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListHomeSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListItemsSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel> viewModelProvider;

            private ShoppingListItemsSubcomponentImpl(AddTextFragment instance) {
                initialize(instance);
            }

            private void initialize(AddTextFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListViewModelFactory.create(
                        shoppingListRepository,
                        AppComponent2.this.trackingManager);
            }

            @Override
            public void inject(AddTextFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListScreenInjector.injectViewModel(instance, viewModelProvider);
            }
        }

        private final class ShoppingListItemsSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListSubcomponent create(AddTextFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListItemsSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListEditSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditViewModel> viewModelProvider;

            private ShoppingListEditSubcomponentImpl(ShoppingListEditItemFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListEditItemFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditViewModelFactory.create(
                        shoppingListRepository,
                        rewardGiftsRepositoryProvider,
                        AppComponent2.this.stringResolver,
                        shoppingListFeatureCallbacksProvider,
                        AppComponent2.this.dialogManager,
                        shoppingListNavigatorProvider,
                        AppComponent2.this.trackingManager);
            }

            @Override
            public void inject(ShoppingListEditItemFragment instance) {
                dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditItemFragmentMembersInjector.injectViewModelProvider(instance, viewModelProvider);
            }
        }

        private final class ShoppingListEditSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListEditItemFragmentSubcomponent create(ShoppingListEditItemFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListEditSubcomponentImpl(instance);
            }
        }

        private final class StoreFinderSubcomponentImpl implements dk.meldenia.coopplus.storefinder.StoreFinderMapComponent {
            private Provider<dk.meldenia.coopplus.storefinder.map.StoreMapViewModel> viewModelProvider;

            private StoreFinderSubcomponentImpl(StoreFinderMapFragment instance) {
                initialize(instance);
            }

            private void initialize(StoreFinderMapFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.storefinder.map.StoreFinderMapViewModel_Factory.create(
                        dk.meldenia.coopplus.stores.factory.StoresViewModelFactory.create(storeProvider),
                        storeProvider,
                        storeFinderNavigatorProvider,
                        AppComponent2.this.dialogManager,
                        dk.meldenia.coopplus.storefinder.preferences.StoreFactory.create(AppComponent2.this.context),
                        AppComponent2.this.userProvider,
                        AppComponent2.this.stringResolver);
            }

            @Override
            public void inject(StoreFinderMapFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment_MembersInjector.injectAnalytics(instance, AppComponent2.this.imageLoader.get());
                dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment_MembersInjector.injectLocationProvider(instance, dk.meldenia.coopplus.core.services.LocationProviderFactory.create(AppComponent2.this.playServicesChecker, AppComponent2.this.context).get());
                dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment_MembersInjector.injectErrorHandler(instance, AppComponent2.this.permissionChecker.get());
                dk.meldenia.coopplus.storefinder.map.StoreFinderMapFragment_MembersInjector.injectChildInjector(instance, viewModelProvider);
            }
        }

        private final class StoreFinderSubcomponentFactory implements dk.meldenia.coopplus.storefinder.StoreFinderMapComponent.Builder {
            @Override
            public dk.meldenia.coopplus.storefinder.StoreFinderMapComponent create(StoreFinderMapFragment instance) {
                Preconditions.checkNotNull(instance);
                return new StoreFinderSubcomponentImpl(instance);
            }
        }

        /**
         * This injector combines scan-pay providers from the enclosing subcomponent with app-level
         * string and helper providers. For that reason it is an inner class and not a standalone
         * one.
         */
        private final class VerificationInjector implements VerificationSubcomponent {
            private Provider<VerificationViewModel> verificationPresenterProvider;

            //noinspection WeakerAccess
            private VerificationInjector(VerificationFragment instance) {
                initVerification(instance);
            }

            private void initVerification(VerificationFragment fragment) {
                this.verificationPresenterProvider = VerificationViewModelFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , MainSubcomponentImpl.this.scanPayNavigatorProvider
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.drawableResources
                );
            }

            private VerificationFragment injectMembers(VerificationFragment fragment) {
                // Every fragment injector follows the same order: first the tracker, resolved now
                // through get(), then the view model Provider, resolved later by the fragment.
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                VerificationFragmentInjector.injectViewModelProvider(fragment, verificationPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(VerificationFragment fragment) {
                injectMembers(fragment);
            }
        }

        private final class VerificationFactory implements VerificationSubcomponent.Builder {
            @Override
            public VerificationSubcomponent create(VerificationFragment instance) {
                Preconditions.checkNotNull(instance);
                // Each create call returns a fresh injector. The providers set up in its
                // initializer therefore belong to that injector and are not shared with injectors
                // from other create calls.
                return new VerificationInjector(instance);
            }
        }

        private final class SelfCheckoutBasketInjector implements SelfCheckoutBasketSubcomponent {
            private Provider<SelfCheckoutBasketViewModel> selfCheckoutBasketPresenterProvider;

            //noinspection WeakerAccess
            private SelfCheckoutBasketInjector(SelfCheckoutBasketFragment instance) {
                initSelfCheckoutBasket(instance);
            }

            private void initSelfCheckoutBasket(SelfCheckoutBasketFragment fragment) {
                this.selfCheckoutBasketPresenterProvider = SelfCheckoutBasketPresenterFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , AppComponent2.this.dialogManager
                );
            }

            private SelfCheckoutBasketFragment injectSelfCheckoutBasket(SelfCheckoutBasketFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SelfCheckoutBasketMembersInjector.injectPresenter(fragment, selfCheckoutBasketPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(SelfCheckoutBasketFragment fragment) {
                injectSelfCheckoutBasket(fragment);
            }
        }

        private final class SelfCheckoutBasketFactory implements SelfCheckoutBasketSubcomponent.Builder {
            @Override
            public SelfCheckoutBasketSubcomponent create(SelfCheckoutBasketFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfCheckoutBasketInjector(instance);
            }
        }

        private final class SelfCheckoutCheckInInjector implements SelfCheckoutCheckInSubcomponent {
            /**
             * This Provider is an intermediate dependency. No fragment receives it directly; it is
             * fed only into the check-in view model factory below.
             */
            private Provider<PaymentOptionsChecker> selfCheckoutCheckInPresenterProvider;

            private Provider<SelfCheckoutCheckInViewModel> selfCheckoutCheckInViewModelProvider;

            //noinspection WeakerAccess
            private SelfCheckoutCheckInInjector(SelfCheckoutCheckInFragment instance) {
                initSelfCheckoutCheckIn(instance);
            }

            /**
             * The payment options checker depends only on subcomponent-level repositories and
             * gateways plus the app dialog presenter. This is why it can be built before the view
             * model that uses it.
             */
            private void initSelfCheckoutCheckIn(SelfCheckoutCheckInFragment fragment) {
                this.selfCheckoutCheckInPresenterProvider = PaymentCheckoutFactory.create(
                    MainSubcomponentImpl.this.paymentRepository
                        , MainSubcomponentImpl.this.mobilePayGateway
                        , MainSubcomponentImpl.this.accountRepository
                        , AppComponent2.this.dialogManager
                );

                // The check-in view model factory receives selfCheckoutCheckInPresenterProvider,
                // which is assigned in the statement above. That assignment has to run first. If
                // the two statements were swapped, the factory would be given the field while it
                // is still null.
                this.selfCheckoutCheckInViewModelProvider = SelfCheckoutCheckInPresenterFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , selfCheckoutCheckInPresenterProvider
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.dialogManager
                    , AppComponent2.this.remoteLogger
                    , AppComponent2.this.trackingManager
                );
            }

            private SelfCheckoutCheckInFragment injectSelfCheckoutCheckIn(
                SelfCheckoutCheckInFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SelfCheckoutCheckInMembersInjector.injectPresenter(fragment, selfCheckoutCheckInViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SelfCheckoutCheckInFragment fragment) {
                injectSelfCheckoutCheckIn(fragment);
            }
        }

        private final class SelfCheckoutCheckInFactory
            implements SelfCheckoutCheckInSubcomponent.Builder {
            @Override
            public SelfCheckoutCheckInSubcomponent create(SelfCheckoutCheckInFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfCheckoutCheckInInjector(instance);
            }
        }

        private final class SelfScanBasketInjector implements dk.meldenia.coopplus.scanpay.BasketSubcomponent {
            private Provider<BasketViewModel> basketViewModelProvider;

            //noinspection WeakerAccess
            private SelfScanBasketInjector(BasketContentFragment instance) {
                initBasket(instance);
            }

            private void initBasket(BasketContentFragment fragment) {
                this.basketViewModelProvider = BasketFactory.create(
                    MainSubcomponentImpl.this.scanPayController
                    , MainSubcomponentImpl.this.scanPayNavigatorProvider
                    , MainSubcomponentImpl.this.basketManager
                    , AppComponent2.this.colorResources
                    , AppComponent2.this.stringResolver
                    , AppComponent2.this.dialogManager
                    , MainSubcomponentImpl.this.scanPayProvider
                    , AppComponent2.this.trackingManager
                );
            }

            private BasketContentFragment injectBasket(BasketContentFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketMembersInjector.injectProvider(fragment, basketViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BasketContentFragment fragment) {
                injectBasket(fragment);
            }
        }

        private final class SelfScanBasketFactory implements dk.meldenia.coopplus.scanpay.BasketSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.scanpay.BasketSubcomponent create(BasketContentFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfScanBasketInjector(instance);
            }
        }

        private final class SelfScanBasketWorkerInjector implements BasketScanSubcomponent {
            private Provider<BasketScanViewModel> basketWorkerViewModelProvider;

            //noinspection WeakerAccess
            private SelfScanBasketWorkerInjector(BasketScanFragment instance) {
                initBasketWorker(instance);
            }

            private void initBasketWorker(BasketScanFragment fragment) {
                // The scan view model takes the scanner, code resolver and permission checker from
                // the app level. A scan screen therefore depends on those app-wide fields having
                // been set before this injector is created.
                this.basketWorkerViewModelProvider = BasketScannerFactory
                    .create(
                        MainSubcomponentImpl.this.basketManager
                        , MainSubcomponentImpl.this.scanPayController
                        , MainSubcomponentImpl.this.scanPayNavigatorProvider
                        , AppComponent2.this.dialogManager
                        , AppComponent2.this.trackingManager
                        , AppComponent2.this.featureFlags
                        , AppComponent2.this.remoteLogger
                        , AppComponent2.this.scannerController
                        , AppComponent2.this.scannedCodeResolver
                        , AppComponent2.this.permissionChecker
                    );
            }

            private BasketScanFragment injectBasketWorker(BasketScanFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketScannerMembersInjector.injectProvider(fragment, basketWorkerViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BasketScanFragment fragment) {
                injectBasketWorker(fragment);
            }
        }

        private final class SelfScanBasketWorkerFactory implements BasketScanSubcomponent.Builder {
            @Override
            public BasketScanSubcomponent create(BasketScanFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SelfScanBasketWorkerInjector(instance);
            }
        }

        private final class BasketOverviewInjector implements BasketOverviewSubcomponent {
            private Provider<BasketOverviewViewModel> basketOverviewViewModelProvider;

            //noinspection WeakerAccess
            private BasketOverviewInjector(BasketOverviewFragment instance) {
                initBasketOverview(instance);
            }

            private void initBasketOverview(BasketOverviewFragment fragment) {
                this.basketOverviewViewModelProvider = BasketOverviewViewModelFactory.create(
                    AppComponent2.this.featureFlags
                    , AppComponent2.this.dialogManager
                    , AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.basketManager
                );
            }

            private BasketOverviewFragment injectBasketOverview(BasketOverviewFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                BasketOverviewFragmentMembersInjector.injectViewModel(fragment, basketOverviewViewModelProvider);
                // This is the only fragment here that receives a third member besides tracker and
                // view model. The scan-pay tracker is resolved with get() during injection, like
                // the general tracker above.
                BasketOverviewFragmentMembersInjector.injectTracker(fragment, (dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks) MainSubcomponentImpl.this.scanPayStartNavigatorProvider.get());
                return fragment;
            }

            @Override
            public void inject(BasketOverviewFragment fragment) {
                injectBasketOverview(fragment);
            }
        }

        private final class BasketOverviewFactory implements BasketOverviewSubcomponent.Builder {
            @Override
            public BasketOverviewSubcomponent create(BasketOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BasketOverviewInjector(instance);
            }
        }

        private final class ShoppingListItemsSelectionFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListItemsSelectionFragmentSubcomponentImpl(ShoppingListItemsSelectionFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListItemsSelectionFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionPresenterFactory.create(
                    MainSubcomponentImpl.this.shoppingListRepository
                    , MainSubcomponentImpl.this.shoppingListNavigatorProvider
                    , AppComponent2.this.dialogManager
                );
            }

            private ShoppingListItemsSelectionFragment injectShoppingListItemsSelectionFragment(ShoppingListItemsSelectionFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListItemsSelectionFragment fragment) {
                injectShoppingListItemsSelectionFragment(fragment);
            }
        }

        private final class ShoppingListItemsSelectionFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListItemsSelectionFragmentSubcomponent create(ShoppingListItemsSelectionFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListItemsSelectionFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListShareIntroFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.sharing.SharingIntroViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListShareIntroFragmentSubcomponentImpl(ShoppingListShareIntroFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListShareIntroFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroPresenterFactory.create(
                    MainSubcomponentImpl.this.shoppingListNavigatorProvider
                );
            }

            private ShoppingListShareIntroFragment injectShoppingListShareIntroFragment(ShoppingListShareIntroFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareIntroFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListShareIntroFragment fragment) {
                injectShoppingListShareIntroFragment(fragment);
            }
        }

        private final class ShoppingListShareIntroFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListShareIntroFragmentSubcomponent create(ShoppingListShareIntroFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListShareIntroFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListOptionsFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel> viewModelProvider;

            private ShoppingListOptionsFragmentSubcomponentImpl(dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment instance) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.options.SharingViewModelFactory.create(
                        shoppingListRepository, AppComponent2.this.trackingManager);
            }

            @Override
            public void inject(dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment instance) {
                dk.meldenia.coopplus.shoppinglist.options.SharingMembersInjector.injectSessionProvider(instance, viewModelProvider);
            }
        }

        private final class ShoppingListOptionsFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListOptionsFragmentSubcomponent create(dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListOptionsFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListShareFlowFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.sharing.ShareStartViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListShareFlowFragmentSubcomponentImpl(ShoppingListShareFlowFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListShareFlowFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareFlowPresenterFactory.create(
                    AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.shoppingListRepository
                    , MainSubcomponentImpl.this.shoppingListNavigatorProvider
                    , AppComponent2.this.dialogManager
                );
            }

            private ShoppingListShareFlowFragment injectShoppingListShareFlowFragment(ShoppingListShareFlowFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareFlowFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListShareFlowFragment fragment) {
                injectShoppingListShareFlowFragment(fragment);
            }
        }

        private final class ShoppingListShareFlowFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListShareFlowFragmentSubcomponent create(ShoppingListShareFlowFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListShareFlowFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListShareCodeFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListShareCodeFragmentSubcomponentImpl(ShoppingListShareCodeFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListShareCodeFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodePresenterFactory.create(
                    MainSubcomponentImpl.this.shoppingListRepository
                    , MainSubcomponentImpl.this.shoppingListNavigatorProvider
                    , AppComponent2.this.dialogManager
                );
            }

            private ShoppingListShareCodeFragment injectShoppingListShareCodeFragment(ShoppingListShareCodeFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListShareCodeFragment fragment) {
                injectShoppingListShareCodeFragment(fragment);
            }
        }

        private final class ShoppingListShareCodeFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeFragmentSubcomponent create(ShoppingListShareCodeFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListShareCodeFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListShareCodeChooseFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListShareCodeChooseFragmentSubcomponentImpl(ShoppingListShareCodeChooseFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListShareCodeChooseFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChoosePresenterFactory.create(
                    MainSubcomponentImpl.this.shoppingListRepository
                    , MainSubcomponentImpl.this.shoppingListNavigatorProvider
                    , AppComponent2.this.dialogManager
                );
            }

            private ShoppingListShareCodeChooseFragment injectShoppingListShareCodeChooseFragment(ShoppingListShareCodeChooseFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListShareCodeChooseFragment fragment) {
                injectShoppingListShareCodeChooseFragment(fragment);
            }
        }

        private final class ShoppingListShareCodeChooseFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeChooseFragmentSubcomponent create(ShoppingListShareCodeChooseFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListShareCodeChooseFragmentSubcomponentImpl(instance);
            }
        }

        private final class ShoppingListShareCodeConfirmationFragmentSubcomponentImpl implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel> viewModelProvider;

            //noinspection WeakerAccess
            private ShoppingListShareCodeConfirmationFragmentSubcomponentImpl(ShoppingListShareCodeConfirmationFragment instance) {
                initialize(instance);
            }

            private void initialize(ShoppingListShareCodeConfirmationFragment fragment) {
                this.viewModelProvider = dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationPresenterFactory.create(
                    AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.shoppingListNavigatorProvider
                );
            }

            private ShoppingListShareCodeConfirmationFragment injectShoppingListShareCodeConfirmationFragment(ShoppingListShareCodeConfirmationFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ShoppingListShareCodeConfirmationFragment fragment) {
                injectShoppingListShareCodeConfirmationFragment(fragment);
            }
        }

        private final class ShoppingListShareCodeConfirmationFragmentSubcomponentFactory implements dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.shoppinglist.ShoppingListShareCodeConfirmationFragmentSubcomponent create(ShoppingListShareCodeConfirmationFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ShoppingListShareCodeConfirmationFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * The fragment given to the constructor is not kept. Its only use is the null check in the
         * builder. Injection adds just the tracker, so the same code serves every sandbox screen
         * that has no view model.
         */
        private final class SandboxMoneyInjector implements SandboxMoneySubcomponent {
            //noinspection WeakerAccess
            private SandboxMoneyInjector(SandboxMoneyFragment instance) {
            }

            private SandboxMoneyFragment injectSandboxMoney(SandboxMoneyFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxMoneyFragment fragment) {
                injectSandboxMoney(fragment);
            }
        }

        private final class SandboxMoneyFactory implements SandboxMoneySubcomponent.Builder {
            @Override
            public SandboxMoneySubcomponent create(SandboxMoneyFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxMoneyInjector(instance);
            }
        }

        private final class SandboxAlertsInjector implements SandboxAlertsSubcomponent {
            //noinspection WeakerAccess
            private SandboxAlertsInjector(SandboxAlertsFragment instance) {
            }

            private SandboxAlertsFragment injectSandboxAlerts(SandboxAlertsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxAlertsFragment fragment) {
                injectSandboxAlerts(fragment);
            }
        }

        private final class SandboxAlertsFactory implements SandboxAlertsSubcomponent.Builder {
            @Override
            public SandboxAlertsSubcomponent create(SandboxAlertsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxAlertsInjector(instance);
            }
        }

        private final class SandboxInputFieldsInjector
            implements SandboxInputFieldsSubcomponent {
            //noinspection WeakerAccess
            private SandboxInputFieldsInjector(SandboxInputFieldsFragment instance) {
            }

            private SandboxInputFieldsFragment injectSandboxInputFields(
                SandboxInputFieldsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxInputFieldsFragment fragment) {
                injectSandboxInputFields(fragment);
            }
        }

        private final class SandboxInputFieldsFactory
            implements SandboxInputFieldsSubcomponent.Builder {
            @Override
            public SandboxInputFieldsSubcomponent create(SandboxInputFieldsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxInputFieldsInjector(instance);
            }
        }

        private final class SandboxButtonsInjector implements SandboxButtonsSubcomponent {
            //noinspection WeakerAccess
            private SandboxButtonsInjector(SandboxButtonsFragment instance) {
            }

            private SandboxButtonsFragment injectSandboxButtons(SandboxButtonsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                return fragment;
            }

            @Override
            public void inject(SandboxButtonsFragment fragment) {
                injectSandboxButtons(fragment);
            }
        }

        private final class SandboxButtonsFactory implements SandboxButtonsSubcomponent.Builder {
            @Override
            public SandboxButtonsSubcomponent create(SandboxButtonsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxButtonsInjector(instance);
            }
        }

        private final class SandboxMainInjector implements SandboxMainSubcomponent {
            private Provider<SandboxMainViewModel> sandboxMainPresenterProvider;

            //noinspection WeakerAccess
            private SandboxMainInjector(SandboxMainFragment instance) {
                initSandboxMain(instance);
            }

            private void initSandboxMain(SandboxMainFragment fragment) {
                this.sandboxMainPresenterProvider =
                    MainViewModelFactory.create(MainSubcomponentImpl.this.sandboxNavigatorProvider);
            }

            private SandboxMainFragment injectSandboxMain(SandboxMainFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                SandboxMainFragmentInjector.injectProvider(fragment, sandboxMainPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(SandboxMainFragment fragment) {
                injectSandboxMain(fragment);
            }
        }

        private final class SandboxMainFactory implements SandboxMainSubcomponent.Builder {
            @Override
            public SandboxMainSubcomponent create(SandboxMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SandboxMainInjector(instance);
            }
        }

        private final class RecipesVideoInjector implements RecipesVideoFragmentSubcomponent {
            //noinspection WeakerAccess
            private RecipesVideoInjector(RecipesVideoFragment instance) {
            }

            private RecipesVideoFragment injectRecipesVideo(RecipesVideoFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                // The factory is created on every inject call instead of once in the constructor
                // as in the other injectors. It takes no dependencies, so there is nothing to hold
                // between calls.
                VideoFragmentInjector.injectViewModel(fragment, VideoViewModelFactory.getInstance());
                return fragment;
            }

            @Override
            public void inject(RecipesVideoFragment fragment) {
                injectRecipesVideo(fragment);
            }
        }

        private final class RecipesVideoFactory implements RecipesVideoFragmentSubcomponent.Builder {
            @Override
            public RecipesVideoFragmentSubcomponent create(RecipesVideoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesVideoInjector(instance);
            }
        }

        /**
         * Despite its name, this injector serves HowToFragment and wires in HowToViewModel.
         */
        private final class RecipesDetailsHeaderInjector implements RecipesDetailsActivitySubcomponent {
            private Provider<HowToViewModel> recipesDetailsHeaderPresenterProvider;

            //noinspection WeakerAccess
            private RecipesDetailsHeaderInjector(HowToFragment instance) {
                initRecipesDetailsHeader(instance);
            }

            private void initRecipesDetailsHeader(HowToFragment detailsFragment) {
                recipesDetailsHeaderPresenterProvider =
                    DetailsViewModelFactory.create(AppComponent2.this.stringResolver);
            }

            private HowToFragment injectRecipesDetailsHeader(HowToFragment detailsFragment) {
                FragmentTrackingMembersInjector.injectTracker(detailsFragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.ui.details.howto.DetailsFragmentInjector.injectViewModel(detailsFragment , recipesDetailsHeaderPresenterProvider);
                return detailsFragment;
            }

            @Override
            public void inject(HowToFragment fragment) {
                injectRecipesDetailsHeader(fragment);
            }
        }

        private final class RecipesDetailsHeaderFactory
            implements RecipesDetailsActivitySubcomponent.Builder {
            @Override
            public RecipesDetailsActivitySubcomponent create(HowToFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesDetailsHeaderInjector(instance);
            }
        }

        /**
         * Despite its name, this injector serves IngredientsFragment and wires in
         * IngredientsViewModel.
         */
        private final class RecipesSettingsInjector implements RecipesDetailsVideoSubcomponent {
            private Provider<IngredientsViewModel> recipesSettingsPresenterProvider;

            //noinspection WeakerAccess
            private RecipesSettingsInjector(IngredientsFragment instance) {
                initRecipesSettings(instance);
            }

            private void initRecipesSettings(IngredientsFragment fragment) {
                this.recipesSettingsPresenterProvider = WiringViewModelFactory.create(
                    AppComponent2.this.featureFlags
                    , MainSubcomponentImpl.this.shoppingListGateway
                    , AppComponent2.this.stringResolver
                    , MainSubcomponentImpl.this.shoppingListGateway
                    , AppComponent2.this.dialogManager
                    , dk.meldenia.coopplus.recipes.RecipesTrackingFactory.create(AppComponent2.this.trackingManager, MainSubcomponentImpl.this.recipesRepositoryProvider)
                );
            }

            private IngredientsFragment injectRecipesSettings(IngredientsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                WiringFragmentInjector.injectViewModel(fragment, recipesSettingsPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(IngredientsFragment fragment) {
                injectRecipesSettings(fragment);
            }
        }

        private final class RecipesSettingsFactory
            implements RecipesDetailsVideoSubcomponent.Builder {
            @Override
            public RecipesDetailsVideoSubcomponent create(IngredientsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesSettingsInjector(instance);
            }
        }

        /**
         * This injector builds GetRecipeUseCase for the details view model. The repository
         * provider is passed both to the use case and to the view model directly.
         */
        private final class RecipesDetailsInjector implements RecipesDetailsFragmentSubcomponent {
            private Provider<GetRecipeUseCase> recipesDomainProvider;

            private Provider<RecipeDetailsViewModel> recipesDetailsPresenterProvider;

            //noinspection WeakerAccess
            private RecipesDetailsInjector(RecipesDetailsFragment instance) {
                initRecipesDetails(instance);
            }

            private void initRecipesDetails(RecipesDetailsFragment fragment) {
                this.recipesDomainProvider = ItemFactory.create(MainSubcomponentImpl.this.recipesRepositoryProvider);
                // recipesDomainProvider is read here, so it must be assigned on the line before.
                // Moving that assignment below this one would pass null into the view model
                // factory.
                this.recipesDetailsPresenterProvider =
                    dk.meldenia.coopplus.recipes.ui.details.DetailsViewModelFactory.create(dk.meldenia.coopplus.recipes.factory.RecipeSearchFactory.getInstance()
                        , AppComponent2.this.stringResolver
                        , MainSubcomponentImpl.this.recipesRepositoryProvider
                        , recipesDomainProvider
                        , AppComponent2.this.dialogManager
                        , dk.meldenia.coopplus.recipes.RecipesTrackingFactory.create(AppComponent2.this.trackingManager, MainSubcomponentImpl.this.recipesRepositoryProvider)
                    );
            }

            private RecipesDetailsFragment injectRecipesDetails(RecipesDetailsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.recipes.ui.details.DetailsFragmentInjector.injectDetails(fragment, recipesDetailsPresenterProvider);
                return fragment;
            }

            @Override
            public void inject(RecipesDetailsFragment fragment) {
                injectRecipesDetails(fragment);
            }
        }

        private final class RecipesDetailsFactory implements RecipesDetailsFragmentSubcomponent.Builder {
            @Override
            public RecipesDetailsFragmentSubcomponent create(RecipesDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new RecipesDetailsInjector(instance);
            }
        }

        /**
         * Factory for the offers overview fragment's subcomponent, one per fragment instance.
         */
        private final class OffersOverviewSubcomponentBuilder implements OffersOverviewSubcomponent.Factory {
            @Override
            public OffersOverviewSubcomponent create(OffersOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OffersOverviewSubcomponentImpl(instance);
            }
        }

        /**
         * Per-fragment graph for OffersOverviewFragment. The view model goes in as a Provider, built
         * over the offers providers of this subcomponent.
         */
        private final class OffersOverviewSubcomponentImpl implements OffersOverviewSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.overview.OffersOverviewViewModel> offersOverviewViewModelProvider;

            private OffersOverviewSubcomponentImpl(OffersOverviewFragment instance) {
                this.offersOverviewViewModelProvider = dk.meldenia.coopplus.offers.overview.OffersOverviewFactory.create(accountsRepositoryProvider, AppComponent2.this.featureFlags, offersRouterProvider,
                        (Provider) offerSelectionActionsProvider, storePreferencesProvider, AppComponent2.this.stringResolver, AppComponent2.this.userProvider, loadOffersUseCaseProvider, epaperOffersStreamUseCaseProvider, offersTrackerProvider);
            }

            @Override
            public void inject(OffersOverviewFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.overview.OffersOverviewFragmentInjector.injectViewModel(instance, offersOverviewViewModelProvider);
            }
        }

        /**
         * Factory for the member offers page's subcomponent, one per fragment instance.
         */
        private final class OfferOverviewSubcomponentBuilder implements dk.meldenia.coopplus.offers.MemberOffersSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.offers.MemberOffersSubcomponent create(MemberOffersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new MemberOffersSubcomponentImpl(instance);
            }
        }

        /**
         * Per-fragment graph for MemberOffersFragment, over the offers providers of this
         * subcomponent.
         */
        private final class MemberOffersSubcomponentImpl implements dk.meldenia.coopplus.offers.MemberOffersSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.overview.member.MemberOffersViewModel> memberOffersViewModelProvider;

            private MemberOffersSubcomponentImpl(MemberOffersFragment instance) {
                this.memberOffersViewModelProvider = dk.meldenia.coopplus.offers.overview.member.PresenterFactory.create(dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository), offersRouterProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferReminderFactory.create(offersRepositoryProvider), dk.meldenia.coopplus.offers.domain.usecases.OfferUserFactory.create(offersRepositoryProvider, storeProvider, AppComponent2.this.userProvider),
                        infoCardsProvider, infoCardsRefresherProvider, offersTrackerProvider, AppComponent2.this.stringResolver, storePreferencesProvider, offerPreferencesProvider);
            }

            @Override
            public void inject(MemberOffersFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.overview.member.PresenterInjector.injectProvider(instance, memberOffersViewModelProvider);
            }
        }

        /**
         * Factory for the personal offers page's subcomponent, one per fragment instance.
         */
        private final class OverviewPageSubcomponentBuilder implements PersonalOffersSubcomponent.Factory {
            @Override
            public PersonalOffersSubcomponent create(PersonalOffersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OfferDetailComponent(instance);
            }
        }

        /**
         * Factory for the local offers page's subcomponent, one per fragment instance.
         */
        private final class OffersSubcomponentBuilder implements dk.meldenia.coopplus.offers.OfferLocalListSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.offers.OfferLocalListSubcomponent create(OfferLocalListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new OfferLocalListSubcomponentImpl(instance);
            }
        }

        /**
         * Per-fragment graph for OfferLocalListFragment, over the store offers of this
         * subcomponent.
         */
        private final class OfferLocalListSubcomponentImpl implements dk.meldenia.coopplus.offers.OfferLocalListSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.overview.items.LocalOffersViewModel> localOffersViewModelProvider;

            private OfferLocalListSubcomponentImpl(OfferLocalListFragment instance) {
                this.localOffersViewModelProvider = dk.meldenia.coopplus.offers.overview.items.HeaderFactory.create(dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository), AppComponent2.this.dialogManager,
                        offersRouterProvider, (Provider) offerSelectionActionsProvider, AppComponent2.this.trackingManager, dk.meldenia.coopplus.offers.domain.usecases.OfferTermsFactory.create(offersRepositoryProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferAvailabilityFactory.create(offersRepositoryProvider), storeProvider, profileRepositoryProvider, offersTrackerProvider, storePreferencesProvider, offerPreferencesProvider,
                        AppComponent2.this.stringResolver);
            }

            @Override
            public void inject(OfferLocalListFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.overview.items.HeaderInjector.injectViewModel(instance, localOffersViewModelProvider);
            }
        }

    /**
     * Factory for the bonus freemium fragment's subcomponent, one per fragment instance.
     */
    private final class BonusFreemiumSubcomponentFactory implements BonusFreemiumFragmentSubcomponent.Builder {
      @Override
      public BonusFreemiumFragmentSubcomponent create(BonusFreemiumFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BonusFreemiumSubcomponent(arg0);
      }
    }

    /**
     * Per-fragment graph for FoodAccountWizardFragment. The wizard state provider lives here, so
     * each wizard fragment gets its own.
     */
    private final class FoodAccountWizardSubcomponentImpl implements FoodAccountWizardFragmentSubcomponent {
      private Provider<WizardStateRepository> wizardStateProvider;

      private Provider<FoodAccountWizardPresenter> foodAccountWizardPresenterProvider;

      private FoodAccountWizardSubcomponentImpl(FoodAccountWizardFragment arg0) {
        initialize(arg0);
      }

      /**
       * Order matters. foodAccountWizardPresenterProvider takes wizardStateProvider as an
       * argument, so wizardStateProvider must be assigned first, or a null provider is captured.
       */
      private void initialize(final FoodAccountWizardFragment arg0) {
        // The three outer providers are read once, here. If MainSubcomponentImpl reassigns one of
        // them later, this subcomponent keeps the old reference.
        this.wizardStateProvider = FoodAccountStepProvider.create(paymentRepository, paymentCardStore, topUpManager);
        this.foodAccountWizardPresenterProvider = FoodAccountWizardPresenterFactory.create(AppComponent2.this.navigationController, wizardStateProvider, primeRepository, primeApi, remoteLog, stringResolver, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(FoodAccountWizardFragment arg0) {
        injectFoodAccountWizardFragment(arg0);
      }

      /**
       * The tracker is resolved right away with get(). The presenter is injected as a Provider, so
       * the fragment decides when, and how often, it is obtained.
       */
      private FoodAccountWizardFragment injectFoodAccountWizardFragment(FoodAccountWizardFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        FoodAccountWizardFragment_MembersInjector.injectPresenter(instance, foodAccountWizardPresenterProvider);
        return instance;
      }
    }

    private final class FoodAccountWizardSubcomponentFactory implements FoodAccountWizardFragmentSubcomponent.Builder {
      @Override
      public FoodAccountWizardFragmentSubcomponent create(FoodAccountWizardFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new FoodAccountWizardSubcomponentImpl(arg0);
      }
    }

    private final class ContactDetailsSubcomponentImpl implements ContactDetailsFragmentSubcomponent {
      private Provider<dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel> contactDetailsViewModelProvider;

      private ContactDetailsSubcomponentImpl(ContactDetailsFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final ContactDetailsFragment arg0) {
        this.contactDetailsViewModelProvider = dk.meldenia.coopplus.prime.foodaccount.wizard.verification.VerificationStateProvider.create(AppComponent2.this.navigationController, profileRepositoryProvider, topUpDataSource, primeApi, stringResolver);
      }

      @Override
      public void inject(ContactDetailsFragment arg0) {
        injectContactDetailsFragment(arg0);
      }

      private ContactDetailsFragment injectContactDetailsFragment(ContactDetailsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsMembersInjector.injectViewModel(instance, contactDetailsViewModelProvider);
        return instance;
      }
    }

    private final class ContactDetailsFragmentFactory implements ContactDetailsFragmentSubcomponent.Builder {
      @Override
      public ContactDetailsFragmentSubcomponent create(ContactDetailsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ContactDetailsSubcomponentImpl(arg0);
      }
    }

    private final class NemIdEnrollmentSubcomponentImpl implements NemIdEnrollmentFragmentSubcomponent {
      private Provider<dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdWebViewModel> nemIdWebViewModelProvider;

      private NemIdEnrollmentSubcomponentImpl(NemIdEnrollmentFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final NemIdEnrollmentFragment arg0) {
        this.nemIdWebViewModelProvider = dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentViewModelProvider.create(topUpDataSource, primeApi, stringResolver);
      }

      @Override
      public void inject(NemIdEnrollmentFragment arg0) {
        injectNemIdEnrollmentFragment(arg0);
      }

      private NemIdEnrollmentFragment injectNemIdEnrollmentFragment(NemIdEnrollmentFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentMembersInjector.injectViewModel(instance, nemIdWebViewModelProvider);
        return instance;
      }
    }

    private final class NemIdEnrollmentSubcomponentFactory implements NemIdEnrollmentFragmentSubcomponent.Factory {
      @Override
      public NemIdEnrollmentFragmentSubcomponent create(NemIdEnrollmentFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new NemIdEnrollmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for TransactionDetailsFragment. It mixes topUpDataSource from the
     * enclosing subcomponent with the root's formatters and context.
     */
    private final class TransactionDetailsSubcomponentImpl implements TransactionDetailsSubcomponent {
      private Provider<StatementDetailsViewModel> statementDetailsViewModelProvider;

      private TransactionDetailsSubcomponentImpl(TransactionDetailsFragment arg0) {
        initialize(arg0);
      }

      /**
       * Runs once from the constructor. Every provider read here must already be assigned in its
       * owner, or a null is captured.
       */
      private void initialize(final TransactionDetailsFragment arg0) {
        this.statementDetailsViewModelProvider = TransactionDetailsPresenterFactory.create(topUpDataSource, currencyProvider, numberFormatter, stringResolver);
      }

      @Override
      public void inject(TransactionDetailsFragment arg0) {
        injectTransactionDetailsFragment(arg0);
      }

      /**
       * Same injection order as the other fragments: the tracker instance first, then the
       * presenter Provider.
       */
      private TransactionDetailsFragment injectTransactionDetailsFragment(TransactionDetailsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        TransactionDetailsFragment_MembersInjector.injectPresenter(instance, statementDetailsViewModelProvider);
        return instance;
      }
    }

    private final class TransactionDetailsSubcomponentFactory implements TransactionDetailsSubcomponent.Factory {
      @Override
      public TransactionDetailsSubcomponent create(TransactionDetailsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TransactionDetailsSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for TransactionsFragment. It holds only the history presenter provider.
     */
    private final class TransactionsSubcomponentImpl implements TransactionsFragmentSubcomponent {
      private Provider<FoodAccountHistoryPresenter> historyPresenterProvider;

      private TransactionsSubcomponentImpl(TransactionsFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final TransactionsFragment arg0) {
        this.historyPresenterProvider = TransactionsPresenterFactory.create(topUpDataSource, primeApi, primeRepository, stringResolver);
      }

      @Override
      public void inject(TransactionsFragment arg0) {
        injectTransactionsFragment(arg0);
      }

      /**
       * The tracker is resolved eagerly with get(). The history presenter is handed over as a
       * Provider.
       */
      private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        TransactionsFragment_MembersInjector.injectPresenter(instance, historyPresenterProvider);
        return instance;
      }
    }

    private final class TransactionsSubcomponentFactory implements TransactionsFragmentSubcomponent.Builder {
      @Override
      public TransactionsFragmentSubcomponent create(TransactionsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TransactionsSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for CreditFragment. It builds its own GetCreditDataUseCase provider
     * instead of sharing one with TopUpSubcomponentImpl.
     */
    private final class CreditSubcomponentImpl implements CreditFragmentSubcomponent {
      private Provider<GetCreditDataUseCase> creditDataUseCase;

      private Provider<CreditViewModel> creditViewModelProvider;

      private CreditSubcomponentImpl(CreditFragment arg0) {
        initialize(arg0);
      }

      /**
       * creditDataUseCase must be assigned before creditViewModelProvider, because the credit
       * presenter factory captures it. With the lines swapped, the presenter would receive null.
       */
      private void initialize(final CreditFragment arg0) {
        this.creditDataUseCase = GetCreditDataUseCaseFactory.create(topUpDataSource, featureFlags);
        this.creditViewModelProvider = CreditPresenterFactory.create(AppComponent2.this.navigationController, topUpDataSource, primeApi, creditDataUseCase, stringResolver);
      }

      @Override
      public void inject(CreditFragment arg0) {
        injectCreditFragment(arg0);
      }

      /**
       * The tracker is a resolved instance and the view model is a Provider, as in the other
       * fragment injectors.
       */
      private CreditFragment injectCreditFragment(CreditFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        CreditFragmentInjector.injectPresenter(instance, creditViewModelProvider);
        return instance;
      }
    }

    private final class CreditSubcomponentFactory implements CreditFragmentSubcomponent.Builder {
      @Override
      public CreditFragmentSubcomponent create(CreditFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CreditSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for TopUpFragment. Its creditDataUseCase field is separate from
     * CreditSubcomponentImpl's, so changing one wiring does not change the other.
     */
    private final class TopUpSubcomponentImpl implements TopUpSubcomponent {
      private Provider<GetCreditDataUseCase> creditDataUseCase;

      private Provider<TopUpViewModel> topUpViewModelProvider;

      private TopUpSubcomponentImpl(TopUpFragment arg0) {
        initialize(arg0);
      }

      /**
       * Same ordering rule as the credit subcomponent: the use case provider comes before the view
       * model factory that consumes it.
       */
      private void initialize(final TopUpFragment arg0) {
        // Built from the same inputs as in CreditSubcomponentImpl. Keep both in step if
        // GetCreditDataUseCase gains a dependency.
        this.creditDataUseCase = GetCreditDataUseCaseFactory.create(topUpDataSource, featureFlags);
        this.topUpViewModelProvider = TopUpPresenterFactory.create(paymentRepository, topUpDataSource, primeApi, creditDataUseCase, stringResolver);
      }

      @Override
      public void inject(TopUpFragment arg0) {
        injectTopUpFragment(arg0);
      }

      private TopUpFragment injectTopUpFragment(TopUpFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        TopUpFragment_MembersInjector.injectPresenter(instance, topUpViewModelProvider);
        return instance;
      }
    }

    private final class TopUpSubcomponentFactory implements TopUpSubcomponent.Factory {
      @Override
      public TopUpSubcomponent create(TopUpFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TopUpSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeContactFragment. Its view model depends only on primeApi and
     * context.
     */
    private final class PrimeContactSubcomponentImpl implements PrimeContactSubcomponent {
      private Provider<PrimeContactViewModel> contactViewModelProvider;

      private PrimeContactSubcomponentImpl(PrimeContactFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final PrimeContactFragment arg0) {
        this.contactViewModelProvider = ContactViewModelFactory.create(primeApi, stringResolver);
      }

      @Override
      public void inject(PrimeContactFragment arg0) {
        injectPrimeContactFragment(arg0);
      }

      private PrimeContactFragment injectPrimeContactFragment(PrimeContactFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PrimeContactFragmentMembersInjector.injectViewModel(instance, contactViewModelProvider);
        return instance;
      }
    }

    private final class PrimeContactSubcomponentFactory implements PrimeContactSubcomponent.Factory {
      @Override
      public PrimeContactSubcomponent create(PrimeContactFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeContactSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeAllBenefitsFragment. The view model factory also takes
     * trackerProvider, so the tracker is reachable both from the fragment and from its view model.
     */
    private final class PrimeAllBenefitsSubcomponentImpl implements PrimeAllBenefitsSubcomponent {
      private Provider<PrimeAllBenefitsViewModel> allBenefitsViewModelProvider;

      private PrimeAllBenefitsSubcomponentImpl(PrimeAllBenefitsFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final PrimeAllBenefitsFragment arg0) {
        this.allBenefitsViewModelProvider = PrimeAllBenefitsFactory.create(primeDataProvider, primeSubscriptionManager, primeRepository, primeApi, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PrimeAllBenefitsFragment arg0) {
        injectPrimeAllBenefitsFragment(arg0);
      }

      private PrimeAllBenefitsFragment injectPrimeAllBenefitsFragment(
          PrimeAllBenefitsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        AllBenefitsFragmentInjector.injectViewModel(instance, allBenefitsViewModelProvider);
        return instance;
      }
    }

    private final class PrimeAllBenefitsSubcomponentFactory implements PrimeAllBenefitsSubcomponent.Factory {
      @Override
      public PrimeAllBenefitsSubcomponent create(PrimeAllBenefitsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeAllBenefitsSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeAccountFragment. Its view model gets the root's dialog
     * navigation controller and archDependencies alongside the enclosing subcomponent's prime
     * providers.
     */
    private final class PrimeOverviewSubcomponentImpl implements OverviewSubcomponent {
      private Provider<PrimeAccountViewModel> accountViewModelProvider;

      private PrimeOverviewSubcomponentImpl(PrimeAccountFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final PrimeAccountFragment arg0) {
        // The argument order follows the factory's create signature. Several arguments are
        // Providers of different types, so the compiler catches most reorders, but not a swap of
        // two providers of the same type.
        this.accountViewModelProvider = PrimeAccountViewModelFactory.create(AppComponent2.this.navigationController, topUpManager, primeDataProvider, primeRepository, primeApi, stringResolver, archDependencies, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PrimeAccountFragment arg0) {
        injectPrimeAccountFragment(arg0);
      }

      private PrimeAccountFragment injectPrimeAccountFragment(PrimeAccountFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PrimeOverviewMembersInjector.injectViewModel(instance, accountViewModelProvider);
        return instance;
      }
    }

    private final class PrimeOverviewSubcomponentFactory implements OverviewSubcomponent.Factory {
      @Override
      public OverviewSubcomponent create(PrimeAccountFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeOverviewSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeMainFragment. It shares no providers with
     * PrimeOverviewSubcomponentImpl, even though both take topUpManager and primeDataProvider.
     */
    private final class PrimeMainSubcomponentImpl implements PrimeMainSubcomponent {
      private Provider<PrimeOverviewViewModel> overviewViewModelProvider;

      private PrimeMainSubcomponentImpl(PrimeMainFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final PrimeMainFragment arg0) {
        this.overviewViewModelProvider = PrimeMainPresenterFactory.create(AppComponent2.this.navigationController, topUpManager, primeRepository, primeApi, primeDataProvider);
      }

      @Override
      public void inject(PrimeMainFragment arg0) {
        injectPrimeMainFragment(arg0);
      }

      private PrimeMainFragment injectPrimeMainFragment(PrimeMainFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PrimeMainFragmentMembersInjector.injectViewModel(instance, overviewViewModelProvider);
        return instance;
      }
    }

    private final class PrimeMainSubcomponentFactory implements PrimeMainSubcomponent.Factory {
      @Override
      public PrimeMainSubcomponent create(PrimeMainFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeMainSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeSuccessFragment. Its view model reads accountRepository, which
     * no other prime subcomponent here uses.
     */
    private final class PrimeSuccessSubcomponentImpl implements PrimeSuccessSubcomponent {
      private Provider<PrimeSuccessViewModel> successViewModelProvider;

      private PrimeSuccessSubcomponentImpl(PrimeSuccessFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final PrimeSuccessFragment arg0) {
        this.successViewModelProvider = PrimeSuccessFactory.create(accountRepository, primeDataProvider, primeApi, topUpDataSource);
      }

      @Override
      public void inject(PrimeSuccessFragment arg0) {
        injectPrimeSuccessFragment(arg0);
      }

      private PrimeSuccessFragment injectPrimeSuccessFragment(PrimeSuccessFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PrimeSuccessFragmentMembersInjector.injectViewModel(instance, successViewModelProvider);
        return instance;
      }
    }

    private final class PrimeSuccessSubcomponentFactory implements PrimeSuccessSubcomponent.Factory {
      @Override
      public PrimeSuccessSubcomponent create(PrimeSuccessFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeSuccessSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimePinCodeFragment. It owns its PrimeOnboardingController provider,
     * so the pin, confirmation and change-subscription screens each build their own instead of
     * sharing one.
     */
    private final class PrimePinCodeSubcomponentImpl implements PrimePinCodeSubcomponent {
      private Provider<PrimeOnboardingController> onboardingController;

      private Provider<PrimePinCodeViewModel> pinCodeViewModelProvider;

      private PrimePinCodeSubcomponentImpl(PrimePinCodeFragment arg0) {
        initialize(arg0);
      }

      /**
       * onboardingController has to be assigned before pinCodeViewModelProvider, which captures
       * it. Reversing the two lines passes null into the view model factory.
       */
      private void initialize(final PrimePinCodeFragment arg0) {
        // Built the same way in PrimeConfirmationSubcomponentImpl and PrimeChangeSubscriptionImpl.
        // A new dependency of the onboarding factory has to be added in all three places.
        this.onboardingController = PrimeOnboardingFactory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        this.pinCodeViewModelProvider = PrimePinCodeFactory.create(AppComponent2.this.navigationController, primeApi, onboardingController, primeDataProvider, topUpDataSource, primeSubscriptionManager, stringResolver, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PrimePinCodeFragment arg0) {
        injectPrimePinCodeFragment(arg0);
      }

      private PrimePinCodeFragment injectPrimePinCodeFragment(PrimePinCodeFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PinCodeFragmentInjector.injectViewModel(instance, pinCodeViewModelProvider);
        return instance;
      }
    }

    private final class PrimePinCodeSubcomponentFactory implements PrimePinCodeSubcomponent.Factory {
      @Override
      public PrimePinCodeSubcomponent create(PrimePinCodeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimePinCodeSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeConfirmationFragment. It has the widest set of inputs here,
     * including consentStore, which no other prime subcomponent uses.
     */
    private final class PrimeConfirmationSubcomponentImpl implements PrimeConfirmationSubcomponent {
      private Provider<PrimeOnboardingController> onboardingController;

      private Provider<PrimeConfirmationPresenter> confirmationPresenterProvider;

      private PrimeConfirmationSubcomponentImpl(PrimeConfirmationFragment arg0) {
        initialize(arg0);
      }

      /**
       * Same ordering rule as the pin code subcomponent: the onboarding controller first, then the
       * presenter that consumes it.
       */
      private void initialize(final PrimeConfirmationFragment arg0) {
        this.onboardingController = PrimeOnboardingFactory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        // The root's navigationController and the enclosing subcomponent's
        // primeSubscriptionManager reach the presenter twice: directly, and through
        // onboardingController.
        this.confirmationPresenterProvider = PrimeConfirmationFactory.create(stringResolver, archDependencies, topUpManager, primeDataProvider, consentStore, AppComponent2.this.navigationController, primeApi, onboardingController, primeSubscriptionManager, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PrimeConfirmationFragment arg0) {
        injectPrimeConfirmationFragment(arg0);
      }

      private PrimeConfirmationFragment injectPrimeConfirmationFragment(
          PrimeConfirmationFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        ConfirmationFragmentInjector.injectViewModel(instance, confirmationPresenterProvider);
        return instance;
      }
    }

    private final class PrimeConfirmationSubcomponentFactory implements PrimeConfirmationSubcomponent.Factory {
      @Override
      public PrimeConfirmationSubcomponent create(PrimeConfirmationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrimeConfirmationSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for PrimeChangeSubscriptionFragment, with its own onboarding controller
     * provider.
     */
    private final class PrimeChangeSubscriptionImpl implements PrimeChangeSubscriptionSubcomponent {
      private Provider<PrimeOnboardingController> onboardingController;

      private Provider<SubscriptionSelectorViewModel> subscriptionSelectorViewModelProvider;

      private PrimeChangeSubscriptionImpl(PrimeChangeSubscriptionFragment arg0) {
        initialize(arg0);
      }

      /**
       * subscriptionSelectorViewModelProvider depends on onboardingController, so that assignment
       * must stay first.
       */
      private void initialize(final PrimeChangeSubscriptionFragment arg0) {
        this.onboardingController = PrimeOnboardingFactory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        this.subscriptionSelectorViewModelProvider = PrimeSelectorFactory.create(onboardingController, primeDataProvider, topUpManager, primeApi, primeSubscriptionManager, AppComponent2.this.navigationController, stringResolver, archDependencies, AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PrimeChangeSubscriptionFragment arg0) {
        injectPrimeChangeSubscriptionFragment(arg0);
      }

      /**
       * The tracker is resolved now and the selector view model is passed as a Provider for the
       * fragment to resolve later.
       */
      private PrimeChangeSubscriptionFragment injectPrimeChangeSubscriptionFragment(
          PrimeChangeSubscriptionFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());
        PrimeChangeSubscriptionFragmentMembersInjector.injectViewModel(instance, subscriptionSelectorViewModelProvider);
        return instance;
      }
    }

        /**
         * Subcomponent for the external payment-method selector fragment. Tracking goes through
         * the dialog injector, not FragmentTrackingMembersInjector.
         */
        private final class PaymentExternalMethodSelectorImpl implements PaymentExternalMethodSelectorSubcomponent {
            private Provider<PaymentExternalMethodSelectorViewModel> externalMethodViewModel;

            private PaymentExternalMethodSelectorImpl(PaymentExternalMethodSelectorFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentExternalMethodSelectorFragment fragment) {
                injectPaymentExternalMethodSelectorFragment(fragment);
            }

            private PaymentExternalMethodSelectorFragment injectPaymentExternalMethodSelectorFragment(PaymentExternalMethodSelectorFragment instance) {
                // The selector fragment takes its tracker through
                // DialogTrackingMembersInjector. Switching it to FragmentTrackingMembersInjector would
                // target a different injection point.
                dk.meldenia.coopplus.core.arch.DialogTrackingMembersInjector.injectTracker(instance, tracker2.get());
                dk.meldenia.coopplus.payment.options.PaymentMethodSelectorInjector.injectMethodsProvider(instance, externalMethodViewModel);
                return instance;
            }

            private void initialize(final PaymentExternalMethodSelectorFragment fragment) {
                // The view-model provider is built once per subcomponent, from the method-selector
                // provider, the payment navigation and the app-wide string resolver.
                this.externalMethodViewModel = PaymentOptionsPresenterFactory.create(paymentMethodSelectorProvider, MainSubcomponentImpl.this.paymentRepository2, stringResolver);
            }
        }

        /**
         * Subcomponent for the Prime benefit details fragment.
         */
        private final class PrimeBenefitDetailsImpl implements PrimeBenefitDetailsSubcomponent {
            private Provider<PrimeBenefitDetailsViewModel> benefitDetailsViewModel;

            private PrimeBenefitDetailsImpl(PrimeBenefitDetailsFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PrimeBenefitDetailsFragment fragment) {
                injectPrimeBenefitDetailsFragment(fragment);
            }

            private PrimeBenefitDetailsFragment injectPrimeBenefitDetailsFragment(PrimeBenefitDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PrimeBenefitDetailsFragmentInjector.injectPresenter(instance, benefitDetailsViewModel);
                return instance;
            }

            private void initialize(final PrimeBenefitDetailsFragment fragment) {
                // The tracker is passed here as a Provider, not resolved. The view model gets its
                // own access to it, separate from the instance injected into the fragment.
                this.benefitDetailsViewModel = PrimeDetailsPresenterFactory.create(dialogPresenter, MainSubcomponentImpl.this.primeDataProvider, MainSubcomponentImpl.this.primeApi, MainSubcomponentImpl.this.primeSubscriptionManager, stringResolver, tracker2);
            }
        }

        /**
         * Subcomponent for the screen shown after a PIN change.
         */
        private final class PinCodeChangedImpl implements PinCodeChangedFragmentSubcomponent {
            private Provider<PinChangeSuccessViewModel> pinCodeChangedViewModel;

            private PinCodeChangedImpl(PinCodeChangedFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PinCodeChangedFragment fragment) {
                injectPinCodeChangedFragment(fragment);
            }

            private PinCodeChangedFragment injectPinCodeChangedFragment(PinCodeChangedFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PinCodeChangedFragmentInjector.injectViewModelFactory(instance, pinCodeChangedViewModel);
                return instance;
            }

            private void initialize(final PinCodeChangedFragment fragment) {
                this.pinCodeChangedViewModel = PinCodeChangedViewModelFactory.create(MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver);
            }
        }

        /**
         * Subcomponent for the PIN change fragment. Its view model reads both the PIN repository
         * and the settings navigator.
         */
        private final class ChangePinCodeImpl implements ChangePinCodeFragmentSubcomponent {
            private Provider<ChangePinCodeViewModel> changePinCodeViewModel;

            private ChangePinCodeImpl(ChangePinCodeFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(ChangePinCodeFragment fragment) {
                injectChangePinCodeFragment(fragment);
            }

            private ChangePinCodeFragment injectChangePinCodeFragment(ChangePinCodeFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                ChangePinCodeFragmentInjector.injectViewModelFactory(instance, changePinCodeViewModel);
                return instance;
            }

            private void initialize(final ChangePinCodeFragment fragment) {
                this.changePinCodeViewModel = ChangePinCodeViewModelFactory.create(MainSubcomponentImpl.this.paymentCardStore, MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver, dialogPresenter);
            }
        }

        /**
         * Subcomponent for the MobilePay fragment.
         */
        private final class PaymentMobilePayImpl implements PaymentMobilePaySubcomponent {
            private Provider<MobilePayProcessingViewModel> mobilePayViewModel;

            private PaymentMobilePayImpl(PaymentMobilePayFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentMobilePayFragment fragment) {
                injectPaymentMobilePayFragment(fragment);
            }

            private PaymentMobilePayFragment injectPaymentMobilePayFragment(PaymentMobilePayFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                MobilePayFragmentMembersInjector.injectViewModelProvider(instance, mobilePayViewModel);
                return instance;
            }

            private void initialize(final PaymentMobilePayFragment fragment) {
                // ProcessingViewModelFactory yields the MobilePay view model, not
                // PaymentProcessingViewModel. The plain processing screen uses
                // ProcessingStateFactory instead.
                this.mobilePayViewModel = ProcessingViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.mobilePayGateway, dialogPresenter, remoteLogger);
            }
        }

        /**
         * Subcomponent for the payment processing fragment.
         */
        private final class PaymentProcessingImpl implements PaymentProcessingSubcomponent {
            private Provider<PaymentProcessingViewModel> processingViewModel;

            private PaymentProcessingImpl(PaymentProcessingFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentProcessingFragment fragment) {
                injectPaymentProcessingFragment(fragment);
            }

            private PaymentProcessingFragment injectPaymentProcessingFragment(PaymentProcessingFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                ProcessingFragmentMembersInjector.injectViewModelProvider(instance, processingViewModel);
                return instance;
            }

            private void initialize(final PaymentProcessingFragment fragment) {
                // Processing depends only on the payment session controller, so it sees the same
                // session as the options, PIN, MobilePay and complete screens of this main
                // subcomponent.
                this.processingViewModel = ProcessingStateFactory.create(MainSubcomponentImpl.this.paymentManager);
            }
        }

        /**
         * Subcomponent for the Prime intro fragment.
         */
        private final class PrimeIntroImpl implements PrimeIntroSubcomponent {
            private Provider<PrimeOnboardingViewModel> introViewModel;

            private PrimeIntroImpl(PrimeIntroFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PrimeIntroFragment fragment) {
                injectPrimeIntroFragment(fragment);
            }

            private PrimeIntroFragment injectPrimeIntroFragment(PrimeIntroFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                IntroFragmentInjector.injectViewModel(instance, introViewModel);
                return instance;
            }

            private void initialize(final PrimeIntroFragment fragment) {
                this.introViewModel = dk.meldenia.coopplus.prime.onboarding.PrimeIntroFactory.create(MainSubcomponentImpl.this.primeApi, MainSubcomponentImpl.this.primeDataProvider);
            }
        }

        /**
         * Subcomponent for the payment options fragment. It is the only payment subcomponent that
         * owns two providers.
         */
        private final class PaymentOptionsImpl implements PaymentOptionsSubcomponent {
            private Provider<PaymentOptionsViewModel> optionsViewModel;
            private Provider<PaymentSelector> optionsSource;

            private PaymentOptionsImpl(PaymentOptionsFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentOptionsFragment fragment) {
                injectPaymentOptionsFragment(fragment);
            }

            private PaymentOptionsFragment injectPaymentOptionsFragment(PaymentOptionsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PaymentOptionsFragmentInjector.injectViewModelProvider(instance, optionsViewModel);
                return instance;
            }

            private void initialize(final PaymentOptionsFragment fragment) {
                // Each PaymentOptionsImpl builds its own PaymentSelector provider on top of the
                // main subcomponent's method-selector provider, so separate options screens never
                // share this provider object.
                this.optionsSource = dk.meldenia.coopplus.payment.data.selection.PaymentSelectorFactory.create(MainSubcomponentImpl.this.paymentMethodSelectorProvider);
                // optionsSource is passed in here, so it must be assigned on the line above. If
                // the two lines were swapped, the view-model factory would receive a null selector
                // provider.
                this.optionsViewModel = PaymentOptionsViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.paymentMethodSelectorProvider, MainSubcomponentImpl.this.paymentSplitterProvider, optionsSource, dialogPresenter, MainSubcomponentImpl.this.paymentRepository2, stringResolver, MainSubcomponentImpl.this.bonusDomain, userProvider, numberFormatter, currencyProvider);
            }
        }

        /**
         * Subcomponent for the payment complete fragment.
         */
        private final class PaymentCompleteImpl implements PaymentCompleteFragmentSubcomponent {
            private Provider<PaymentCompleteViewModel> paymentCompleteViewModel;

            private PaymentCompleteImpl(PaymentCompleteFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentCompleteFragment fragment) {
                injectPaymentCompleteFragment(fragment);
            }

            private PaymentCompleteFragment injectPaymentCompleteFragment(PaymentCompleteFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                // Despite the injector method's name, the value passed is the view-model provider,
                // not a fragment.
                PaymentCompleteFragmentInjector.injectFragment(instance, paymentCompleteViewModel);
                return instance;
            }

            private void initialize(final PaymentCompleteFragment fragment) {
                // Shares paymentManager with the other payment screens. This keeps the completed
                // screen on the same session controller as processing.
                this.paymentCompleteViewModel = dk.meldenia.coopplus.payment.complete.PaymentCompleteFactory.create(MainSubcomponentImpl.this.paymentManager, stringResolver, MainSubcomponentImpl.this.paymentRepository2, MainSubcomponentImpl.this.paymentResultProvider);
            }
        }

        /**
         * Subcomponent for the Prime basic overview fragment.
         */
        private final class PrimeBasicOverviewImpl implements PrimeBasicOverviewSubcomponent {
            private Provider<BasicOverviewViewModel> basicOverviewViewModel;

            private PrimeBasicOverviewImpl(PrimeBasicOverviewFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PrimeBasicOverviewFragment fragment) {
                injectPrimeBasicOverviewFragment(fragment);
            }

            private PrimeBasicOverviewFragment injectPrimeBasicOverviewFragment(PrimeBasicOverviewFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PrimeBasicOverviewFragmentInjector.injectPresenter(instance, basicOverviewViewModel);
                return instance;
            }

            private void initialize(final PrimeBasicOverviewFragment fragment) {
                this.basicOverviewViewModel = PrimeBasicOverviewPresenterFactory.create(MainSubcomponentImpl.this.primeDataProvider, MainSubcomponentImpl.this.primeApi);
            }
        }

        /**
         * Subcomponent for the payment settings fragment. It is the only one here that injects a
         * resolved dependency besides the tracker.
         */
        private final class PaymentSettingsImpl implements PaymentSettingsFragmentSubcomponent {
            private Provider<PaymentSettingsViewModel> paymentSettingsViewModel;

            private PaymentSettingsImpl(PaymentSettingsFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentSettingsFragment fragment) {
                injectPaymentSettingsFragment(fragment);
            }

            private PaymentSettingsFragment injectPaymentSettingsFragment(PaymentSettingsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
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
                this.paymentSettingsViewModel = PaymentSettingsViewModelFactory.create(MainSubcomponentImpl.this.paymentRepository, MainSubcomponentImpl.this.paymentCardStore, MainSubcomponentImpl.this.paymentSettingsFactory, stringResolver, tracker2, featureFlags, dialogPresenter, MainSubcomponentImpl.this.deviceBindingProvider, MainSubcomponentImpl.this.trackingProvider, MainSubcomponentImpl.this.mobilePayGateway);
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

            private CreditCardImpl(CreditCardFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(CreditCardFragment fragment) {
                injectCreditCardFragment(fragment);
            }

            private CreditCardFragment injectCreditCardFragment(CreditCardFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                CreditCardFragment_MembersInjector.injectViewModelProvider(instance, creditCardProvider);
                return instance;
            }

            private void initialize(final CreditCardFragment fragment) {
                // networkManager and remoteLogger are app-wide, while the navigator and card
                // repository come from this main subcomponent.
                this.creditCardProvider = CreditCardPresenter_Factory.create(MainSubcomponentImpl.this.paymentSettingsFactory, MainSubcomponentImpl.this.paymentRepository, networkManager, stringResolver, remoteLogger, dialogPresenter);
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

            private PaymentPinCodeImpl(PaymentPinCodeFragment fragment) {
                initialize(fragment);
            }

            @Override
            public void inject(PaymentPinCodeFragment fragment) {
                injectPaymentPinCodeFragment(fragment);
            }

            private PaymentPinCodeFragment injectPaymentPinCodeFragment(PaymentPinCodeFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PaymentPinCodeFragmentMembersInjector.injectViewModelProvider(instance, pinCodeViewModel);
                return instance;
            }

            private void initialize(final PaymentPinCodeFragment fragment) {
                // Shares the session controller and navigation with the other payment screens of
                // this main subcomponent.
                this.pinCodeViewModel = PinCodeViewModelFactory.create(MainSubcomponentImpl.this.paymentManager, MainSubcomponentImpl.this.paymentRepository2);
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

    /**
     * Creates a fresh PaymentLoadingComponent on each create call, and therefore fresh provider
     * objects for that fragment.
     */
    private final class PaymentLoadingComponentFactory implements PaymentLoadingSubcomponent.PaymentLoadingSubcomponentBuilder {
      @Override
      public PaymentLoadingSubcomponent create(PaymentLoadingFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent state
        // exists. Every factory below follows the same rule.
        Preconditions.checkNotNull(fragment);
        return new PaymentLoadingComponent(fragment);
      }
    }

    private final class PartnerListComponentFactory implements PartnerListSubcomponent.Factory {
      @Override
      public PartnerListSubcomponent create(PartnerListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PartnerListComponent(fragment);
      }
    }

    private final class PartnerDetailComponentFactory implements PartnerDetailSubcomponent.Factory {
      @Override
      public PartnerDetailSubcomponent create(PartnerDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PartnerDetailComponent(fragment);
      }
    }

    private final class OnlinePaymentCompletedComponentFactory implements OnlinePaymentCompletedSubcomponent.Builder {
      @Override
      public OnlinePaymentCompletedSubcomponent create(OnlinePaymentCompletedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OnlinePaymentCompletedComponent(fragment);
      }
    }

    private final class StartOnlinePaymentComponentFactory implements StartOnlinePaymentSubcomponent.Builder {
      @Override
      public StartOnlinePaymentSubcomponent create(StartOnlinePaymentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StartOnlinePaymentComponent(fragment);
      }
    }

    private final class CO2WebSubcomponent implements Co2WebFragmentSubcomponent {
      private Provider<Co2WebViewModel> co2WebPresenterProvider;

      private CO2WebSubcomponent(CO2WebFragment fragment) {

        // All providers are created once, in the constructor. Repeated inject calls on the same
        // subcomponent therefore hand out the same provider objects.
        initialize(fragment);
      }

      private void initialize(CO2WebFragment fragment) {
        this.co2WebPresenterProvider =
            CO2WebPresenterFactory.create(
                AppComponent2.this.authenticationManager,
                MainSubcomponentImpl.this.co2WebServiceProvider,
                MainSubcomponentImpl.this.carbonFootprint,
                AppComponent2.this.featureFlags);
                // The four fields are read once, here, when the subcomponent is constructed. Later
                // reassignment of them does not reach this factory.
      }

      @Override
      public void inject(CO2WebFragment fragment) {
        // The instance returned by injectFragment is discarded. inject works only by setting
        // members on the fragment it was given.
        injectFragment(fragment);
      }

      private CO2WebFragment injectFragment(CO2WebFragment instance) {
        // The tracker is injected as an instance, while the view-model is passed as a Provider.
        // The fragment itself decides when to call get() on the view-model.
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        CO2WebFragmentMembersInjector.injectProvider(instance, co2WebPresenterProvider);

        return instance;
      }
    }

    private final class PaymentLoadingComponent implements PaymentLoadingSubcomponent {
      private Provider<LoadingViewModel> paymentLoadingPresenter;

      private PaymentLoadingComponent(PaymentLoadingFragment fragment) {

        initialize(fragment);
      }

      /**
       * Takes only providers held by the enclosing subcomponent and no app-level provider apart
       * from the tracker used during injection.
       */
      private void initialize(PaymentLoadingFragment fragment) {
        this.paymentLoadingPresenter =
            PaymentLoadingViewModelFactory.create(paymentManager, paymentRepository2);
      }

      @Override
      public void inject(PaymentLoadingFragment fragment) {
        injectFragment(fragment);
      }

      private PaymentLoadingFragment injectFragment(PaymentLoadingFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        PaymentLoadingFragmentInjector.injectViewModelProvider(
            instance, paymentLoadingPresenter);

        return instance;
      }
    }

    private final class PartnerListComponent implements PartnerListSubcomponent {
      private Provider<PartnerListViewModel> partnerListPresenter;

      private PartnerListComponent(PartnerListFragment fragment) {

        initialize(fragment);
      }

      private void initialize(PartnerListFragment fragment) {
        // partnerDataSource and partnerCache are also passed to the partner detail screen, so list
        // and detail resolve them through the same provider objects.
        this.partnerListPresenter =
            PartnerViewModelFactory.create(partnerDataSource, partnerCache, dialogManager);
      }

      @Override
      public void inject(PartnerListFragment fragment) {
        injectFragment(fragment);
      }

      private PartnerListFragment injectFragment(PartnerListFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        PartnerListFragmentInjector.injectFactory(instance, partnerListPresenter);

        return instance;
      }
    }

    private final class PartnerDetailComponent implements PartnerDetailSubcomponent {
      private Provider<PartnerDetailViewModel> partnerDetailPresenter;

      private PartnerDetailComponent(PartnerDetailFragment fragment) {

        initialize(fragment);
      }

      private void initialize(PartnerDetailFragment fragment) {
        // This adds partnerRepository plus the app-level user and tracker providers on top of the
        // inputs used by the list screen.
        this.partnerDetailPresenter =
            PartnerDetailFactory.create(
                partnerDataSource,
                partnerCache,
                dialogManager,
                partnerRepository,
                AppComponent2.this.userProvider,
                AppComponent2.this.trackerProvider);
      }

      @Override
      public void inject(PartnerDetailFragment fragment) {
        injectFragment(fragment);
      }

      private PartnerDetailFragment injectFragment(PartnerDetailFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        PartnerDetailFragmentMembersInjector.injectViewModelProvider(
            instance, partnerDetailPresenter);

        return instance;
      }
    }

    private final class OnlinePaymentCompletedComponent implements OnlinePaymentCompletedSubcomponent {
      private Provider<OnlinePaymentCompletedViewModel> onlinePaymentCompletedPresenter;

      private OnlinePaymentCompletedComponent(OnlinePaymentCompletedFragment fragment) {

        initialize(fragment);
      }

      private void initialize(OnlinePaymentCompletedFragment fragment) {
        // navigationProvider comes from the app component, and onlinePaymentRepository from the
        // enclosing subcomponent. The start payment screen receives the same
        // onlinePaymentRepository provider.
        this.onlinePaymentCompletedPresenter =
            OnlinePaymentCompletedFactory.create(
                AppComponent2.this.navigationProvider, onlinePaymentRepository);
      }

      @Override
      public void inject(OnlinePaymentCompletedFragment fragment) {
        injectFragment(fragment);
      }

      private OnlinePaymentCompletedFragment injectFragment(OnlinePaymentCompletedFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        OnlinePaymentCompletedFragmentMembersInjector.injectPresenter(
            instance, onlinePaymentCompletedPresenter);

        return instance;
      }
    }

    private final class StartOnlinePaymentComponent implements StartOnlinePaymentSubcomponent {
      private Provider<OnlinePaymentManager> onlinePaymentDataSource;

      private Provider<StartOnlinePaymentViewModel> startOnlinePaymentPresenter;

      private StartOnlinePaymentComponent(StartOnlinePaymentFragment fragment) {

        initialize(fragment);
      }

      private void initialize(StartOnlinePaymentFragment fragment) {
        // This provider must be assigned before startOnlinePaymentPresenter below, because the
        // presenter factory receives this field's value. Swapping the two statements would hand
        // null to StartOnlinePaymentFactory.create.
        this.onlinePaymentDataSource =
            OnlinePaymentDataFactory.create(
                MainSubcomponentImpl.this.paymentWebService,
                onlinePaymentRepository,
                AppComponent2.this.navigationProvider,
                AppComponent2.this.dataStore,
                AppComponent2.this.resourceLookup,
                AppComponent2.this.userProvider,
                AppComponent2.this.dialogManager,
                AppComponent2.this.remoteLogger);
        // onlinePaymentRepository goes to both the data source above and this presenter, so both
        // read through one provider. paymentManager is the same provider the payment loading
        // screen uses.
        this.startOnlinePaymentPresenter =
            StartOnlinePaymentFactory.create(
                onlinePaymentDataSource, onlinePaymentRepository, paymentManager);
      }

      @Override
      public void inject(StartOnlinePaymentFragment fragment) {
        injectFragment(fragment);
      }

      private StartOnlinePaymentFragment injectFragment(StartOnlinePaymentFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        StartOnlinePaymentMembersInjector.injectPresenter(instance, startOnlinePaymentPresenter);

        return instance;
      }
    }

    /**
     * Builds a subcomponent for a dialog rather than a fragment, with the same null check as the
     * fragment factories.
     */
    private final class OfferFragmentComponentFactory implements OffersInjectorSubcomponent.Builder {
      @Override
      public OffersInjectorSubcomponent create(TutorialDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new OfferFragmentComponent(dialog);
      }
    }

    private final class OfferFragmentComponent implements OffersInjectorSubcomponent {
      private Provider<TutorialStepsProvider> offerDetailLoader;

      private Provider<TutorialViewModel> offerDetailPresenter;

      private OfferFragmentComponent(TutorialDialog dialog) {

        initialize(dialog);
      }

      private void initialize(TutorialDialog dialog) {
        // offerDetailLoader has to be set first, since the next statement passes it to
        // SummaryViewModelFactory. Reversing the order would wire the view-model to null.
        this.offerDetailLoader = dk.meldenia.coopplus.offers.presentation.summary.SummaryInteractorFactory.create(AppComponent2.this.navigationProvider);
        this.offerDetailPresenter = SummaryViewModelFactory.create(offerDetailLoader);
      }

      @Override
      public void inject(TutorialDialog dialog) {
        injectFragment(dialog);
      }

      private TutorialDialog injectFragment(TutorialDialog instance) {
        // Dialogs receive their tracker through DialogTrackingMembersInjector, while fragments use
        // FragmentTrackingMembersInjector.
        dk.meldenia.coopplus.core.arch.DialogTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        SummaryMembersInjector.injectState(instance, offerDetailPresenter);

        return instance;
      }
    }

    /**
     * Implements Factory instead of Builder like the payment and partner factories. The create
     * contract is the same: one non-null fragment in, one new subcomponent out.
     */
    private final class StampCardOfferDetailsComponentFactory implements StampCardOfferDetailsSubcomponent.Factory {
      @Override
      public StampCardOfferDetailsSubcomponent create(StampCardOfferDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StampCardOfferDetailsComponent(fragment);
      }
    }

    private final class StampCardOfferDetailsComponent implements StampCardOfferDetailsSubcomponent {
      private Provider<OfferActivator> stampCardDetailHelper;

      private Provider<StampCardOfferDetailsViewModel> stampCardDetailPresenter;

      private StampCardOfferDetailsComponent(StampCardOfferDetailsFragment fragment) {

        initialize(fragment);
      }

      private void initialize(StampCardOfferDetailsFragment fragment) {
        // Must run before the presenter below, which takes stampCardDetailHelper as an argument.
        // Each stamp card subcomponent builds its own OfferActivator provider from the same four
        // inputs, so the detail and overview screens never share one.
        this.stampCardDetailHelper =
            OfferDetailViewModelFactory.create(
                dialogManager, offerDataSource, offerUseCase, offerDataSource2);
        this.stampCardDetailPresenter =
            StampCardPresenterFactory.create(
                offerMapper,
                stampCardDetailHelper,
                AppComponent2.this.navigationProvider,
                AppComponent2.this.archDependencies,
                offerProvider,
                dialogManager);
      }

      @Override
      public void inject(StampCardOfferDetailsFragment fragment) {
        injectFragment(fragment);
      }

      private StampCardOfferDetailsFragment injectFragment(StampCardOfferDetailsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        StampCardMembersInjector.injectViewModelProvider(instance, stampCardDetailPresenter);

        return instance;
      }
    }

    private final class OfferOverviewComponentFactory implements StampCardOffersSubcomponent.Factory {
      @Override
      public StampCardOffersSubcomponent create(StampCardOffersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferOverviewComponent(fragment);
      }
    }

    private final class OfferOverviewComponent implements StampCardOffersSubcomponent {
      private Provider<StampCardOffersViewModel> offerOverviewPresenter;

      private Provider<OfferActivator> offerOverviewHelper;

      private OfferOverviewComponent(StampCardOffersFragment fragment) {

        initialize(fragment);
      }

      private void initialize(StampCardOffersFragment fragment) {
        // The helper is built before offerOverviewPresenter because
        // OverviewViewModelFactory.create consumes it. The argument list matches the one used by
        // the stamp card details screen.
        this.offerOverviewHelper =
            OfferDetailViewModelFactory.create(
                dialogManager, offerDataSource, offerUseCase, offerDataSource2);
        // offerDataSource is passed both to the helper above and to this view-model, so both see
        // the same provider.
        this.offerOverviewPresenter =
            OverviewViewModelFactory.create(
                offerFilter,
                offerRepository2,
                offerOverviewHelper,
                AppComponent2.this.archDependencies,
                offerProvider,
                dialogManager,
                AppComponent2.this.navigationProvider,
                trackingProvider,
                offerDataSource);
      }

      @Override
      public void inject(StampCardOffersFragment fragment) {
        injectFragment(fragment);
      }

      private StampCardOffersFragment injectFragment(StampCardOffersFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        OverviewMembersInjector.injectState(instance, offerOverviewPresenter);

        return instance;
      }
    }

    private final class StampCardOffersOverviewComponentFactory implements StampCardOffersOverviewSubcomponent.Factory {
      @Override
      public StampCardOffersOverviewSubcomponent create(StampCardOffersOverviewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StampCardOffersOverviewComponent(fragment);
      }
    }

    private final class StampCardOffersOverviewComponent implements StampCardOffersOverviewSubcomponent {
      private Provider<OffersStampCardViewModel> stampCardOverviewPresenter;

      private StampCardOffersOverviewComponent(StampCardOffersOverviewFragment fragment) {

        initialize(fragment);
      }

      private void initialize(StampCardOffersOverviewFragment fragment) {
        // offerProvider and dialogManager are the same provider objects used by the other stamp
        // card screens.
        this.stampCardOverviewPresenter =
            StampCardOverviewViewModelFactory.create(offerStorage, offerProvider, dialogManager);
      }

      @Override
      public void inject(StampCardOffersOverviewFragment fragment) {
        injectFragment(fragment);
      }

      private StampCardOffersOverviewFragment injectFragment(StampCardOffersOverviewFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        StampCardOverviewMembersInjector.injectState(instance, stampCardOverviewPresenter);

        return instance;
      }
    }

    private final class OfferListComponentFactory implements dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent.Factory {
      @Override
      public dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent create(OfferPrintedCataloguesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferListComponent(fragment);
      }
    }

    private final class OfferListComponent implements dk.meldenia.coopplus.offers.OfferPrintedCataloguesSubcomponent {
      private Provider<dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesViewModel> offerListPresenter;

      private OfferListComponent(OfferPrintedCataloguesFragment fragment) {

        initialize(fragment);
      }

      private void initialize(OfferPrintedCataloguesFragment fragment) {
        // The arguments are positional and must follow HostFactory.create's parameter order.
        // ViewModelFactory.create in the printed offers screen receives the same fourteen providers
        // in the same order.
        this.offerListPresenter =
            HostFactory.create(
                AppComponent2.this.dialogManager,
                offerProvider,
                (Provider) offerSelectionActionsProvider,
                AppComponent2.this.trackerProvider,
                AppComponent2.this.featureFlags,
                offersRefresh,
                dk.meldenia.coopplus.offers.domain.usecases.OfferBonusFactory.create(offersRepositoryProvider, storeProvider),
                dk.meldenia.coopplus.offers.domain.usecases.OfferPaymentFactory.create(offersRepositoryProvider, storeProvider),
                AppComponent2.this.archDependencies,
                offerDataSource2,
                AppComponent2.this.authenticationManager,
                trackingProvider,
                offerDataSource,
                AppComponent2.this.navigationProvider);
      }

      @Override
      public void inject(OfferPrintedCataloguesFragment fragment) {
        injectFragment(fragment);
      }

      private OfferPrintedCataloguesFragment injectFragment(OfferPrintedCataloguesFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        HostInjector.injectProvider(instance, offerListPresenter);

        return instance;
      }
    }

    private final class OfferListFragmentComponentFactory implements PrintedOffersSubcomponent.Factory {
      @Override
      public PrintedOffersSubcomponent create(PrintedOffersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferListFragmentComponent(fragment);
      }
    }

    private final class OfferListFragmentComponent implements PrintedOffersSubcomponent {
      private Provider<PrintedOffersViewModel> offerListFragmentPresenter;

      private OfferListFragmentComponent(PrintedOffersFragment fragment) {

        initialize(fragment);
      }

      private void initialize(PrintedOffersFragment fragment) {
        // This is the same argument list, in the same order, as the printed catalogues screen.
        // Both view-models are built from identical provider objects.
        this.offerListFragmentPresenter =
            ViewModelFactory.create(
                AppComponent2.this.dialogManager,
                offerProvider,
                (Provider) offerSelectionActionsProvider,
                AppComponent2.this.trackerProvider,
                AppComponent2.this.featureFlags,
                offersRefresh,
                dk.meldenia.coopplus.offers.domain.usecases.OfferBonusFactory.create(offersRepositoryProvider, storeProvider),
                dk.meldenia.coopplus.offers.domain.usecases.OfferPaymentFactory.create(offersRepositoryProvider, storeProvider),
                AppComponent2.this.archDependencies,
                offerDataSource2,
                AppComponent2.this.authenticationManager,
                trackingProvider,
                offerDataSource,
                AppComponent2.this.navigationProvider);
      }

      @Override
      public void inject(PrintedOffersFragment fragment) {
        injectFragment(fragment);
      }

      private PrintedOffersFragment injectFragment(PrintedOffersFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        ViewModelInjector.injectProvider(instance, offerListFragmentPresenter);

        return instance;
      }
    }

    private final class PossibleOffersComponentFactory implements PossibleOffersSubcomponent.Factory {
      @Override
      public PossibleOffersSubcomponent create(PossibleOffersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PossibleOffersComponent(fragment);
      }
    }

    private final class PossibleOffersComponent implements PossibleOffersSubcomponent {
      private Provider<PossibleOffersViewModel> possibleOffersPresenter;

      private PossibleOffersComponent(PossibleOffersFragment fragment) {

        initialize(fragment);
      }

      private void initialize(PossibleOffersFragment fragment) {
        // offersCore and offersSource come from the enclosing subcomponent. sharedPreferences and
        // navigationProvider come from the app component.
        this.possibleOffersPresenter =
            PossibleOffersViewModelFactory.create(
                offersCore,
                dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository),
                AppComponent2.this.featureFlags,
                offerProvider,
                (Provider) offerSelectionActionsProvider,
                trackingProvider,
                offerDataSource,
                AppComponent2.this.navigationProvider);
      }

      @Override
      public void inject(PossibleOffersFragment fragment) {
        injectFragment(fragment);
      }

      private PossibleOffersFragment injectFragment(PossibleOffersFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        PossibleOffersMembersInjector.injectState(instance, possibleOffersPresenter);

        return instance;
      }
    }

    private final class OfferDetailComponent implements PersonalOffersSubcomponent {
      private Provider<IntroDialogController> offerOverviewUseCase;

      private Provider<PersonalOffersViewModel> offerOverviewDetailPresenter;

      private OfferDetailComponent(PersonalOffersFragment fragment) {

        initialize(fragment);
      }

      private void initialize(PersonalOffersFragment fragment) {
        // offerOverviewUseCase is assigned first because InteractorFactory.create below takes it
        // as an argument. Moving this line after that call would pass null.
        this.offerOverviewUseCase = OfferDialogFactory.create(dialogManager, offersRepositoryProvider);
        // The arguments are positional, and the order must match InteractorFactory.create.
        // offerOverviewUseCase and offersDomain are passed here as well as into the use case
        // above, so the presenter and its dialog controller share the same offersDomain provider.
        this.offerOverviewDetailPresenter =
            InteractorFactory.create(
                dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(MainSubcomponentImpl.this.shoppingListRepository),
                AppComponent2.this.featureFlags,
                dialogManager,
                MainSubcomponentImpl.this.offerProvider,
                (Provider) MainSubcomponentImpl.this.offerSelectionActionsProvider,
                MainSubcomponentImpl.this.trackingProvider,
                MainSubcomponentImpl.this.offerDataSource,
                AppComponent2.this.navigationProvider,
                AppComponent2.this.archDependencies,
                AppComponent2.this.userProvider,
                MainSubcomponentImpl.this.offerActivatorProvider,
                MainSubcomponentImpl.this.infoCardsProvider,
                offerOverviewUseCase,
                offersRepositoryProvider,
                MainSubcomponentImpl.this.infoCardsRefresherProvider,
                dk.meldenia.coopplus.offers.domain.usecases.OfferSyncFactory.create(offersRepositoryProvider, MainSubcomponentImpl.this.storeProvider),
                MainSubcomponentImpl.this.getPersonalOffersUseCaseProvider,
                dk.meldenia.coopplus.offers.domain.usecases.OfferNotificationFactory.create(offersRepositoryProvider),
                MainSubcomponentImpl.this.getOffersUseCaseProvider,
                MainSubcomponentImpl.this.offerDataSource2);
      }

      @Override
      public void inject(PersonalOffersFragment fragment) {
        injectFragment(fragment);
      }

      private PersonalOffersFragment injectFragment(PersonalOffersFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, AppComponent2.this.trackerProvider.get());

        InteractorInjector.injectProvider(instance, offerOverviewDetailPresenter);

        return instance;
      }
    }

        private final class ChainSelectorFactory implements ChainSelectorComponent.Builder {
            @Override
            public ChainSelectorComponent create(ChainSelectorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChainSelectorSubcomponentImpl(fragment);
            }
        }

        private final class ChainSelectorSubcomponentImpl implements ChainSelectorComponent {
            private Provider<dk.meldenia.coopplus.stores.factory.ChainRepository> chainRepositoryProvider;
            private Provider<dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel> viewModelProvider;

            private ChainSelectorSubcomponentImpl(ChainSelectorFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ChainSelectorFragment fragment) {
                chainRepositoryProvider = dk.meldenia.coopplus.stores.factory.StoresViewModelFactory.create(MainSubcomponentImpl.this.storeProvider);
                viewModelProvider = dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel_Factory.create(chainRepositoryProvider,
                        MainSubcomponentImpl.this.storeFinderNavigatorProvider, AppComponent2.this.dialogManager,
                        AppComponent2.this.colorResources, MainSubcomponentImpl.this.storeFinderTrackerProvider);
            }

            private ChainSelectorFragment injectFragment(ChainSelectorFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorFragment_MembersInjector.injectChildInjector(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ChainSelectorFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class StoreDetailFactory implements dk.meldenia.coopplus.storefinder.StoreDetailComponent.Builder {
            @Override
            public dk.meldenia.coopplus.storefinder.StoreDetailComponent create(StoreDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StoreDetailSubcomponentImpl(fragment);
            }
        }

        private final class StoreDetailSubcomponentImpl implements dk.meldenia.coopplus.storefinder.StoreDetailComponent {
            private Provider<dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel> viewModelProvider;

            private StoreDetailSubcomponentImpl(StoreDetailFragment fragment) {
                initialize(fragment);
            }

            private void initialize(StoreDetailFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel_Factory.create(MainSubcomponentImpl.this.storeFinderNavigatorProvider,
                        MainSubcomponentImpl.this.storeProvider, AppComponent2.this.dialogManager, AppComponent2.this.stringResolver);
            }

            private StoreDetailFragment injectFragment(StoreDetailFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.storefinder.detail.StoreDetailFragment_MembersInjector.injectChildInjector(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(StoreDetailFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class StampsListFactory implements dk.meldenia.coopplus.stamps.StampsListFragmentSubcomponent.StampsListFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.stamps.StampsListFragmentSubcomponent create(StampsListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StampsListSubcomponentImpl(fragment);
            }
        }

        private final class StampsListSubcomponentImpl implements dk.meldenia.coopplus.stamps.StampsListFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.stamps.list.StampsListViewModel> viewModelProvider;

            private StampsListSubcomponentImpl(StampsListFragment fragment) {
                initialize(fragment);
            }

            private void initialize(StampsListFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.stamps.list.StampsListViewModel_Factory.create(MainSubcomponentImpl.this.stampsRepositoryProvider,
                        MainSubcomponentImpl.this.stampsNavigatorProvider);
            }

            private StampsListFragment injectFragment(StampsListFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.stamps.list.StampsListFragment_MembersInjector.injectViewModelFactory(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(StampsListFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class StampsOverviewFactory implements dk.meldenia.coopplus.stamps.StampsOverviewFragmentSubcomponent.StampsOverviewFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.stamps.StampsOverviewFragmentSubcomponent create(StampsOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new StampsOverviewSubcomponentImpl(fragment);
            }
        }

        private final class StampsOverviewSubcomponentImpl implements dk.meldenia.coopplus.stamps.StampsOverviewFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel> viewModelProvider;

            private StampsOverviewSubcomponentImpl(StampsOverviewFragment fragment) {
                initialize(fragment);
            }

            private void initialize(StampsOverviewFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel_Factory.create(MainSubcomponentImpl.this.accountRepository,
                        MainSubcomponentImpl.this.stampsRepositoryProvider, MainSubcomponentImpl.this.stampsNavigatorProvider,
                        AppComponent2.this.dialogManager, AppComponent2.this.stringResolver);
            }

            private StampsOverviewFragment injectFragment(StampsOverviewFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.stamps.overview.StampsOverviewFragment_MembersInjector.injectViewModelFactory(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(StampsOverviewFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class ReceiptsSubcomponentFactory implements dk.meldenia.coopplus.receipts.ReceiptListSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.receipts.ReceiptListSubcomponent create(ReceiptListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ReceiptListSubcomponentImpl(fragment);
            }
        }

        private final class ReceiptListSubcomponentImpl implements dk.meldenia.coopplus.receipts.ReceiptListSubcomponent {
            private Provider<dk.meldenia.coopplus.receipts.data.GetReceiptsUseCase> getReceiptsUseCaseProvider;
            private Provider<dk.meldenia.coopplus.receipts.list.ReceiptListViewModel> viewModelProvider;

            private ReceiptListSubcomponentImpl(ReceiptListFragment fragment) {
                initialize(fragment);
            }

            @SuppressWarnings("unchecked")
            private void initialize(ReceiptListFragment fragment) {
                getReceiptsUseCaseProvider = dk.meldenia.coopplus.receipts.data.ReceiptsSourceFactory.create((Provider) MainSubcomponentImpl.this.coopReceiptsRepositoryProvider);
                viewModelProvider = dk.meldenia.coopplus.receipts.list.ReceiptListViewModelFactory.create(getReceiptsUseCaseProvider,
                        MainSubcomponentImpl.this.receiptsNavigatorProvider, AppComponent2.this.networkManager, AppComponent2.this.dialogManager,
                        AppComponent2.this.stringResolver);
            }

            private ReceiptListFragment injectFragment(ReceiptListFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.receipts.list.ReceiptListFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ReceiptListFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class ReceiptDetailsSubcomponentFactory implements dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent create(ReceiptDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ReceiptDetailsSubcomponentImpl(fragment);
            }
        }

        private final class ReceiptDetailsSubcomponentImpl implements dk.meldenia.coopplus.receipts.ReceiptDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.receipts.detail.ReceiptDetailsViewModel> viewModelProvider;

            private ReceiptDetailsSubcomponentImpl(ReceiptDetailsFragment fragment) {
                initialize(fragment);
            }

            @SuppressWarnings("unchecked")
            private void initialize(ReceiptDetailsFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.receipts.detail.ReceiptDetailsViewModelFactory.create((Provider) MainSubcomponentImpl.this.coopReceiptsRepositoryProvider,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.receiptsNavigatorProvider, AppComponent2.this.networkManager);
            }

            private ReceiptDetailsFragment injectFragment(ReceiptDetailsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragmentMembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ReceiptDetailsFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class LegacyProfileEditSubcomponentFactory implements dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent create(MemberChildFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberChildSubcomponentImpl(fragment);
            }
        }

        private final class MemberChildSubcomponentImpl implements dk.meldenia.coopplus.profile.legacy.MemberChildFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.profile.legacy.child.MemberChildViewModel> viewModelProvider;

            private MemberChildSubcomponentImpl(MemberChildFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MemberChildFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.profile.legacy.child.MemberChildFactory.create(AppComponent2.this.stringResolver, AppComponent2.this.dialogManager);
            }

            private MemberChildFragment injectFragment(MemberChildFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackingManager.get());
                dk.meldenia.coopplus.profile.legacy.child.MemberChildFragmentMembersInjector.injectViewModel(fragment, (dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator) MainSubcomponentImpl.this.legacyProfileNavigatorProvider.get());
                dk.meldenia.coopplus.profile.legacy.child.MemberChildFragmentMembersInjector.injectPresenterProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MemberChildFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * This is the subcomponent for the campaign offers screen. It combines app-wide providers,
         * the offers providers of the enclosing main subcomponent, and one provider of its own. It
         * has the longest argument list in this class.
         */
        private final class OfferOverviewInjector implements CampaignOffersSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController> offerToggleUseCase;
            private Provider<CampaignOffersViewModel> viewModelProvider;

            /**
             * Wiring happens once, in the constructor, and inject only reads the stored providers.
             * Every fragment injected through one subcomponent instance therefore receives the
             * same viewModelProvider.
             */
            private OfferOverviewInjector(CampaignOffersFragment fragment) {
                initialize(fragment);
            }

            private void initialize(CampaignOffersFragment fragment) {
                // A new OfferToggleUseCase provider is built for every subcomponent, which means
                // for every create call. It is built from the app-wide DialogPresenter provider
                // and this main subcomponent's offers repository. ActivableOfferDetailsInjector
                // wires the same pair on its own, so the two screens never share this provider
                // object.
                offerToggleUseCase = OfferDialogFactory.create(AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.offersRepositoryProvider);
                // The toggle use case built on the line above is one of the arguments, so
                // offerToggleUseCase must be assigned first. If the two statements were swapped,
                // the factory would receive a null field. Arguments are matched to the factory's
                // parameters by position. Two providers of the same type would still compile if
                // swapped, so keep this order in step with DetailFactory.
                viewModelProvider = dk.meldenia.coopplus.offers.overview.campaign.DetailFactory.create(
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(MainSubcomponentImpl.this.shoppingListRepository), AppComponent2.this.featureFlags,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.offersRouterProvider,
                        (Provider) MainSubcomponentImpl.this.offerSelectionActionsProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider,
                        MainSubcomponentImpl.this.offerPreferencesProvider, AppComponent2.this.navigationProvider,
                        AppComponent2.this.userProvider, MainSubcomponentImpl.this.offerActivatorProvider,
                        MainSubcomponentImpl.this.infoCardsProvider, offerToggleUseCase,
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.colorResources,
                        MainSubcomponentImpl.this.infoCardsRefresherProvider,
                        MainSubcomponentImpl.this.combinedOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        MainSubcomponentImpl.this.refreshOffersUseCaseProvider,
                        MainSubcomponentImpl.this.epaperOffersStreamUseCaseProvider,
                        MainSubcomponentImpl.this.offersTrackerProvider);
            }

            private CampaignOffersFragment injectFragment(CampaignOffersFragment fragment) {
                // The tracker is resolved with get() when inject runs and the instance is stored
                // on the fragment. The view model is handed over as a Provider, so when it is
                // obtained is left to the fragment. Every injector in this class follows the same
                // pattern.
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.overview.campaign.DetailInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(CampaignOffersFragment fragment) {
                // The value returned by injectFragment is dropped, because the fragment is changed
                // in place. Creating the subcomponent sets nothing on the fragment; only inject
                // does.
                injectFragment(fragment);
            }
        }

        private final class OfferOverviewFactory implements CampaignOffersSubcomponent.Factory {
            @Override
            public CampaignOffersSubcomponent create(CampaignOffersFragment fragment) {
                // Each create call yields a new subcomponent with its own provider wiring. A null
                // fragment fails here with NullPointerException, before initialize runs.
                Preconditions.checkNotNull(fragment);
                return new OfferOverviewInjector(fragment);
            }

        }

        private final class ActivatedOffersInjector implements ActivatedOffersListSubcomponent {
            private Provider<ActivatedOffersViewModel> viewModelProvider;

            private ActivatedOffersInjector(ActivatedOffersListFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ActivatedOffersListFragment fragment) {
                // The arguments are positional and must follow
                // ActivatedOffersListViewModelFactory's parameter order.
                viewModelProvider = dk.meldenia.coopplus.offers.activated.ActivatedOffersListViewModelFactory.create(
                        MainSubcomponentImpl.this.epaperOffersStreamUseCaseProvider,
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        MainSubcomponentImpl.this.loadOffersUseCaseProvider,
                        MainSubcomponentImpl.this.refreshOffersUseCaseProvider,
                        MainSubcomponentImpl.this.getPersonalOffersUseCaseProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferNotificationFactory.create(MainSubcomponentImpl.this.offersRepositoryProvider),
                        MainSubcomponentImpl.this.getOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.navigationProvider,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.offersRouterProvider,
                        AppComponent2.this.userProvider);
            }

            /**
             * Both fields are set in one call, so a fragment injected through this subcomponent
             * never has one set without the other.
             */
            private ActivatedOffersListFragment injectFragment(ActivatedOffersListFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragmentMembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ActivatedOffersListFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class ActivatedOffersFactory implements ActivatedOffersListSubcomponent.Factory {
            @Override
            public ActivatedOffersListSubcomponent create(ActivatedOffersListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivatedOffersInjector(fragment);
            }
        }

        private final class OffersDetailsInjector implements OffersDetailsListSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.details.list.DetailsOffersViewModel> viewModelProvider;

            private OffersDetailsInjector(OffersDetailsListFragment fragment) {
                initialize(fragment);
            }

            private void initialize(OffersDetailsListFragment fragment) {
                // This screen needs only the offers router, the feature toggles and the dialog
                // presenter. It takes no repository or use case providers.
                viewModelProvider = dk.meldenia.coopplus.offers.details.list.OffersDetailsListFactory.create(
                        MainSubcomponentImpl.this.offersRouterProvider, AppComponent2.this.featureFlags,
                        AppComponent2.this.dialogManager);
            }

            private OffersDetailsListFragment injectFragment(OffersDetailsListFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragmentMembersInjector.injectPresenter(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(OffersDetailsListFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class OffersDetailsFactory implements OffersDetailsListSubcomponent.Factory {
            @Override
            public OffersDetailsListSubcomponent create(OffersDetailsListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OffersDetailsInjector(fragment);

            }
        }

        private final class ActivableOfferDetailsInjector implements ActivableOfferDetailsSubcomponent {
            private Provider<dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController> offerToggleUseCase;
            private Provider<dk.meldenia.coopplus.offers.details.activable.ActivableOfferPresenter> viewModelProvider;

            private ActivableOfferDetailsInjector(ActivableOfferDetailsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ActivableOfferDetailsFragment fragment) {
                offerToggleUseCase = OfferDialogFactory.create(AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.offersRepositoryProvider);
                // The same ordering rule applies here as on the campaign screen.
                // offerToggleUseCase is an argument and must be assigned on the statement before.
                // The arguments are positional, so their order has to follow
                // ActivableOfferDetailsViewModelFactory.
                viewModelProvider = ActivableOfferDetailsViewModelFactory.create(
                        MainSubcomponentImpl.this.offersRepositoryProvider, AppComponent2.this.userProvider,
                        AppComponent2.this.navigationProvider, MainSubcomponentImpl.this.offersRouterProvider,
                        dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(MainSubcomponentImpl.this.shoppingListRepository), AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.getPersonalOffersUseCaseProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OrderSyncFactory.create(MainSubcomponentImpl.this.offersRepositoryProvider, MainSubcomponentImpl.this.storeProvider),
                        dk.meldenia.coopplus.offers.domain.usecases.OfferNotificationFactory.create(MainSubcomponentImpl.this.offersRepositoryProvider),
                        MainSubcomponentImpl.this.offerItemMatcherProvider,
                        dk.meldenia.coopplus.offers.domain.usecases.OfferValidatorFactory.create(MainSubcomponentImpl.this.offersRepositoryProvider, MainSubcomponentImpl.this.storeProvider),
                        MainSubcomponentImpl.this.refreshOffersUseCaseProvider,
                        MainSubcomponentImpl.this.offerActivatorProvider,
                        MainSubcomponentImpl.this.getOffersUseCaseProvider, offerToggleUseCase,
                        MainSubcomponentImpl.this.offersTrackerProvider);
            }

            /**
             * Both fields are set in one call, in the same order as on the other screens.
             */
            private ActivableOfferDetailsFragment injectFragment(ActivableOfferDetailsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsMembersInjector.injectFactory(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ActivableOfferDetailsFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class ActivableOfferDetailsFactory implements ActivableOfferDetailsSubcomponent.Factory {
            @Override
            public ActivableOfferDetailsSubcomponent create(ActivableOfferDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ActivableOfferDetailsInjector(fragment);
            }

        }

        private final class MagazineInjector implements MagazineFragmentSubcomponent {
            private Provider<MagazineViewModel> viewModelProvider;

            private MagazineInjector(MagazineFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MagazineFragment fragment) {
                // The magazine view model gets only two providers, both from the enclosing main
                // subcomponent.
                viewModelProvider = MagazineViewModelFactory.create(MainSubcomponentImpl.this.moreMenuNavigator,
                        MainSubcomponentImpl.this.offersCore);
            }

            private MagazineFragment injectFragment(MagazineFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.magazine.MagazineFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MagazineFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class MagazineFactory implements MagazineFragmentSubcomponent.Builder {
            @Override
            public MagazineFragmentSubcomponent create(MagazineFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MagazineInjector(fragment);
            }
        }

        private final class BuyOnlineInjector implements BuyOnlineFragmentSubcomponent {
            private Provider<BuyOnlineViewModel> viewModelProvider;

            private BuyOnlineInjector(BuyOnlineFragment fragment) {
                initialize(fragment);
            }

            private void initialize(BuyOnlineFragment fragment) {
                // The buy-online view model gets a single provider, so this subcomponent depends
                // on nothing from the app component except the tracker used at inject time.
                viewModelProvider = BuyOnlineViewModelFactory.create(MainSubcomponentImpl.this.moreMenuNavigator);
            }

            private BuyOnlineFragment injectFragment(BuyOnlineFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BuyOnlineFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class BuyOnlineFactory implements BuyOnlineFragmentSubcomponent.Builder {
            @Override
            public BuyOnlineFragmentSubcomponent create(BuyOnlineFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BuyOnlineInjector(fragment);
            }
        }

        private final class MobileInjector implements MobileFragmentSubcomponent {
            private Provider<MobileViewModel> viewModelProvider;

            private MobileInjector(MobileFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MobileFragment fragment) {
                // The view model receives the tracker2 Provider itself. The fragment, by contrast,
                // is given the instance that was resolved at inject time.
                viewModelProvider = MobileViewModelFactory.create(AppComponent2.this.navigationProvider,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.moreMenuNavigator,
                        AppComponent2.this.tracker2, AppComponent2.this.featureFlags);
            }

            /**
             * Both fields are set in one call. The view model provider was already wired when this
             * subcomponent was constructed.
             */
            private MobileFragment injectFragment(MobileFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.mobile.MobileFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MobileFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class MobileFactory implements MobileFragmentSubcomponent.Builder {
            @Override
            public MobileFragmentSubcomponent create(MobileFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MobileInjector(fragment);
            }
        }

        private final class BankInjector implements BankFragmentSubcomponent {
            private Provider<BankViewModel> viewModelProvider;

            private BankInjector(BankFragment fragment) {
                initialize(fragment);
            }

            private void initialize(BankFragment fragment) {
                // Two providers are passed here, one from the main subcomponent and one from the
                // app component. They are positional arguments of BankViewModelFactory.
                viewModelProvider = dk.meldenia.coopplus.moremenu.bank.BankViewModel_Factory.create(MainSubcomponentImpl.this.moreMenuNavigator,
                        AppComponent2.this.packageInstallChecker);
            }

            private BankFragment injectFragment(BankFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.bank.BankFragment_MembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BankFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class BankFactory implements BankFragmentSubcomponent.Builder {
            @Override
            public BankFragmentSubcomponent create(BankFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BankInjector(fragment);
            }
        }

        private final class PartnerBenefitsInjector implements PartnerBenefitsWebViewFragmentSubcomponent {
            private Provider<PartnerBenefitsViewModel> viewModelProvider;

            private PartnerBenefitsInjector(PartnerBenefitsWebViewFragment fragment) {
                initialize(fragment);
            }

            private void initialize(PartnerBenefitsWebViewFragment fragment) {
                // Both app-wide and main-subcomponent providers are mixed here. The order must
                // match PartnerBenefitsViewModelFactory.
                viewModelProvider = dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsViewModel_Factory.create(AppComponent2.this.navigationProvider,
                        MainSubcomponentImpl.this.moreMenuNavigator, AppComponent2.this.responseSource);
            }

            private PartnerBenefitsWebViewFragment injectFragment(PartnerBenefitsWebViewFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsFragment_MembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(PartnerBenefitsWebViewFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class PartnerBenefitsFactory implements PartnerBenefitsWebViewFragmentSubcomponent.Builder {
            @Override
            public PartnerBenefitsWebViewFragmentSubcomponent create(PartnerBenefitsWebViewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PartnerBenefitsInjector(fragment);
            }
        }

        private final class MoreMenuInjector implements MoreMenuFragmentSubcomponent {
            private Provider<CheckDeviceBindingExistsUseCase> deviceBindingStatusUseCase;
            private Provider<dk.meldenia.coopplus.moremenu.overview.MoreMenuOverview> viewModelProvider;

            private MoreMenuInjector(MoreMenuFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MoreMenuFragment fragment) {
                // This is built before viewModelProvider because MoreMenuViewModelFactory takes it
                // as an argument. Each MoreMenu subcomponent gets its own device binding status
                // provider.
                deviceBindingStatusUseCase = ConfigFactory.create(RequestFactory.create(
                        MainSubcomponentImpl.this.deviceKeyManager, MainSubcomponentImpl.this.deviceBindingDomain));
                viewModelProvider = dk.meldenia.coopplus.moremenu.overview.MoreMenuViewModel_Factory.create(AppComponent2.this.authenticationManager,
                        MainSubcomponentImpl.this.storePreferencesProvider, MainSubcomponentImpl.this.offersCore,
                        MainSubcomponentImpl.this.moreMenuNavigator,
                        MainSubcomponentImpl.this.moreMenuRepositoryProvider, deviceBindingStatusUseCase,
                        MainSubcomponentImpl.this.profileRepositoryProvider, AppComponent2.this.userProvider,
                        AppComponent2.this.dialogManager, AppComponent2.this.navigationProvider);
            }

            private MoreMenuFragment injectFragment(MoreMenuFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.moremenu.overview.MoreMenuFragment_MembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MoreMenuFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class MoreMenuFactory implements MoreMenuFragmentSubcomponent.Builder {
            @Override
            public MoreMenuFragmentSubcomponent create(MoreMenuFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MoreMenuInjector(fragment);
            }
        }

        private final class MemberCardDetailsInjector implements MemberCardSubcomponent {

            /**
             * This constructor holds no state. The fragment is checked in the factory and is not
             * stored here.
             */
            private MemberCardDetailsInjector(BarcodeDialogFragment fragment) {}
            private BarcodeDialogFragment injectFragment(BarcodeDialogFragment fragment) {
                // The tracking manager is resolved at inject time here as well. Each dialog
                // receives the instance current at that moment.
                dk.meldenia.coopplus.core.arch.DialogTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                // This screen has no initialize step. MemberCardViewModelFactory.create() is called
                // on every inject, so each injection hands the fragment the result of a fresh call
                // rather than a provider wired once. This dialog goes through
                // DialogTrackingMembersInjector, not FragmentTrackingMembersInjector.
                dk.meldenia.coopplus.membercard.barcode.MemberCardViewModelInjector.injectViewModel(fragment, dk.meldenia.coopplus.membercard.barcode.MemberCardViewModelFactory.create());
                return fragment;
            }

            @Override
            public void inject(BarcodeDialogFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class MemberCardDetailsFactory implements MemberCardSubcomponent.Factory {
            @Override
            public MemberCardSubcomponent create(BarcodeDialogFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberCardDetailsInjector(fragment);
            }
        }

        private final class MemberCardScannerInjector implements MemberCardFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.membercard.barcode.BarcodeDialogController> barcodeRenderer;
            private Provider<MemberCardViewModel> viewModelProvider;

            private MemberCardScannerInjector(MemberCardFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MemberCardFragment fragment) {
                // The renderer provider is an argument of the view model factory below, so it must
                // be built first. It is made from the outer component's ActivityTracker and
                // DialogPresenter providers and belongs to this subcomponent alone.
                barcodeRenderer = dk.meldenia.coopplus.membercard.barcode.MemberCardDialogFactory.create(AppComponent2.this.dialogFactory,
                        AppComponent2.this.dialogManager);
                // Ten positional arguments are passed here, including barcodeRenderer from this
                // subcomponent. Keep them aligned with MemberCardViewModelFactory's parameters.
                viewModelProvider = MemberCardViewModelFactory.create(MainSubcomponentImpl.this.memberCardNavigator,
                        barcodeRenderer, AppComponent2.this.userProvider, MainSubcomponentImpl.this.profileRepositoryProvider,
                        dk.meldenia.coopplus.membercard.scanner.SharedPreferencesFactory.create(AppComponent2.this.sharedPreferences),
                        (Provider) dk.meldenia.coopplus.core.navigation.handlers.DialogNavigationFactory.create(AppComponent2.this.activityTracker, AppComponent2.this.navigationProvider2, (Provider) MainSubcomponentImpl.this.appNavigatorProvider),
                        AppComponent2.this.networkManager, AppComponent2.this.scannerProvider,
                        AppComponent2.this.scannedCodeResolver, AppComponent2.this.permissionChecker);
            }

            /**
             * Both fields are set in one call. The view model provider was already wired when this
             * subcomponent was constructed.
             */
            private MemberCardFragment injectFragment(MemberCardFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                dk.meldenia.coopplus.membercard.scanner.MemberCardFragmentMembersInjector.injectScanner(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MemberCardFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class MemberCardScannerFactory implements MemberCardFragmentSubcomponent.Factory {
            @Override
            public MemberCardFragmentSubcomponent create(MemberCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MemberCardScannerInjector(fragment);
            }
        }

        private final class LocalStoreInjector implements LocalStoreSubcomponent {
            private Provider<WebContentViewModel> viewModelProvider;

            private LocalStoreInjector(LocalStoreWebFragment fragment) {
                initialize(fragment);
            }

            private void initialize(LocalStoreWebFragment fragment) {
                // The local store view model combines the user session, store preferences, dialog
                // presenter, member profile and local store navigator providers in this order.
                viewModelProvider = LocalStoreViewModelFactory.create(AppComponent2.this.userProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider, AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.profileRepositoryProvider,
                        MainSubcomponentImpl.this.localStoreNavigator);
            }

            private LocalStoreWebFragment injectFragment(LocalStoreWebFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                LocalStoreMembersInjector.injectStoreProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(LocalStoreWebFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class LocalStoreFactory implements LocalStoreSubcomponent.Builder {
            @Override
            public LocalStoreSubcomponent create(LocalStoreWebFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocalStoreInjector(fragment);
            }
        }

        private final class LocalStoreOverviewInjector implements LocalStoreOverviewSubcomponent {

            /**
             * This constructor holds no state. All work happens in inject.
             */
            private LocalStoreOverviewInjector(LocalStoreOverviewFragment fragment) {}
            private LocalStoreOverviewFragment injectFragment(LocalStoreOverviewFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.tracker2.get());
                // Like the barcode dialog, this screen takes no view model dependencies. An
                // ControllerFactory result is created on each inject instead of being wired in
                // the constructor.
                LocalStoreOverviewFragmentMembersInjector.injectViewModelProvider(fragment, dk.meldenia.coopplus.core.arch.controllers.ControllerFactory.create());
                return fragment;
            }

            @Override
            public void inject(LocalStoreOverviewFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class LocalStoreOverviewFactory implements LocalStoreOverviewSubcomponent.Builder {
            @Override
            public LocalStoreOverviewSubcomponent create(LocalStoreOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocalStoreOverviewInjector(fragment);
            }
        }

    /**
     * Every builder below follows one rule. A null screen argument throws from
     * Preconditions.checkNotNull, and a non-null one always yields a new subcomponent, never a
     * cached one.
     */
    private final class LocalEventBuilder implements LocalEventFragmentSubcomponent.Builder {
      @Override
      public LocalEventFragmentSubcomponent create(LocalEventFragment localEventFragment) {
        Preconditions.checkNotNull(localEventFragment);
        return new LocalEventComponentImpl(localEventFragment);
      }
    }

    private final class NorthWebBuilder implements NorthWebActivitySubcomponent.Builder {
      @Override
      public NorthWebActivitySubcomponent create(NorthWebActivity northWebActivity) {
        Preconditions.checkNotNull(northWebActivity);
        return new NorthWebComponentImpl(northWebActivity);
      }
    }

    private final class HomeBuilder implements HomeFragmentSubcomponent.Builder {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment homeFragment) {
        Preconditions.checkNotNull(homeFragment);
        return new HomeComponentImpl(homeFragment);
      }
    }

    private final class GiftSelectorBuilder implements GiftSelectorFragmentSubcomponent.Builder {
      @Override
      public GiftSelectorFragmentSubcomponent create(GiftSelectorFragment giftSelectorFragment) {
        Preconditions.checkNotNull(giftSelectorFragment);
        return new GiftSelectorComponentImpl(giftSelectorFragment);
      }
    }

    private final class GiftInfoBuilder implements GiftInfoFragmentSubcomponent.Builder {
      @Override
      public GiftInfoFragmentSubcomponent create(GiftInfoFragment giftInfoFragment) {
        Preconditions.checkNotNull(giftInfoFragment);
        return new GiftInfoComponentImpl(giftInfoFragment);
      }
    }

    private final class VoucherDetailsBuilder implements VoucherDetailsFragmentSubcomponent.Builder {
      @Override
      public VoucherDetailsFragmentSubcomponent create(VoucherDetailsFragment voucherDetailsFragment) {
        Preconditions.checkNotNull(voucherDetailsFragment);
        return new VoucherDetailsComponentImpl(voucherDetailsFragment);
      }
    }

    private final class RewardDetailsBuilder implements RewardDetailsFragmentSubcomponent.Builder {
      @Override
      public RewardDetailsFragmentSubcomponent create(RewardDetailsFragment rewardDetailsFragment) {
        Preconditions.checkNotNull(rewardDetailsFragment);
        return new RewardDetailsComponentImpl(rewardDetailsFragment);
      }
    }

    private final class GiftUnwrapBuilder implements GiftUnwrapFragmentSubcomponent.Builder {
      @Override
      public GiftUnwrapFragmentSubcomponent create(GiftUnwrapFragment giftUnwrapFragment) {
        Preconditions.checkNotNull(giftUnwrapFragment);
        return new GiftUnwrapComponentImpl(giftUnwrapFragment);
      }
    }

    private final class GiftOverviewItemBuilder implements GiftOverviewListSubcomponent.Builder {
      @Override
      public GiftOverviewListSubcomponent create(VouchersFragment vouchersFragment) {
        Preconditions.checkNotNull(vouchersFragment);
        return new GiftOverviewItemComponentImpl(vouchersFragment);
      }
    }

    private final class GiftOverviewBuilder implements GiftOverviewDetailSubcomponent.Builder {
      @Override
      public GiftOverviewDetailSubcomponent create(RewardsFragment rewardsFragment) {
        Preconditions.checkNotNull(rewardsFragment);
        return new GiftOverviewComponentImpl(rewardsFragment);
      }
    }

    private final class GiftsOverviewBuilder implements GiftsOverviewFragmentSubcomponent.Builder {
      @Override
      public GiftsOverviewFragmentSubcomponent create(GiftsOverviewFragment giftsOverviewFragment) {
        Preconditions.checkNotNull(giftsOverviewFragment);
        return new GiftsOverviewComponentImpl(giftsOverviewFragment);
      }
    }

    private final class GameReservationBuilder implements GameReservationFragmentSubcomponent.Builder {
      @Override
      public GameReservationFragmentSubcomponent create(GameReservationFragment gameReservationFragment) {
        Preconditions.checkNotNull(gameReservationFragment);
        return new GameReservationComponentImpl(gameReservationFragment);
      }
    }

    private final class GameWebBuilder implements GameWebFragmentSubcomponent.Builder {
      @Override
      public GameWebFragmentSubcomponent create(GameWebFragment gameWebFragment) {
        Preconditions.checkNotNull(gameWebFragment);
        return new GameWebComponentImpl(gameWebFragment);
      }
    }

    /**
     * Subcomponent for LocalEventFragment. The view model provider depends only on the user
     * session and the local store navigator.
     */
    private final class LocalEventComponentImpl implements LocalEventFragmentSubcomponent {
      private Provider<LocalEventViewModel> localEventViewModel;

      private LocalEventComponentImpl(LocalEventFragment localEventFragment) {

        initialize(localEventFragment);
      }

      /**
       * Built once per subcomponent. Re-creating the subcomponent builds a new provider chain over
       * the same upstream providers.
       */
      private void initialize(final LocalEventFragment localEventFragment) {
        this.localEventViewModel =
            LocalEventViewModelFactory.create(userProvider, localEventProvider);
      }

      @Override
      public void inject(LocalEventFragment fragment) {
        injectLocalEventFragment(fragment);
      }

      /**
       * The tracker is injected before the view model provider. The view model provider is handed
       * over unresolved, so no view model exists until the fragment asks for one.
       */
      private LocalEventFragment injectLocalEventFragment(LocalEventFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        LocalEventFragmentInjector.injectViewModel(instance, localEventViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for NorthWebActivity. Its view model depends only on the user session.
     */
    private final class NorthWebComponentImpl implements NorthWebActivitySubcomponent {
      private Provider<WebViewModel> webViewModelProvider;

      private NorthWebComponentImpl(NorthWebActivity northWebActivity) {

        initialize(northWebActivity);
      }

      private void initialize(final NorthWebActivity northWebActivity) {
        this.webViewModelProvider = WebViewModelFactory.create(userProvider);
      }

      @Override
      public void inject(NorthWebActivity activity) {
        injectNorthWebActivity(activity);
      }

      /**
       * The activity is injected through three tracking hooks plus its view model.
       */
      private NorthWebActivity injectNorthWebActivity(NorthWebActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        // Each hook calls tracker2.get() separately, so the three receive one object only if
        // tracker2 is scoped; an unscoped provider would hand each hook its own tracker.
        ViewModelBindingTrackingInjector.injectTracking(instance, tracker2.get());
        BindingTrackingInjector.injectTracking(instance, tracker2.get());
        NorthWebActivityInjector.injectViewModel(instance, webViewModelProvider);
        return instance;
      }
    }

    /**
     * Subcomponent for HomeFragment, with the largest graph. The news feed presenter and the home
     * view model both take homeNavigator, tracker2 and userProvider, so they see the same objects
     * whenever those providers are scoped.
     */
    private final class HomeComponentImpl implements HomeFragmentSubcomponent {
      private Provider<CreditCardExpiryChecker> creditCardExpiryChecker;

      private Provider<NewsFeedItemsSource> newsFeedItemsSource;

      private Provider<NewsFeedPresenter> newsFeedPresenter;

      private Provider<LocationProvider> locationProvider;

      private Provider<SurveyRatingSubmitter> surveyRatingSubmitter;

      private Provider<SurveyFeedbackSubmitter> surveyFeedbackSubmitter;

      private Provider<dk.meldenia.coopplus.home.HomePresenter> homePresenter;

      private HomeComponentImpl(HomeFragment homeFragment) {

        initialize(homeFragment);
      }

      /**
       * Assignment order matters. Each factory captures the provider fields as they are at the
       * moment it is called, so every helper provider must be assigned before the presenter that
       * consumes it. locationProvider, newsFeedItemsSource, surveyRatingSubmitter and
       * surveyFeedbackSubmitter must precede newsFeedPresenter, and creditCardExpiryChecker and
       * newsFeedPresenter must precede homePresenter. Moving a line below its consumer leaves a
       * null captured inside that consumer.
       */
      private void initialize(final HomeFragment homeFragment) {
        this.creditCardExpiryChecker = CardHomeFactory.create(paymentRepository);
        // Location depends on the Play Services checker and the application context, both from the
        // root component.
        this.locationProvider = LocationProviderFactory.create(locationService, context);
        this.newsFeedItemsSource =
            NewsFeedHomeFactory.create(newsFeedRepository, surveyRepository, featureFlags);
        // The rating and feedback submitters are separate providers over the same survey
        // repository provider.
        this.surveyRatingSubmitter = SurveyHandlerFactory.create(surveyRepository);
        this.surveyFeedbackSubmitter = SurveyStateFactory.create(surveyRepository);
        // Consumes four of the providers created just above, together with shared ones from the
        // root and main subcomponents.
        this.newsFeedPresenter = dk.meldenia.coopplus.home.feed.HomeViewModelFactory.create(tracker2, locationProvider,
            profileData, storeProvider, offerRepository3, newsFeedItemsSource, surveyRatingSubmitter,
            surveyFeedbackSubmitter, permissionChecker, navigationProvider, homeNavigator);
        // Uses the newsFeedPresenter provider assigned on the previous statement, not a fresh one.
        this.homePresenter = HomeViewModelFactory.create(blobProvider, bonusDomain, accountRepository,
            mobilePayGateway, creditCardExpiryChecker, homeStateProvider, trackingProvider,
            homeNavigator, dialogManager, hintManager, tracker2, userProvider, fragmentFilters,
            newsFeedPresenter);
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * The home view model goes in as a Provider, so the fragment controls when the whole graph
       * above is instantiated.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());

        HomeFragmentInjector.injectViewModel(instance, homePresenter);

        return instance;
      }
    }

    /**
     * Subcomponent for GiftSelectorFragment. Every gift-related subcomponent below receives the
     * same giftsVouchers provider field of the main subcomponent, so whether the gift screens
     * share navigation state depends on that provider's scope.
     */
    private final class GiftSelectorComponentImpl implements GiftSelectorFragmentSubcomponent {
      private Provider<GiftSelectorViewModel> giftSelectorViewModel;

      private GiftSelectorComponentImpl(GiftSelectorFragment giftSelectorFragment) {

        initialize(giftSelectorFragment);
      }

      private void initialize(final GiftSelectorFragment giftSelectorFragment) {
        this.giftSelectorViewModel = GiftSelectorPresenterFactory.create(campaignRepositoryProvider,
            giftsVouchers, dialogManager, trackingProvider);
      }

      @Override
      public void inject(GiftSelectorFragment fragment) {
        injectGiftSelectorFragment(fragment);
      }

      /**
       * Tracker first, then the presenter provider, matching the other fragment subcomponents.
       */
      private GiftSelectorFragment injectGiftSelectorFragment(GiftSelectorFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GiftSelectorFragmentMembersInjector.injectPresenter(instance, giftSelectorViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for GiftInfoFragment. Its presenter needs only the gifts navigation model and
     * tracking settings.
     */
    private final class GiftInfoComponentImpl implements GiftInfoFragmentSubcomponent {
      private Provider<GiftInfoViewModel> giftInfoViewModel;

      private GiftInfoComponentImpl(GiftInfoFragment giftInfoFragment) {

        initialize(giftInfoFragment);
      }

      private void initialize(final GiftInfoFragment giftInfoFragment) {
        this.giftInfoViewModel =
            GiftInfoPresenterFactory.create(giftsVouchers, trackingProvider);
      }

      @Override
      public void inject(GiftInfoFragment fragment) {
        injectGiftInfoFragment(fragment);
      }

      private GiftInfoFragment injectGiftInfoFragment(GiftInfoFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GiftInfoFragmentMembersInjector.injectPresenter(instance, giftInfoViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for VoucherDetailsFragment.
     */
    private final class VoucherDetailsComponentImpl implements VoucherDetailsFragmentSubcomponent {
      private Provider<VoucherDetailViewModel> voucherDetailViewModel;

      private VoucherDetailsComponentImpl(VoucherDetailsFragment voucherDetailsFragment) {

        initialize(voucherDetailsFragment);
      }

      private void initialize(final VoucherDetailsFragment voucherDetailsFragment) {
        this.voucherDetailViewModel = VoucherDetailsViewModelFactory.create(campaignRepositoryProvider,
            giftsVouchers, navigationProvider, tracker2, conditionProvider, dialogManager,
            featureFlags);
      }

      @Override
      public void inject(VoucherDetailsFragment fragment) {
        injectVoucherDetailsFragment(fragment);
      }

      /**
       * The view model provider is injected unresolved; feature toggles reach it through
       * featureFlags inside the factory, not as an instance resolved here.
       */
      private VoucherDetailsFragment injectVoucherDetailsFragment(VoucherDetailsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());

        VoucherDetailsFragmentInjector.injectViewModel(instance, voucherDetailViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for RewardDetailsFragment.
     */
    private final class RewardDetailsComponentImpl implements RewardDetailsFragmentSubcomponent {
      private Provider<RewardViewModel> rewardViewModel;

      private RewardDetailsComponentImpl(RewardDetailsFragment rewardDetailsFragment) {

        initialize(rewardDetailsFragment);
      }

      private void initialize(final RewardDetailsFragment rewardDetailsFragment) {
        this.rewardViewModel = RewardDetailsPresenterFactory.create(campaignRepositoryProvider,
            giftsVouchers, dialogManager, navigationProvider);
      }

      @Override
      public void inject(RewardDetailsFragment fragment) {
        injectRewardDetailsFragment(fragment);
      }

      private RewardDetailsFragment injectRewardDetailsFragment(RewardDetailsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        RewardDetailsFragmentMembersInjector.injectPresenter(instance, rewardViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for GiftUnwrapFragment. It builds two independent presenters from largely the
     * same upstream providers.
     */
    private final class GiftUnwrapComponentImpl implements GiftUnwrapFragmentSubcomponent {
      private Provider<GiftUnwrapViewModel> giftUnwrapViewModel;

      private Provider<VoucherUnwrapPresenter> voucherUnwrapPresenter;

      private GiftUnwrapComponentImpl(GiftUnwrapFragment giftUnwrapFragment) {

        initialize(giftUnwrapFragment);
      }

      /**
       * The two factories take overlapping inputs. Each holds its own references to those
       * providers, so they see shared objects only where the upstream providers are scoped.
       */
      private void initialize(final GiftUnwrapFragment giftUnwrapFragment) {
        this.giftUnwrapViewModel = UnwrapViewModelFactory.create(campaignRepositoryProvider,
            giftsVouchers, dk.meldenia.coopplus.offers.data.OffersRepositoryFactory.of(shoppingListRepository), dialogManager, trackingProvider, tracker2);
        this.voucherUnwrapPresenter = UnwrapPresenterFactory.create(campaignRepositoryProvider,
            giftsVouchers, dialogManager, navigationProvider, trackingProvider, tracker2);
      }

      @Override
      public void inject(GiftUnwrapFragment fragment) {
        injectGiftUnwrapFragment2(fragment);
      }

      /**
       * Both the view model and the voucher presenter are injected as Providers after the tracker.
       */
      private GiftUnwrapFragment injectGiftUnwrapFragment2(GiftUnwrapFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GiftUnwrapFragment_MembersInjector.injectRewardViewModelProvider(instance, giftUnwrapViewModel);
        GiftUnwrapFragment_MembersInjector.injectVoucherViewModelProvider(instance, voucherUnwrapPresenter);
        return instance;
      }
    }

    /**
     * Subcomponent for RewardsFragment. The reward list view model comes from
     * dk.meldenia.coopplus.gifts.overview.rewards.DialogPresenterFactory and is injected through DialogHostMembersInjector.
     */
    private final class GiftOverviewComponentImpl implements GiftOverviewDetailSubcomponent {
      private Provider<RewardListViewModel> rewardListViewModel;

      private GiftOverviewComponentImpl(RewardsFragment rewardsFragment) {

        initialize(rewardsFragment);
      }

      private void initialize(final RewardsFragment rewardsFragment) {
        this.rewardListViewModel = dk.meldenia.coopplus.gifts.overview.rewards.DialogPresenterFactory.create(giftsVouchers, dialogManager,
            campaignRepositoryProvider);
      }

      @Override
      public void inject(RewardsFragment fragment) {
        injectRewardsFragment(fragment);
      }

      private RewardsFragment injectRewardsFragment(RewardsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        DialogHostMembersInjector.injectPresenter(instance, rewardListViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for VouchersFragment. The voucher overview view model comes from
     * FeaturePresenterFactory and is injected through FeatureHostMembersInjector.
     */
    private final class GiftOverviewItemComponentImpl
        implements GiftOverviewListSubcomponent {
      private Provider<VoucherOverviewViewModel> voucherOverviewViewModel;

      private GiftOverviewItemComponentImpl(VouchersFragment vouchersFragment) {

        initialize(vouchersFragment);
      }

      private void initialize(final VouchersFragment vouchersFragment) {
        this.voucherOverviewViewModel = FeaturePresenterFactory.create(navigationProvider,
            campaignRepositoryProvider, giftsVouchers, tracker2, conditionProvider, dialogManager,
            featureFlags);
      }

      @Override
      public void inject(VouchersFragment fragment) {
        injectVouchersFragment(fragment);
      }

      private VouchersFragment injectVouchersFragment(VouchersFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        FeatureHostMembersInjector.injectPresenter(instance, voucherOverviewViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for GiftsOverviewFragment. Its presenter depends only on the gifts navigation
     * model.
     */
    private final class GiftsOverviewComponentImpl implements GiftsOverviewFragmentSubcomponent {
      private Provider<GiftsOverviewViewModel> giftsOverviewViewModel;

      private GiftsOverviewComponentImpl(GiftsOverviewFragment giftsOverviewFragment) {

        initialize(giftsOverviewFragment);
      }

      private void initialize(final GiftsOverviewFragment giftsOverviewFragment) {
        this.giftsOverviewViewModel = OverviewPresenterFactory.create(giftsVouchers);
      }

      @Override
      public void inject(GiftsOverviewFragment fragment) {
        injectGiftsOverviewFragment(fragment);
      }

      /**
       * The presenter is passed as a Provider, while feature toggles are resolved to one instance
       * at injection time.
       */
      private GiftsOverviewFragment injectGiftsOverviewFragment(GiftsOverviewFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GiftsOverviewFragmentMembersInjector.injectPresenter(instance, giftsOverviewViewModel);
        // featureFlags.get() runs once per injection, so the fragment keeps whatever
        // FeatureToggles instance it received here. It does not pick up a different instance the
        // provider might return later.
        GiftsOverviewFragmentMembersInjector.injectFeatures(instance, featureFlags.get());
        return instance;
      }
    }

    /**
     * Subcomponent for GameWebFragment. Its presenter takes gifts navigation, the tracker and the
     * navigator as providers.
     */
    private final class GameWebComponentImpl implements GameWebFragmentSubcomponent {
      private Provider<GameWebViewModel> gameWebViewModel;

      private GameWebComponentImpl(GameWebFragment gameWebFragment) {

        initialize(gameWebFragment);
      }

      private void initialize(final GameWebFragment gameWebFragment) {
        this.gameWebViewModel = GameWebPresenterFactory.create(giftsVouchers, tracker2, navigationProvider);
      }

      @Override
      public void inject(GameWebFragment fragment) {
        injectGameWebFragment(fragment);
      }

      private GameWebFragment injectGameWebFragment(GameWebFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GameWebFragmentMembersInjector.injectPresenter(instance, gameWebViewModel);
        return instance;
      }
    }

    /**
     * Subcomponent for GameReservationFragment. Its view model also receives remoteLog from the
     * root component.
     */
    private final class GameReservationComponentImpl implements GameReservationFragmentSubcomponent {
      private Provider<GameViewModel> gameViewModelProvider;
      private Provider<dk.meldenia.coopplus.gifts.navigation.NavigationAction> navigationActionProvider;

      private GameReservationComponentImpl(GameReservationFragment gameReservationFragment) {

        initialize(gameReservationFragment);
      }

      /**
       * The remoteLog provider is passed, not resolved, so no RemoteLog instance is requested
       * until the view model needs one.
       */
      private void initialize(final GameReservationFragment gameReservationFragment) {
        this.navigationActionProvider = (Provider) dk.meldenia.coopplus.core.navigation.handlers.FeatureNavigationFactory.create(storePreferencesProvider);
        this.gameViewModelProvider = GameReservationFactory.create(campaignRepositoryProvider,
            giftsVouchers, dialogManager, remoteLog, navigationActionProvider, tracker2,
            backgroundImageProvider);
      }

      @Override
      public void inject(GameReservationFragment fragment) {
        injectGameReservationFragment(fragment);
      }

      private GameReservationFragment injectGameReservationFragment(
          GameReservationFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        GameReservationFragmentMembersInjector.injectViewModel(instance, gameViewModelProvider);
        return instance;
      }
    }

        /**
         * Subcomponent for TokenRenewalActivity. It draws only on root-level providers and nothing
         * from MainSubcomponentImpl.
         */
        private final class TokenRenewalActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.TokenRenewalActivitySubcomponent {
            private Provider<dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel> viewModelProvider;

            /**
             * The constructor runs initialize, so viewModelProvider is always set before inject
             * can be called.
             */
            private TokenRenewalActivitySubcomponentImpl(TokenRenewalActivity activity) {
                initialize(activity);
            }

            /**
             * Only wires the view model provider. No view model is created until something calls
             * get() on it.
             */
            private void initialize(TokenRenewalActivity activity) {
                viewModelProvider = dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel_Factory.create(
                        AppComponent2.this.authenticationManagerImpl, AppComponent2.this.serviceStarter,
                        AppComponent2.this.dialogManager, AppComponent2.this.userProvider);
            }

            /**
             * The tracker is resolved with get() at injection time, so the activity keeps the
             * instance current at that moment. The view model is handed over as a Provider, so its
             * creation is deferred until the activity asks for it.
             */
            private TokenRenewalActivity injectTokenRenewalActivity(TokenRenewalActivity activity) {
                // Members of the base class are injected before those of the subclass.
                TrackingMembersInjector.injectTracker(activity, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.auth.renewal.TokenRenewalActivityInjector.injectViewModel(activity, viewModelProvider);
                return activity;
            }

            @Override
            public void inject(TokenRenewalActivity activity) {
                injectTokenRenewalActivity(activity);
            }
        }

        /**
         * Subcomponent for FreemiumWizardFaqFragment. It mixes the root's string resolver with
         * this main subcomponent's membership manager.
         */
        private final class FreemiumWizardFaqFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.freemium.wizard.FaqViewModel> viewModelProvider;

            private FreemiumWizardFaqFragmentSubcomponentImpl(FreemiumWizardFaqFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FreemiumWizardFaqFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.wizard.FaqViewModelFactory.create(
                        AppComponent2.this.stringResolverProvider, MainSubcomponentImpl.this.freemiumNavigatorProvider);
            }

            /**
             * Same pattern as the other fragment injectors. The tracker is fixed at injection, and
             * the view model is supplied lazily through its Provider.
             */
            private FreemiumWizardFaqFragment injectFreemiumWizardFaqFragment(FreemiumWizardFaqFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FreemiumWizardFaqFragment fragment) {
                injectFreemiumWizardFaqFragment(fragment);
            }
        }

        /**
         * Creates one subcomponent per fragment instance. Each call builds a fresh view model
         * provider chain, so two fragments do not share a chain.
         */
        private final class FreemiumWizardFaqFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent.FaqFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent create(FreemiumWizardFaqFragment fragment) {
                // Rejects a null fragment with a NullPointerException before any wiring happens.
                Preconditions.checkNotNull(fragment);
                return new FreemiumWizardFaqFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for MembershipPaymentFragment. Its view model depends on the root's dialog
         * controller and the main subcomponent's membership manager.
         */
        private final class MembershipPaymentFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.freemium.payment.PaymentViewModel> viewModelProvider;

            private MembershipPaymentFragmentSubcomponentImpl(MembershipPaymentFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MembershipPaymentFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.payment.PaymentSessionFactory.create(
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.freemiumNavigatorProvider);
            }

            private MembershipPaymentFragment injectMembershipPaymentFragment(MembershipPaymentFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MembershipPaymentFragment fragment) {
                injectMembershipPaymentFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class MembershipPaymentFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent.MembershipPaymentFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent create(MembershipPaymentFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MembershipPaymentFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for MembershipConversionFragment. Its view model combines the root's user
         * manager with the main subcomponent's membership manager.
         */
        private final class MembershipConversionFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.freemium.conversion.ConversionViewModel> viewModelProvider;

            private MembershipConversionFragmentSubcomponentImpl(MembershipConversionFragment fragment) {
                initialize(fragment);
            }

            private void initialize(MembershipConversionFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.conversion.MembershipConversionViewModelFactory.create(
                        AppComponent2.this.userProvider, MainSubcomponentImpl.this.freemiumNavigatorProvider);
            }

            private MembershipConversionFragment injectMembershipConversionFragment(MembershipConversionFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MembershipConversionFragment fragment) {
                injectMembershipConversionFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class MembershipConversionFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent.MembershipConversionFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent create(MembershipConversionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MembershipConversionFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FreemiumWizardFragment. It keeps its own ObserveAccountsUseCase provider, so
         * the use case wiring is scoped to this subcomponent rather than to MainSubcomponentImpl.
         */
        private final class FreemiumWizardFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase> getBonusUseCaseProvider;
            private Provider<dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModel> viewModelProvider;

            private FreemiumWizardFragmentSubcomponentImpl(FreemiumWizardFragment fragment) {
                initialize(fragment);
            }

            /**
             * getBonusUseCaseProvider must be assigned before the view model factory is created
             * below. That factory captures the field's current value, and null would be stored if
             * the order were reversed.
             */
            private void initialize(FreemiumWizardFragment fragment) {
                getBonusUseCaseProvider = AccountBonusUseCaseFactory.create(
                        (Provider) MainSubcomponentImpl.this.coopBonusRepositoryProvider);
                // The arguments are positional and must follow the parameter order of
                // FreemiumWizardViewModelFactory.create. Swapping two providers of the same type
                // would still compile but would inject the wrong dependency.
                viewModelProvider = dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModelFactory.create(
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.freemiumNavigatorProvider,
                        getBonusUseCaseProvider, MainSubcomponentImpl.this.paymentRepository,
                        MainSubcomponentImpl.this.paymentRepositoryProvider,
                        MainSubcomponentImpl.this.paymentCardStore, AppComponent2.this.stringResolverProvider,
                        AppComponent2.this.authenticationManagerProvider, AppComponent2.this.remoteLogProvider,
                        MainSubcomponentImpl.this.freemiumNavigatorProvider, AppComponent2.this.trackerProvider);
            }

            private FreemiumWizardFragment injectFreemiumWizardFragment(FreemiumWizardFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FreemiumWizardFragment fragment) {
                injectFreemiumWizardFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FreemiumWizardFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent.FreemiumWizardFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent create(FreemiumWizardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FreemiumWizardFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FoodInspirationDetailFragment. Unlike the list screen below, its view
         * model takes no repository, only navigation, dialogs and tracking.
         */
        private final class FoodInspirationDetailFragmentSubcomponentImpl implements dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailSubcomponent {
            private Provider<dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailViewModel> viewModelProvider;

            private FoodInspirationDetailFragmentSubcomponentImpl(FoodInspirationDetailFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FoodInspirationDetailFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailPresenterFactory.create(
                        MainSubcomponentImpl.this.foodInspirationNavigatorProvider,
                        AppComponent2.this.dialogManager, AppComponent2.this.trackerProvider);
            }

            private FoodInspirationDetailFragment injectFoodInspirationDetailFragment(FoodInspirationDetailFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailMembersInjector.injectProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FoodInspirationDetailFragment fragment) {
                injectFoodInspirationDetailFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FoodInspirationDetailFactory implements dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailSubcomponent create(FoodInspirationDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FoodInspirationDetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FoodInspirationFragment. Its view model adds the food inspiration
         * repository to the navigator, dialog controller and tracker.
         */
        private final class FoodInspirationFragmentSubcomponentImpl implements dk.meldenia.coopplus.foodinspiration.FoodInspirationSubcomponent {
            private Provider<dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModel> viewModelProvider;

            private FoodInspirationFragmentSubcomponentImpl(FoodInspirationFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FoodInspirationFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModelFactory.create(
                        MainSubcomponentImpl.this.foodInspirationRepositoryProvider,
                        MainSubcomponentImpl.this.foodInspirationNavigatorProvider,
                        AppComponent2.this.dialogManager, AppComponent2.this.trackerProvider);
            }

            private FoodInspirationFragment injectFoodInspirationFragment(FoodInspirationFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragmentMembersInjector.injectProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FoodInspirationFragment fragment) {
                injectFoodInspirationFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FoodInspirationFactory implements dk.meldenia.coopplus.foodinspiration.FoodInspirationSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.foodinspiration.FoodInspirationSubcomponent create(FoodInspirationFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FoodInspirationFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FaqDetailsFragment. The FAQ repository and navigator come from
         * MainSubcomponentImpl, so all FAQ screens created from the same main subcomponent draw on
         * the same providers.
         */
        private final class FaqDetailsFragmentSubcomponentImpl implements dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.faq.details.FaqDetailsViewModel> viewModelProvider;

            private FaqDetailsFragmentSubcomponentImpl(FaqDetailsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FaqDetailsFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.faq.details.FaqDetailsPresenter_Factory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.faqNavigatorProvider);
            }

            private FaqDetailsFragment injectFaqDetailsFragment(FaqDetailsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.details.FaqDetailsFragment_MembersInjector.injectPresenter(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqDetailsFragment fragment) {
                injectFaqDetailsFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqDetailsFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent create(FaqDetailsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FaqDetailsFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FaqCategoryFragment. It has the same sources as the details screen,
         * plus the root's string resolver.
         */
        private final class FaqCategoryFragmentSubcomponentImpl implements dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.faq.category.FaqCategoryViewModel> viewModelProvider;

            private FaqCategoryFragmentSubcomponentImpl(FaqCategoryFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FaqCategoryFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.faq.category.FaqCategoryViewModelFactory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.dialogManager,
                        MainSubcomponentImpl.this.faqNavigatorProvider, AppComponent2.this.stringResolverProvider);
            }

            private FaqCategoryFragment injectFaqCategoryFragment(FaqCategoryFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.category.FaqCategoryFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqCategoryFragment fragment) {
                injectFaqCategoryFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqCategoryFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent create(FaqCategoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FaqCategoryFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FaqOverviewFragment. It has the widest FAQ dependency set, adding
         * search, push notifications and feature configuration.
         */
        private final class FaqOverviewFragmentSubcomponentImpl implements dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel> viewModelProvider;

            private FaqOverviewFragmentSubcomponentImpl(FaqOverviewFragment fragment) {
                initialize(fragment);
            }

            private void initialize(FaqOverviewFragment fragment) {
                // Arguments are positional and must match the order of
                // FaqOverviewPresenterFactory.create.
                viewModelProvider = dk.meldenia.coopplus.faq.overview.FaqOverviewPresenterFactory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.stringResolverProvider,
                        MainSubcomponentImpl.this.faqSearchHelperProvider,
                        MainSubcomponentImpl.this.notificationsManager,
                        AppComponent2.this.dialogManager, MainSubcomponentImpl.this.faqNavigatorProvider,
                        MainSubcomponentImpl.this.storePreferencesProvider);
            }

            private FaqOverviewFragment injectFaqOverviewFragment(FaqOverviewFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.overview.FaqOverviewMembersInjector.injectProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqOverviewFragment fragment) {
                injectFaqOverviewFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqOverviewFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent.Builder {
            @Override
            public dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent create(FaqOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FaqOverviewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for the device binding SuccessFragment. It shares
         * deviceBindingNavigatorProvider with DeviceBindingFragmentSubcomponentImpl through
         * MainSubcomponentImpl.
         */
        private final class SuccessFragmentSubcomponentImpl implements dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.devicebinding.ui.SuccessViewModel> viewModelProvider;

            private SuccessFragmentSubcomponentImpl(SuccessFragment fragment) {
                initialize(fragment);
            }

            private void initialize(SuccessFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.devicebinding.ui.SuccessViewModelFactory.create(
                        AppComponent2.this.stringResolverProvider, (Provider) MainSubcomponentImpl.this.deviceBindingNavigatorProvider);
            }

            private SuccessFragment injectSuccessFragment(SuccessFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.devicebinding.ui.SuccessFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SuccessFragment fragment) {
                injectSuccessFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class SuccessFragmentSubcomponentFactory implements dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent.SuccessFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent create(SuccessFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SuccessFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for DeviceBindingFragment. Both use case providers are local to this
         * subcomponent, and each fragment instance gets its own.
         */
        private final class DeviceBindingFragmentSubcomponentImpl implements dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.devicebinding.domain.usecase.CreateDeviceBindingKeyUseCase> bindDeviceUseCaseProvider;
            private Provider<dk.meldenia.coopplus.devicebinding.domain.usecase.RegisterDeviceForBindingUseCase> verifyDeviceUseCaseProvider;
            private Provider<dk.meldenia.coopplus.devicebinding.ui.DeviceBindingViewModel> viewModelProvider;

            private DeviceBindingFragmentSubcomponentImpl(DeviceBindingFragment fragment) {
                initialize(fragment);
            }

            /**
             * Both use case providers are assigned before the view model factory below captures
             * them. Moving the view model line first would make it capture null references.
             */
            private void initialize(DeviceBindingFragment fragment) {
                // Binding needs the repository, the key store and the key generator. Verification
                // below needs only the repository and the key store.
                bindDeviceUseCaseProvider = dk.meldenia.coopplus.devicebinding.domain.usecase.ProcessorFactory.create(
                        MainSubcomponentImpl.this.deviceBindingRepositoryProvider,
                        MainSubcomponentImpl.this.deviceBindingDomain,
                        MainSubcomponentImpl.this.deviceKeyManager);
                verifyDeviceUseCaseProvider = dk.meldenia.coopplus.devicebinding.domain.usecase.HandlerFactory.create(
                        MainSubcomponentImpl.this.deviceBindingRepositoryProvider,
                        MainSubcomponentImpl.this.deviceBindingDomain);
                // Arguments are positional and must match the order of
                // DeviceBindingPresenterFactory.create.
                viewModelProvider = dk.meldenia.coopplus.devicebinding.ui.DeviceBindingPresenterFactory.create(
                        (Provider) MainSubcomponentImpl.this.deviceBindingNavigatorProvider, bindDeviceUseCaseProvider,
                        verifyDeviceUseCaseProvider, AppComponent2.this.trackerProvider,
                        AppComponent2.this.dialogPresenter);
            }

            private DeviceBindingFragment injectDeviceBindingFragment(DeviceBindingFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragmentMembersInjector.injectViewModel(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(DeviceBindingFragment fragment) {
                injectDeviceBindingFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class DeviceBindingFragmentSubcomponentFactory implements dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent.DeviceBindingFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent create(DeviceBindingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceBindingFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for BasketRecipeItemsFragment. Besides the view model provider, the
         * fragment also receives the coopFoodApp (ShopTracking) provider directly.
         */
        private final class BasketRecipeItemsFragmentSubcomponentImpl implements dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel> viewModelProvider;

            private BasketRecipeItemsFragmentSubcomponentImpl(BasketRecipeItemsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(BasketRecipeItemsFragment fragment) {
                // Arguments are positional and must match the order of
                // BasketRecipePresenterFactory.create.
                viewModelProvider = dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipePresenterFactory.create(
                        MainSubcomponentImpl.this.basketProvider, AppComponent2.this.stringResolverProvider,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.stringResolverProvider,
                        MainSubcomponentImpl.this.coopFoodApp, MainSubcomponentImpl.this.featureNavigator);
            }

            private BasketRecipeItemsFragment injectBasketRecipeItemsFragment(BasketRecipeItemsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragmentInjector.injectPresenter(fragment, viewModelProvider);
                // The fragment receives the Provider itself, not an instance, so each lookup goes
                // through the same provider the view model was wired with.
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragmentInjector.injectNavigator(fragment, MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(BasketRecipeItemsFragment fragment) {
                injectBasketRecipeItemsFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class BasketRecipeItemsFragmentSubcomponentFactory implements dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent.BasketRecipeItemsFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent create(BasketRecipeItemsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketRecipeItemsFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for SimilarProductsFragment. It keeps its own GetSimilarProductsUseCase
         * provider, which feeds its view model.
         */
        private final class SimilarProductsFragmentSubcomponentImpl implements dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.factories.RecipeProductLoader> getSimilarProductsUseCaseProvider;
            private Provider<dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel> viewModelProvider;

            private SimilarProductsFragmentSubcomponentImpl(SimilarProductsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(SimilarProductsFragment fragment) {
                // Assigned first because the view model factory below captures this field's
                // current value.
                getSimilarProductsUseCaseProvider = dk.meldenia.coopplus.coopfood.factories.RecipeSearchFactory.create(
                        MainSubcomponentImpl.this.recipeIntegrationRepositoryProvider, MainSubcomponentImpl.this.productSearchRepository);
                viewModelProvider = dk.meldenia.coopplus.coopfood.products.SimilarProductsFactory.create(
                        MainSubcomponentImpl.this.basketProvider, MainSubcomponentImpl.this.featureNavigator,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.colorResources,
                        getSimilarProductsUseCaseProvider);
            }

            private SimilarProductsFragment injectSimilarProductsFragment(SimilarProductsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                // As with the basket recipe screen, the fragment receives coopFoodApp as a
                // Provider alongside its view model provider.
                dk.meldenia.coopplus.coopfood.products.SimilarProductsInjector.injectStore(fragment, MainSubcomponentImpl.this.coopFoodApp);
                dk.meldenia.coopplus.coopfood.products.SimilarProductsInjector.injectSimilarItems(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SimilarProductsFragment fragment) {
                injectSimilarProductsFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class SimilarProductsFragmentSubcomponentFactory implements dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent.SimilarProductsFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent create(SimilarProductsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SimilarProductsFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * One payment flow subcomponent per PIN code fragment. The fragment is checked for
         * null before anything is built.
         */
        private final class PaymentFlowSubcomponentFactory implements dk.meldenia.coopplus.core.di.PinCodeFragmentInjector.PinCodeFragmentBuilder {
      @Override
      public dk.meldenia.coopplus.core.di.PinCodeFragmentInjector create(PinCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentFlowSubcomponentImpl(fragment);
      }
        }

        /**
         * Subcomponent for the product changes screen. It wires one view model provider from
         * main-subcomponent providers (navigator, basket, time slots) and app-wide ones (dialogs,
         * strings).
         */
        private final class ProductChangesSubcomponent
                implements dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel> productChangesViewModelProvider;

            /**
             * The constructor runs initialize, so every provider of this subcomponent exists
             * before inject can be called. The fragment argument is not read while wiring.
             */
            private ProductChangesSubcomponent(ProductChangesFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ProductChangesFragment fragment) {
                // The factory keeps these provider references, so later changes to the fields in
                // MainSubcomponentImpl or AppComponent2 are not seen by this provider.
                productChangesViewModelProvider = dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesPresenterFactory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketProvider,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.timeSlotRepository,
                        AppComponent2.this.stringResolver);
            }

            private ProductChangesFragment injectProductChangesFragment(ProductChangesFragment fragment) {
                // The tracker is resolved with get() during injection, so the fragment holds a
                // ready instance. A failure to build it surfaces here, before the view model
                // provider is set.
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // The fragment gets the provider, not a view model. Nothing is built at injection
                // time, and every get() the fragment makes goes back to the factory created in
                // initialize.
                dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragmentInjector.injectPresenter(
                        fragment, productChangesViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ProductChangesFragment fragment) {
                // The returned fragment is ignored. The same object passed in is filled in place,
                // so the caller keeps using its own reference.
                injectProductChangesFragment(fragment);
            }
        }

        private final class ProductChangesSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent.ProductChangesFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent create(ProductChangesFragment fragment) {
                // A null fragment throws NullPointerException here, so a subcomponent is never
                // built around a missing fragment.
                Preconditions.checkNotNull(fragment);
                return new ProductChangesSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the order-received screen. Its view model needs only the feature
         * navigator and callbacks.
         */
        private final class OrderReceivedSubcomponent
                implements dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.checkout.OrderReceivedViewModel> orderReceivedViewModelProvider;

            private OrderReceivedSubcomponent(OrderReceivedFragment fragment) {
                initialize(fragment);
            }

            private void initialize(OrderReceivedFragment fragment) {
                orderReceivedViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.OrderReceivedPresenterFactory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.featureCallbacks);
            }

            private OrderReceivedFragment injectOrderReceivedFragment(OrderReceivedFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragmentInjector.injectPresenter(fragment,
                        orderReceivedViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(OrderReceivedFragment fragment) {
                injectOrderReceivedFragment(fragment);
            }
        }

        private final class OrderReceivedSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent.OrderReceivedFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent create(OrderReceivedFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OrderReceivedSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for popular items. Its view model draws on search, stock, history, basket
         * and config, plus drawable, colour and string resources.
         */
        private final class PopularItemsSubcomponent
                implements dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.products.PopularItemsViewModel> popularItemsViewModelProvider;

            private PopularItemsSubcomponent(PopularItemsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(PopularItemsFragment fragment) {
                popularItemsViewModelProvider = dk.meldenia.coopplus.coopfood.products.ProductListFactory.create(
                        MainSubcomponentImpl.this.stockRepository, MainSubcomponentImpl.this.productSearchRepository,
                        MainSubcomponentImpl.this.orderHistoryRepository, MainSubcomponentImpl.this.basketProvider,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.dialogPresenter,
                        MainSubcomponentImpl.this.configRepository, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.colorResources, AppComponent2.this.drawableResources,
                        AppComponent2.this.stringResolver);
            }

            private PopularItemsFragment injectPopularItemsFragment(PopularItemsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.products.PopularItemsInjector.injectItems(fragment,
                        popularItemsViewModelProvider);
                // coopFoodApp is handed over as the provider itself, not resolved with get() like
                // the tracker. The fragment decides when to read it.
                dk.meldenia.coopplus.coopfood.products.PopularItemsInjector.injectStore(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(PopularItemsFragment fragment) {
                injectPopularItemsFragment(fragment);
            }
        }

        private final class PopularItemsSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent.PopularItemsFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent create(PopularItemsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PopularItemsSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the contact screen. The fragment gets the view model provider and the
         * coopFoodApp provider.
         */
        private final class ContactSubcomponent implements dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.contact.ContactViewModel> contactViewModelProvider;

            private ContactSubcomponent(ContactFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ContactFragment fragment) {
                contactViewModelProvider = dk.meldenia.coopplus.coopfood.contact.ContactFactory.create(
                        MainSubcomponentImpl.this.basketProvider, MainSubcomponentImpl.this.featureNavigator,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.configRepository,
                        AppComponent2.this.stringResolver);
            }

            private ContactFragment injectContactFragment(ContactFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.contact.ContactFragmentInjector.injectContactPresenter(fragment,
                        contactViewModelProvider);
                dk.meldenia.coopplus.coopfood.contact.ContactFragmentInjector.injectTrackingHelperProvider(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(ContactFragment fragment) {
                injectContactFragment(fragment);
            }
        }

        private final class ContactSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent.ContactFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent create(ContactFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ContactSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for order history. Its view model is the only one here that takes the zone
         * locale provider.
         */
        private final class OrderHistorySubcomponent
                implements dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel> orderHistoryViewModelProvider;

            private OrderHistorySubcomponent(OrderHistoryFragment fragment) {
                initialize(fragment);
            }

            private void initialize(OrderHistoryFragment fragment) {
                orderHistoryViewModelProvider = dk.meldenia.coopplus.coopfood.history.OrderHistoryPresenterFactory.create(
                        MainSubcomponentImpl.this.orderHistoryRepository, MainSubcomponentImpl.this.featureNavigator,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.coopFoodApp, MainSubcomponentImpl.this.basketProvider,
                        AppComponent2.this.zoneLocaleProvider, MainSubcomponentImpl.this.configRepository);
            }

            private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.history.OrderHistoryFragmentInjector.injectAdapterProvider(fragment,
                        orderHistoryViewModelProvider);
                dk.meldenia.coopplus.coopfood.history.OrderHistoryFragmentInjector.injectViewModelProvider(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(OrderHistoryFragment fragment) {
                injectOrderHistoryFragment(fragment);
            }
        }

        private final class OrderHistorySubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent.OrderHistoryFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent create(OrderHistoryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new OrderHistorySubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for billing info. The view model reads the profile repository alongside the
         * basket manager.
         */
        private final class BillingInfoSubcomponent
                implements dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel> billingInfoViewModelProvider;

            private BillingInfoSubcomponent(BillingInfoFragment fragment) {
                initialize(fragment);
            }

            private void initialize(BillingInfoFragment fragment) {
                billingInfoViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.BillingInfoPresenterFactory.create(
                        MainSubcomponentImpl.this.basketProvider, MainSubcomponentImpl.this.profileRepositoryProvider,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.dialogPresenter,
                        MainSubcomponentImpl.this.coopFoodApp);
            }

            private BillingInfoFragment injectBillingInfoFragment(BillingInfoFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // Here coopFoodApp is set before the view model provider, unlike the other
                // fragments. Each injector call sets one member.
                dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragmentInjector.injectNavigator(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragmentInjector.injectPresenter(fragment,
                        billingInfoViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BillingInfoFragment fragment) {
                injectBillingInfoFragment(fragment);
            }
        }

        private final class BillingInfoSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent.BillingInfoFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent create(BillingInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingInfoSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for click-and-collect. It builds its own delivery repository provider and
         * then a view model provider that depends on it.
         */
        private final class ClickCollectSubcomponent
                implements dk.meldenia.coopplus.coopfood.ClickCollectFragmentSubcomponent {
            /**
             * This provider is created in initialize and only passed into the view model factory.
             * The fragment never receives it directly.
             */
            private Provider<dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager> deliveryRepositoryProvider;
            private Provider<dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel> clickCollectViewModelProvider;

            private ClickCollectSubcomponent(ClickCollectFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ClickCollectFragment fragment) {
                // This delivery repository provider belongs to this subcomponent alone. The home
                // delivery subcomponent builds its own from the same dependencies, so the two
                // screens never share one provider object.
                deliveryRepositoryProvider = dk.meldenia.coopplus.coopfood.data.basketcompletion.CheckoutPresenterFactory.create(
                        MainSubcomponentImpl.this.paymentWebService, MainSubcomponentImpl.this.basketWebServiceProvider,
                        MainSubcomponentImpl.this.featureCallbacks, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.dataStore, AppComponent2.this.resourceLookup,
                        AppComponent2.this.userProvider, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.remoteLogger);
                // The delivery repository provider must be assigned before this line. The argument
                // is read when this call runs, so swapping the two assignments would hand the view
                // model factory a null provider.
                clickCollectViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFactory.create(
                        MainSubcomponentImpl.this.profileRepositoryProvider, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.basketProvider, MainSubcomponentImpl.this.featureNavigator,
                        deliveryRepositoryProvider, MainSubcomponentImpl.this.paymentManager,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.featureFlags,
                        MainSubcomponentImpl.this.coopFoodApp);
            }

            private ClickCollectFragment injectClickCollectFragment(ClickCollectFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragmentInjector.injectClickCollectPresenter(
                        fragment, clickCollectViewModelProvider);
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragmentInjector.injectTrackingHelperProvider(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(ClickCollectFragment fragment) {
                injectClickCollectFragment(fragment);
            }
        }

        private final class ClickCollectFragmentFactory
                implements dk.meldenia.coopplus.coopfood.ClickCollectFragmentSubcomponent.ClickCollectFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.ClickCollectFragmentSubcomponent create(ClickCollectFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ClickCollectSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for home delivery. It has the same two-step wiring as click-and-collect,
         * but its view model does not take the profile repository.
         */
        private final class HomeDeliverySubcomponent
                implements dk.meldenia.coopplus.coopfood.HomeDeliveryFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager> deliveryRepositoryProvider;
            private Provider<dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryInfoStep> homeDeliveryViewModelProvider;

            private HomeDeliverySubcomponent(HomeDeliveryFragment fragment) {
                initialize(fragment);
            }

            private void initialize(HomeDeliveryFragment fragment) {
                // This is a separate delivery repository provider from the one in the
                // click-and-collect subcomponent. Changing its dependencies here does not change
                // the other one.
                deliveryRepositoryProvider = dk.meldenia.coopplus.coopfood.data.basketcompletion.CheckoutPresenterFactory.create(
                        MainSubcomponentImpl.this.paymentWebService, MainSubcomponentImpl.this.basketWebServiceProvider,
                        MainSubcomponentImpl.this.featureCallbacks, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.dataStore, AppComponent2.this.resourceLookup,
                        AppComponent2.this.userProvider, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.remoteLogger);
                // As in the click-and-collect screen, deliveryRepositoryProvider is read here as
                // an argument, so its assignment has to stay above this one or the factory
                // receives null.
                homeDeliveryViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFactory.create(
                        AppComponent2.this.stringResolver, MainSubcomponentImpl.this.basketProvider,
                        MainSubcomponentImpl.this.featureNavigator, deliveryRepositoryProvider,
                        MainSubcomponentImpl.this.paymentManager, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.featureFlags, MainSubcomponentImpl.this.coopFoodApp);
            }

            private HomeDeliveryFragment injectHomeDeliveryFragment(HomeDeliveryFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragmentInjector.injectHomeDeliveryPresenter(
                        fragment, homeDeliveryViewModelProvider);
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragmentInjector.injectTrackingHelperProvider(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(HomeDeliveryFragment fragment) {
                injectHomeDeliveryFragment(fragment);
            }
        }

        private final class HomeDeliverySubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.HomeDeliveryFragmentSubcomponent.HomeDeliveryFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.HomeDeliveryFragmentSubcomponent create(HomeDeliveryFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new HomeDeliverySubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the basket screen. Besides the view model provider, the fragment also
         * receives the basket manager provider directly.
         */
        private final class BasketSubcomponent implements dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel> basketViewModelProvider;

            private BasketSubcomponent(BasketFragment fragment) {
                initialize(fragment);
            }

            private void initialize(BasketFragment fragment) {
                basketViewModelProvider = dk.meldenia.coopplus.coopfood.basket.BasketViewModelFactory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketProvider,
                        AppComponent2.this.stringResolver, MainSubcomponentImpl.this.paymentRepository,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.coopFoodApp,
                        MainSubcomponentImpl.this.configRepository);
            }

            private BasketFragment injectBasketFragment(BasketFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.basket.BasketFragmentMembersInjector.injectPresenter(fragment,
                        basketViewModelProvider);
                // The basket manager provider given to the fragment is the same field the view
                // model factory was built with in initialize.
                dk.meldenia.coopplus.coopfood.basket.BasketFragmentMembersInjector.injectBasketRepository(fragment,
                        MainSubcomponentImpl.this.basketProvider);
                dk.meldenia.coopplus.coopfood.basket.BasketFragmentMembersInjector.injectNavigator(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(BasketFragment fragment) {
                injectBasketFragment(fragment);
            }
        }

        private final class BasketSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent.BasketFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent create(BasketFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for time slots. It builds a data handler provider first and passes it into
         * the view model factory.
         */
        private final class TimeSlotSubcomponent implements dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent {
            private Provider<TimeSlotDataHandler> timeSlotDataHandlerProvider;
            private Provider<dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel> timeSlotViewModelProvider;

            private TimeSlotSubcomponent(TimeSlotFragment fragment) {
                initialize(fragment);
            }

            private void initialize(TimeSlotFragment fragment) {
                // The data handler provider is local to this subcomponent, so each time slot
                // fragment's subcomponent wires its own.
                timeSlotDataHandlerProvider = dk.meldenia.coopplus.coopfood.timeslot.TimeSlotDataHandlerFactory.create(
                        MainSubcomponentImpl.this.timeSlotRepository, MainSubcomponentImpl.this.basketProvider,
                        MainSubcomponentImpl.this.coopFoodApp);
                // timeSlotDataHandlerProvider is passed in by value at this point, so it must
                // already be set. Moving this assignment above the data handler one would give the
                // view model factory a null provider.
                timeSlotViewModelProvider = dk.meldenia.coopplus.coopfood.timeslot.TimeSlotPresenterFactory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketProvider,
                        AppComponent2.this.dialogPresenter, timeSlotDataHandlerProvider,
                        AppComponent2.this.stringResolver);
            }

            private TimeSlotFragment injectTimeSlotFragment(TimeSlotFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragmentMembersInjector.injectPresenter(fragment,
                        timeSlotViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(TimeSlotFragment fragment) {
                injectTimeSlotFragment(fragment);
            }
        }

        private final class TimeSlotSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent.TimeSlotFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent create(TimeSlotFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new TimeSlotSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for image zoom. Its view model depends only on the feature navigator.
         */
        private final class ImageZoomSubcomponent implements dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel> imageZoomViewModelProvider;

            private ImageZoomSubcomponent(ImageZoomFragment fragment) {
                initialize(fragment);
            }

            private void initialize(ImageZoomFragment fragment) {
                imageZoomViewModelProvider = dk.meldenia.coopplus.coopfood.products.image.ImageZoomFactory.create(
                        MainSubcomponentImpl.this.featureNavigator);
            }

            private ImageZoomFragment injectImageZoomFragment(ImageZoomFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragmentMembersInjector.injectPresenter(fragment,
                        imageZoomViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ImageZoomFragment fragment) {
                injectImageZoomFragment(fragment);
            }
        }

        private final class ImageZoomSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent.ImageZoomFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent create(ImageZoomFragment fragment) {
                // Null check before construction: a null fragment fails here instead of inside
                // initialize or inject.
                Preconditions.checkNotNull(fragment);
                return new ImageZoomSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for inspiration products. It is wired from the same sources as popular
         * items, except order history.
         */
        private final class InspirationProductsSubcomponent
                implements dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsViewModel> inspirationProductsViewModelProvider;

            private InspirationProductsSubcomponent(InspirationProductsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(InspirationProductsFragment fragment) {
                inspirationProductsViewModelProvider = dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsViewModelFactory.create(
                        MainSubcomponentImpl.this.productSearchRepository, MainSubcomponentImpl.this.stockRepository,
                        MainSubcomponentImpl.this.basketProvider, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.colorResources, AppComponent2.this.drawableResources,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.configRepository, MainSubcomponentImpl.this.coopFoodApp);
            }

            private InspirationProductsFragment injectInspirationProductsFragment(InspirationProductsFragment fragment) {
                FragmentTrackingMembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // coopFoodApp is injected before the view model provider here. Both go in as
                // providers, not resolved instances.
                dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragmentMembersInjector.injectSession(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragmentMembersInjector.injectViewModel(
                        fragment, inspirationProductsViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(InspirationProductsFragment fragment) {
                injectInspirationProductsFragment(fragment);
            }
        }

        private final class InspirationProductsSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent.InspirationProductsFragmentSubcomponentBuilder {
            @Override
            public dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent create(
                    InspirationProductsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InspirationProductsSubcomponent(fragment);
            }
        }

        /**
         * Subcomponent for the inspirations screen. Its view-model provider is wired once, from
         * the enclosing component's shared providers.
         */
        private final class InspirationsSubcomponent implements InspirationsFragmentSubcomponent {

            private  Provider<CampaignListViewModel> viewModelProvider;

            private InspirationsSubcomponent(InspirationsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final InspirationsFragment instance) {
                // Captures the current values of six shared provider fields. Any field still null
                // at this point stays null inside the factory.
                this.viewModelProvider = InspirationsViewModelFactory.create(dialogManager, featureNavigator, productSearchRepository, basketProvider, navigationProvider, configRepository);
            }

            private InspirationsFragment injectFragment(InspirationsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                // Food tracking is passed as a provider, so the tracking object is fetched only
                // when the fragment asks for it.
                InspirationsFragmentMembersInjector.injectSession(instance, coopFoodApp);
                InspirationsFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(InspirationsFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * One subcomponent per fragment instance. A null fragment fails at checkNotNull.
         */
        private final class InspirationsSubcomponentFactory implements InspirationsFragmentSubcomponent.InspirationsFragmentSubcomponentBuilder {
            @Override
            public InspirationsFragmentSubcomponent create(InspirationsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new InspirationsSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for product details. Compared with inspirations, its view model also takes
         * the stock repository and both view event and view state handlers.
         */
        private final class ProductDetailsSubcomponent implements ProductDetailsFragmentSubcomponent {

            private  Provider<ProductDetailsViewModel> viewModelProvider;

            private ProductDetailsSubcomponent(ProductDetailsFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final ProductDetailsFragment instance) {
                this.viewModelProvider = ProductDetailsFactory.create(productSearchRepository, stockRepository, featureNavigator, basketProvider,
                        dialogManager, coopFoodApp, colorResources, drawableResources);
            }

            private ProductDetailsFragment injectFragment(ProductDetailsFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                ProductDetailsFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
                ProductDetailsFragmentMembersInjector.injectNavigator(instance, coopFoodApp);
                return instance;
            }

            @Override
            public void inject(ProductDetailsFragment fragment) {
                injectFragment(fragment);
            }
        }

        /**
         * Same contract as the other fragment factories here: null check first, then a new
         * subcomponent for that fragment.
         */
        private final class ProductDetailsSubcomponentFactory implements ProductDetailsFragmentSubcomponent.ProductDetailsFragmentSubcomponentBuilder {
            @Override
            public ProductDetailsFragmentSubcomponent create(ProductDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProductDetailsSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for category search. It builds its own CustomCategoryHandler provider
         * before building the view model.
         */
        private final class CategorySearchSubcomponent implements CategorySearchFragmentSubcomponent {

            private  Provider<CustomCategoryHandler> customCategoryHandlerProvider;
            private  Provider<CategoryViewModel> viewModelProvider;

            private CategorySearchSubcomponent(CategorySearchFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final CategorySearchFragment instance) {
                // This must stay above the next assignment. The view-model factory receives
                // customCategoryHandlerProvider by value, so swapping the two lines would pass
                // null.
                this.customCategoryHandlerProvider = CustomCategoryHandlerFactory.create(navigationProvider);
                // The argument order follows this factory's create signature, which differs from
                // ProductSearchFactory's. A list copied between the two calls needs
                // reordering.
                this.viewModelProvider = CategorySearchFactory.create(productSearchRepository, stockRepository, basketProvider, dialogManager,
                        featureNavigator, navigationProvider, customCategoryHandlerProvider, colorResources, drawableResources,
                        configRepository, coopFoodApp);
            }

            private CategorySearchFragment injectFragment(CategorySearchFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                CategorySearchFragmentMembersInjector.injectPresenter(instance, viewModelProvider);
                CategorySearchFragmentMembersInjector.injectNavigator(instance, coopFoodApp);
                return instance;
            }

            @Override
            public void inject(CategorySearchFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class CategorySearchSubcomponentFactory implements CategorySearchFragmentSubcomponent.CategorySearchFragmentSubcomponentBuilder {
            @Override
            public CategorySearchFragmentSubcomponent create(CategorySearchFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CategorySearchSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for product search. Unlike product details and category search, it injects
         * only the view-model provider and no separate food tracking provider.
         */
        private final class ProductSearchSubcomponent implements ProductSearchFragmentSubcomponent {

            private  Provider<ProductSearchViewModel> viewModelProvider;

            private ProductSearchSubcomponent(ProductSearchFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final ProductSearchFragment instance) {
                this.viewModelProvider = ProductSearchFactory.create(productSearchRepository, stockRepository, basketProvider, featureNavigator,
                        dialogManager, coopFoodApp, configRepository, colorResources, drawableResources, navigationProvider);
            }

            private ProductSearchFragment injectFragment(ProductSearchFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                dk.meldenia.coopplus.coopfood.products.ProductSearchInjector.injectSearch(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(ProductSearchFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class ProductSearchSubcomponentFactory implements ProductSearchFragmentSubcomponent.ProductSearchFragmentSubcomponentBuilder {
            @Override
            public ProductSearchFragmentSubcomponent create(ProductSearchFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProductSearchSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the food main screen. It builds two use-case providers and feeds them
         * into the view model.
         */
        private final class FoodMainSubcomponent implements FoodMainFragmentSubcomponent {

            private  Provider<OrderStatusProvider> orderHistoryUseCaseProvider;
            private  Provider<ConfigResultMapper> foodConfigUseCaseProvider;
            private  Provider<FoodMainViewModel> viewModelProvider;

            private FoodMainSubcomponent(FoodMainFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final FoodMainFragment instance) {
                // Both use-case providers must be assigned before the view-model factory below,
                // which takes them as values. Moving that call up would hand it nulls.
                this.orderHistoryUseCaseProvider = OrderHistoryStoreFactory.create(orderHistoryRepository);
                this.foodConfigUseCaseProvider = FoodConfigHolderFactory.create(foodConfigRepoProvider);
                this.viewModelProvider = FoodMainFragmentFactory.create(featureNavigator, basketProvider, dialogManager, foodAccountProvider,
                        orderHistoryUseCaseProvider, foodConfigUseCaseProvider, navigationProvider, coopFoodApp, foodDeepLinkHandlerProvider,
                        configRepository);
            }

            private FoodMainFragment injectFragment(FoodMainFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                FoodMainFragmentInjector.injectFragment(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(FoodMainFragment fragment) {
                injectFragment(fragment);
            }
        }

        private final class FoodMainSubcomponentFactory implements FoodMainFragmentSubcomponent.FoodMainFragmentSubcomponentBuilder {
            @Override
            public FoodMainFragmentSubcomponent create(FoodMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FoodMainSubcomponent(instance);
            }
        }

        private final class CO2WebSubcomponentFactory implements Co2WebFragmentSubcomponent.Builder {
            @Override
            public Co2WebFragmentSubcomponent create(CO2WebFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CO2WebSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the freemium bonus screen. It makes its own account and progress
         * use-case providers, separate from those in BonusOverviewSubcomponent, though both wrap
         * the same accountBonusRepository.
         */
        private final class BonusFreemiumSubcomponent implements BonusFreemiumFragmentSubcomponent {

            private  Provider<ObserveAccountsUseCase> repositoryProvider;
            private  Provider<GetBonusProgressUseCase> repositoryImplProvider;
            private  Provider<BonusFreemiumViewModel> presenterProvider;

            private BonusFreemiumSubcomponent(BonusFreemiumFragment fragment) {
                initialize(fragment);
            }


            private void initialize(final BonusFreemiumFragment instance) {

                this.repositoryProvider = AccountBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                this.repositoryImplProvider = dk.meldenia.coopplus.bonus.domain.factories.PartnerBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                // Depends on repositoryProvider and repositoryImplProvider being assigned above.
                // Running this first would pass two nulls.
                this.presenterProvider = dk.meldenia.coopplus.bonus.overview.freemium.FreemiumFactory.create(repositoryProvider, repositoryImplProvider, coopBonusHistoryRepositoryProvider, navigationProvider, featureFlags, dialogManager, bonusNavigatorProvider, bonusTrackerProvider, currencyProvider);


            }

            private BonusFreemiumFragment injectFragment(BonusFreemiumFragment instance) {

                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                BonusFreemiumFragmentInjector.injectViewModelProvider(instance, presenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusFreemiumFragment fragment) {
                injectFragment(fragment);
            }

        }

        /**
         * Subcomponent for bonus details. One fragment receives two view-model providers, one for
         * account details and one for partner details.
         */
        private final class BonusDetailsSubcomponent implements BonusDetailsFragmentSubcomponent {

            private  Provider<dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase> coopBonusHistoryProvider;
            private  Provider<BonusDetailViewModel> bonusDetailsPresenterProvider;
            private  Provider<PartnerBonusDetail> coopBonusHistoryPresenterProvider;

            private BonusDetailsSubcomponent(BonusDetailsFragment fragment) {
                initialize(fragment);
            }


            private void initialize(final BonusDetailsFragment instance) {
                // This single use-case provider is shared by both view-model factories below, so
                // it must be assigned before either of them.
                this.coopBonusHistoryProvider = dk.meldenia.coopplus.bonus.domain.factories.BonusDetailsUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                // The account and partner factories receive the same five arguments in the same
                // order.
                this.bonusDetailsPresenterProvider = dk.meldenia.coopplus.bonus.history.account.AccountHistoryFactory.create(coopBonusHistoryProvider, numberFormatter, currencyProvider, dialogManager, navigationProvider);

                this.coopBonusHistoryPresenterProvider = dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryFactory.create(coopBonusHistoryProvider, numberFormatter, currencyProvider, dialogManager, navigationProvider);



            }

            private BonusDetailsFragment injectFragment(BonusDetailsFragment instance) {

                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                // Both providers are set on every fragment. Which one is used is left to the
                // fragment.
                DetailsFragmentInjector.injectAccountViewModelProvider(instance, bonusDetailsPresenterProvider);
                DetailsFragmentInjector.injectPartnerViewModelProvider(instance, coopBonusHistoryPresenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusDetailsFragment fragment) {
                injectFragment(fragment);
            }

        }

        private final class BonusDetailsSubcomponentFactory implements BonusDetailsFragmentSubcomponent.Builder {
            @Override
            public BonusDetailsFragmentSubcomponent create(BonusDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusDetailsSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for partner bonus history. Its view model depends only on
         * the bonus fetcher and the bonus navigator.
         */
        private final class PartnerBonusHistorySubcomponent implements PartnerBonusHistoryFragmentSubcomponent {

            private  Provider<PartnerHistoryViewModel> coopBonusHistoryPresenterProvider;

            private PartnerBonusHistorySubcomponent(PartnerBonusHistoryFragment fragment) {
                initialize(fragment);
            }
            private void initialize(final PartnerBonusHistoryFragment instance) {
                // Unlike the account history factory, this one takes no use case and no
                // navigationProvider.
                this.coopBonusHistoryPresenterProvider = dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModelFactory.create(coopBonusHistoryRepositoryProvider, bonusNavigatorProvider);


            }

            private PartnerBonusHistoryFragment injectFragment(PartnerBonusHistoryFragment instance) {

                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                PartnerBonusHistoryFragmentInjector.injectViewModelProvider(instance, coopBonusHistoryPresenterProvider);
                return instance;
            }

            @Override
            public void inject(PartnerBonusHistoryFragment fragment) {
                injectFragment(fragment);
            }

        }

        private final class PartnerBonusHistorySubcomponentFactory implements PartnerBonusHistoryFragmentSubcomponent.Builder {
            @Override
            public PartnerBonusHistoryFragmentSubcomponent create(PartnerBonusHistoryFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PartnerBonusHistorySubcomponent(instance);
            }
        }

        /**
         * Subcomponent for account bonus history. It wraps accountBonusRepository in a statements
         * use case for its view model.
         */
        private final class AccountBonusHistorySubcomponent implements AccountBonusHistoryFragmentSubcomponent {

            private  Provider<BonusStatementsUseCase> repositoryProvider;
            private  Provider<BonusHistoryListViewModel> accountBonusHistoryPresenterProvider;

            private AccountBonusHistorySubcomponent(AccountBonusHistoryFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final AccountBonusHistoryFragment instance) {
                this.repositoryProvider = dk.meldenia.coopplus.bonus.domain.factories.BonusFreemiumUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                // Needs repositoryProvider assigned on the line above, because the factory keeps
                // the value it is given.
                this.accountBonusHistoryPresenterProvider = dk.meldenia.coopplus.bonus.history.account.AccountHistoryViewModelFactory.create(repositoryProvider, bonusNavigatorProvider, bonusTrackerProvider, navigationProvider);



            }

            private AccountBonusHistoryFragment injectFragment(AccountBonusHistoryFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                AccountBonusHistoryFragmentInjector.injectViewModelProvider(instance, accountBonusHistoryPresenterProvider);
                return instance;
            }

            @Override
            public void inject(AccountBonusHistoryFragment fragment) {
                injectFragment(fragment);
            }

        }

        /**
         * Behaves like the other fragment factories: null check, then one new subcomponent for
         * that fragment.
         */
        private final class AccountBonusHistoryFragmentFactory implements AccountBonusHistoryFragmentSubcomponent.Builder {
            @Override
            public AccountBonusHistoryFragmentSubcomponent create(AccountBonusHistoryFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AccountBonusHistorySubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the bonus progress info screen. Its view model takes only
         * the bonus navigator.
         */
        private final class BonusProgressInfoSubcomponent implements BonusProgressInfoFragmentSubcomponent {

            private  Provider<BonusProgressInfoViewModel> bonusHelpPresenterProvider;

            private BonusProgressInfoSubcomponent(BonusProgressInfoFragment fragment) {
                initialize(fragment);
            }
            private void initialize(final BonusProgressInfoFragment instance) {

                this.bonusHelpPresenterProvider = dk.meldenia.coopplus.bonus.help.ProgressInfoFactory.create(bonusNavigatorProvider);

            }

            private BonusProgressInfoFragment injectFragment(BonusProgressInfoFragment instance) {

                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                ProgressInfoFragmentInjector.injectInfoViewModelProvider(instance, bonusHelpPresenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusProgressInfoFragment fragment) {
                injectFragment(fragment);
            }

        }

        /**
         * Null fragments throw here. Otherwise each call returns a new subcomponent.
         */
        private final class BonusProgressInfoFragmentFactory implements BonusProgressInfoFragmentSubcomponent.Builder {
            @Override
            public BonusProgressInfoFragmentSubcomponent create(BonusProgressInfoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusProgressInfoSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the bonus overview screen. Its use-case wiring matches
         * BonusFreemiumSubcomponent, but it uses a different view-model factory with its own
         * argument order.
         */
        private final class BonusOverviewSubcomponent implements BonusOverviewFragmentSubcomponent {

            private  Provider<ObserveAccountsUseCase> repositoryProvider;
            private  Provider<GetBonusProgressUseCase> repositoryImplProvider;
            private  Provider<BonusOverviewViewModel> presenterProvider;

            private BonusOverviewSubcomponent(BonusOverviewFragment fragment) {
                initialize(fragment);
            }

            private void initialize(final BonusOverviewFragment instance) {

                this.repositoryProvider = AccountBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                this.repositoryImplProvider = dk.meldenia.coopplus.bonus.domain.factories.PartnerBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);

                // Relies on both use-case providers assigned just above. The argument order
                // differs from the FreemiumFactory call, so the two lists cannot be
                // swapped unchanged.
                this.presenterProvider = dk.meldenia.coopplus.bonus.overview.OverviewFactory.create(repositoryProvider, repositoryImplProvider, coopBonusHistoryRepositoryProvider, bonusNavigatorProvider, featureFlags, dialogManager, navigationProvider, currencyProvider);


            }

            private BonusOverviewFragment injectFragment(BonusOverviewFragment instance) {
                FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
                BonusOverviewFragmentInjector.injectViewModelProvider(instance, presenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusOverviewFragment fragment) {
                injectFragment(fragment);
            }

        }

        /**
         * A null fragment is rejected before construction. Each call returns a new subcomponent.
         */
        private final class BonusOverviewFragmentFactory implements BonusOverviewFragmentSubcomponent.Builder {
            @Override
            public BonusOverviewFragmentSubcomponent create(BonusOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusOverviewSubcomponent(instance);
            }
        }

    /**
     * Every factory in this component calls Preconditions.checkNotNull first. A null activity,
     * fragment or worker therefore fails at once with a NullPointerException instead of when it is
     * injected.
     */
    private final class SimpleContainerSubcomponentFactory implements SimpleContainerActivitySubcomponent.Factory {
      @Override
      public SimpleContainerActivitySubcomponent create(SimpleContainerActivity activity) {
        Preconditions.checkNotNull(activity);
        return new SimpleContainerSubcomponentImpl(activity);
      }
    }

    private final class SimpleContainerSubcomponentImpl implements SimpleContainerActivitySubcomponent {
      private SimpleContainerSubcomponentImpl(SimpleContainerActivity activity) {

      }

      /**
       * Only the dispatching injector is set here; this activity receives no tracker, unlike the
       * other activity injectors.
       */
      private SimpleContainerActivity injectSimpleContainerActivity(SimpleContainerActivity instance) {
        SimpleContainerActivityMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        return instance;
      }

      @Override
      public void inject(SimpleContainerActivity activity) {
        injectSimpleContainerActivity(activity);
      }
    }

    private final class ShoppingListWorkerSubcomponentFactory implements ShoppingListWorkerSubcomponent.Builder {
      @Override
      public ShoppingListWorkerSubcomponent create(ShoppingListWorker instance) {
        Preconditions.checkNotNull(instance);
        return new ShoppingListWorkerSubcomponentImpl(instance);
      }
    }

    private final class FcmTokenWorkerSubcomponentFactory implements FcmTokenRegistrationSubcomponent.Builder {
      @Override
      public FcmTokenRegistrationSubcomponent create(FcmTokenRegistrationWorker worker) {
        Preconditions.checkNotNull(worker);
        return new FcmTokenWorkerSubcomponentImpl(worker);
      }
    }

    private final class FcmTokenWorkerSubcomponentImpl implements FcmTokenRegistrationSubcomponent {
      private FcmTokenWorkerSubcomponentImpl(FcmTokenRegistrationWorker worker) {

      }

      private FcmTokenRegistrationWorker injectFcmTokenWorker(FcmTokenRegistrationWorker instance) {
        // Both dependencies are fetched with get() each time a worker is injected, not when the
        // subcomponent is created.
        FcmTokenRegistrationWorkerInjector.injectAuthenticationManager(instance, authenticationManager.get());
        FcmTokenRegistrationWorkerInjector.injectNotificationsRepository(instance, notificationsManager.get());
        return instance;
      }

      @Override
      public void inject(FcmTokenRegistrationWorker worker) {
        injectFcmTokenWorker(worker);
      }
    }

    private final class ShoppingListWorkerSubcomponentImpl implements ShoppingListWorkerSubcomponent {
      private ShoppingListWorkerSubcomponentImpl(ShoppingListWorker worker) {

      }

      private ShoppingListWorker injectShoppingListWorker(ShoppingListWorker instance) {
        // Like the other worker injectors, these call get() at injection time rather than when the
        // subcomponent is built.
        ShoppingListWorkerMembersInjector.injectAuthenticationManager(instance, authenticationManager.get());
        ShoppingListWorkerMembersInjector.injectShoppingListRepository(instance, shoppingListRepository.get());
        return instance;
      }

      @Override
      public void inject(ShoppingListWorker worker) {
        injectShoppingListWorker(worker);
      }
    }

    private final class GuestSubcomponentFactory implements GuestActivityInjector.GuestActivityBuilder {
      @Override
      public GuestActivityInjector create(GuestActivity activity) {
        Preconditions.checkNotNull(activity);
        return new GuestSubcomponentImpl(activity);
      }
    }

    private final class GuestSubcomponentImpl implements GuestActivityInjector {

      private Provider<GuestViewModel> guestProvider;
      private GuestSubcomponentImpl(GuestActivity activity) {
        // Called before inject can be reached, so guestProvider is never null when
        // injectGuestActivity hands it on.
        initialize(activity);
      }

      private GuestActivity injectGuestActivity(GuestActivity instance) {
        // The tracker is fetched with get() at each injection, so every injected activity asks
        // tracker2 again.
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        // Hands over the provider, not a view model, so the activity decides when a GuestViewModel
        // is actually obtained.
        dk.meldenia.coopplus.guest.GuestActivityInjector.injectViewModelFactory(instance, guestProvider);
        dk.meldenia.coopplus.guest.GuestActivityInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
        return instance;
      }

      @Override
      public void inject(GuestActivity activity) {
        injectGuestActivity(activity);
      }

      private void initialize(final GuestActivity guestActivityParam) {
        // Passes the two outer providers themselves, without calling get(), so nothing is resolved
        // while this subcomponent is being built.
        this.guestProvider = GuestViewModelFactory.create(dk.meldenia.coopplus.core.di.AppComponent2.this.authenticationManager, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags);
      }
    }

    private final class DashboardSubcomponentFactory implements DashboardActivityInjector.DashboardActivityBuilder {
      @Override
      public DashboardActivityInjector create(DashboardActivity activity) {
        Preconditions.checkNotNull(activity);
        return new DashboardSubcomponentImpl(activity);
      }
    }

    private final class DashboardSubcomponentImpl implements DashboardActivityInjector {

      private Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketRepository> basketProvider;

      private Provider<dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaProvider> deviceBindingProvider;

      private Provider<CheckDeviceBindingExistsUseCase> deviceBindingManager;

      private Provider<GetDeviceBindingTypeUseCase> deviceBindingService;

      private Provider<dk.meldenia.coopplus.payment.data.card.CardExpirePrefs> cardExpirePrefs;

      private Provider<dk.meldenia.coopplus.dashboard.DashboardPreferences> dashboardPreferences;

      private Provider<DashboardViewModel> dashboardProvider;

      private Provider<dk.meldenia.coopplus.core.navigation.dispatch.DeepLinkDispatcher> navigationBinder;
      private DashboardSubcomponentImpl(DashboardActivity activity) {
        initialize(activity);
      }

      private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        DashboardActivityMembersInjector.injectDispatchingInjector(instance, dispatchingAndroidInjector());
        DashboardActivityMembersInjector.injectAppLinkResolver(instance, navigationBinder);
        DashboardActivityMembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
        // As with the other view models, this passes the provider rather than an instance. The
        // tracker and navigator above are resolved eagerly with get() at injection time.
        DashboardActivityMembersInjector.injectViewModelProvider(instance, dashboardProvider);
        return instance;
      }

      @Override
      public void inject(DashboardActivity activity) {
        injectDashboardActivity(activity);
      }

      /**
       * Runs from the constructor, so all providers are in place before inject can be called. The
       * argument is not used by any step here.
       */
      private void initialize(final DashboardActivity dashboardActivityParam) {
        // The features' link resolvers, asked in this order by the dispatcher the activity gets.
        Provider<AppDirections> directions = dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider2;
        SetFactory.Builder<dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver> linkResolvers = SetFactory.builder(21, 0);
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.BasketProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.GiftsLinkRouterFactory.create(directions, campaignRepositoryProvider));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.StoreProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.CoopFoodProvider.create(directions, foodDeepLinkHandlerProvider));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.BoostProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.WalletProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.LinkRouterFactory.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.GiftsRouteFactory.create(directions, campaignRepositoryProvider));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.ChatProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.OfferProvider.create(directions, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags, offersRepositoryProvider));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.OffersRouteFactory.create(directions, offersRepositoryProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.PartnerProvider.create(directions, partnerDataSource));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.SettingsProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.InfoRouteFactory.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.LinkHandlerFactory.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.RouteHandlerFactory.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.HomeRouteFactory.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.RecipesRouteFactory.create(directions, dk.meldenia.coopplus.recipes.factory.RecipeModelFactory.getInstance(), dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.ProfileProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.PartnerDetailProvider.create(directions));
        linkResolvers.addProvider(dk.meldenia.coopplus.core.navigation.handlers.HelpProvider.create(directions));
        this.navigationBinder = dk.meldenia.coopplus.core.navigation.dispatch.NavigationHandlersFactory.create(linkResolvers.build(), dk.meldenia.coopplus.core.di.AppComponent2.this.resourceLookup);
        this.cardExpirePrefs = dk.meldenia.coopplus.payment.data.card.CardStoreFactory.create(dk.meldenia.coopplus.core.di.AppComponent2.this.sharedPreferences);
        this.dashboardPreferences = dk.meldenia.coopplus.dashboard.DashboardPreferencesFactory.create(dashboardSharedPreferences);
        this.basketProvider = BasketWrapperFactory.create(MainSubcomponentImpl.this.basketProvider);
        this.deviceBindingProvider = RequestFactory.create(deviceKeyManager, deviceBindingDomain);
        // Must run after deviceBindingProvider is assigned above: the field's value is read when
        // this call is made, so swapping the two lines would hand ConfigFactory a null provider.
        this.deviceBindingManager = ConfigFactory.create(deviceBindingProvider);
        // Depends on deviceBindingManager from the previous line, so it must stay below it. The
        // same ordering rule holds for every provider built from another provider in this method.
        this.deviceBindingService = PaymentFactory.create(dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags, deviceBindingDomain, deviceBindingManager, cardExpirePrefs);
        // Must be the last assignment here, because it reads basketProvider and
        // deviceBindingService, which are set just above. Arguments qualified with
        // AppComponent2.this come from the application-wide component and are shared by all
        // subcomponents. Unqualified ones resolve to this class or to MainSubcomponentImpl.
        this.dashboardProvider = DashboardViewModelFactory.create(dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider, appNavigatorProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider2, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags, trackingProvider, offerDataSource, dashboardPreferences, mobilePayGateway, basketProvider, paymentRepository, profileData, paymentCardStore, dk.meldenia.coopplus.core.di.AppComponent2.this.inAppReviewService, dk.meldenia.coopplus.core.di.AppComponent2.this.hintManager, dk.meldenia.coopplus.core.di.AppComponent2.this.tracker2, dk.meldenia.coopplus.core.di.AppComponent2.this.dialogManager, deviceBindingService, deviceBindingReminderPolicy, dk.meldenia.coopplus.core.di.AppComponent2.this.servicesProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.updateHandler, scanPayController, dk.meldenia.coopplus.core.di.AppComponent2.this.drawableResources, dk.meldenia.coopplus.core.di.AppComponent2.this.backgroundImageProvider);
      }
    }

    private final class PaymentFlowActivitySubcomponentFactory implements PaymentFlowActivityInjector.PaymentFlowActivityBuilder {
      @Override
      public PaymentFlowActivityInjector create(PaymentFlowActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PaymentFlowActivitySubcomponentImpl(activity);
      }
    }

    private final class PaymentFlowActivitySubcomponentImpl implements PaymentFlowActivityInjector {

      private Provider<DefaultPaymentFlowViewModel> paymentFlowProvider;
      private PaymentFlowActivitySubcomponentImpl(PaymentFlowActivity activity) {
        initialize(activity);
      }

      private PaymentFlowActivity injectPaymentFlowActivity(PaymentFlowActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        PaymentFlowActivityMembersInjector.injectDispatchingInjector(instance, dispatchingAndroidInjector());
        // Passes the provider; remoteLogger below is resolved with get() when injection happens.
        PaymentFlowActivityMembersInjector.injectViewModelFactory(instance, paymentFlowProvider);
        PaymentFlowActivityMembersInjector.injectRemoteLogger(instance, remoteLogger.get());
        return instance;
      }

      @Override
      public void inject(PaymentFlowActivity activity) {
        injectPaymentFlowActivity(activity);
      }

      private void initialize(final PaymentFlowActivity paymentFlowActivityParam) {
        // Mixes providers owned by MainSubcomponentImpl (paymentCore, accountRepository) with
        // outer, application-wide ones qualified by AppComponent2.this. None are resolved here.
        this.paymentFlowProvider = PaymentFlowViewModelFactory.create(paymentCore, dk.meldenia.coopplus.core.di.AppComponent2.this.tracker2, mobilePayGateway, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags, paymentRepository, accountRepository, deviceBindingReminderPolicy, newsFeedRepository, dk.meldenia.coopplus.core.di.AppComponent2.this.remoteLog, dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider);
      }
    }

    private final class PaymentFlowSubcomponentImpl implements dk.meldenia.coopplus.core.di.PinCodeFragmentInjector {
      private PaymentFlowSubcomponentImpl(PinCodeFragment fragment) {

      }

      private PinCodeFragment injectPaymentFields(PinCodeFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        // Uses the instance returned by DialogFactory.create() instead of a provider from
        // this component.
        DialogMembersInjector.injectProvider(instance, DialogFactory.create());
        return instance;
      }

      @Override
      public void inject(PinCodeFragment fragment) {
        injectPaymentFields(fragment);
      }
    }

    private final class PaymentSubcomponentFactory implements ChooseMethodsFragmentInjector.ChooseMethodsFragmentBuilder {
      @Override
      public ChooseMethodsFragmentInjector create(ChooseMethodsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentSubcomponentImpl(fragment);
      }
    }

    private final class PaymentSubcomponentImpl implements ChooseMethodsFragmentInjector {

      private Provider<ObserveAccountsUseCase> observeAccountsProvider;

      private Provider<PaymentMethodsViewModel> paymentProvider;
      private PaymentSubcomponentImpl(ChooseMethodsFragment fragment) {
        initialize(fragment);
      }

      private ChooseMethodsFragment injectPaymentActivity(ChooseMethodsFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        // The fragment receives the provider built in initialize, which is assigned from the
        // constructor before inject can run.
        PaymentFlowViewModelMembersInjector.injectFlowProvider(instance, paymentProvider);
        return instance;
      }

      @Override
      public void inject(ChooseMethodsFragment fragment) {
        injectPaymentActivity(fragment);
      }

      private void initialize(final ChooseMethodsFragment chooseMethodsFragmentParam) {
        this.observeAccountsProvider = AccountBonusUseCaseFactory.create((Provider) coopBonusRepositoryProvider);
        // Reads observeAccountsProvider, so it has to stay below the line that assigns it. Moving
        // it up would pass null into the view model factory.
        this.paymentProvider = dk.meldenia.coopplus.paymentflow.methods.PaymentFlowViewModelFactory.create(paymentFlowRepository, paymentCore, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider, observeAccountsProvider);
      }
    }

    private final class CardSelectorSubcomponentFactory implements CardSelectorFragmentInjector.CardSelectorFragmentBuilder {
      @Override
      public CardSelectorFragmentInjector create(CardSelectorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentActivitySubcomponentImpl(fragment);
      }
    }

    private final class PaymentActivitySubcomponentImpl implements CardSelectorFragmentInjector {

      private Provider<CardSelectorViewModel> cardSelectorProvider;
      private PaymentActivitySubcomponentImpl(CardSelectorFragment fragment) {
        initialize(fragment);
      }

      private CardSelectorFragment injectPaymentActivity(CardSelectorFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        // cardSelectorProvider is assigned in initialize from the constructor, so it is set before
        // injection.
        dk.meldenia.coopplus.paymentflow.methods.cards.SummaryMembersInjector.injectSummaryProvider(instance, cardSelectorProvider);
        return instance;
      }

      @Override
      public void inject(CardSelectorFragment fragment) {
        injectPaymentActivity(fragment);
      }

      private void initialize(final CardSelectorFragment summaryFragmentParam) {
        this.cardSelectorProvider = dk.meldenia.coopplus.paymentflow.methods.cards.SummaryViewModelFactory.create(paymentFlowRepository, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider);
      }
    }

    private final class TokenRenewalSubcomponentFactory implements TokenRenewalActivitySubcomponent.Builder {
      @Override
      public TokenRenewalActivitySubcomponent create(TokenRenewalActivity activity) {
        Preconditions.checkNotNull(activity);
        return new TokenRenewalInjector(activity);
      }
    }

    private final class TokenRenewalInjector implements TokenRenewalActivitySubcomponent {

      private Provider<TokenRenewalViewModel> renewalProvider;
      private TokenRenewalInjector(TokenRenewalActivity activity) {
        initialize(activity);
      }

      private TokenRenewalActivity injectTokenRenewalActivity(TokenRenewalActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        // Passes the provider built in initialize; the view model itself is not created here.
        TokenRenewalActivityInjector.injectViewModel(instance, renewalProvider);
        return instance;
      }

      @Override
      public void inject(TokenRenewalActivity activity) {
        injectTokenRenewalActivity(activity);
      }

      private void initialize(final TokenRenewalActivity tokenRenewalActivityParam) {
        // authenticationManagerImpl is the concrete implementation provider, held separately from
        // the authenticationManager interface provider.
        this.renewalProvider = TokenRenewalViewModel_Factory.create(authenticationManagerImpl, dk.meldenia.coopplus.core.di.AppComponent2.this.serviceStarter, dk.meldenia.coopplus.core.di.AppComponent2.this.dialogManager, dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider);
      }
    }

    private final class PasswordChangeSubcomponentFactory implements PasswordChangeActivitySubcomponent.Builder {
      @Override
      public PasswordChangeActivitySubcomponent create(PasswordChangeActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PasswordChangeSubcomponentImpl(activity);
      }
    }

    private final class PasswordChangeSubcomponentImpl implements PasswordChangeActivitySubcomponent {
      private PasswordChangeSubcomponentImpl(PasswordChangeActivity activity) {

      }

      private PasswordChangeActivity injectPasswordChangeActivity(PasswordChangeActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        // tracker2.get() is called once per injector on these three lines. Whether the three
        // fields receive the same instance depends on how tracker2 is scoped.
        ViewModelBindingTrackingInjector.injectTracking(instance, tracker2.get());
        BindingTrackingInjector.injectTracking(instance, tracker2.get());
        // A new factory is created on every injection, with no dependencies passed in.
        PasswordChangeActivityInjector.injectViewModel(instance, PasswordChangeViewModelFactory.create());
        return instance;
      }

      @Override
      public void inject(PasswordChangeActivity activity) {
        injectPasswordChangeActivity(activity);
      }
    }
    }

    /**
     * This builder produces one subcomponent per SignUpCompletedActivity instance and rejects a
     * null activity.
     */
    private final class SignUpCompletedFactory
        implements SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            // Dagger's Preconditions throws NullPointerException on a null activity, so a
            // subcomponent is never built around null.
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedSubcomponent(activity);
        }
    }

    /**
     * This is an activity-level injector. It uses TrackingActivityInjector, whereas every fragment
     * injector below uses TrackingFragmentInjector.
     */
    private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
        /**
         * Assigned once in the constructor through initialize. Every inject call on the same
         * subcomponent therefore hands out this same provider.
         */
        private Provider<dk.meldenia.coopplus.splash.SplashViewModel> splashPresenter;

        //noinspection WeakerAccess
        private SplashSubcomponentImpl(SplashActivity splashActivity) {
            // Providers are wired once, when the subcomponent is constructed. Every inject call on
            // the same object reuses the same splashPresenter provider.
            initialize(splashActivity);
        }

        private void initialize(SplashActivity splashActivity) {
            // Every argument is handed over as a Provider, not as a resolved object. Nothing
            // behind these fields is created when the subcomponent is built, only when the view
            // model is first requested.
            this.splashPresenter = SplashViewModelFactory.create(
                AppComponent2.this.authenticationManager,
                AppComponent2.this.deepLinkResolver,
                AppComponent2.this.appPreferences,
                AppComponent2.this.featureFlags,
                AppComponent2.this.dialogManager,
                AppComponent2.this.splashNavigator,
                AppComponent2.this.gson
            );
        }

        private SplashActivity injectSplash(SplashActivity splashActivity) {
            // The tracker is resolved with get() at injection time, so the activity holds a
            // concrete instance. The view model stays behind its Provider until the activity asks
            // for it.
            TrackingMembersInjector.injectTracker(splashActivity, AppComponent2.this.trackingManager.get());
            SplashActivityMembersInjector.injectViewModelProvider(splashActivity, splashPresenter);
            return splashActivity;
        }

        @Override
        public void inject(SplashActivity activity) {
            // The returned activity is discarded. The helper returns its argument only so that
            // injection steps can be chained.
            injectSplash(activity);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // The tracker is resolved with get() during injection, so the activity holds one
            // instance. The view model is handed over as a Provider and is built only when the
            // activity asks for it.
            TrackingMembersInjector.injectTracker(instance, tracker2.get());
            dk.meldenia.coopplus.splash.SplashActivityMembersInjector.injectViewModelProvider(instance, splashPresenter);
            return instance;
        }
    }

  /**
   * Builds a splash subcomponent for one activity. A new subcomponent is made on every call and
   * none is cached here.
   */
  private final class SplashSubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      // Fails fast on a null activity, so no subcomponent is built around a null instance. The
      // same check appears in every create method below.
      Preconditions.checkNotNull(arg0);
      return new SplashSubcomponentImpl(arg0);
    }
  }

  private final class LoginSubcomponentFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Each build call constructs a full new set of module objects. Two calls give two
   * MainSubcomponentImpl instances that share no module state.
   */
  private final class MainSubcomponentFactory implements AuthComponent.Builder, MainSubcomponent.Factory, MainSubcomponent.Builder, AuthComponent.MainSubcomponentBuilder {
        @Override
        public MainSubcomponent build() {
            // Every build call creates fresh module objects and a new MainSubcomponentImpl.
            // Nothing from an earlier build is reused, so state held in a module lives only as
            // long as that one subcomponent.
            return new MainSubcomponentImpl(new DashboardModule(), new PaymentSettingsModule(), new PreferencesModule(),
                    new dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider(),
                    new dk.meldenia.coopplus.core.MemberModule(), new dk.meldenia.coopplus.coopfood.CoopFoodModule(),
                    new dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule(),
                    new dk.meldenia.coopplus.home.HomeModule(),
                    new dk.meldenia.coopplus.membercard.MemberCardPrefs(),
                    new dk.meldenia.coopplus.offers.data.OfferRepositoryModule(),
                    new dk.meldenia.coopplus.payment.data.PaymentModule(),
                    new dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule(),
                    new dk.meldenia.coopplus.storefinder.PreferencesProvider());
        }
        @Override
        public MainSubcomponent create() {
            // A fresh set of module objects is created on every create() call, so two
            // MainSubcomponent instances never share any module built here. The arguments are
            // positional, so a change in their order has to be matched on the receiving side.
            return new MainSubcomponentImpl(
                new DashboardModule(),
                new PaymentSettingsModule(),
                new PreferencesModule(),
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

  final class SignUpCompletedSubcomponent implements SignUpCompletedActivitySubcomponent {
    private Provider<SignUpViewModel> signUpPresenter;
        private  Provider<SignUpViewModel> viewModelProvider;

        /**
         * initialize runs in the constructor, so no caller can reach inject() before
         * viewModelProvider is set.
         */
        SignUpCompletedSubcomponent(SignUpCompletedActivity activity) {
            initialize(activity);
        }

    /**
     * The activity argument is not read here; the view model provider does not depend on the
     * activity instance.
     */
    private void initialize(final SignUpCompletedActivity signUpCompletedActivity) {
      this.signUpPresenter = SignUpViewModel_Factory.create(authenticationManager);
            this.viewModelProvider = SignUpViewModel_Factory.create(authenticationManager);
    }

    @Override
    public void inject(SignUpCompletedActivity activity) {
      injectActivity(activity);
    }

    private SignUpCompletedActivity injectActivity(SignUpCompletedActivity instance) {
      // Activities receive their tracker through TrackingMembersInjector, unlike the fragment and
      // dialog injectors used above.
      TrackingMembersInjector.injectTracker(instance, trackerProvider.get());

      SignUpCompletedActivityInjector.injectViewModel(instance, signUpPresenter);

      return instance;
    }

    /**
     * The tracker goes in as an instance resolved now. The view model goes in as a Provider, so
     * the activity decides when, and how often, a view model is obtained. The return value lets
     * callers chain; inject() ignores it.
     */
    private SignUpCompletedActivity injectSignUpCompletedActivity(
        SignUpCompletedActivity instance) {
      // tracker2.get() is called once per injection. Whether two activities share a tracker
      // depends only on how tracker2 is scoped.
      TrackingMembersInjector.injectTracker(instance, tracker2.get());
      SignUpCompletedActivityInjector.injectViewModel(instance, signUpPresenter);
      return instance;
    }
  }

  // Creates the main subcomponent with a fresh instance of each of its modules.
  private final class MainSubcomponentBuilder implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent build() {
      // Each build() call yields a separate MainSubcomponentImpl with its own provider fields, so
      // nothing held by one instance is shared with another.
      return new MainSubcomponentImpl(new DashboardModule(), new PaymentSettingsModule(), new PreferencesModule(),
          new CoopStoreRepositoryProvider(), new MemberModule(), new CoopFoodModule(),
          new DeviceBindingDataModule(), new HomeModule(),
          new MemberCardPrefs(), new OfferRepositoryModule(),
          new PaymentModule(), new ShoppingListModule(),
          new PreferencesProvider());
    }
  }

    /**
     * Subcomponent for the sign-up screen. It has no initialize step because its view model comes
     * from SignUpActivityModel_Factory.create(), which takes nothing from this component.
     */
    private final class SignUpSubcomponent implements SignUpActivitySubcomponent {

        /**
         * The activity argument is not stored or read. Nothing in this subcomponent depends on
         * which instance is later injected.
         */
        private SignUpSubcomponent(SignUpActivity activity) {}
        /**
         * Three tracking members are filled, each from its own tracker2.get() call.
         */
        private SignUpActivity injectActivity(SignUpActivity instance) {
            TrackingMembersInjector.injectTracker(instance, tracker2.get());
            ViewModelBindingTrackingInjector.injectTracking(
                    instance, tracker2.get());
            BindingTrackingInjector.injectTracking(instance, tracker2.get());
            SignUpActivityInjector.injectViewModel(
                    instance, SignUpActivityModel_Factory.create());
            return instance;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectActivity(activity);
        }
    }

    /**
     * Creates one LoginOverviewSubcomponentImpl per activity. A null activity is rejected before
     * construction.
     */
    private final class LoginOverviewSubcomponentBuilder implements LoginOverviewActivitySubcomponent.Builder {

        @Override
        public LoginOverviewActivitySubcomponent create(LoginOverviewActivity loginOverviewActivity) {
            Preconditions.checkNotNull(loginOverviewActivity);
            return new LoginOverviewActivitySubcomponentImpl(loginOverviewActivity);
        }
    }

  private final class SignUpCompletedSubcomponentFactory implements SignUpCompletedActivitySubcomponent.Builder {
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpCompletedSubcomponent(activity);
    }
  }

  /**
   * Static because it runs before any AppComponent2 exists, so it has no outer instance to refer
   * to.
   */
  static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {

    private AppModuleImpl appModule;

    private DatabaseComponent databaseComponent;

    @Override
    public AppComponent build() {
      // appModule and databaseComponent are the only inputs the caller must supply. If either is
      // unset, checkBuilderRequirement throws IllegalStateException naming the missing class, and
      // no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModuleImpl.class);
      Preconditions.checkBuilderRequirement(databaseComponent, DatabaseComponent.class);
      // All other modules are created here with no-arg constructors, so each build() call yields a
      // component with its own module instances.
      return new AppComponent2(appModule, databaseComponent, new AccountGsonConfig(), new OfferGsonModule(), new CoreLoggingAppModule(), new AppModule(), new SaveStateHandlerFactory(), new GoogleApiAvailabilityProvider(), new TrackingProvider(), new AuthModule(), new BonusGsonTypeAdapters(), new GiftsGsonAdapters(), new OfferGsonModule2(), new PaymentModule2(), new PrimeModule(), new GsonTypeAdapters(), new RecipeGsonAdapters(), new ScanPayGsonConfig(), new ShoppingListGsonConfig(), new StampsTypeAdapters());
    }

    /**
     * Delegates to setAppModule, so the same null check applies. Returns this so calls can be
     * chained.
     */
    @Override
    public AppComponent.AppComponentBuilder appModule(AppModuleImpl appModule) {
      setAppModule(appModule);
      return this;
    }

    /**
     * Delegates to setDatabaseComponent for the null check and returns this for chaining.
     */
    @Override
    public AppComponent.AppComponentBuilder databaseComponent(DatabaseComponent databaseComponent) {
      setDatabaseComponent(databaseComponent);
      return this;
    }

    /**
     * Rejects null right away with a NullPointerException. Calling this again replaces the earlier
     * value; only the last one set is used by build().
     */
    public AppComponentBuilder setAppModule(AppModuleImpl appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Rejects null with a NullPointerException. The last value set is the one passed to the
     * component.
     */
    public AppComponentBuilder setDatabaseComponent(DatabaseComponent databaseComponent) {
      Preconditions.checkNotNull(databaseComponent);
      this.databaseComponent = databaseComponent;
      return this;
    }
  }
}
