/*
 * Assembles a VoucherDetailViewModel from seven dependencies. The constructor and create only keep
 * the seven Providers. get resolves each of them once per call, in parameter order, and
 * newInstance passes the resolved values by position to the VoucherDetailViewModel constructor.
 * Every get returns a new view model, and no Provider value is cached between calls.
 */
package dk.meldenia.coopplus.gifts.voucher;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.CampaignRepository;
import dk.meldenia.coopplus.gifts.data.Condition;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoucherDetailsViewModelFactory
        implements Factory<VoucherDetailViewModel> {

    private final Provider<CampaignRepository> giftsRepository;
    /**
     * detailsProvider supplies a GiftsNavigationViewModel and settings supplies a StringResolver,
     * so these field names do not describe their types. Follow the types when editing the argument
     * lists.
     */
    private final Provider<GiftsNavigationViewModel> detailsProvider;
    private final Provider<StringResolver> settings;
    private final Provider<TrackingManager> tracker;
    private final Provider<Condition> voucherService;
    private final Provider<DialogPresenter> dialogs;
    private final Provider<FeatureToggles> featureFlags;

    public VoucherDetailsViewModelFactory(
            Provider<CampaignRepository> giftsRepository,
            Provider<GiftsNavigationViewModel> detailsProvider,
            Provider<StringResolver> settings,
            Provider<TrackingManager> tracker,
            Provider<Condition> voucherService,
            Provider<DialogPresenter> dialogs,
            Provider<FeatureToggles> featureFlags) {
        this.giftsRepository = giftsRepository;
        this.detailsProvider = detailsProvider;
        this.settings = settings;
        this.tracker = tracker;
        this.voucherService = voucherService;
        this.dialogs = dialogs;
        this.featureFlags = featureFlags;
    }

    @Override
    public VoucherDetailViewModel get() {
        // One get call resolves all seven Providers before construction begins. If any of them
        // throws, no view model is created.
        return newInstance(
                giftsRepository.get(),
                detailsProvider.get(),
                settings.get(),
                tracker.get(),
                voucherService.get(),
                dialogs.get(),
                featureFlags.get());
    }

    public static VoucherDetailsViewModelFactory create(
            Provider<CampaignRepository> giftsRepository,
            Provider<GiftsNavigationViewModel> detailsProvider,
            Provider<StringResolver> settings,
            Provider<TrackingManager> tracker,
            Provider<Condition> voucherService,
            Provider<DialogPresenter> dialogs,
            Provider<FeatureToggles> featureFlags) {
        return new VoucherDetailsViewModelFactory(
                giftsRepository, detailsProvider, settings, tracker, voucherService, dialogs, featureFlags);
    }

    /**
     * Values reach the VoucherDetailViewModel constructor by position, so this parameter order and
     * the call below must stay equal to that constructor's order.
     */
    public static VoucherDetailViewModel newInstance(
            CampaignRepository giftsRepository,
            GiftsNavigationViewModel detailsProvider,
            StringResolver settings,
            TrackingManager tracker,
            Condition voucherService,
            DialogPresenter dialogs,
            FeatureToggles featureFlags) {
        return new VoucherDetailViewModel(
                giftsRepository, detailsProvider, settings, tracker, voucherService, dialogs, featureFlags);
    }
}
