package dk.meldenia.coopplus.core.di;

import android.content.Context;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountGsonConfig;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.auth.AuthModule;
import dk.meldenia.coopplus.auth.LoginActivitySubcomponent;
import dk.meldenia.coopplus.auth.PasswordChangeActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.TokenRenewalActivitySubcomponent;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.auth.login.LoginFragment;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivity;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivityInjector;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeViewModelFactory;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivityInjector;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel_Factory;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.BonusGsonTypeAdapters;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository;
import dk.meldenia.coopplus.bonus.domain.factories.AccountBonusUseCaseFactory;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.coopfood.data.basket.BasketWrapperFactory;
import dk.meldenia.coopplus.coopfood.data.basket.ProductBasketProvider;
import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationWebservice;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository;
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotWebService;
import dk.meldenia.coopplus.core.AppModule;
import dk.meldenia.coopplus.core.MemberModule;
import dk.meldenia.coopplus.core.arch.FragmentTrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.binding2.BindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.binding2.ViewModelBindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.helpers.PicassoImageLoader;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_MembersInjector;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.navigation.SaveStateHandlerFactory;
import dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingTimestampWriter;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationSubcomponent;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorker;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorkerInjector;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.GoogleApiAvailabilityProvider;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.tracking.TrackingService;
import dk.meldenia.coopplus.core.uuid.TrackingProvider;
import dk.meldenia.coopplus.core.uuid.UuidRepository;
import dk.meldenia.coopplus.dashboard.DashboardActivity;
import dk.meldenia.coopplus.dashboard.DashboardActivityMembersInjector;
import dk.meldenia.coopplus.dashboard.DashboardViewModel;
import dk.meldenia.coopplus.dashboard.DashboardViewModelFactory;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.usecase.CheckDeviceBindingExistsUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.ConfigFactory;
import dk.meldenia.coopplus.devicebinding.domain.usecase.GetDeviceBindingProviderUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.GetDeviceBindingTypeUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.PaymentFactory;
import dk.meldenia.coopplus.devicebinding.domain.usecase.RequestFactory;
import dk.meldenia.coopplus.gifts.GiftSelectorFragmentSubcomponent;
import dk.meldenia.coopplus.gifts.data.GiftsGsonAdapters;
import dk.meldenia.coopplus.guest.GuestActivity;
import dk.meldenia.coopplus.guest.GuestActivityMembersInjector;
import dk.meldenia.coopplus.guest.GuestViewModel;
import dk.meldenia.coopplus.guest.GuestViewModelFactory;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.membercard.MemberCardPrefs;
import dk.meldenia.coopplus.core.di.OfferOverviewSubcomponent;
import dk.meldenia.coopplus.offers.data.OfferGsonModule;
import dk.meldenia.coopplus.offers.data.OfferGsonModule2;
import dk.meldenia.coopplus.offers.data.OfferRepositoryModule;
import dk.meldenia.coopplus.payment.data.PaymentModule;
import dk.meldenia.coopplus.payment.data.PaymentModule2;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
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
import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModelFactory;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment;
import dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel;
import dk.meldenia.coopplus.paymentflow.methods.cards.SummaryMembersInjector;
import dk.meldenia.coopplus.paymentflow.methods.cards.SummaryViewModelFactory;
import dk.meldenia.coopplus.prime.PrimeModule;
import dk.meldenia.coopplus.profile.data.GsonTypeAdapters;
import dk.meldenia.coopplus.recipes.RecipeGsonAdapters;
import dk.meldenia.coopplus.scanpay.ScanPayGsonConfig;
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences;
import dk.meldenia.coopplus.scanpay.core.session.OffersSession;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListGsonConfig;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorker;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorkerMembersInjector;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListWorkerSubcomponent;
import dk.meldenia.coopplus.stamps.data.StampsTypeAdapters;
import dk.meldenia.coopplus.storefinder.PreferencesProvider;
import dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider;
import dk.meldenia.coopplus.ui.SimpleContainerActivitySubcomponent;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity;
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivityMembersInjector;
import java.util.Set;
import javax.inject.Provider;

// The app's dependency-injection component: connects activities, fragments and workers
// to their view models, trackers and navigation.
public final class AppComponent2 implements AppComponent {
  /**
   * Providers held by the root component. Subcomponents reach them through AppComponent2.this, so
   * every subcomponent sees the same providers.
   */
  private Provider<RemoteLogger> remoteLogger;

  private Provider<UserSession> userProvider;

  private Provider<DialogPresenter> dialogManager;

  private Provider<AuthenticationManager> authenticationManager;

  private Provider<RemoteLogWebService> remoteLogWebService;

  private Provider<RemoteLog> remoteLog;

  private Provider<AuthenticationManagerImpl> authenticationManagerImpl;

  private Provider<ForegroundTracker> servicesProvider;

  private Provider<Context> contextProvider;

  private Provider<StringResolver> navigationProvider;

  private Provider<ActivityTracker> activityTracker;

  private Provider<FeatureToggles> featureFlags;

  private Provider<PicassoImageLoader> imageLoader;

  private Provider<Set<TrackingService>> trackingServices;

  private Provider<TrackingManager> tracker2;

  private Provider<HintManager> hintManager;

  private Provider<DeviceIntegrityChecker> serviceStarter;

  private final class MainSubcomponentFactory implements AuthComponent.MainSubcomponentBuilder {
    @Override
    public AuthComponent build() {
      // Each build() creates a fresh set of module instances. Any state held in these modules is
      // therefore not shared between two subcomponents built by separate calls.
      return new MainSubcomponentImpl(new DashboardModule(), new PaymentSettingsModule(), new PreferencesModule(), new CoopStoreRepositoryProvider(), new MemberModule(), new CoopFoodModule(), new DeviceBindingDataModule(), new HomeModule(), new MemberCardPrefs(), new OfferRepositoryModule(), new PaymentModule(), new ShoppingListModule(), new PreferencesProvider());
    }
  }

  /**
   * Subcomponent for the signed-in part of the app. As a non-static inner class, it and its nested
   * subcomponents can read both their own providers and the providers of the enclosing
   * AppComponent2.
   */
  private final class MainSubcomponentImpl implements AuthComponent {
    /**
     * Providers owned by the signed-in subcomponent. Its nested activity, fragment and worker
     * subcomponents read them directly by name.
     */
    private Provider<CoopBonusRepository> bonusRepository;

    private Provider<ScanPayPreferences> scanPayProvider;

    private Provider<StorePreferences> trackingProvider;

    private Provider<ShoppingListRepository> shoppingListRepository;

    private Provider<BonusProgressInfoFragmentSubcomponent.Builder> bonusProvider;

    private Provider<FcmTokenManager> notificationsManager;

    private Provider<OffersSession> scanPaySessionProvider;

    private Provider<PaymentRepository> paymentCore;

    private Provider<OfferOverviewSubcomponent.Factory> offerOverviewFactory;

    private Provider<PaymentSessionController> paymentManager;

    private Provider<ProductSearchRepository> searchProvider;

    private Provider<UuidRepository> uuidRepository;

    private Provider<PaymentMethodManager> paymentFlowRepository;

    private Provider<DeviceBindingStorage> deviceBindingDomain;

    private Provider<Destroyable> trackerProvider;

    private Provider<DeviceBindingTimestampWriter> deviceBindingTimestampWriter;

    private Provider<AccountRepository> accountRepository;

    private Provider<GiftSelectorFragmentSubcomponent.Builder> giftsBinder;

    private Provider<TimeSlotRepository> timeSlotRepository;

    private Provider<RecipeIntegrationWebservice> recipeWebService;

    private Provider<TimeSlotWebService> timeSlotWebService;

    /**
     * Every factory in this component calls Preconditions.checkNotNull first. A null activity,
     * fragment or worker therefore fails at once with a NullPointerException instead of when it is
     * injected.
     */
    private final class SimpleContainerSubcomponentFactory implements SimpleContainerActivitySubcomponent.Builder {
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

    private final class ShoppingListWorkerSubcomponentFactory implements ShoppingListWorkerSubcomponent.ShoppingListWorkerSubcomponentBuilder {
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
        ShoppingListWorkerMembersInjector.injectRepository(instance, shoppingListRepository.get());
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
        GuestActivityMembersInjector.injectViewModelFactory(instance, guestProvider);
        GuestActivityMembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector());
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

      private Provider<GuestViewModel> guestProvider;
    }

    private final class DashboardSubcomponentFactory implements DashboardActivityInjector.DashboardActivityBuilder {
      @Override
      public DashboardActivityInjector create(DashboardActivity activity) {
        Preconditions.checkNotNull(activity);
        return new DashboardSubcomponentImpl(activity);
      }
    }

    private final class DashboardSubcomponentImpl implements DashboardActivityInjector {
      private DashboardSubcomponentImpl(DashboardActivity activity) {
        initialize(activity);
      }

      private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
        TrackingMembersInjector.injectTracker(instance, tracker2.get());
        DashboardActivityMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        DashboardActivityMembersInjector.injectNavigationProvider(instance, navigationBinder);
        DashboardActivityMembersInjector.injectNavigator(instance, navigationController.get());
        // As with the other view models, this passes the provider rather than an instance. The
        // tracker and navigator above are resolved eagerly with get() at injection time.
        DashboardActivityMembersInjector.injectViewModelFactory(instance, dashboardProvider);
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
        this.basketProvider = BasketWrapperFactory.create(basketManager);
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
        this.dashboardProvider = DashboardViewModelFactory.create(dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider, navigationController, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider2, dk.meldenia.coopplus.core.di.AppComponent2.this.featureFlags, trackingProvider, offerDataSource, dashboardPreferences, mobilePayGateway, basketProvider, paymentRepository, profileData, paymentCardStore, dk.meldenia.coopplus.core.di.AppComponent2.this.serviceManager, dk.meldenia.coopplus.core.di.AppComponent2.this.hintManager, dk.meldenia.coopplus.core.di.AppComponent2.this.tracker2, dk.meldenia.coopplus.core.di.AppComponent2.this.dialogManager, deviceBindingService, deviceBindingReminderPolicy, dk.meldenia.coopplus.core.di.AppComponent2.this.servicesProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.coreLHelper, scanPayController, dk.meldenia.coopplus.core.di.AppComponent2.this.remoteLogEnhancer, dk.meldenia.coopplus.core.di.AppComponent2.this.filterPreferences);
      }

      private Provider<ProductBasketProvider> basketProvider;

      private Provider<GetDeviceBindingProviderUseCase> deviceBindingProvider;

      private Provider<CheckDeviceBindingExistsUseCase> deviceBindingManager;

      private Provider<GetDeviceBindingTypeUseCase> deviceBindingService;

      private Provider<DashboardViewModel> dashboardProvider;
    }

    private final class PaymentFlowActivitySubcomponentFactory implements PaymentFlowActivityInjector.PaymentFlowActivityBuilder {
      @Override
      public PaymentFlowActivityInjector create(PaymentFlowActivity activity) {
        Preconditions.checkNotNull(activity);
        return new PaymentFlowActivitySubcomponentImpl(activity);
      }
    }

    private final class PaymentFlowActivitySubcomponentImpl implements PaymentFlowActivityInjector {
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

      private Provider<DefaultPaymentFlowViewModel> paymentFlowProvider;
    }

    private final class PaymentFlowSubcomponentFactory implements PinCodeFragmentInjector.PinCodeFragmentBuilder {
      @Override
      public PinCodeFragmentInjector create(PinCodeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentFlowSubcomponentImpl(fragment);
      }
    }

    private final class PaymentFlowSubcomponentImpl implements PinCodeFragmentInjector {
      private PaymentFlowSubcomponentImpl(PinCodeFragment fragment) {

      }

      private PinCodeFragment injectPaymentFields(PinCodeFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        // Uses the instance returned by DialogFactory.getInstance() instead of a provider from
        // this component.
        DialogMembersInjector.injectProvider(instance, DialogFactory.getInstance());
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
        this.observeAccountsProvider = AccountBonusUseCaseFactory.create(bonusRepository);
        // Reads observeAccountsProvider, so it has to stay below the line that assigns it. Moving
        // it up would pass null into the view model factory.
        this.paymentProvider = PaymentMethodsViewModelFactory.create(paymentFlowRepository, paymentCore, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider, dk.meldenia.coopplus.core.di.AppComponent2.this.userProvider, observeAccountsProvider);
      }

      private Provider<ObserveAccountsUseCase> observeAccountsProvider;

      private Provider<PaymentMethodsViewModel> paymentProvider;
    }

    private final class CardSelectorSubcomponentFactory implements CardSelectorFragmentInjector.CardSelectorFragmentBuilder {
      @Override
      public CardSelectorFragmentInjector create(CardSelectorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentActivitySubcomponentImpl(fragment);
      }
    }

    private final class PaymentActivitySubcomponentImpl implements CardSelectorFragmentInjector {
      private PaymentActivitySubcomponentImpl(CardSelectorFragment fragment) {
        initialize(fragment);
      }

      private CardSelectorFragment injectPaymentActivity(CardSelectorFragment instance) {
        FragmentTrackingMembersInjector.injectTracker(instance, tracker2.get());
        // cardSelectorProvider is assigned in initialize from the constructor, so it is set before
        // injection.
        SummaryMembersInjector.injectSummaryProvider(instance, cardSelectorProvider);
        return instance;
      }

      @Override
      public void inject(CardSelectorFragment fragment) {
        injectPaymentActivity(fragment);
      }

      private void initialize(final CardSelectorFragment summaryFragmentParam) {
        this.cardSelectorProvider = SummaryViewModelFactory.create(paymentFlowRepository, dk.meldenia.coopplus.core.di.AppComponent2.this.navigationProvider);
      }

      private Provider<CardSelectorViewModel> cardSelectorProvider;
    }

    private final class TokenRenewalSubcomponentFactory implements TokenRenewalActivitySubcomponent.Builder {
      @Override
      public TokenRenewalActivitySubcomponent create(TokenRenewalActivity activity) {
        Preconditions.checkNotNull(activity);
        return new TokenRenewalInjector(activity);
      }
    }

    private final class TokenRenewalInjector implements TokenRenewalActivitySubcomponent {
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

      private Provider<TokenRenewalViewModel> renewalProvider;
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

  private final class LoginSubcomponentFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginSubcomponentImpl(fragment);
    }
  }

  private final class SignUpCompletedSubcomponentFactory implements SignUpCompletedActivitySubcomponent.Builder {
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpCompletedSubcomponent(activity);
    }
  }

  private final class RemoteLogWorkerSubcomponentFactory implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
    @Override
    public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteLogWorkerSubcomponentImpl(instance);
    }
  }

  private final class RemoteLogWorkerSubcomponentImpl implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent {
    private RemoteLogWorkerSubcomponentImpl(RemoteLogWorker worker) {

    }

    private RemoteLogWorker injectRemoteLogWorker(RemoteLogWorker instance) {
      // Runs on the outer component, so this worker receives application-wide instances and does
      // not depend on MainSubcomponentImpl being built.
      RemoteLogWorker_MembersInjector.injectAuthenticationManager(instance, authenticationManager.get());
      RemoteLogWorker_MembersInjector.injectCoopLogManager(instance, remoteLogManager.get());
      return instance;
    }

    @Override
    public void inject(RemoteLogWorker worker) {
      injectRemoteLogWorker(worker);
    }
  }

  /**
   * Static because it runs before any AppComponent2 exists, so it has no outer instance to refer
   * to.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {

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
      return new AppComponent2(appModule, databaseComponent, new AccountGsonConfig(), new OfferGsonModule(), new LoggingModule(), new AppModule(), new SaveStateHandlerFactory(), new GoogleApiAvailabilityProvider(), new TrackingProvider(), new AuthModule(), new BonusGsonTypeAdapters(), new GiftsGsonAdapters(), new OfferGsonModule2(), new PaymentModule2(), new PrimeModule(), new GsonTypeAdapters(), new RecipeGsonAdapters(), new ScanPayGsonConfig(), new ShoppingListGsonConfig(), new StampsTypeAdapters());
    }

    /**
     * Delegates to setAppModule, so the same null check applies. Returns this so calls can be
     * chained.
     */
    @Override
    public AppComponent.AppComponentBuilder withAppModule(AppModuleImpl appModule) {
      setAppModule(appModule);
      return this;
    }

    /**
     * Delegates to setDatabaseComponent for the null check and returns this for chaining.
     */
    @Override
    public AppComponent.AppComponentBuilder withDatabaseComponent(DatabaseComponent databaseComponent) {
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
