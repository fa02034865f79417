package dk.meldenia.coopplus.core.di;

import android.app.Application;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.data.AuthRepository;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivityInjector;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel;
import dk.meldenia.coopplus.auth.signup.SignUpViewModel_Factory;
import dk.meldenia.coopplus.bonus.core.BonusDataSource;
import dk.meldenia.coopplus.bonus.data.BonusRepository;
import dk.meldenia.coopplus.co2.Co2WebFragmentSubcomponent;
import dk.meldenia.coopplus.co2.web.CO2WebFragment;
import dk.meldenia.coopplus.co2.web.CO2WebFragmentMembersInjector;
import dk.meldenia.coopplus.co2.web.CO2WebPresenterFactory;
import dk.meldenia.coopplus.co2.web.Co2WebViewModel;
import dk.meldenia.coopplus.core.arch.DialogTrackingInjector;
import dk.meldenia.coopplus.core.arch.FragmentTrackingInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.navigation.handlers.DeviceBindingTimestampWriter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.ws.gson.GsonDeserializer;
import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingPreferences;
import dk.meldenia.coopplus.gifts.data.GiftsRepository;
import dk.meldenia.coopplus.offers.OffersInjectorSubcomponent;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.PersonalOffersSubcomponent;
import dk.meldenia.coopplus.offers.PossibleOffersSubcomponent;
import dk.meldenia.coopplus.offers.PrintedCataloguesSubcomponent;
import dk.meldenia.coopplus.offers.PrintedOffersSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOfferDetailsSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOffersOverviewSubcomponent;
import dk.meldenia.coopplus.offers.StampCardOffersSubcomponent;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardMembersInjector;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragment;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsViewModel;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardPresenterFactory;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.OfferDialogFactory;
import dk.meldenia.coopplus.offers.domain.providers.ActivateStampCardOffer;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOfferUseCase;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByStatus;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle;
import dk.meldenia.coopplus.offers.overview.interactor.InteractorFactory;
import dk.meldenia.coopplus.offers.overview.interactor.InteractorInjector;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersFragment;
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersViewModel;
import dk.meldenia.coopplus.offers.overview.printed.HostFactory;
import dk.meldenia.coopplus.offers.overview.printed.HostInjector;
import dk.meldenia.coopplus.offers.overview.printed.OfferPrintedCataloguesFragment;
import dk.meldenia.coopplus.offers.overview.printed.PrintedCataloguesViewModel;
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
import dk.meldenia.coopplus.offers.activation.OfferActivator;
import dk.meldenia.coopplus.offers.presentation.activation.OfferActivatorFactory;
import dk.meldenia.coopplus.offers.presentation.summary.SummaryMembersInjector;
import dk.meldenia.coopplus.offers.presentation.summary.SummaryViewModelFactory;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialDialog;
import dk.meldenia.coopplus.offers.presentation.summary.TutorialSteps;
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
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFactory;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragment;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentMembersInjector;
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentViewModel;
import dk.meldenia.coopplus.partners.PartnerCallback;
import dk.meldenia.coopplus.partners.PartnerDetailSubcomponent;
import dk.meldenia.coopplus.partners.PartnerListSubcomponent;
import dk.meldenia.coopplus.partners.data.PartnerRepository;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFactory;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragment;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragmentMembersInjector;
import dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import dk.meldenia.coopplus.partners.main.PartnerListFragment;
import dk.meldenia.coopplus.partners.main.PartnerListFragmentInjector;
import dk.meldenia.coopplus.partners.main.PartnerListViewModel;
import dk.meldenia.coopplus.partners.main.PartnerViewModelFactory;
import dk.meldenia.coopplus.payment.PaymentLoadingSubcomponent;
import dk.meldenia.coopplus.payment.data.PaymentListener;
import dk.meldenia.coopplus.payment.data.core.PaymentWebService;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.loading.LoadingViewModel;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragment;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragmentInjector;
import dk.meldenia.coopplus.payment.loading.PaymentLoadingViewModelFactory;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import dk.meldenia.coopplus.paymentsettings.CreditCardFragmentSubcomponent;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragment;
import java.util.Set;
import javax.inject.Provider;

// Dagger component wiring the sub-components for the app's screens.
public final class AppComponent2 implements AppComponent {
  /**
   * The nested subcomponents read these fields inside their initialize methods, so a field must
   * hold its provider before the first subcomponent is created. A subcomponent built earlier keeps
   * whatever value the field had at that moment.
   */
  private Provider<UserSession> userProvider;

  private Provider<ColorResources> archDependencies;

  private Provider<DialogPresenter> dialogManager;

  /**
   * get() is called inside every injectFragment and injectActivity, so the tracker is fetched at
   * each injection rather than stored by any subcomponent.
   */
  private Provider<TrackingManager> trackerProvider;

  private Provider<StringResolver> navigationProvider;

  private Provider<AuthenticationManager> authenticationManager;

  private Provider<Transformer> dataStore;

  private Provider<RemoteLogger> remoteLogger;

  private Provider<Application> application;

  private Provider<Set<GsonDeserializer>> gsonDeserializers;

  private Provider<Set<GsonTypeAdapter>> gsonTypeAdapters;

  private Provider<ResourceLookup> resourceLookup;

  private Provider<ActivityTracker> activityTracker;

  /**
   * Holds the providers shared by the nested screen subcomponents below. Each nested class reaches
   * them through MainSubcomponentImpl.this, so every screen built from one instance uses the same
   * provider objects.
   */
  private final class MainSubcomponentImpl implements AuthComponent {
    private Provider<PaymentListener> paymentListener;

    private Provider<PaymentSessionController> paymentManager;

    private Provider<PaymentWebService> paymentWebService;

    private Provider<PartnerRepository> partnerDataSource;

    private Provider<OfferPreferences> offerDataSource;

    private Provider<OnlinePaySession> onlinePaymentRepository;

    private Provider<PaymentNavigation> paymentRepository2;

    private Provider<ActivateStampCardOffer> offerUseCase;

    private Provider<OffersTracker> offerDataSource2;

    private Provider<DeviceBindingPreferences> deviceBindingRepository;

    private Provider<StampCardOffersToggle> offerStorage;

    private Provider<PartnerNavigator> partnerCache;

    private Provider<StampCardOffersByChains> offerFilter;

    private Provider<StampCardOffersByStatus> offerRepository2;

    private Provider<OffersRouter> offerProvider;

    private Provider<StampCardOfferUseCase> offerMapper;

    private Provider<PartnerCallback> partnerRepository;

    private Provider<StorePreferences> trackingProvider;

    private Provider<GiftsRepository> giftsRepository;

    private Provider<AuthRepository> authRepository;

    private Provider<BonusRepository> bonusRepository;

    private Provider<BonusDataSource> bonusDataSource;

    private Provider<DeviceBindingTimestampWriter> deviceBindingTimestampWriter;

    private Provider<SessionComponent> sessionComponent;

    /**
     * Creates a fresh PaymentLoadingComponent on each create call, and therefore fresh provider
     * objects for that fragment.
     */
    private final class PaymentLoadingComponentFactory implements PaymentLoadingSubcomponent.Builder {
      @Override
      public PaymentLoadingSubcomponent create(PaymentLoadingFragment fragment) {
        // A null fragment fails here with NullPointerException, before any subcomponent state
        // exists. Every factory below follows the same rule.
        Preconditions.checkNotNull(fragment);
        return new PaymentLoadingComponent(fragment);
      }
    }

    private final class PartnerListComponentFactory implements PartnerListSubcomponent.Builder {
      @Override
      public PartnerListSubcomponent create(PartnerListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PartnerListComponent(fragment);
      }
    }

    private final class PartnerDetailComponentFactory implements PartnerDetailSubcomponent.Builder {
      @Override
      public PartnerDetailSubcomponent create(PartnerDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PartnerDetailComponent(fragment);
      }
    }

    private final class CreditCardComponentFactory implements CreditCardFragmentSubcomponent.Builder {
      @Override
      public CreditCardFragmentSubcomponent create(CreditCardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CreditCardImpl(fragment);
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
                AppComponent2.this.sharedPreferences);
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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
      private Provider<TutorialSteps> offerDetailLoader;

      private Provider<TutorialViewModel> offerDetailPresenter;

      private OfferFragmentComponent(TutorialDialog dialog) {

        initialize(dialog);
      }

      private void initialize(TutorialDialog dialog) {
        // offerDetailLoader has to be set first, since the next statement passes it to
        // SummaryViewModelFactory. Reversing the order would wire the view-model to null.
        this.offerDetailLoader = TutorialStepsProvider.create(AppComponent2.this.navigationProvider);
        this.offerDetailPresenter = SummaryViewModelFactory.create(offerDetailLoader);
      }

      @Override
      public void inject(TutorialDialog dialog) {
        injectFragment(dialog);
      }

      private TutorialDialog injectFragment(TutorialDialog instance) {
        // Dialogs receive their tracker through DialogTrackingInjector, while fragments use
        // FragmentTrackingInjector.
        DialogTrackingInjector.injectTracker(instance, trackerProvider.get());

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
            OfferActivatorFactory.create(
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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

        StampCardMembersInjector.injectViewModel(instance, stampCardDetailPresenter);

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
            OfferActivatorFactory.create(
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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

        StampCardOverviewMembersInjector.injectState(instance, stampCardOverviewPresenter);

        return instance;
      }
    }

    private final class OfferListComponentFactory implements PrintedCataloguesSubcomponent.Factory {
      @Override
      public PrintedCataloguesSubcomponent create(OfferPrintedCataloguesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferListComponent(fragment);
      }
    }

    private final class OfferListComponent implements PrintedCataloguesSubcomponent {
      private Provider<PrintedCataloguesViewModel> offerListPresenter;

      private OfferListComponent(OfferPrintedCataloguesFragment fragment) {

        initialize(fragment);
      }

      private void initialize(OfferPrintedCataloguesFragment fragment) {
        // The arguments are positional and must follow ViewModelFactory.create's parameter order.
        // HostFactory.create in the printed offers screen receives the same fourteen providers in
        // the same order.
        this.offerListPresenter =
            ViewModelFactory.create(
                AppComponent2.this.dialogManager,
                offerProvider,
                offerRepoProvider,
                AppComponent2.this.trackerProvider,
                AppComponent2.this.sharedPreferences,
                offerBinder,
                storeOffersUseCase,
                leafletOffersByStore,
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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
            HostFactory.create(
                AppComponent2.this.dialogManager,
                offerProvider,
                offerRepoProvider,
                AppComponent2.this.trackerProvider,
                AppComponent2.this.sharedPreferences,
                offerBinder,
                storeOffersUseCase,
                leafletOffersByStore,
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
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
                offersSource,
                AppComponent2.this.sharedPreferences,
                offerProvider,
                offerRepoProvider,
                trackingProvider,
                offerDataSource,
                AppComponent2.this.navigationProvider);
      }

      @Override
      public void inject(PossibleOffersFragment fragment) {
        injectFragment(fragment);
      }

      private PossibleOffersFragment injectFragment(PossibleOffersFragment instance) {
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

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
        this.offerOverviewUseCase = OfferDialogFactory.create(dialogManager, offersDomain);
        // The arguments are positional, and the order must match InteractorFactory.create.
        // offerOverviewUseCase and offersDomain are passed here as well as into the use case
        // above, so the presenter and its dialog controller share the same offersDomain provider.
        this.offerOverviewDetailPresenter =
            InteractorFactory.create(
                MainSubcomponentImpl.this.offersSource,
                AppComponent2.this.sharedPreferences,
                dialogManager,
                MainSubcomponentImpl.this.offerProvider,
                MainSubcomponentImpl.this.offerRepoProvider,
                MainSubcomponentImpl.this.trackingProvider,
                MainSubcomponentImpl.this.offerDataSource,
                AppComponent2.this.navigationProvider,
                AppComponent2.this.archDependencies,
                AppComponent2.this.userProvider,
                MainSubcomponentImpl.this.personalOffersUseCase,
                MainSubcomponentImpl.this.personalOffersLoader,
                offerOverviewUseCase,
                offersDomain,
                MainSubcomponentImpl.this.offerStatusUseCase,
                MainSubcomponentImpl.this.offerSortingUseCase,
                MainSubcomponentImpl.this.offerProcessor,
                offerRepository,
                MainSubcomponentImpl.this.offerCacheProvider,
                MainSubcomponentImpl.this.offerDataSource2);
      }

      @Override
      public void inject(PersonalOffersFragment fragment) {
        injectFragment(fragment);
      }

      private PersonalOffersFragment injectFragment(PersonalOffersFragment instance) {
        FragmentTrackingInjector.injectTracker(instance, trackerProvider.get());

        InteractorInjector.injectProvider(instance, offerOverviewDetailPresenter);

        return instance;
      }
    }
  }

  /**
   * This factory lives on the app component, not on the main subcomponent, so the sign-up screen
   * can reach only app-level providers.
   */
  private final class SignUpCompletedFactory implements SignUpCompletedActivitySubcomponent.Builder {
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpCompletedSubcomponent(activity);
    }
  }

  private final class SignUpCompletedSubcomponent implements SignUpCompletedActivitySubcomponent {
    private Provider<SignUpViewModel> signUpPresenter;

    private SignUpCompletedSubcomponent(SignUpCompletedActivity activity) {

      initialize(activity);
    }

    private void initialize(SignUpCompletedActivity activity) {
      // The view-model needs only the authentication manager. No providers from the main
      // subcomponent are involved.
      this.signUpPresenter = SignUpViewModel_Factory.create(authenticationManager);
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
  }
}
