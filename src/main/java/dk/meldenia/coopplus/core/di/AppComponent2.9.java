package dk.meldenia.coopplus.core.di;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.auth.LoginActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.login.LoginFragment;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.bonus.BonusFreemiumFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.data.BonusRepository;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragment;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.core.MemberModule;
import dk.meldenia.coopplus.core.arch.BaseFragmentInjector;
import dk.meldenia.coopplus.core.arch.dependencies.ArchDependencies;
import dk.meldenia.coopplus.core.arch.dialogs.DialogFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogNavigationController;
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository;
import dk.meldenia.coopplus.core.features.FeatureFlags;
import dk.meldenia.coopplus.core.format.DateFormatter;
import dk.meldenia.coopplus.core.format.TransactionFormatter;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.navigation.routes.NavigationRouter;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.tracking.Tracker;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.core.util.ContextProvider;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule;
import dk.meldenia.coopplus.gifts.data.GiftsRepository;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.membercard.MemberCardPrefs;
import dk.meldenia.coopplus.offers.data.OfferRepositoryModule;
import dk.meldenia.coopplus.payment.data.PaymentModule;
import dk.meldenia.coopplus.payment.data.PaymentPinCodeRepository;
import dk.meldenia.coopplus.payment.data.PaymentRepository;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.data.managers.PaymentCardManager;
import dk.meldenia.coopplus.prime.CreditFragmentSubcomponent;
import dk.meldenia.coopplus.prime.FoodAccountWizardFragmentSubcomponent;
import dk.meldenia.coopplus.prime.OverviewSubcomponent;
import dk.meldenia.coopplus.prime.PrimeAllBenefitsSubcomponent;
import dk.meldenia.coopplus.prime.PrimeChangeSubscriptionSubcomponent;
import dk.meldenia.coopplus.prime.PrimeConfirmationSubcomponent;
import dk.meldenia.coopplus.prime.PrimeContactSubcomponent;
import dk.meldenia.coopplus.prime.PrimeMainSubcomponent;
import dk.meldenia.coopplus.prime.PrimePinCodeSubcomponent;
import dk.meldenia.coopplus.prime.PrimeSuccessSubcomponent;
import dk.meldenia.coopplus.prime.TopUpSubcomponent;
import dk.meldenia.coopplus.prime.TransactionDetailsSubcomponent;
import dk.meldenia.coopplus.prime.TransactionsFragmentSubcomponent;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragment;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragmentInjector;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditPresenter_Factory;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditViewModel;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase;
import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase_Factory;
import dk.meldenia.coopplus.prime.foodaccount.history.FoodAccountHistoryPresenter;
import dk.meldenia.coopplus.prime.foodaccount.history.StatementDetailsViewModel;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsPresenter_Factory;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsPresenter_Factory;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpPresenter_Factory;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpViewModel;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardFragment_MembersInjector;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter_Factory;
import dk.meldenia.coopplus.prime.foodaccount.wizard.state.FoodAccountStepProvider_Factory;
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.WizardStateRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.onboarding.OnboardingPrimeController;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingFactory_Factory;
import dk.meldenia.coopplus.prime.onboarding.benefits.AllBenefitsFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFactory_Factory;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsViewModel;
import dk.meldenia.coopplus.prime.onboarding.confirmation.ConfirmationFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFactory_Factory;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter;
import dk.meldenia.coopplus.prime.onboarding.pin.PinCodeFragmentInjector;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFactory_Factory;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeViewModel;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragmentMembersInjector;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel_Factory;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFactory_Factory;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragmentMembersInjector;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessViewModel;
import dk.meldenia.coopplus.prime.overview.PrimeAccountFragment;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModel;
import dk.meldenia.coopplus.prime.overview.PrimeAccountViewModel_Factory;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragmentMembersInjector;
import dk.meldenia.coopplus.prime.overview.PrimeMainPresenter_Factory;
import dk.meldenia.coopplus.prime.overview.PrimeOverviewMembersInjector;
import dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel;
import dk.meldenia.coopplus.prime.overview.contact.ContactViewModel_Factory;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragment;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragmentMembersInjector;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactViewModel;
import dk.meldenia.coopplus.prime.topup.TopUpManager;
import dk.meldenia.coopplus.prime.topup.data.TopUpDataSource;
import dk.meldenia.coopplus.receipts.data.coop.ReceiptsDataCoop;
import dk.meldenia.coopplus.recipes.data.ws.RecipesWebService;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListModule;
import dk.meldenia.coopplus.splash.SplashActivity;
import dk.meldenia.coopplus.splash.SplashActivitySubcomponent;
import dk.meldenia.coopplus.storefinder.PreferencesProvider;
import dk.meldenia.coopplus.stores.data.coop.CoopStoreRepositoryProvider;
import dk.meldenia.coopplus.stores.data.coop.web.chains.ChainsWebService;
import javax.inject.Provider;

/**
 * Root component. Each nested builder or factory makes one subcomponent, and the graph is wired by
 * handing Provider objects around, not finished instances. A Provider field that is read while a
 * subcomponent initializes must already be assigned then.
 */
public final class AppComponent2 implements AppComponent {
  private Provider<ArchDependencies> archDependencies;
  private Provider<DateFormatter> dateFormatter;
  private Provider<DialogNavigationController> navigationController;
  private Provider<RemoteLogWebService> remoteLogWebService;
  private Provider<RemoteLog> remoteLog;
  private Provider<NetworkManager> networkManager;
  private Provider<ContextProvider> context;
  private Provider<ResourceLookup> resourceLookup;
  private Provider<DialogFactory> dialogFactory;
  private Provider<FeatureFlags> featureFlags;
  private Provider<Tracker> trackerProvider;
  private Provider<TransactionFormatter> transactionFormatter;

  /**
   * Builds a splash subcomponent for one activity. A new subcomponent is made on every call and
   * none is cached here.
   */
  private final class SplashSubcomponentFactory implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      // Fails fast on a null activity, so no subcomponent is built around a null instance. The
      // same check appears in every create method below.
      Preconditions.checkNotNull(arg0);
      return new SplashSubcomponentImpl(arg0);
    }
  }

  /**
   * Same pattern as the splash factory: one new subcomponent per create call, and a null activity
   * is rejected.
   */
  private final class SignUpCompletedFactory
      implements SignUpCompletedActivitySubcomponent.Builder {
    @Override
    public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpCompletedSubcomponent(arg0);
    }
  }

  private final class LoginSubcomponentFactory implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(arg0);
    }
  }

  /**
   * Creates the subcomponent for one RemoteLogWorker. A fresh instance is returned per worker, and
   * a null worker is rejected.
   */
  private final class RemoteLogWorkerSubcomponentFactory
      implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
    @Override
    public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new RemoteLogWorkerSubcomponentImpl(arg0);
    }
  }

  /**
   * Each build call constructs a full new set of module objects. Two calls give two
   * MainSubcomponentImpl instances that share no module state.
   */
  private final class MainSubcomponentFactory implements AuthComponent.Builder {
    @Override
    public AuthComponent build() {
      // This argument order must match the MainSubcomponentImpl constructor. Reordering arguments
      // of different types fails at compile time, but two arguments of the same type would swap
      // silently.
      return new MainSubcomponentImpl(new DashboardModule(), new PaymentSettingsModule(), new PreferencesModule(), new CoopStoreRepositoryProvider(), new MemberModule(), new CoopFoodModule(), new DeviceBindingDataModule(), new HomeModule(), new MemberCardPrefs(), new OfferRepositoryModule(), new PaymentModule(), new ShoppingListModule(), new PreferencesProvider());
    }
  }

  /**
   * Holds the providers that the fragment subcomponents below draw on. Inside the nested classes,
   * names such as paymentRepository, primeApi and topUpDataSource resolve to fields of this class,
   * while remoteLog, context, featureFlags and trackerProvider resolve to fields of AppComponent2.
   * A field added here with one of the outer names would shadow the outer one in every nested
   * initialize.
   */
  private final class MainSubcomponentImpl implements AuthComponent {
    private Provider<GiftsRepository> giftsRepository;

    private Provider<PaymentPinCodeRepository> paymentCardStore;

    private Provider<AccountRepository> accountRepository;

    private Provider<ChainsWebService> chainsWebService;

    private Provider<BonusRepository> bonusRepository;

    private Provider<PrimeSelectedSubscriptionManager> primeSubscriptionManager;

    private Provider<ConsentRepository> consentStore;

    private Provider<PaymentRepository> paymentRepository;

    private Provider<TrackingManager> trackingManager;

    private Provider<PrimeNavigationActions> primeRepository;

    private Provider<PrimeRepository> primeDataProvider;

    private Provider<PrimeNavigator> primeApi;

    private Provider<ReceiptsDataCoop> receiptsDataProvider;

    private Provider<RecipesWebService> recipesWebService;

    private Provider<NavigationRouter> navigationRouter;

    private Provider<PaymentSessionController> paymentManager;

    private Provider<PaymentCardManager> paymentCardManager;

    private Provider<SharedPreferences> sharedPreferences;

    /**
     * activeSession and cachedSession have the same type. Callers tell them apart only by which
     * field they read.
     */
    private Provider<UserSession> activeSession;

    private Provider<UserSession> cachedSession;

    private Provider<TopUpDataSource> topUpDataSource;

    private Provider<TopUpManager> topUpManager;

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
        this.wizardStateProvider = FoodAccountStepProvider_Factory.create(paymentRepository, paymentCardStore, topUpManager);
        this.foodAccountWizardPresenterProvider = FoodAccountWizardPresenter_Factory.create(AppComponent2.this.navigationController, wizardStateProvider, primeRepository, primeApi, remoteLog, context, trackerProvider);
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
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.statementDetailsViewModelProvider = TransactionDetailsPresenter_Factory.create(topUpDataSource, transactionFormatter, dateFormatter, context);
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
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.historyPresenterProvider = TransactionsPresenter_Factory.create(topUpDataSource, primeApi, primeRepository, context);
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
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.creditDataUseCase = GetCreditDataUseCase_Factory.create(topUpDataSource, featureFlags);
        this.creditViewModelProvider = CreditPresenter_Factory.create(AppComponent2.this.navigationController, topUpDataSource, primeApi, creditDataUseCase, context);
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
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.creditDataUseCase = GetCreditDataUseCase_Factory.create(topUpDataSource, featureFlags);
        this.topUpViewModelProvider = TopUpPresenter_Factory.create(paymentRepository, topUpDataSource, primeApi, creditDataUseCase, context);
      }

      @Override
      public void inject(TopUpFragment arg0) {
        injectTopUpFragment(arg0);
      }

      private TopUpFragment injectTopUpFragment(TopUpFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.contactViewModelProvider = ContactViewModel_Factory.create(primeApi, context);
      }

      @Override
      public void inject(PrimeContactFragment arg0) {
        injectPrimeContactFragment(arg0);
      }

      private PrimeContactFragment injectPrimeContactFragment(PrimeContactFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.allBenefitsViewModelProvider = PrimeAllBenefitsFactory_Factory.create(primeDataProvider, primeSubscriptionManager, primeRepository, primeApi, trackerProvider);
      }

      @Override
      public void inject(PrimeAllBenefitsFragment arg0) {
        injectPrimeAllBenefitsFragment(arg0);
      }

      private PrimeAllBenefitsFragment injectPrimeAllBenefitsFragment(
          PrimeAllBenefitsFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.accountViewModelProvider = PrimeAccountViewModel_Factory.create(AppComponent2.this.navigationController, topUpManager, primeDataProvider, primeRepository, primeApi, context, archDependencies, trackerProvider);
      }

      @Override
      public void inject(PrimeAccountFragment arg0) {
        injectPrimeAccountFragment(arg0);
      }

      private PrimeAccountFragment injectPrimeAccountFragment(PrimeAccountFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.overviewViewModelProvider = PrimeMainPresenter_Factory.create(AppComponent2.this.navigationController, topUpManager, primeRepository, primeApi, primeDataProvider);
      }

      @Override
      public void inject(PrimeMainFragment arg0) {
        injectPrimeMainFragment(arg0);
      }

      private PrimeMainFragment injectPrimeMainFragment(PrimeMainFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
        this.successViewModelProvider = PrimeSuccessFactory_Factory.create(accountRepository, primeDataProvider, primeApi, topUpDataSource);
      }

      @Override
      public void inject(PrimeSuccessFragment arg0) {
        injectPrimeSuccessFragment(arg0);
      }

      private PrimeSuccessFragment injectPrimeSuccessFragment(PrimeSuccessFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
     * Per-fragment graph for PrimePinCodeFragment. It owns its OnboardingPrimeController provider,
     * so the pin, confirmation and change-subscription screens each build their own instead of
     * sharing one.
     */
    private final class PrimePinCodeSubcomponentImpl implements PrimePinCodeSubcomponent {
      private Provider<OnboardingPrimeController> onboardingController;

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
        this.onboardingController = PrimeOnboardingFactory_Factory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        this.pinCodeViewModelProvider = PrimePinCodeFactory_Factory.create(AppComponent2.this.navigationController, primeApi, onboardingController, primeDataProvider, topUpDataSource, primeSubscriptionManager, context, trackerProvider);
      }

      @Override
      public void inject(PrimePinCodeFragment arg0) {
        injectPrimePinCodeFragment(arg0);
      }

      private PrimePinCodeFragment injectPrimePinCodeFragment(PrimePinCodeFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
      private Provider<OnboardingPrimeController> onboardingController;

      private Provider<PrimeConfirmationPresenter> confirmationPresenterProvider;

      private PrimeConfirmationSubcomponentImpl(PrimeConfirmationFragment arg0) {
        initialize(arg0);
      }

      /**
       * Same ordering rule as the pin code subcomponent: the onboarding controller first, then the
       * presenter that consumes it.
       */
      private void initialize(final PrimeConfirmationFragment arg0) {
        this.onboardingController = PrimeOnboardingFactory_Factory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        // The root's navigationController and the enclosing subcomponent's
        // primeSubscriptionManager reach the presenter twice: directly, and through
        // onboardingController.
        this.confirmationPresenterProvider = PrimeConfirmationFactory_Factory.create(context, archDependencies, topUpManager, primeDataProvider, consentStore, AppComponent2.this.navigationController, primeApi, onboardingController, primeSubscriptionManager, trackerProvider);
      }

      @Override
      public void inject(PrimeConfirmationFragment arg0) {
        injectPrimeConfirmationFragment(arg0);
      }

      private PrimeConfirmationFragment injectPrimeConfirmationFragment(
          PrimeConfirmationFragment instance) {
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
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
      private Provider<OnboardingPrimeController> onboardingController;

      private Provider<SubscriptionSelectorViewModel> subscriptionSelectorViewModelProvider;

      private PrimeChangeSubscriptionImpl(PrimeChangeSubscriptionFragment arg0) {
        initialize(arg0);
      }

      /**
       * subscriptionSelectorViewModelProvider depends on onboardingController, so that assignment
       * must stay first.
       */
      private void initialize(final PrimeChangeSubscriptionFragment arg0) {
        this.onboardingController = PrimeOnboardingFactory_Factory.create(AppComponent2.this.navigationController, primeApi, primeDataProvider, topUpDataSource, primeSubscriptionManager);
        this.subscriptionSelectorViewModelProvider = SubscriptionSelectorViewModel_Factory.create(onboardingController, primeDataProvider, topUpManager, primeApi, primeSubscriptionManager, AppComponent2.this.navigationController, context, archDependencies, trackerProvider);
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
        BaseFragmentInjector.injectTracker(instance, trackerProvider.get());
        PrimeChangeSubscriptionFragmentMembersInjector.injectViewModel(instance, subscriptionSelectorViewModelProvider);
        return instance;
      }
    }
  }
}
