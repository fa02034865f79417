package dk.meldenia.coopplus.paymentsettings.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.card2.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Builds PaymentSettingsViewModel from ten injected k.a.a values; every get() yields a new view
 * model and shares nothing with earlier ones.
 */
public final class PaymentSettingsViewModelFactory implements h.b.d<PaymentSettingsViewModel> {
    private final k.a.a<CardRepository> cardRepository;
    private final k.a.a<PinCodeRepository> pinCodeRepository;
    private final k.a.a<PaymentSettingsNavigator> settingsRepository;
    private final k.a.a<StringResolver> resourceProvider;
    private final k.a.a<TrackingManager> trackingService;
    private final k.a.a<FeatureToggles> featureToggles;
    private final k.a.a<DialogPresenter> dialogFactory;
    private final k.a.a<DeleteDeviceBindingUseCase> deviceBindingManager;
    private final k.a.a<StorePreferences> sessionStore;
    private final k.a.a<MobilePayGateway> paymentRepository;

    /**
     * Stores the k.a.a values unresolved; nothing is fetched from them until get() is called.
     */
    public PaymentSettingsViewModelFactory(k.a.a<CardRepository> cardRepository,
                                           k.a.a<PinCodeRepository> pinCodeRepository,
                                           k.a.a<PaymentSettingsNavigator> settingsRepository,
                                           k.a.a<StringResolver> resourceProvider,
                                           k.a.a<TrackingManager> trackingService,
                                           k.a.a<FeatureToggles> featureToggles,
                                           k.a.a<DialogPresenter> dialogFactory,
                                           k.a.a<DeleteDeviceBindingUseCase> deviceBindingManager,
                                           k.a.a<StorePreferences> sessionStore,
                                           k.a.a<MobilePayGateway> paymentRepository) {
        this.cardRepository = cardRepository;
        this.pinCodeRepository = pinCodeRepository;
        this.settingsRepository = settingsRepository;
        this.resourceProvider = resourceProvider;
        this.trackingService = trackingService;
        this.featureToggles = featureToggles;
        this.dialogFactory = dialogFactory;
        this.deviceBindingManager = deviceBindingManager;
        this.sessionStore = sessionStore;
        this.paymentRepository = paymentRepository;
    }

    /**
     * Equivalent to the constructor, taking the same ten arguments in the same order.
     */
    public static PaymentSettingsViewModelFactory create(k.a.a<CardRepository> cardRepository,
                                                         k.a.a<PinCodeRepository> pinCodeRepository,
                                                         k.a.a<PaymentSettingsNavigator> settingsRepository,
                                                         k.a.a<StringResolver> resourceProvider,
                                                         k.a.a<TrackingManager> trackingService,
                                                         k.a.a<FeatureToggles> featureToggles,
                                                         k.a.a<DialogPresenter> dialogFactory,
                                                         k.a.a<DeleteDeviceBindingUseCase> deviceBindingManager,
                                                         k.a.a<StorePreferences> sessionStore,
                                                         k.a.a<MobilePayGateway> paymentRepository) {
        return new PaymentSettingsViewModelFactory(cardRepository, pinCodeRepository, settingsRepository,
                resourceProvider, trackingService, featureToggles, dialogFactory, deviceBindingManager,
                sessionStore, paymentRepository);
    }

    /**
     * Builds the view model from already resolved instances, without touching any k.a.a. Arguments
     * pass to the PaymentSettingsViewModel constructor in exactly this order. Each parameter type
     * is distinct, so a swap is caught by type rather than by name.
     */
    public static PaymentSettingsViewModel newInstance(CardRepository cardRepository,
                                                       PinCodeRepository pinCodeRepository,
                                                       PaymentSettingsNavigator settingsRepository,
                                                       StringResolver resourceProvider,
                                                       TrackingManager trackingService,
                                                       FeatureToggles featureToggles,
                                                       DialogPresenter dialogFactory,
                                                       DeleteDeviceBindingUseCase deviceBindingManager,
                                                       StorePreferences sessionStore,
                                                       MobilePayGateway paymentRepository) {
        return new PaymentSettingsViewModel(cardRepository, pinCodeRepository, settingsRepository, resourceProvider,
                trackingService, featureToggles, dialogFactory, deviceBindingManager, sessionStore, paymentRepository);
    }

    @Override
    public PaymentSettingsViewModel get() {
        // Calls get() on every k.a.a on each call, in argument order. A failure from any of them
        // propagates before the view model is constructed.
        return newInstance(cardRepository.get(), pinCodeRepository.get(),
                settingsRepository.get(),
                resourceProvider.get(),
                trackingService.get(),
                featureToggles.get(),
                dialogFactory.get(),
                deviceBindingManager.get(),
                sessionStore.get(),
                paymentRepository.get());
    }
}
