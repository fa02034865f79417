package dk.meldenia.coopplus.core.di;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.LoginOverviewActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpActivitySubcomponent;
import dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent;
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity;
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
import dk.meldenia.coopplus.bonus.BonusOverviewFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.BonusProgressInfoFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.PartnerBonusHistoryFragmentSubcomponent;
import dk.meldenia.coopplus.bonus.domain.usecase.BonusDetailsUseCase;
import dk.meldenia.coopplus.bonus.domain.usecase.BonusDetailsUseCase_Factory;
import dk.meldenia.coopplus.bonus.domain.factories.BonusStatementsUseCase;
import dk.meldenia.coopplus.bonus.domain.usecase.BonusStatementsUseCase_Factory;
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusProgressUseCase;
import dk.meldenia.coopplus.bonus.domain.usecase.GetBonusProgressUseCase_Factory;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.bonus.domain.usecase.ObserveAccountsUseCase_Factory;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoFragment;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoViewModel;
import dk.meldenia.coopplus.bonus.help.ProgressInfoFactory_Factory;
import dk.meldenia.coopplus.bonus.help.ProgressInfoFragmentInjector;
import dk.meldenia.coopplus.bonus.history.BonusDetailsFragment;
import dk.meldenia.coopplus.bonus.history.DetailsFragmentInjector;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.history.account.AccountBonusHistoryFragmentInjector;
import dk.meldenia.coopplus.bonus.history.account.AccountHistoryFactory_Factory;
import dk.meldenia.coopplus.bonus.history.account.AccountHistoryViewModelFactory_Factory;
import dk.meldenia.coopplus.bonus.history.account.BonusDetailViewModel;
import dk.meldenia.coopplus.bonus.history.account.BonusHistoryListViewModel;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusDetail;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragment;
import dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryFragmentInjector;
import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryFactory_Factory;
import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel;
import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModelFactory_Factory;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragment;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewFragmentInjector;
import dk.meldenia.coopplus.bonus.overview.BonusOverviewViewModel;
import dk.meldenia.coopplus.bonus.overview.OverviewFactory_Factory;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragment;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumFragmentInjector;
import dk.meldenia.coopplus.bonus.overview.freemium.BonusFreemiumViewModel;
import dk.meldenia.coopplus.bonus.overview.freemium.FreemiumFactory_Factory;
import dk.meldenia.coopplus.co2.CO2WebFragmentSubcomponent;
import dk.meldenia.coopplus.co2.web.CO2WebFragment;
import dk.meldenia.coopplus.co2.web.CO2WebFragmentInjector;
import dk.meldenia.coopplus.co2.web.CO2WebViewModel;
import dk.meldenia.coopplus.co2.web.CO2WebViewModel_Factory;
import dk.meldenia.coopplus.coopfood.CategorySearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.CoopFoodModule;
import dk.meldenia.coopplus.coopfood.FoodMainFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.FoodTracking;
import dk.meldenia.coopplus.coopfood.InspirationsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductDetailsFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.ProductSearchFragmentSubcomponent;
import dk.meldenia.coopplus.coopfood.data.account.FoodAccountRepository;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.CfConfigRepository;
import dk.meldenia.coopplus.coopfood.data.config.FoodConfigManager;
import dk.meldenia.coopplus.coopfood.data.config.FoodConfigUseCase;
import dk.meldenia.coopplus.coopfood.data.config.FoodConfigUseCase_Factory;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryUseCase;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryUseCase_Factory;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragment;
import dk.meldenia.coopplus.coopfood.main.FoodMainFragmentInjector;
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel;
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel_Factory;
import dk.meldenia.coopplus.coopfood.navigation.FoodDeepLinkHandler;
import dk.meldenia.coopplus.coopfood.navigation.FoodNavigator;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragment;
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragmentInjector;
import dk.meldenia.coopplus.coopfood.products.ProductSearchViewModel;
import dk.meldenia.coopplus.coopfood.products.ProductSearchViewModel_Factory;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragment;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragmentInjector;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchViewModel;
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchViewModel_Factory;
import dk.meldenia.coopplus.coopfood.products.category.CustomCategoryHandler;
import dk.meldenia.coopplus.coopfood.products.category.CustomCategoryHandler_Factory;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragment;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsFragmentInjector;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel_Factory;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsFragmentInjector;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsViewModel;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationsViewModel_Factory;
import dk.meldenia.coopplus.core.CoreModule;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjector;
import dk.meldenia.coopplus.core.arch.TrackingMembersInjectorG;
import dk.meldenia.coopplus.core.arch.binding2.BindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.binding2.ViewModelBindingTrackingInjector;
import dk.meldenia.coopplus.core.arch.dialogs.DialogFactory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.views.ViewEventHandler;
import dk.meldenia.coopplus.core.arch.views.ViewStateHandler;
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer;
import dk.meldenia.coopplus.core.navigation.handlers.LinkHandler;
import dk.meldenia.coopplus.core.navigation.handlers.NavigationHandler;
import dk.meldenia.coopplus.core.tracking.Tracker;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.devicebinding.data.DeviceBindingModule;
import dk.meldenia.coopplus.gifts.GiftsSubcomponent;
import dk.meldenia.coopplus.home.HomeModule;
import dk.meldenia.coopplus.membercard.MemberCardModule;
import dk.meldenia.coopplus.offers.OffersSubcomponent;
import dk.meldenia.coopplus.offers.data.OffersDataModule;
import dk.meldenia.coopplus.payment.data.PaymentDataModule;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.paymentflow.navigation.PaymentFlowArgs;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule;
import dk.meldenia.coopplus.storefinder.StoreFinderModule;
import dk.meldenia.coopplus.stores.data.coop.CoopStoresModule;
import javax.inject.Provider;

/**
 * Dagger component implementation holding the app's subcomponents.
 */
public final class AppComponent2 implements AppComponent{
    /**
     * Every nested subcomponent reads this field when its own initialize runs. It must be assigned
     * before the first screen's subcomponent is created, or the view-model factory built there
     * keeps a null.
     */
    private Provider<ViewEventHandler> viewEventHandlerProvider;

    /**
     * Handed unchanged to the food and bonus view-model factories below, always as the provider
     * and never as a resolved presenter.
     */
    private Provider<DialogPresenter> dialogManager;

    /**
     * The type is a StringResolver provider. CustomCategoryHandler and most view-model factories
     * in this file receive it.
     */
    private Provider<StringResolver> navigationProvider;

    private Provider<DialogFactory> dialogFactoryProvider;

    /**
     * Only the product details, category search and product search view models take this, always
     * together with viewEventHandlerProvider.
     */
    private Provider<ViewStateHandler> viewStateHandlerProvider;

    /**
     * Each activity and fragment injected here gets its tracker from this provider. get() is
     * called again for every injection step, three times for one sign-up activity. Injected
     * members therefore share one tracker only if this provider returns the same object each time.
     */
    private Provider<Tracker> tracker2;

    /**
     * Subcomponent for the sign-up-completed screen. The view-model provider is built once, in the
     * constructor, so every inject() through one subcomponent hands out the same provider object.
     */
    private final class SignUpCompletedSubcomponent implements SignUpCompletedActivitySubcomponent {
        private  Provider<SignUpViewModel> viewModelProvider;
        /**
         * The activity argument is not read. Only the enclosing authenticationManager field is,
         * with whatever value it holds at this moment.
         */
        private void initialize(final SignUpCompletedActivity instance) {
            this.viewModelProvider = SignUpViewModel_Factory.create(authenticationManager);
        }

        /**
         * Returns the instance it was given, with members set in place. inject() can drop the
         * result because the caller already holds the instance.
         */
        private SignUpCompletedActivity injectActivity(SignUpCompletedActivity instance) {
            TrackingMembersInjector.injectTracker(instance, tracker2.get());
            // The activity receives the provider, not a view model. A view model is made only when
            // the activity calls get().
            SignUpCompletedActivityInjector.injectViewModel(instance, viewModelProvider);
            return instance;
        }

        @Override
        public void inject(SignUpCompletedActivity activity) {
            injectActivity(activity);
        }

        /**
         * initialize runs in the constructor, so no caller can reach inject() before
         * viewModelProvider is set.
         */
        private SignUpCompletedSubcomponent(SignUpCompletedActivity activity) {
            initialize(activity);
        }
    }

    /**
     * Makes one new subcomponent per activity instance.
     */
    private final class SignUpCompletedFactory implements SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity instance) {
            // A null activity throws NullPointerException here, before any provider is wired. It
            // does not fail later inside inject().
            Preconditions.checkNotNull(instance);
            return new SignUpCompletedSubcomponent(instance);
        }
    }

    /**
     * Subcomponent for the sign-up screen. It has no initialize step because its view model comes
     * from SignUpActivityModel_Factory.getInstance(), which takes nothing from this component.
     */
    private final class SignUpSubcomponent implements SignUpActivitySubcomponent {
        /**
         * Three tracking members are filled, each from its own tracker2.get() call.
         */
        private SignUpActivity injectActivity(SignUpActivity instance) {
            TrackingMembersInjector.injectTracker(instance, tracker2.get());
            ViewModelBindingTrackingInjector.injectTracking(
                    instance, tracker2.get());
            BindingTrackingInjector.injectTracking(instance, tracker2.get());
            SignUpActivityInjector.injectViewModel(
                    instance, SignUpActivityModel_Factory.getInstance());
            return instance;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectActivity(activity);
        }

        /**
         * The activity argument is not stored or read. Nothing in this subcomponent depends on
         * which instance is later injected.
         */
        private SignUpSubcomponent(SignUpActivity activity) {}
    }

    /**
     * Creates one LoginOverviewSubcomponentImpl per activity. A null activity is rejected before
     * construction.
     */
    private final class LoginOverviewSubcomponentBuilder implements LoginOverviewActivitySubcomponent.Builder {

        @Override
        public LoginOverviewActivitySubcomponent create(LoginOverviewActivity loginOverviewActivity) {
            Preconditions.checkNotNull(loginOverviewActivity);
            return new LoginOverviewSubcomponentImpl(loginOverviewActivity);
        }
    }

    /**
     * Each build() call creates a fresh set of module objects. Two AuthComponents built here never
     * share module instances.
     */
    private final class MainSubcomponentFactory implements AuthComponent.Builder {
        @Override
        public AuthComponent build() {
            // Modules are passed by position, so this order must follow the MainSubcomponentImpl
            // constructor's parameter order.
            return new MainSubcomponentImpl(
                    new DashboardModule(),
                    new PaymentSettingsModule(),
                    new PreferencesModule(),
                    new CoopStoresModule(),
                    new CoreModule(),
                    new CoopFoodModule(),
                    new DeviceBindingModule(),
                    new HomeModule(),
                    new MemberCardModule(),
                    new OffersDataModule(),
                    new PaymentDataModule(),
                    new ShoppingListDataModule(),
                    new StoreFinderModule()
            );
        }
    }

    /**
     * Child component whose provider fields feed the food, CO2 and bonus fragment subcomponents
     * nested in it. Those subcomponents copy these fields during their initialize. Every field a
     * screen needs must be set before that screen's factory is used.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<GiftsSubcomponent.Factory> giftsFactoryProvider;
        private Provider<FoodNavigator> foodNavigatorProvider;
        private Provider<BonusProgressInfoFragmentSubcomponent.Factory> bonusProgressInfoFactoryProvider;
        private Provider<FoodAccountRepository> foodAccountProvider;
        private Provider<OrderHistoryRepository> foodHistoryRepoProvider;
        private Provider<FoodDeepLinkHandler> foodDeepLinkHandlerProvider;
        private Provider<CfConfigRepository> foodConfigRepoProvider;
        private Provider<FoodTracking> foodTrackingProvider;
        private Provider<FoodConfigManager> configProvider;
        private Provider<LinkHandler> linkHandlerProvider;
        private Provider<OffersSubcomponent.Factory> offersFactoryProvider;
        private Provider<NavigationHandler> navigationHandlerProvider;
        private Provider<PaymentSessionController> paymentManager;
        private Provider<RemoteLogEnhancer> remoteLogEnhancerProvider;
        private Provider<StockRepository> stockRepositoryProvider;
        private Provider<Destroyable> destroyableProvider;
        private Provider<ProductSearchRepository> searchProvider;
        private Provider<BasketManager> basketProvider;

        /**
         * Each call builds a new PaymentFlowSubcomponentImpl tied to the given arguments. Null
         * arguments throw before construction.
         */
        private final class PaymentFlowSubcomponentFactory implements PaymentFlowSubcomponent.Factory {
            @Override
            public PaymentFlowSubcomponent create(PaymentFlowArgs paymentFlowArgs) {
                Preconditions.checkNotNull(paymentFlowArgs);
                return new PaymentFlowSubcomponentImpl(paymentFlowArgs);
            }
        }

        /**
         * Subcomponent for the inspirations screen. Its view-model provider is wired once, from
         * the enclosing component's shared providers.
         */
        private final class InspirationsSubcomponent implements InspirationsFragmentSubcomponent {

            private  Provider<InspirationsViewModel> viewModelProvider;

            private void initialize(final InspirationsFragment instance) {
                // Captures the current values of six shared provider fields. Any field still null
                // at this point stays null inside the factory.
                this.viewModelProvider = InspirationsViewModel_Factory.create(dialogManager, foodNavigatorProvider, searchProvider, basketProvider, navigationProvider, configProvider);
            }

            private InspirationsFragment injectFragment(InspirationsFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                // Food tracking is passed as a provider, so the tracking object is fetched only
                // when the fragment asks for it.
                InspirationsFragmentInjector.injectFoodTracking(instance, foodTrackingProvider);
                InspirationsFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(InspirationsFragment fragment) {
                injectFragment(fragment);
            }

            private InspirationsSubcomponent(InspirationsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment instance. A null fragment fails at checkNotNull.
         */
        private final class InspirationsSubcomponentFactory implements InspirationsFragmentSubcomponent.Factory {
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

            private void initialize(final ProductDetailsFragment instance) {
                this.viewModelProvider = ProductDetailsViewModel_Factory.create(searchProvider, stockRepositoryProvider, foodNavigatorProvider, basketProvider,
                        dialogManager, foodTrackingProvider, viewEventHandlerProvider, viewStateHandlerProvider);
            }

            private ProductDetailsFragment injectFragment(ProductDetailsFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                ProductDetailsFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                ProductDetailsFragmentInjector.injectFoodTracking(instance, foodTrackingProvider);
                return instance;
            }

            @Override
            public void inject(ProductDetailsFragment fragment) {
                injectFragment(fragment);
            }

            private ProductDetailsSubcomponent(ProductDetailsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Same contract as the other fragment factories here: null check first, then a new
         * subcomponent for that fragment.
         */
        private final class ProductDetailsSubcomponentFactory implements ProductDetailsFragmentSubcomponent.Factory {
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
            private  Provider<CategorySearchViewModel> viewModelProvider;

            private void initialize(final CategorySearchFragment instance) {
                // This must stay above the next assignment. The view-model factory receives
                // customCategoryHandlerProvider by value, so swapping the two lines would pass
                // null.
                this.customCategoryHandlerProvider = CustomCategoryHandler_Factory.create(navigationProvider);
                // The argument order follows this factory's create signature, which differs from
                // ProductSearchViewModel_Factory's. A list copied between the two calls needs
                // reordering.
                this.viewModelProvider = CategorySearchViewModel_Factory.create(searchProvider, stockRepositoryProvider, basketProvider, dialogManager,
                        foodNavigatorProvider, navigationProvider, customCategoryHandlerProvider, viewEventHandlerProvider, viewStateHandlerProvider,
                        configProvider, foodTrackingProvider);
            }

            private CategorySearchFragment injectFragment(CategorySearchFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                CategorySearchFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                CategorySearchFragmentInjector.injectFoodTracking(instance, foodTrackingProvider);
                return instance;
            }

            @Override
            public void inject(CategorySearchFragment fragment) {
                injectFragment(fragment);
            }

            private CategorySearchSubcomponent(CategorySearchFragment fragment) {
                initialize(fragment);
            }
        }

        private final class CategorySearchSubcomponentFactory implements CategorySearchFragmentSubcomponent.Factory {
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

            private void initialize(final ProductSearchFragment instance) {
                this.viewModelProvider = ProductSearchViewModel_Factory.create(searchProvider, stockRepositoryProvider, basketProvider, foodNavigatorProvider,
                        dialogManager, foodTrackingProvider, configProvider, viewEventHandlerProvider, viewStateHandlerProvider, navigationProvider);
            }

            private ProductSearchFragment injectFragment(ProductSearchFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                ProductSearchFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(ProductSearchFragment fragment) {
                injectFragment(fragment);
            }

            private ProductSearchSubcomponent(ProductSearchFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ProductSearchSubcomponentFactory implements ProductSearchFragmentSubcomponent.Factory {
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

            private  Provider<OrderHistoryUseCase> orderHistoryUseCaseProvider;
            private  Provider<FoodConfigUseCase> foodConfigUseCaseProvider;
            private  Provider<FoodMainViewModel> viewModelProvider;

            private void initialize(final FoodMainFragment instance) {
                // Both use-case providers must be assigned before the view-model factory below,
                // which takes them as values. Moving that call up would hand it nulls.
                this.orderHistoryUseCaseProvider = OrderHistoryUseCase_Factory.create(foodHistoryRepoProvider);
                this.foodConfigUseCaseProvider = FoodConfigUseCase_Factory.create(foodConfigRepoProvider);
                this.viewModelProvider = FoodMainViewModel_Factory.create(foodNavigatorProvider, basketProvider, dialogManager, foodAccountProvider,
                        orderHistoryUseCaseProvider, foodConfigUseCaseProvider, navigationProvider, foodTrackingProvider, foodDeepLinkHandlerProvider,
                        configProvider);
            }

            private FoodMainFragment injectFragment(FoodMainFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                FoodMainFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(FoodMainFragment fragment) {
                injectFragment(fragment);
            }

            private FoodMainSubcomponent(FoodMainFragment fragment) {
                initialize(fragment);
            }
        }

        private final class FoodMainSubcomponentFactory implements FoodMainFragmentSubcomponent.Factory {
            @Override
            public FoodMainFragmentSubcomponent create(FoodMainFragment instance) {
                Preconditions.checkNotNull(instance);
                return new FoodMainSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the CO2 web screen. Its view model uses only enclosing fields and none
         * of the food providers.
         */
        private final class CO2WebSubcomponent implements CO2WebFragmentSubcomponent {

            private  Provider<CO2WebViewModel> viewModelProvider;

            private void initialize(final CO2WebFragment instance) {
                // The four fields are read once, here, when the subcomponent is constructed. Later
                // reassignment of them does not reach this factory.
                this.viewModelProvider = CO2WebViewModel_Factory.create(authenticationManager, co2FootprintStore, carbonFootprint, featureFlags);
            }

            private CO2WebFragment injectFragment(CO2WebFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                CO2WebFragmentInjector.injectViewModelProvider(instance, viewModelProvider);
                return instance;
            }

            @Override
            public void inject(CO2WebFragment fragment) {
                injectFragment(fragment);
            }

            private CO2WebSubcomponent(CO2WebFragment fragment) {
                initialize(fragment);
            }
        }

        private final class CO2WebSubcomponentFactory implements CO2WebFragmentSubcomponent.Factory {
            @Override
            public CO2WebFragmentSubcomponent create(CO2WebFragment instance) {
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


            private void initialize(final BonusFreemiumFragment instance) {

                this.repositoryProvider = ObserveAccountsUseCase_Factory.create(accountBonusRepository);

                this.repositoryImplProvider = GetBonusProgressUseCase_Factory.create(accountBonusRepository);

                // Depends on repositoryProvider and repositoryImplProvider being assigned above.
                // Running this first would pass two nulls.
                this.presenterProvider = FreemiumFactory_Factory.create(repositoryProvider, repositoryImplProvider, coopBonusRepository, navigationProvider, featureFlags, dialogManager, bonusCoordinator, bonusTracker, coreP2Helper);


            }

            private BonusFreemiumFragment injectFragment(BonusFreemiumFragment instance) {

                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                BonusFreemiumFragmentInjector.injectViewModelProvider(instance, presenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusFreemiumFragment fragment) {
                injectFragment(fragment);
            }

            private BonusFreemiumSubcomponent(BonusFreemiumFragment fragment) {
                initialize(fragment);
            }

        }

        /**
         * One subcomponent per fragment. A null fragment throws before any provider is built.
         */
        private final class BonusFreemiumSubcomponentFactory implements BonusFreemiumFragmentSubcomponent.Factory {
            @Override
            public BonusFreemiumFragmentSubcomponent create(BonusFreemiumFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusFreemiumSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for bonus details. One fragment receives two view-model providers, one for
         * account details and one for partner details.
         */
        private final class BonusDetailsSubcomponent implements BonusDetailsFragmentSubcomponent {

            private  Provider<BonusDetailsUseCase> coopBonusHistoryProvider;
            private  Provider<BonusDetailViewModel> bonusDetailsPresenterProvider;
            private  Provider<PartnerBonusDetail> coopBonusHistoryPresenterProvider;


            private void initialize(final BonusDetailsFragment instance) {
                // This single use-case provider is shared by both view-model factories below, so
                // it must be assigned before either of them.
                this.coopBonusHistoryProvider = BonusDetailsUseCase_Factory.create(accountBonusRepository);

                // The account and partner factories receive the same five arguments in the same
                // order.
                this.bonusDetailsPresenterProvider = AccountHistoryFactory_Factory.create(coopBonusHistoryProvider, chainsWebServiceProvider, coreP2Helper, dialogManager, navigationProvider);

                this.coopBonusHistoryPresenterProvider = PartnerHistoryFactory_Factory.create(coopBonusHistoryProvider, chainsWebServiceProvider, coreP2Helper, dialogManager, navigationProvider);



            }

            private BonusDetailsFragment injectFragment(BonusDetailsFragment instance) {

                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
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

            private BonusDetailsSubcomponent(BonusDetailsFragment fragment) {
                initialize(fragment);
            }

        }

        private final class BonusDetailsSubcomponentFactory implements BonusDetailsFragmentSubcomponent.Factory {
            @Override
            public BonusDetailsFragmentSubcomponent create(BonusDetailsFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusDetailsSubcomponent(instance);
            }
        }

        /**
         * Subcomponent for partner bonus history. Its view model depends only on
         * coopBonusRepository and bonusCoordinator.
         */
        private final class PartnerBonusHistorySubcomponent implements PartnerBonusHistoryFragmentSubcomponent {

            private  Provider<PartnerHistoryViewModel> coopBonusHistoryPresenterProvider;
            private void initialize(final PartnerBonusHistoryFragment instance) {
                // Unlike the account history factory, this one takes no use case and no
                // navigationProvider.
                this.coopBonusHistoryPresenterProvider = PartnerHistoryViewModelFactory_Factory.create(coopBonusRepository, bonusCoordinator);


            }

            private PartnerBonusHistoryFragment injectFragment(PartnerBonusHistoryFragment instance) {

                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                PartnerBonusHistoryFragmentInjector.injectViewModelProvider(instance, coopBonusHistoryPresenterProvider);
                return instance;
            }

            @Override
            public void inject(PartnerBonusHistoryFragment fragment) {
                injectFragment(fragment);
            }

            private PartnerBonusHistorySubcomponent(PartnerBonusHistoryFragment fragment) {
                initialize(fragment);
            }

        }

        private final class PartnerBonusHistorySubcomponentFactory implements PartnerBonusHistoryFragmentSubcomponent.Factory {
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

            private void initialize(final AccountBonusHistoryFragment instance) {
                this.repositoryProvider = BonusStatementsUseCase_Factory.create(accountBonusRepository);

                // Needs repositoryProvider assigned on the line above, because the factory keeps
                // the value it is given.
                this.accountBonusHistoryPresenterProvider = AccountHistoryViewModelFactory_Factory.create(repositoryProvider, bonusCoordinator, bonusTracker, navigationProvider);



            }

            private AccountBonusHistoryFragment injectFragment(AccountBonusHistoryFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                AccountBonusHistoryFragmentInjector.injectViewModelProvider(instance, accountBonusHistoryPresenterProvider);
                return instance;
            }

            @Override
            public void inject(AccountBonusHistoryFragment fragment) {
                injectFragment(fragment);
            }

            private AccountBonusHistorySubcomponent(AccountBonusHistoryFragment fragment) {
                initialize(fragment);
            }

        }

        /**
         * Behaves like the other fragment factories: null check, then one new subcomponent for
         * that fragment.
         */
        private final class AccountBonusHistoryFragmentFactory implements AccountBonusHistoryFragmentSubcomponent.Factory {
            @Override
            public AccountBonusHistoryFragmentSubcomponent create(AccountBonusHistoryFragment instance) {
                Preconditions.checkNotNull(instance);
                return new AccountBonusHistorySubcomponent(instance);
            }
        }

        /**
         * Subcomponent for the bonus progress info screen. Its view model takes only
         * bonusCoordinator.
         */
        private final class BonusProgressInfoSubcomponent implements BonusProgressInfoFragmentSubcomponent {

            private  Provider<BonusProgressInfoViewModel> bonusHelpPresenterProvider;
            private void initialize(final BonusProgressInfoFragment instance) {

                this.bonusHelpPresenterProvider = ProgressInfoFactory_Factory.create(bonusCoordinator);

            }

            private BonusProgressInfoFragment injectFragment(BonusProgressInfoFragment instance) {

                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                ProgressInfoFragmentInjector.injectViewModelProvider(instance, bonusHelpPresenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusProgressInfoFragment fragment) {
                injectFragment(fragment);
            }

            private BonusProgressInfoSubcomponent(BonusProgressInfoFragment fragment) {
                initialize(fragment);
            }

        }

        /**
         * Null fragments throw here. Otherwise each call returns a new subcomponent.
         */
        private final class BonusProgressInfoFragmentFactory implements BonusProgressInfoFragmentSubcomponent.Factory {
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

            private void initialize(final BonusOverviewFragment instance) {

                this.repositoryProvider = ObserveAccountsUseCase_Factory.create(accountBonusRepository);

                this.repositoryImplProvider = GetBonusProgressUseCase_Factory.create(accountBonusRepository);

                // Relies on both use-case providers assigned just above. The argument order
                // differs from the FreemiumFactory_Factory call, so the two lists cannot be
                // swapped unchanged.
                this.presenterProvider = OverviewFactory_Factory.create(repositoryProvider, repositoryImplProvider, coopBonusRepository, bonusCoordinator, featureFlags, dialogManager, navigationProvider, coreP2Helper);


            }

            private BonusOverviewFragment injectFragment(BonusOverviewFragment instance) {
                TrackingMembersInjectorG.injectTracker(instance, tracker2.get());
                BonusOverviewFragmentInjector.injectViewModelProvider(instance, presenterProvider);
                return instance;
            }

            @Override
            public void inject(BonusOverviewFragment fragment) {
                injectFragment(fragment);
            }

            private BonusOverviewSubcomponent(BonusOverviewFragment fragment) {
                initialize(fragment);
            }

        }

        /**
         * A null fragment is rejected before construction. Each call returns a new subcomponent.
         */
        private final class BonusOverviewFragmentFactory implements BonusOverviewFragmentSubcomponent.Factory {
            @Override
            public BonusOverviewFragmentSubcomponent create(BonusOverviewFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BonusOverviewSubcomponent(instance);
            }
        }
    }

}
