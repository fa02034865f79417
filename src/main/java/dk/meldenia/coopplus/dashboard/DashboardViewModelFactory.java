/*
 * Supplies DashboardViewModel instances for Dagger from 23 providers, one for each constructor
 * dependency. The constructor and create() only store the providers, and nothing is resolved until
 * get(). get() calls every provider once, in field order, and hands the results to newInstance.
 * Each get() therefore builds a new view model, while each provider's scope decides whether its
 * dependency is shared. Adding a dependency needs a field, a constructor parameter, a create()
 * parameter, a get() argument and a newInstance parameter, all at the same position.
 */
package dk.meldenia.coopplus.dashboard;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.CompletableProvider;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.services.InAppReviewService;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.coopfood.data.basket.BasketRepository;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy;
import dk.meldenia.coopplus.devicebinding.domain.usecase.GetDeviceBindingTypeUseCase;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {
    /**
     * Supplies the UserSession, the first view model argument.
     */
    private final Provider<UserSession> userProvider;

    /**
     * Supplies the NavGraphProvider, the second argument.
     */
    private final Provider<NavGraphProvider> navigatorProvider;

    /**
     * Supplies the AppDirections, the third argument.
     */
    private final Provider<AppDirections> navigationProvider;

    /**
     * Supplies the FeatureToggles, the fourth argument.
     */
    private final Provider<FeatureToggles> homeFeatureProvider;

    /**
     * Supplies the StorePreferences, the fifth argument.
     */
    private final Provider<StorePreferences> configProvider;

    private final Provider<OfferPreferences> offersProvider;

    /**
     * Supplies the DashboardPreferences, which DashboardPreferencesFactory can build, as the
     * seventh argument.
     */
    private final Provider<DashboardPreferences> preferencesProvider;

    /**
     * Supplies the MobilePayGateway, the eighth argument.
     */
    private final Provider<MobilePayGateway> paymentProvider;

    private final Provider<BasketRepository> basketProvider;

    private final Provider<CardRepository> cardProvider;

    private final Provider<ProfileRepository> profileProvider;

    private final Provider<PinCodeRepository> pincodeProvider;

    /**
     * Supplies the InAppReviewService, the thirteenth argument.
     */
    private final Provider<InAppReviewService> servicesProvider;

    private final Provider<HintManager> hintManagerProvider;

    private final Provider<TrackingManager> trackingProvider;

    private final Provider<DialogPresenter> dialogsProvider;

    /**
     * Supplies the GetDeviceBindingTypeUseCase, the seventeenth argument.
     */
    private final Provider<GetDeviceBindingTypeUseCase> deviceBindingProvider;

    /**
     * Supplies the DeviceBindingReminderPolicy, the eighteenth argument.
     */
    private final Provider<DeviceBindingReminderPolicy> deviceBindingDomainProvider;

    /**
     * Supplies the ForegroundTracker, the nineteenth argument.
     */
    private final Provider<ForegroundTracker> notificationProvider;

    /**
     * Supplies the CompletableProvider, the twentieth argument.
     */
    private final Provider<CompletableProvider> coreProvider;

    /**
     * Supplies the ScanPayController, the twenty-first argument.
     */
    private final Provider<ScanPayController> scanPayProvider;

    /**
     * Supplies the DrawableResources, the twenty-second argument.
     */
    private final Provider<DrawableResources> archViewProvider;

    /**
     * Supplies the BackgroundImageProvider, the last of the 23 arguments.
     */
    private final Provider<BackgroundImageProvider> coreMProvider;

    /**
     * Only stores the providers and calls none of them, so building the factory creates no
     * dependencies.
     */
    public DashboardViewModelFactory(Provider<UserSession> userProvider,
            Provider<NavGraphProvider> navigatorProvider,
            Provider<AppDirections> navigationProvider, Provider<FeatureToggles> homeFeatureProvider,
            Provider<StorePreferences> configProvider, Provider<OfferPreferences> offersProvider,
            Provider<DashboardPreferences> preferencesProvider,
            Provider<MobilePayGateway> paymentProvider, Provider<BasketRepository> basketProvider,
            Provider<CardRepository> cardProvider, Provider<ProfileRepository> profileProvider,
            Provider<PinCodeRepository> pincodeProvider,
            Provider<InAppReviewService> servicesProvider,
            Provider<HintManager> hintManagerProvider, Provider<TrackingManager> trackingProvider,
            Provider<DialogPresenter> dialogsProvider,
            Provider<GetDeviceBindingTypeUseCase> deviceBindingProvider,
            Provider<DeviceBindingReminderPolicy> deviceBindingDomainProvider,
            Provider<ForegroundTracker> notificationProvider,
            Provider<CompletableProvider> coreProvider, Provider<ScanPayController> scanPayProvider,
            Provider<DrawableResources> archViewProvider,
            Provider<BackgroundImageProvider> coreMProvider) {
        this.userProvider = userProvider;
        this.navigatorProvider = navigatorProvider;
        this.navigationProvider = navigationProvider;
        this.homeFeatureProvider = homeFeatureProvider;
        this.configProvider = configProvider;
        this.offersProvider = offersProvider;
        this.preferencesProvider = preferencesProvider;
        this.paymentProvider = paymentProvider;
        this.basketProvider = basketProvider;
        this.cardProvider = cardProvider;
        this.profileProvider = profileProvider;
        this.pincodeProvider = pincodeProvider;
        this.servicesProvider = servicesProvider;
        this.hintManagerProvider = hintManagerProvider;
        this.trackingProvider = trackingProvider;
        this.dialogsProvider = dialogsProvider;
        this.deviceBindingProvider = deviceBindingProvider;
        this.deviceBindingDomainProvider = deviceBindingDomainProvider;
        this.notificationProvider = notificationProvider;
        this.coreProvider = coreProvider;
        this.scanPayProvider = scanPayProvider;
        this.archViewProvider = archViewProvider;
        this.coreMProvider = coreMProvider;
    }

    @Override
    public DashboardViewModel get() {
        // Providers are called left to right in field order. If one throws, the providers after it
        // are not called and no view model is built.
        return newInstance(userProvider.get(), navigatorProvider.get(), navigationProvider.get(), homeFeatureProvider.get(), configProvider.get(), offersProvider.get(), preferencesProvider.get(), paymentProvider.get(), basketProvider.get(), cardProvider.get(), profileProvider.get(), pincodeProvider.get(), servicesProvider.get(), hintManagerProvider.get(), trackingProvider.get(), dialogsProvider.get(), deviceBindingProvider.get(), deviceBindingDomainProvider.get(), notificationProvider.get(), coreProvider.get(), scanPayProvider.get(), archViewProvider.get(), coreMProvider.get());
    }

    /**
     * Returns a new factory on every call and caches nothing, so two calls with the same providers
     * give two separate factories.
     */
    public static DashboardViewModelFactory create(Provider<UserSession> userProvider,
            Provider<NavGraphProvider> navigatorProvider,
            Provider<AppDirections> navigationProvider, Provider<FeatureToggles> homeFeatureProvider,
            Provider<StorePreferences> configProvider, Provider<OfferPreferences> offersProvider,
            Provider<DashboardPreferences> preferencesProvider,
            Provider<MobilePayGateway> paymentProvider, Provider<BasketRepository> basketProvider,
            Provider<CardRepository> cardProvider, Provider<ProfileRepository> profileProvider,
            Provider<PinCodeRepository> pincodeProvider,
            Provider<InAppReviewService> servicesProvider,
            Provider<HintManager> hintManagerProvider, Provider<TrackingManager> trackingProvider,
            Provider<DialogPresenter> dialogsProvider,
            Provider<GetDeviceBindingTypeUseCase> deviceBindingProvider,
            Provider<DeviceBindingReminderPolicy> deviceBindingDomainProvider,
            Provider<ForegroundTracker> notificationProvider,
            Provider<CompletableProvider> coreProvider, Provider<ScanPayController> scanPayProvider,
            Provider<DrawableResources> archViewProvider,
            Provider<BackgroundImageProvider> coreMProvider) {
        return new DashboardViewModelFactory(userProvider, navigatorProvider, navigationProvider, homeFeatureProvider, configProvider, offersProvider, preferencesProvider, paymentProvider, basketProvider, cardProvider, profileProvider, pincodeProvider, servicesProvider, hintManagerProvider, trackingProvider, dialogsProvider, deviceBindingProvider, deviceBindingDomainProvider, notificationProvider, coreProvider, scanPayProvider, archViewProvider, coreMProvider);
    }

    /**
     * Takes already resolved dependencies, so a view model can be built without going through any
     * provider.
     */
    public static DashboardViewModel newInstance(UserSession user, NavGraphProvider navigator,
            AppDirections navigation, FeatureToggles homeFeature, StorePreferences config,
            OfferPreferences offers, DashboardPreferences preferences, MobilePayGateway payment,
            BasketRepository basket, CardRepository card, ProfileRepository profile,
            PinCodeRepository pincode, InAppReviewService services, HintManager hintManager,
            TrackingManager tracking, DialogPresenter dialogs,
            GetDeviceBindingTypeUseCase deviceBinding,
            DeviceBindingReminderPolicy deviceBindingDomain, ForegroundTracker notification,
            CompletableProvider core, ScanPayController scanPay, DrawableResources archView,
            BackgroundImageProvider coreM) {
        // Arguments are positional and must follow the DashboardViewModel constructor's parameter
        // order exactly.
        return new DashboardViewModel(user, navigator, navigation, homeFeature, config, offers, preferences, payment, basket, card, profile, pincode, services, hintManager, tracking, dialogs, deviceBinding, deviceBindingDomain, notification, core, scanPay, archView, coreM);
    }
}
