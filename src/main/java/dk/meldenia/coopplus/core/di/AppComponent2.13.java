package dk.meldenia.coopplus.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivityInjector;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel_Factory;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.core.CoreModule;
import dk.meldenia.coopplus.core.arch.FragmentTrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.binding2.BindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.binding2.ViewModelBindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.dialogs.DialogFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.auth.AuthRepository;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingTimestampWriter;
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrar;
import dk.meldenia.coopplus.core.routing.Navigator;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.GooglePlayServicesChecker;
import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.core.services.LocationProviderFactory;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.settings.TrackingSettings;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingPreferences;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingStorage;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy;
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
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragment;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewFragmentMembersInjector;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewViewModel;
import dk.meldenia.coopplus.gifts.overview.OverviewPresenterFactory;
import dk.meldenia.coopplus.gifts.overview.rewards.DialogHostMembersInjector;
import dk.meldenia.coopplus.gifts.overview.rewards.DialogPresenterFactory;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardListViewModel;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardsFragment;
import dk.meldenia.coopplus.gifts.overview.features.FeatureHostMembersInjector;
import dk.meldenia.coopplus.gifts.overview.features.FeaturePresenterFactory;
import dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel;
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment;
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
import dk.meldenia.coopplus.home.HomeFragment;
import dk.meldenia.coopplus.home.HomeFragmentInjector;
import dk.meldenia.coopplus.home.HomeFragmentSubcomponent;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.home.HomeViewModel;
import dk.meldenia.coopplus.home.HomeViewModelFactory;
import dk.meldenia.coopplus.home.NorthWebActivitySubcomponent;
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dk.meldenia.coopplus.home.blobs.NorthBlobRepository;
import dk.meldenia.coopplus.home.feed2.NewsFeedPresenter;
import dk.meldenia.coopplus.home.feed.NewsFeedPresenterFactory;
import dk.meldenia.coopplus.home.creditcard.HomePreferences;
import dk.meldenia.coopplus.home.feed.CardHomeFactory;
import dk.meldenia.coopplus.home.feed.CreditCardExpiryChecker;
import dk.meldenia.coopplus.home.feed.NewsFeedHomeFactory;
import dk.meldenia.coopplus.home.feed.NewsFeedItemsSource;
import dk.meldenia.coopplus.home.feed.SurveyFeedbackSubmitter;
import dk.meldenia.coopplus.home.feed.SurveyHandlerFactory;
import dk.meldenia.coopplus.home.feed.SurveyRatingSubmitter;
import dk.meldenia.coopplus.home.feed.SurveyStateFactory;
import dk.meldenia.coopplus.home.web.NorthWebActivity;
import dk.meldenia.coopplus.home.web.NorthWebActivityInjector;
import dk.meldenia.coopplus.home.web.WebViewModel;
import dk.meldenia.coopplus.home.web.WebViewModelFactory;
import dk.meldenia.coopplus.localstore.LocalEventFragmentSubcomponent;
import dk.meldenia.coopplus.localstore.events.LocalEventFragment;
import dk.meldenia.coopplus.localstore.events.LocalEventFragmentInjector;
import dk.meldenia.coopplus.localstore.events.LocalEventViewModel;
import dk.meldenia.coopplus.localstore.events.LocalEventViewModelFactory;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;
import dk.meldenia.coopplus.membercard.MemberCardModule;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.offers.data.OffersDataModule;
import dk.meldenia.coopplus.payment.data.CoopPaymentCardRepository;
import dk.meldenia.coopplus.payment.data.PaymentDataModule;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.card2.MobilePayGateway;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule;
import dk.meldenia.coopplus.storefinder.StoreFinderModule;
import dk.meldenia.coopplus.stores.data.coop.CoopStoresModule;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.survey.data.SurveyRepository;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root component. Its provider fields are read by the non-static inner subcomponent classes when
 * those run initialize(). Every field a subcomponent reads must therefore be assigned before that
 * subcomponent is created, or the null reference is captured as it stands.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<FeatureToggles> featureFlags;
  private Provider<Application> application;
  private Provider<Context> context;
  private Provider<RemoteLog> remoteLog;
  private Provider<RemoteLogWebService> remoteLogWebService;
  private Provider<GooglePlayServicesChecker> locationService;
  private Provider<ForegroundTracker> servicesProvider;
  private Provider<TrackingManager> tracker2;
  private Provider<UserSession> userProvider;
  private Provider<HintManager> hintManager;
  private Provider<PermissionChecker> permissionChecker;
  private Provider<ResponseSource> responseSource;
  private Provider<FcmTokenRegistrar> notificationManager;
  private Provider<DialogFactory> dialogFactory;
  private Provider<DialogPresenter> dialogManager;
  private Provider<AuthRepository> authRepository;
  private Provider<Navigator> navigationProvider;

  /**
   * Subcomponent for one SignUpCompletedActivity. It builds its own view model provider and
   * borrows the tracker from the enclosing component.
   */
  private final class SignUpCompletedSubcomponent implements SignUpCompletedActivitySubcomponent {
    private Provider<SignUpViewModel> signUpPresenter;

    private SignUpCompletedSubcomponent(SignUpCompletedActivity signUpCompletedActivity) {

      initialize(signUpCompletedActivity);
    }

    /**
     * The activity argument is not read here; the view model provider does not depend on the
     * activity instance.
     */
    private void initialize(final SignUpCompletedActivity signUpCompletedActivity) {
      this.signUpPresenter = SignUpViewModel_Factory.create(authenticationManager);
    }

    @Override
    public void inject(SignUpCompletedActivity activity) {
      injectSignUpCompletedActivity(activity);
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

  /**
   * Builder entry point: one new subcomponent per activity passed in.
   */
  private final class SignUpCompletedFactory
      implements SignUpCompletedActivitySubcomponent.Builder {
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity signUpCompletedActivity) {
      // A null activity fails here with a NullPointerException before any provider wiring is
      // built.
      Preconditions.checkNotNull(signUpCompletedActivity);
      return new SignUpCompletedSubcomponent(signUpCompletedActivity);
    }
  }

  // Creates the main subcomponent with a fresh instance of each of its modules.
  private final class MainSubcomponentBuilder implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent build() {
      // Each build() call yields a separate MainSubcomponentImpl with its own provider fields, so
      // nothing held by one instance is shared with another.
      return new MainSubcomponentImpl(new MainModule(), new MainBindingsModule(), new MainServicesModule(),
          new CoopStoresModule(), new CoreModule(), new CoopFoodModule(),
          new DeviceBindingDataModule(), new HomeModule(),
          new MemberCardModule(), new OffersDataModule(),
          new PaymentDataModule(), new ShoppingListDataModule(),
          new StoreFinderModule());
    }
  }

  /**
   * Holds the providers shared by all screen subcomponents created from this instance. Each nested
   * *ComponentImpl reads these fields, plus the root's, in its initialize(). These fields must be
   * set before any of the nested builders is used.
   */
  private final class MainSubcomponentImpl implements MainSubcomponent {
    private Provider<AccountRepository> accountRepository;

    private Provider<NorthWebActivitySubcomponent.Builder> northWebBuilderProvider;

    private Provider<NewsFeedRepository> newsFeedRepository;

    private Provider<TrackingSettings> trackingProvider;

    private Provider<BonusProgressInfoFragmentSubcomponent.Builder> bonusProvider;

    private Provider<GiftsNavigationViewModel> giftsVouchers;

    private Provider<Set<BlobViewModel>> fragmentFilters;

    private Provider<StoresRepository> storeProvider;

    private Provider<NorthBlobRepository> blobProvider;

    private Provider<ProfileRepository> profileData;

    private Provider<LocalStoreNavigator> localEventProvider;

    private Provider<GeoStoreOfferRepository> offerRepository3;

    private Provider<SurveyRepository> surveyRepository;

    private Provider<CoopPaymentCardRepository> paymentRepository;

    private Provider<DeviceBindingPreferences> deviceBindingRepository;

    private Provider<DeviceBindingStorage> deviceBindingDomain;

    private Provider<DeviceBindingReminderPolicy> deviceBindingReminderPolicy;

    private Provider<DeviceBindingTimestampWriter> navigationProvider2;

    private Provider<PaymentSessionController> paymentManager;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<HomePreferences> homeStateProvider;

    private Provider<HomeNavigator> homeNavigator;

    private Provider<MobilePayGateway> mobilePayGateway;

    private Provider<ObserveAccountsUseCase> bonusDomain;

    private Provider<Destroyable> trackerProvider;

    private Provider<GameReservationFragmentSubcomponent.Builder> gameReservationBuilderProvider;

    private Provider<GiftsOverviewFragmentSubcomponent.Builder> giftsFactory;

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

      private Provider<HomeViewModel> homePresenter;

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
        this.newsFeedPresenter = NewsFeedPresenterFactory.create(tracker2, locationProvider,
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
            giftsVouchers, offersRepositoryProvider, dialogManager, trackingProvider, tracker2);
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
        GiftUnwrapFragment_MembersInjector.injectViewModel(instance, giftUnwrapViewModel);
        GiftUnwrapFragment_MembersInjector.injectVoucherPresenter(instance, voucherUnwrapPresenter);
        return instance;
      }
    }

    /**
     * Subcomponent for RewardsFragment. The reward list view model comes from
     * DialogPresenterFactory and is injected through DialogHostMembersInjector.
     */
    private final class GiftOverviewComponentImpl implements GiftOverviewDetailSubcomponent {
      private Provider<RewardListViewModel> rewardListViewModel;

      private GiftOverviewComponentImpl(RewardsFragment rewardsFragment) {

        initialize(rewardsFragment);
      }

      private void initialize(final RewardsFragment rewardsFragment) {
        this.rewardListViewModel = DialogPresenterFactory.create(giftsVouchers, dialogManager,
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

      private GameReservationComponentImpl(GameReservationFragment gameReservationFragment) {

        initialize(gameReservationFragment);
      }

      /**
       * The remoteLog provider is passed, not resolved, so no RemoteLog instance is requested
       * until the view model needs one.
       */
      private void initialize(final GameReservationFragment gameReservationFragment) {
        this.gameViewModelProvider = GameReservationFactory.create(campaignRepositoryProvider,
            giftsVouchers, dialogManager, remoteLog, navigationActionProvider, tracker2,
            pushMessageParser);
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
  }
}
