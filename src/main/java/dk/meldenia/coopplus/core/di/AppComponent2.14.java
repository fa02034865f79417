package dk.meldenia.coopplus.core.di;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment;
import dk.meldenia.coopplus.devicebinding.ui.SuccessFragment;
import dk.meldenia.coopplus.faq.category.FaqCategoryFragment;
import dk.meldenia.coopplus.faq.details.FaqDetailsFragment;
import dk.meldenia.coopplus.faq.overview.FaqOverviewFragment;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailFragment;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment;
import dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment;
import dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment;
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService;
import java.util.Set;
import javax.inject.Provider;

/**
 * Root of the injection graph. It holds the app-wide providers that every nested subcomponent
 * reads through AppComponent2.this. Nested subcomponents are inner classes rather than static ones
 * so that they can reach these fields directly.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * The initialize methods below pass these provider fields into factory create calls. Those
     * calls capture whatever reference the field holds at that moment. Each field must therefore
     * be assigned before any subcomponent that uses it is constructed.
     */
    private Provider<dk.meldenia.coopplus.core.auth.user.UserManager> userManagerProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogController> dialogControllerProvider;
    private Provider<AuthenticationManager> authenticationManagerProvider;
    private Provider<RemoteLogWebService> remoteLogWebServiceProvider;
    private Provider<RemoteLog> remoteLogProvider;
    private Provider<dk.meldenia.coopplus.core.services.ServiceRegistry> serviceRegistryProvider;
    private Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolverProvider;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogFactory> dialogFactoryProvider;
    private Provider<dk.meldenia.coopplus.core.arch.view.ViewStateHandler> viewStateHandlerProvider;
    private Provider<dk.meldenia.coopplus.core.tracking.Tracker> trackerProvider;
    private Provider<Set<dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter>> gsonTypeAdaptersProvider;

    /**
     * Builds the sign-up completed activity subcomponent. Every call returns a new subcomponent
     * bound to the given activity.
     */
    private final class SignUpCompletedFactory implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            // Dagger's Preconditions.checkNotNull throws a NullPointerException on null. A missing
            // activity therefore fails here, at creation, rather than later during injection.
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Builds the main subcomponent that owns the feature-level providers used by the fragment and
     * activity subcomponents nested in MainSubcomponentImpl.
     */
    private final class MainSubcomponentFactory implements MainSubcomponent.Builder {
        @Override
        public MainSubcomponent build() {
            // Every build() call passes new module instances. No two MainSubcomponentImpl objects
            // share module state, and anything one of them caches is not visible to another.
            return new MainSubcomponentImpl(new MainModule(), new MainBindingModule(), new MainServiceModule(),
                    new dk.meldenia.coopplus.stores.data.coop.CoopStoreModule(),
                    new dk.meldenia.coopplus.core.CoreModule(), new dk.meldenia.coopplus.coopfood.CoopFoodModule(),
                    new dk.meldenia.coopplus.devicebinding.data.DeviceBindingDataModule(),
                    new dk.meldenia.coopplus.home.HomeModule(),
                    new dk.meldenia.coopplus.membercard.MemberCardModule(),
                    new dk.meldenia.coopplus.offers.data.OffersDataModule(),
                    new dk.meldenia.coopplus.payment.data.PaymentDataModule(),
                    new dk.meldenia.coopplus.shoppinglist.data.ShoppingListDataModule(),
                    new dk.meldenia.coopplus.storefinder.StoreFinderModule());
        }
    }

    /**
     * Feature-level subcomponent. Its nested subcomponents are inner classes so they can read this
     * instance's providers through MainSubcomponentImpl.this and the root's providers through
     * AppComponent2.this. A fragment subcomponent created from one MainSubcomponentImpl never sees
     * the providers of another.
     */
    private final class MainSubcomponentImpl implements MainSubcomponent {
        /**
         * These providers are shared by every fragment or activity subcomponent created from this
         * instance. Because the nested initialize methods capture the field references, the fields
         * must be set before any nested subcomponent is created.
         */
        private Provider<dk.meldenia.coopplus.payment.data.core.PaymentRepository> paymentRepositoryProvider;
        private Provider<dk.meldenia.coopplus.coopfood.tracking.CoopFoodTracker> coopFoodTrackerProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.DeviceBindingCoordinator> deviceBindingCoordinatorProvider;
        private Provider<dk.meldenia.coopplus.faq.di.FaqNavigator> faqNavigatorProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator> foodInspirationNavigatorProvider;
        private Provider<dk.meldenia.coopplus.freemium.membership.MembershipManager> membershipManagerProvider;
        private Provider<dk.meldenia.coopplus.payment.data.core.PaymentCardRepository> paymentCardRepositoryProvider;
        private Provider<dk.meldenia.coopplus.bonus.data.coop.CoopBonusRepository> coopBonusRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.config.FeatureConfig> featureConfigProvider;
        private Provider<dk.meldenia.coopplus.bonus.tracking.BonusTracker> bonusTrackerProvider;
        private Provider<dk.meldenia.coopplus.scanpay.core.session.ScanPaySessionManager> scanPaySessionManagerProvider;
        private Provider<dk.meldenia.coopplus.payment.data.PaymentMethodRepository> paymentMethodRepositoryProvider;
        private Provider<dk.meldenia.coopplus.core.tracking.EventTracker> eventTrackerProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.domain.DeviceBindingRepository> deviceBindingRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.data.FaqRepository> faqRepositoryProvider;
        private Provider<dk.meldenia.coopplus.faq.common.FaqSearchHelper> faqSearchHelperProvider;
        private Provider<dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepository> foodInspirationRepositoryProvider;
        private Provider<dk.meldenia.coopplus.coopfood.usecases.GetProductsUseCase> getProductsUseCaseProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.domain.DeviceKeyStore> deviceKeyStoreProvider;
        private Provider<dk.meldenia.coopplus.coopfood.usecases.SearchProductsUseCase> searchProductsUseCaseProvider;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> featureNavigatorProvider;
        private Provider<dk.meldenia.coopplus.payment.data.managers.PaymentManager> paymentManagerProvider;
        private Provider<ScanPayConfigService> scanPayConfigServiceProvider;
        private Provider<dk.meldenia.coopplus.scanpay.core.ScanPayManager> scanPayManagerProvider;
        private Provider<dk.meldenia.coopplus.core.navigation.routes.ExternalNavigator> externalNavigatorProvider;
        private Provider<dk.meldenia.coopplus.shoppinglist.ShoppingListRepository> shoppingListRepositoryProvider;
        private Provider<dk.meldenia.coopplus.storefinder.StoreFinderRepository> storeFinderRepositoryProvider;
        private Provider<MemberSession> memberSessionProvider;
        private Provider<dk.meldenia.coopplus.devicebinding.domain.DeviceKeyGenerator> deviceKeyGeneratorProvider;
        private Provider<dk.meldenia.coopplus.core.notifications.PushNotificationManager> pushNotificationManagerProvider;

        /**
         * Subcomponent for TokenRenewalActivity. It draws only on root-level providers and nothing
         * from MainSubcomponentImpl.
         */
        private final class TokenRenewalActivitySubcomponentImpl implements dk.meldenia.coopplus.auth.TokenRenewalActivitySubcomponent {
            private Provider<dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel> viewModelProvider;

            /**
             * Only wires the view model provider. No view model is created until something calls
             * get() on it.
             */
            private void initialize(TokenRenewalActivity activity) {
                viewModelProvider = dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel_Factory.create(
                        AppComponent2.this.uuidStoreProvider, AppComponent2.this.tokenRepositoryProvider,
                        AppComponent2.this.dialogControllerProvider, AppComponent2.this.userManagerProvider);
            }

            /**
             * The tracker is resolved with get() at injection time, so the activity keeps the
             * instance current at that moment. The view model is handed over as a Provider, so its
             * creation is deferred until the activity asks for it.
             */
            private TokenRenewalActivity injectTokenRenewalActivity(TokenRenewalActivity activity) {
                // Members of the base class are injected before those of the subclass.
                dk.meldenia.coopplus.core.arch.BaseActivity_MembersInjector.injectTracker(activity, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity_MembersInjector.injectViewModelProvider(activity, viewModelProvider);
                return activity;
            }

            @Override
            public void inject(TokenRenewalActivity activity) {
                injectTokenRenewalActivity(activity);
            }

            /**
             * The constructor runs initialize, so viewModelProvider is always set before inject
             * can be called.
             */
            private TokenRenewalActivitySubcomponentImpl(TokenRenewalActivity activity) {
                initialize(activity);
            }
        }

        /**
         * Subcomponent for FreemiumWizardFaqFragment. It mixes the root's string resolver with
         * this main subcomponent's membership manager.
         */
        private final class FreemiumWizardFaqFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqViewModel> viewModelProvider;

            private void initialize(FreemiumWizardFaqFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqViewModel_Factory.create(
                        AppComponent2.this.stringResolverProvider, MainSubcomponentImpl.this.membershipManagerProvider);
            }

            /**
             * Same pattern as the other fragment injectors. The tracker is fixed at injection, and
             * the view model is supplied lazily through its Provider.
             */
            private FreemiumWizardFaqFragment injectFreemiumWizardFaqFragment(FreemiumWizardFaqFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFaqFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FreemiumWizardFaqFragment fragment) {
                injectFreemiumWizardFaqFragment(fragment);
            }

            private FreemiumWizardFaqFragmentSubcomponentImpl(FreemiumWizardFaqFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * Creates one subcomponent per fragment instance. Each call builds a fresh view model
         * provider chain, so two fragments do not share a chain.
         */
        private final class FreemiumWizardFaqFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.FreemiumWizardFaqFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.freemium.payment.MembershipPaymentViewModel> viewModelProvider;

            private void initialize(MembershipPaymentFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.payment.MembershipPaymentViewModel_Factory.create(
                        AppComponent2.this.dialogControllerProvider, MainSubcomponentImpl.this.membershipManagerProvider);
            }

            private MembershipPaymentFragment injectMembershipPaymentFragment(MembershipPaymentFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MembershipPaymentFragment fragment) {
                injectMembershipPaymentFragment(fragment);
            }

            private MembershipPaymentFragmentSubcomponentImpl(MembershipPaymentFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class MembershipPaymentFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.MembershipPaymentFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.freemium.conversion.MembershipConversionViewModel> viewModelProvider;

            private void initialize(MembershipConversionFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.freemium.conversion.MembershipConversionViewModel_Factory.create(
                        AppComponent2.this.userManagerProvider, MainSubcomponentImpl.this.membershipManagerProvider);
            }

            private MembershipConversionFragment injectMembershipConversionFragment(MembershipConversionFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(MembershipConversionFragment fragment) {
                injectMembershipConversionFragment(fragment);
            }

            private MembershipConversionFragmentSubcomponentImpl(MembershipConversionFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class MembershipConversionFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.freemium.MembershipConversionFragmentSubcomponent create(MembershipConversionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MembershipConversionFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FreemiumWizardFragment. It keeps its own GetBonusUseCase provider, so
         * the use case wiring is scoped to this subcomponent rather than to MainSubcomponentImpl.
         */
        private final class FreemiumWizardFragmentSubcomponentImpl implements dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.bonus.domain.usecases.GetBonusUseCase> getBonusUseCaseProvider;
            private Provider<dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModel> viewModelProvider;

            /**
             * getBonusUseCaseProvider must be assigned before the view model factory is created
             * below. That factory captures the field's current value, and null would be stored if
             * the order were reversed.
             */
            private void initialize(FreemiumWizardFragment fragment) {
                getBonusUseCaseProvider = dk.meldenia.coopplus.bonus.domain.usecases.GetBonusUseCase_Factory.create(
                        MainSubcomponentImpl.this.coopBonusRepositoryProvider);
                // The arguments are positional and must follow the parameter order of
                // FreemiumWizardViewModel_Factory.create. Swapping two providers of the same type
                // would still compile but would inject the wrong dependency.
                viewModelProvider = dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModel_Factory.create(
                        AppComponent2.this.dialogControllerProvider, MainSubcomponentImpl.this.membershipManagerProvider,
                        getBonusUseCaseProvider, MainSubcomponentImpl.this.paymentMethodRepositoryProvider,
                        MainSubcomponentImpl.this.paymentCardRepositoryProvider,
                        MainSubcomponentImpl.this.paymentRepositoryProvider, AppComponent2.this.stringResolverProvider,
                        AppComponent2.this.authenticationManagerProvider, AppComponent2.this.remoteLogProvider,
                        MainSubcomponentImpl.this.membershipManagerProvider, AppComponent2.this.trackerProvider);
            }

            private FreemiumWizardFragment injectFreemiumWizardFragment(FreemiumWizardFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.freemium.wizard.FreemiumWizardFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FreemiumWizardFragment fragment) {
                injectFreemiumWizardFragment(fragment);
            }

            private FreemiumWizardFragmentSubcomponentImpl(FreemiumWizardFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FreemiumWizardFragmentSubcomponentFactory implements dk.meldenia.coopplus.freemium.FreemiumWizardFragmentSubcomponent.Factory {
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
        private final class FoodInspirationDetailFragmentSubcomponentImpl implements dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailViewModel> viewModelProvider;

            private void initialize(FoodInspirationDetailFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailViewModel_Factory.create(
                        MainSubcomponentImpl.this.foodInspirationNavigatorProvider,
                        AppComponent2.this.dialogControllerProvider, AppComponent2.this.trackerProvider);
            }

            private FoodInspirationDetailFragment injectFoodInspirationDetailFragment(FoodInspirationDetailFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FoodInspirationDetailFragment fragment) {
                injectFoodInspirationDetailFragment(fragment);
            }

            private FoodInspirationDetailFragmentSubcomponentImpl(FoodInspirationDetailFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FoodInspirationDetailFragmentSubcomponentFactory implements dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.foodinspiration.FoodInspirationDetailFragmentSubcomponent create(FoodInspirationDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FoodInspirationDetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for FoodInspirationFragment. Its view model adds the food inspiration
         * repository to the navigator, dialog controller and tracker.
         */
        private final class FoodInspirationFragmentSubcomponentImpl implements dk.meldenia.coopplus.foodinspiration.FoodInspirationFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModel> viewModelProvider;

            private void initialize(FoodInspirationFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModel_Factory.create(
                        MainSubcomponentImpl.this.foodInspirationRepositoryProvider,
                        MainSubcomponentImpl.this.foodInspirationNavigatorProvider,
                        AppComponent2.this.dialogControllerProvider, AppComponent2.this.trackerProvider);
            }

            private FoodInspirationFragment injectFoodInspirationFragment(FoodInspirationFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FoodInspirationFragment fragment) {
                injectFoodInspirationFragment(fragment);
            }

            private FoodInspirationFragmentSubcomponentImpl(FoodInspirationFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FoodInspirationFragmentSubcomponentFactory implements dk.meldenia.coopplus.foodinspiration.FoodInspirationFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.foodinspiration.FoodInspirationFragmentSubcomponent create(FoodInspirationFragment fragment) {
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

            private void initialize(FaqDetailsFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.faq.details.FaqDetailsViewModel_Factory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.dialogControllerProvider,
                        MainSubcomponentImpl.this.faqNavigatorProvider);
            }

            private FaqDetailsFragment injectFaqDetailsFragment(FaqDetailsFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.details.FaqDetailsFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqDetailsFragment fragment) {
                injectFaqDetailsFragment(fragment);
            }

            private FaqDetailsFragmentSubcomponentImpl(FaqDetailsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqDetailsFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqDetailsFragmentSubcomponent.Factory {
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

            private void initialize(FaqCategoryFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.faq.category.FaqCategoryViewModel_Factory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.dialogControllerProvider,
                        MainSubcomponentImpl.this.faqNavigatorProvider, AppComponent2.this.stringResolverProvider);
            }

            private FaqCategoryFragment injectFaqCategoryFragment(FaqCategoryFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.category.FaqCategoryFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqCategoryFragment fragment) {
                injectFaqCategoryFragment(fragment);
            }

            private FaqCategoryFragmentSubcomponentImpl(FaqCategoryFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqCategoryFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqCategoryFragmentSubcomponent.Factory {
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

            private void initialize(FaqOverviewFragment fragment) {
                // Arguments are positional and must match the order of
                // FaqOverviewViewModel_Factory.create.
                viewModelProvider = dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel_Factory.create(
                        MainSubcomponentImpl.this.faqRepositoryProvider, AppComponent2.this.stringResolverProvider,
                        MainSubcomponentImpl.this.faqSearchHelperProvider,
                        MainSubcomponentImpl.this.pushNotificationManagerProvider,
                        AppComponent2.this.dialogControllerProvider, MainSubcomponentImpl.this.faqNavigatorProvider,
                        MainSubcomponentImpl.this.featureConfigProvider);
            }

            private FaqOverviewFragment injectFaqOverviewFragment(FaqOverviewFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.faq.overview.FaqOverviewFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(FaqOverviewFragment fragment) {
                injectFaqOverviewFragment(fragment);
            }

            private FaqOverviewFragmentSubcomponentImpl(FaqOverviewFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class FaqOverviewFragmentSubcomponentFactory implements dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.faq.FaqOverviewFragmentSubcomponent create(FaqOverviewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new FaqOverviewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for the device binding SuccessFragment. It shares
         * deviceBindingCoordinatorProvider with DeviceBindingFragmentSubcomponentImpl through
         * MainSubcomponentImpl.
         */
        private final class SuccessFragmentSubcomponentImpl implements dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.devicebinding.ui.SuccessViewModel> viewModelProvider;

            private void initialize(SuccessFragment fragment) {
                viewModelProvider = dk.meldenia.coopplus.devicebinding.ui.SuccessViewModel_Factory.create(
                        AppComponent2.this.stringResolverProvider, MainSubcomponentImpl.this.deviceBindingCoordinatorProvider);
            }

            private SuccessFragment injectSuccessFragment(SuccessFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.devicebinding.ui.SuccessFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SuccessFragment fragment) {
                injectSuccessFragment(fragment);
            }

            private SuccessFragmentSubcomponentImpl(SuccessFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class SuccessFragmentSubcomponentFactory implements dk.meldenia.coopplus.devicebinding.SuccessFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.devicebinding.domain.usecases.BindDeviceUseCase> bindDeviceUseCaseProvider;
            private Provider<dk.meldenia.coopplus.devicebinding.domain.usecases.VerifyDeviceUseCase> verifyDeviceUseCaseProvider;
            private Provider<dk.meldenia.coopplus.devicebinding.ui.DeviceBindingViewModel> viewModelProvider;

            /**
             * Both use case providers are assigned before the view model factory below captures
             * them. Moving the view model line first would make it capture null references.
             */
            private void initialize(DeviceBindingFragment fragment) {
                // Binding needs the repository, the key store and the key generator. Verification
                // below needs only the repository and the key store.
                bindDeviceUseCaseProvider = dk.meldenia.coopplus.devicebinding.domain.usecases.BindDeviceUseCase_Factory.create(
                        MainSubcomponentImpl.this.deviceBindingRepositoryProvider,
                        MainSubcomponentImpl.this.deviceKeyStoreProvider,
                        MainSubcomponentImpl.this.deviceKeyGeneratorProvider);
                verifyDeviceUseCaseProvider = dk.meldenia.coopplus.devicebinding.domain.usecases.VerifyDeviceUseCase_Factory.create(
                        MainSubcomponentImpl.this.deviceBindingRepositoryProvider,
                        MainSubcomponentImpl.this.deviceKeyStoreProvider);
                // Arguments are positional and must match the order of
                // DeviceBindingViewModel_Factory.create.
                viewModelProvider = dk.meldenia.coopplus.devicebinding.ui.DeviceBindingViewModel_Factory.create(
                        MainSubcomponentImpl.this.deviceBindingCoordinatorProvider, bindDeviceUseCaseProvider,
                        verifyDeviceUseCaseProvider, AppComponent2.this.trackerProvider,
                        AppComponent2.this.dialogControllerProvider);
            }

            private DeviceBindingFragment injectDeviceBindingFragment(DeviceBindingFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(DeviceBindingFragment fragment) {
                injectDeviceBindingFragment(fragment);
            }

            private DeviceBindingFragmentSubcomponentImpl(DeviceBindingFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class DeviceBindingFragmentSubcomponentFactory implements dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.devicebinding.DeviceBindingFragmentSubcomponent create(DeviceBindingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DeviceBindingFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Subcomponent for BasketRecipeItemsFragment. Besides the view model provider, the
         * fragment also receives coopFoodProvider directly.
         */
        private final class BasketRecipeItemsFragmentSubcomponentImpl implements dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent {
            private Provider<dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel> viewModelProvider;

            private void initialize(BasketRecipeItemsFragment fragment) {
                // Arguments are positional and must match the order of
                // BasketRecipeItemsViewModel_Factory.create.
                viewModelProvider = dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsViewModel_Factory.create(
                        AppComponent2.this.basketProvider, AppComponent2.this.stringResolverProvider,
                        AppComponent2.this.dialogControllerProvider, AppComponent2.this.stringResolverProvider,
                        AppComponent2.this.coopFoodProvider, MainSubcomponentImpl.this.coopFoodTrackerProvider);
            }

            private BasketRecipeItemsFragment injectBasketRecipeItemsFragment(BasketRecipeItemsFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                // The fragment receives the Provider itself, not an instance, so each lookup goes
                // through the same provider the view model was wired with.
                dk.meldenia.coopplus.coopfood.basket.recipe.BasketRecipeItemsFragment_MembersInjector.injectCoopFoodProvider(fragment, AppComponent2.this.coopFoodProvider);
                return fragment;
            }

            @Override
            public void inject(BasketRecipeItemsFragment fragment) {
                injectBasketRecipeItemsFragment(fragment);
            }

            private BasketRecipeItemsFragmentSubcomponentImpl(BasketRecipeItemsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class BasketRecipeItemsFragmentSubcomponentFactory implements dk.meldenia.coopplus.coopfood.BasketRecipeItemsFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.coopfood.usecases.GetSimilarProductsUseCase> getSimilarProductsUseCaseProvider;
            private Provider<dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel> viewModelProvider;

            private void initialize(SimilarProductsFragment fragment) {
                // Assigned first because the view model factory below captures this field's
                // current value.
                getSimilarProductsUseCaseProvider = dk.meldenia.coopplus.coopfood.usecases.GetSimilarProductsUseCase_Factory.create(
                        AppComponent2.this.recipeRepository2Provider, AppComponent2.this.searchProvider);
                viewModelProvider = dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel_Factory.create(
                        AppComponent2.this.basketProvider, MainSubcomponentImpl.this.coopFoodTrackerProvider,
                        AppComponent2.this.dialogControllerProvider, AppComponent2.this.giftRepositoryProvider,
                        getSimilarProductsUseCaseProvider);
            }

            private SimilarProductsFragment injectSimilarProductsFragment(SimilarProductsFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment, AppComponent2.this.trackerProvider.get());
                // As with the basket recipe screen, the fragment receives coopFoodProvider as a
                // Provider alongside its view model provider.
                dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment_MembersInjector.injectCoopFoodProvider(fragment, AppComponent2.this.coopFoodProvider);
                dk.meldenia.coopplus.coopfood.products.SimilarProductsFragment_MembersInjector.injectViewModelProvider(fragment, viewModelProvider);
                return fragment;
            }

            @Override
            public void inject(SimilarProductsFragment fragment) {
                injectSimilarProductsFragment(fragment);
            }

            private SimilarProductsFragmentSubcomponentImpl(SimilarProductsFragment fragment) {
                initialize(fragment);
            }
        }

        /**
         * One subcomponent per fragment, with null rejected up front.
         */
        private final class SimilarProductsFragmentSubcomponentFactory implements dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.coopfood.SimilarProductsFragmentSubcomponent create(SimilarProductsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SimilarProductsFragmentSubcomponentImpl(fragment);
            }
        }
    }
}
