package dk.meldenia.coopplus.core.di;

import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;
import dk.meldenia.coopplus.coopfood.basket.BasketFragment;
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment;
import dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment;
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment;
import dk.meldenia.coopplus.coopfood.contact.ContactFragment;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment;
import dk.meldenia.coopplus.coopfood.products.PopularItemsFragment;
import dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragment;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotDataHandler;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment;
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_MembersInjector;
import dk.meldenia.coopplus.core.logging.RemoteLogWorker_Module_Worker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import javax.inject.Provider;

/**
 * Root component. It holds app-wide providers and hands out the factories for the sign-up,
 * remote-log and main subcomponents. Inner classes reach these providers through
 * AppComponent2.this, so they only work while tied to an instance of this class.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * The app-wide providers live as long as this component. Every subcomponent reads them
     * directly instead of keeping copies.
     */
    private Provider<dk.meldenia.coopplus.core.arch.helpers.DrawableResources> drawableResources;
    private Provider<dk.meldenia.coopplus.core.services.ZoneLocaleProvider> zoneLocaleProvider;
    private Provider<RemoteLogger> remoteLogger;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenter;
    private Provider<dk.meldenia.coopplus.core.store.DataStore> dataStore;
    private Provider<dk.meldenia.coopplus.core.services.ResponseSource> responseSource;
    private Provider<dk.meldenia.coopplus.core.resources.StringResolver> stringResolver;
    private Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogFactory> dialogFactory;
    private Provider<dk.meldenia.coopplus.core.arch.helpers.ColorResources> colorResources;
    private Provider<dk.meldenia.coopplus.core.tracking.TrackingManager> tracker;

    /**
     * Builds the subcomponent for the completed-sign-up screen, one per activity passed in.
     */
    private final class SignUpCompletedFactory
            implements dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpCompletedActivitySubcomponent create(SignUpCompletedActivity activity) {
            // Preconditions.checkNotNull throws NullPointerException for a null activity, so no
            // subcomponent is ever built around a missing activity.
            Preconditions.checkNotNull(activity);
            return new SignUpCompletedSubcomponent(activity);
        }
    }

    /**
     * Builds the sign-up subcomponent for the given activity. Each call returns a new instance.
     */
    private final class SignUpSubcomponentFactory
            implements dk.meldenia.coopplus.auth.SignUpActivitySubcomponent.Builder {
        @Override
        public dk.meldenia.coopplus.auth.SignUpActivitySubcomponent create(SignUpActivity activity) {
            // Same null rule as the completed-sign-up factory: a null activity fails here rather
            // than later during injection.
            Preconditions.checkNotNull(activity);
            return new SignUpSubcomponent(activity);
        }
    }

    /**
     * Subcomponent for the remote log worker. It keeps no state of its own and only fills the
     * worker's fields when inject is called.
     */
    private final class RemoteLogWorkerSubcomponentImpl
            implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent {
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
        public void inject(RemoteLogWorker worker) {
            injectRemoteLogWorker(worker);
        }

        /**
         * The worker is accepted but not stored. It is only touched when inject is called with it.
         */
        private RemoteLogWorkerSubcomponentImpl(RemoteLogWorker worker) {}
    }

    /**
     * Factory for the remote log worker subcomponent. Each call returns a new instance that does
     * nothing until inject is called.
     */
    private final class RemoteLogWorkerSubcomponentFactory
            implements RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent.Factory {
        @Override
        public RemoteLogWorker_Module_Worker.RemoteLogWorkerSubcomponent create(RemoteLogWorker worker) {
            // A null worker throws NullPointerException here, before any subcomponent exists.
            Preconditions.checkNotNull(worker);
            return new RemoteLogWorkerSubcomponentImpl(worker);
        }
    }

    /**
     * Builds the main subcomponent with its full module set. The modules are created in this call,
     * so none are shared between two results of build.
     */
    private final class MainSubcomponentFactory implements AuthComponent.MainSubcomponentBuilder {
        @Override
        public AuthComponent build() {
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
    }

    /**
     * Each fragment subcomponent below is an inner class. It reads these provider fields through
     * MainSubcomponentImpl.this when its initialize runs, so a field still null at that moment is
     * passed on as null.
     */
    private final class MainSubcomponentImpl implements AuthComponent {
        private Provider<dk.meldenia.coopplus.gifts.domain.GiftsUseCase> giftsUseCase;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks> featureCallbacks;
        private Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> featureNavigator;
        private Provider<dk.meldenia.coopplus.profile.data.ProfileDataSource> profileDataSource;
        private Provider<dk.meldenia.coopplus.bonus.progress.BonusProgressRepository> bonusProgressRepository;
        private Provider<dk.meldenia.coopplus.profile.data.ProfileRepository> profileRepository;
        private Provider<dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository> orderHistoryRepository;
        private Provider<dk.meldenia.coopplus.coopfood.CoopFoodApp> coopFoodApp;
        private Provider<dk.meldenia.coopplus.coopfood.data.config.CoopFoodConfigRepository> configRepository;
        private Provider<dk.meldenia.coopplus.core.navigation.routes.RouteHandler> routeHandler;
        private Provider<dk.meldenia.coopplus.payment.data.managers.PaymentSessionController> paymentManager;
        private Provider<RemoteLogEnhancer> remoteLogEnhancer;
        private Provider<dk.meldenia.coopplus.home.blobs.factory.BonusBlob> bonusBlob;
        private Provider<dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository> productSearchRepository;
        private Provider<dk.meldenia.coopplus.co2.data.Co2Repository> co2Repository;
        private Provider<AppState> appState;
        private Provider<dk.meldenia.coopplus.coopfood.data.search.StockRepository> stockRepository;
        private Provider<dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository> timeSlotRepository;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh> offersRefresh;
        private Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManager;
        private Provider<dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase> refreshStoreOffers;

        /**
         * One payment flow subcomponent per card selector fragment. The fragment is checked for
         * null before anything is built.
         */
        private final class PaymentFlowSubcomponentFactory implements PaymentFlowSubcomponent.Factory {
            @Override
            public PaymentFlowSubcomponent create(
                    dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PaymentFlowSubcomponentImpl(fragment);
            }
        }

        /**
         * One payment activity subcomponent per payment flow activity. A null activity throws
         * before construction.
         */
        private final class PaymentActivitySubcomponentFactory implements PaymentActivitySubcomponent.Factory {
            @Override
            public PaymentActivitySubcomponent create(
                    dk.meldenia.coopplus.paymentflow.activity.PaymentFlowActivity activity) {
                Preconditions.checkNotNull(activity);
                return new PaymentActivitySubcomponentImpl(activity);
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

            private void initialize(ProductChangesFragment fragment) {
                // The factory keeps these provider references, so later changes to the fields in
                // MainSubcomponentImpl or AppComponent2 are not seen by this provider.
                productChangesViewModelProvider = dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel_Factory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketManager,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.timeSlotRepository,
                        AppComponent2.this.stringResolver);
            }

            private ProductChangesFragment injectProductChangesFragment(ProductChangesFragment fragment) {
                // The tracker is resolved with get() during injection, so the fragment holds a
                // ready instance. A failure to build it surfaces here, before the view model
                // provider is set.
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // The fragment gets the provider, not a view model. Nothing is built at injection
                // time, and every get() the fragment makes goes back to the factory created in
                // initialize.
                dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesFragment_MembersInjector.injectViewModelProvider(
                        fragment, productChangesViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ProductChangesFragment fragment) {
                // The returned fragment is ignored. The same object passed in is filled in place,
                // so the caller keeps using its own reference.
                injectProductChangesFragment(fragment);
            }

            /**
             * The constructor runs initialize, so every provider of this subcomponent exists
             * before inject can be called. The fragment argument is not read while wiring.
             */
            private ProductChangesSubcomponent(ProductChangesFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ProductChangesSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ProductChangesFragmentSubcomponent.Factory {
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

            private void initialize(OrderReceivedFragment fragment) {
                orderReceivedViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.OrderReceivedViewModel_Factory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.featureCallbacks);
            }

            private OrderReceivedFragment injectOrderReceivedFragment(OrderReceivedFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.OrderReceivedFragment_MembersInjector.injectViewModelProvider(fragment,
                        orderReceivedViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(OrderReceivedFragment fragment) {
                injectOrderReceivedFragment(fragment);
            }

            private OrderReceivedSubcomponent(OrderReceivedFragment fragment) {
                initialize(fragment);
            }
        }

        private final class OrderReceivedSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.OrderReceivedFragmentSubcomponent.Factory {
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

            private void initialize(PopularItemsFragment fragment) {
                popularItemsViewModelProvider = dk.meldenia.coopplus.coopfood.products.PopularItemsViewModel_Factory.create(
                        MainSubcomponentImpl.this.productSearchRepository, MainSubcomponentImpl.this.stockRepository,
                        MainSubcomponentImpl.this.orderHistoryRepository, MainSubcomponentImpl.this.basketManager,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.dialogPresenter,
                        MainSubcomponentImpl.this.configRepository, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.drawableResources, AppComponent2.this.colorResources,
                        AppComponent2.this.stringResolver);
            }

            private PopularItemsFragment injectPopularItemsFragment(PopularItemsFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.products.PopularItemsFragment_MembersInjector.injectViewModelProvider(fragment,
                        popularItemsViewModelProvider);
                // coopFoodApp is handed over as the provider itself, not resolved with get() like
                // the tracker. The fragment decides when to read it.
                dk.meldenia.coopplus.coopfood.products.PopularItemsFragment_MembersInjector.injectCoopFoodApp(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(PopularItemsFragment fragment) {
                injectPopularItemsFragment(fragment);
            }

            private PopularItemsSubcomponent(PopularItemsFragment fragment) {
                initialize(fragment);
            }
        }

        private final class PopularItemsSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.PopularItemsFragmentSubcomponent.Factory {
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

            private void initialize(ContactFragment fragment) {
                contactViewModelProvider = dk.meldenia.coopplus.coopfood.contact.ContactViewModel_Factory.create(
                        MainSubcomponentImpl.this.basketManager, MainSubcomponentImpl.this.featureNavigator,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.configRepository,
                        AppComponent2.this.stringResolver);
            }

            private ContactFragment injectContactFragment(ContactFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.contact.ContactFragment_MembersInjector.injectViewModelProvider(fragment,
                        contactViewModelProvider);
                dk.meldenia.coopplus.coopfood.contact.ContactFragment_MembersInjector.injectCoopFoodApp(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(ContactFragment fragment) {
                injectContactFragment(fragment);
            }

            private ContactSubcomponent(ContactFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ContactSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ContactFragmentSubcomponent.Factory {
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

            private void initialize(OrderHistoryFragment fragment) {
                orderHistoryViewModelProvider = dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel_Factory.create(
                        MainSubcomponentImpl.this.orderHistoryRepository, MainSubcomponentImpl.this.featureNavigator,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.coopFoodApp, MainSubcomponentImpl.this.basketManager,
                        AppComponent2.this.zoneLocaleProvider, MainSubcomponentImpl.this.configRepository);
            }

            private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment_MembersInjector.injectViewModelProvider(fragment,
                        orderHistoryViewModelProvider);
                dk.meldenia.coopplus.coopfood.history.OrderHistoryFragment_MembersInjector.injectCoopFoodApp(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(OrderHistoryFragment fragment) {
                injectOrderHistoryFragment(fragment);
            }

            private OrderHistorySubcomponent(OrderHistoryFragment fragment) {
                initialize(fragment);
            }
        }

        private final class OrderHistorySubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.OrderHistoryFragmentSubcomponent.Factory {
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

            private void initialize(BillingInfoFragment fragment) {
                billingInfoViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.BillingInfoViewModel_Factory.create(
                        MainSubcomponentImpl.this.basketManager, MainSubcomponentImpl.this.profileRepository,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.dialogPresenter,
                        MainSubcomponentImpl.this.coopFoodApp);
            }

            private BillingInfoFragment injectBillingInfoFragment(BillingInfoFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // Here coopFoodApp is set before the view model provider, unlike the other
                // fragments. Each injector call sets one member.
                dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment_MembersInjector.injectCoopFoodApp(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                dk.meldenia.coopplus.coopfood.checkout.BillingInfoFragment_MembersInjector.injectViewModelProvider(fragment,
                        billingInfoViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(BillingInfoFragment fragment) {
                injectBillingInfoFragment(fragment);
            }

            private BillingInfoSubcomponent(BillingInfoFragment fragment) {
                initialize(fragment);
            }
        }

        private final class BillingInfoSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.BillingInfoFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.coopfood.data.delivery.DeliveryRepository> deliveryRepositoryProvider;
            private Provider<dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel> clickCollectViewModelProvider;

            private void initialize(ClickCollectFragment fragment) {
                // This delivery repository provider belongs to this subcomponent alone. The home
                // delivery subcomponent builds its own from the same dependencies, so the two
                // screens never share one provider object.
                deliveryRepositoryProvider = dk.meldenia.coopplus.coopfood.data.delivery.DeliveryRepository_Factory.create(
                        MainSubcomponentImpl.this.paymentWebService, MainSubcomponentImpl.this.basketWebService,
                        MainSubcomponentImpl.this.featureCallbacks, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.dataStore, AppComponent2.this.paymentDataRepository,
                        AppComponent2.this.appSettings, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.remoteLogger);
                // The delivery repository provider must be assigned before this line. The argument
                // is read when this call runs, so swapping the two assignments would hand the view
                // model factory a null provider.
                clickCollectViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel_Factory.create(
                        MainSubcomponentImpl.this.profileRepository, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.basketManager, MainSubcomponentImpl.this.featureNavigator,
                        deliveryRepositoryProvider, MainSubcomponentImpl.this.paymentManager,
                        AppComponent2.this.dialogPresenter, AppComponent2.this.sharedPreferences,
                        MainSubcomponentImpl.this.coopFoodApp);
            }

            private ClickCollectFragment injectClickCollectFragment(ClickCollectFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment_MembersInjector.injectViewModelProvider(
                        fragment, clickCollectViewModelProvider);
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectFragment_MembersInjector.injectCoopFoodApp(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(ClickCollectFragment fragment) {
                injectClickCollectFragment(fragment);
            }

            private ClickCollectSubcomponent(ClickCollectFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ClickCollectFragmentFactory
                implements dk.meldenia.coopplus.coopfood.ClickCollectFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.coopfood.data.delivery.DeliveryRepository> deliveryRepositoryProvider;
            private Provider<dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryViewModel> homeDeliveryViewModelProvider;

            private void initialize(HomeDeliveryFragment fragment) {
                // This is a separate delivery repository provider from the one in the
                // click-and-collect subcomponent. Changing its dependencies here does not change
                // the other one.
                deliveryRepositoryProvider = dk.meldenia.coopplus.coopfood.data.delivery.DeliveryRepository_Factory.create(
                        MainSubcomponentImpl.this.paymentWebService, MainSubcomponentImpl.this.basketWebService,
                        MainSubcomponentImpl.this.featureCallbacks, MainSubcomponentImpl.this.coopFoodApp,
                        AppComponent2.this.dataStore, AppComponent2.this.paymentDataRepository,
                        AppComponent2.this.appSettings, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.remoteLogger);
                // As in the click-and-collect screen, deliveryRepositoryProvider is read here as
                // an argument, so its assignment has to stay above this one or the factory
                // receives null.
                homeDeliveryViewModelProvider = dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryViewModel_Factory.create(
                        AppComponent2.this.stringResolver, MainSubcomponentImpl.this.basketManager,
                        MainSubcomponentImpl.this.featureNavigator, deliveryRepositoryProvider,
                        MainSubcomponentImpl.this.paymentManager, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.sharedPreferences, MainSubcomponentImpl.this.coopFoodApp);
            }

            private HomeDeliveryFragment injectHomeDeliveryFragment(HomeDeliveryFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment_MembersInjector.injectViewModelProvider(
                        fragment, homeDeliveryViewModelProvider);
                dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.HomeDeliveryFragment_MembersInjector.injectCoopFoodApp(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(HomeDeliveryFragment fragment) {
                injectHomeDeliveryFragment(fragment);
            }

            private HomeDeliverySubcomponent(HomeDeliveryFragment fragment) {
                initialize(fragment);
            }
        }

        private final class HomeDeliverySubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.HomeDeliveryFragmentSubcomponent.Factory {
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
            private Provider<dk.meldenia.coopplus.coopfood.basket.BasketViewModel> basketViewModelProvider;

            private void initialize(BasketFragment fragment) {
                basketViewModelProvider = dk.meldenia.coopplus.coopfood.basket.BasketViewModel_Factory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketManager,
                        AppComponent2.this.stringResolver, MainSubcomponentImpl.this.paymentCardRepository,
                        AppComponent2.this.dialogPresenter, MainSubcomponentImpl.this.coopFoodApp,
                        MainSubcomponentImpl.this.configRepository);
            }

            private BasketFragment injectBasketFragment(BasketFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.basket.BasketFragment_MembersInjector.injectViewModelProvider(fragment,
                        basketViewModelProvider);
                // The basket manager provider given to the fragment is the same field the view
                // model factory was built with in initialize.
                dk.meldenia.coopplus.coopfood.basket.BasketFragment_MembersInjector.injectBasketManager(fragment,
                        MainSubcomponentImpl.this.basketManager);
                dk.meldenia.coopplus.coopfood.basket.BasketFragment_MembersInjector.injectCoopFoodApp(fragment,
                        MainSubcomponentImpl.this.coopFoodApp);
                return fragment;
            }

            @Override
            public void inject(BasketFragment fragment) {
                injectBasketFragment(fragment);
            }

            private BasketSubcomponent(BasketFragment fragment) {
                initialize(fragment);
            }
        }

        private final class BasketSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.BasketFragmentSubcomponent.Factory {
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

            private void initialize(TimeSlotFragment fragment) {
                // The data handler provider is local to this subcomponent, so each time slot
                // fragment's subcomponent wires its own.
                timeSlotDataHandlerProvider = dk.meldenia.coopplus.coopfood.timeslot.TimeSlotDataHandler_Factory.create(
                        MainSubcomponentImpl.this.timeSlotRepository, MainSubcomponentImpl.this.basketManager,
                        MainSubcomponentImpl.this.coopFoodApp);
                // timeSlotDataHandlerProvider is passed in by value at this point, so it must
                // already be set. Moving this assignment above the data handler one would give the
                // view model factory a null provider.
                timeSlotViewModelProvider = dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel_Factory.create(
                        MainSubcomponentImpl.this.featureNavigator, MainSubcomponentImpl.this.basketManager,
                        AppComponent2.this.dialogPresenter, timeSlotDataHandlerProvider,
                        AppComponent2.this.stringResolver);
            }

            private TimeSlotFragment injectTimeSlotFragment(TimeSlotFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.timeslot.TimeSlotFragment_MembersInjector.injectViewModelProvider(fragment,
                        timeSlotViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(TimeSlotFragment fragment) {
                injectTimeSlotFragment(fragment);
            }

            private TimeSlotSubcomponent(TimeSlotFragment fragment) {
                initialize(fragment);
            }
        }

        private final class TimeSlotSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.TimeSlotFragmentSubcomponent.Factory {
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

            private void initialize(ImageZoomFragment fragment) {
                imageZoomViewModelProvider = dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel_Factory.create(
                        MainSubcomponentImpl.this.featureNavigator);
            }

            private ImageZoomFragment injectImageZoomFragment(ImageZoomFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                dk.meldenia.coopplus.coopfood.products.image.ImageZoomFragment_MembersInjector.injectViewModelProvider(fragment,
                        imageZoomViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(ImageZoomFragment fragment) {
                injectImageZoomFragment(fragment);
            }

            private ImageZoomSubcomponent(ImageZoomFragment fragment) {
                initialize(fragment);
            }
        }

        private final class ImageZoomSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.ImageZoomFragmentSubcomponent.Factory {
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

            private void initialize(InspirationProductsFragment fragment) {
                inspirationProductsViewModelProvider = dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsViewModel_Factory.create(
                        MainSubcomponentImpl.this.stockRepository, MainSubcomponentImpl.this.productSearchRepository,
                        MainSubcomponentImpl.this.basketManager, AppComponent2.this.dialogPresenter,
                        AppComponent2.this.drawableResources, AppComponent2.this.colorResources,
                        MainSubcomponentImpl.this.featureNavigator, AppComponent2.this.stringResolver,
                        MainSubcomponentImpl.this.configRepository, MainSubcomponentImpl.this.coopFoodApp);
            }

            private InspirationProductsFragment injectInspirationProductsFragment(InspirationProductsFragment fragment) {
                dk.meldenia.coopplus.core.arch.BaseFragment_MembersInjector.injectTracker(fragment,
                        AppComponent2.this.tracker.get());
                // coopFoodApp is injected before the view model provider here. Both go in as
                // providers, not resolved instances.
                dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment_MembersInjector.injectCoopFoodApp(
                        fragment, MainSubcomponentImpl.this.coopFoodApp);
                dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsFragment_MembersInjector.injectViewModelProvider(
                        fragment, inspirationProductsViewModelProvider);
                return fragment;
            }

            @Override
            public void inject(InspirationProductsFragment fragment) {
                injectInspirationProductsFragment(fragment);
            }

            private InspirationProductsSubcomponent(InspirationProductsFragment fragment) {
                initialize(fragment);
            }
        }

        private final class InspirationProductsSubcomponentFactory
                implements dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent.Factory {
            @Override
            public dk.meldenia.coopplus.coopfood.InspirationProductsFragmentSubcomponent create(
                    InspirationProductsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new InspirationProductsSubcomponent(fragment);
            }
        }
    }
}
