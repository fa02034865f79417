/*
 * Assembles a HomePresenter from fourteen dependencies. Among them are the account and blob
 * repositories, a MobilePayGateway, several preference holders, navigation, dialogs, hints,
 * tracking, the user session, the Set of BlobViewModel items and a NewsFeedPresenter. The
 * constructor and create only keep the fourteen Providers. get resolves each of them once, in
 * declaration order, and newInstance forwards the values by position to the HomePresenter
 * constructor, so each get returns a new HomePresenter. The blob set is resolved at get time, so
 * the presenter receives whatever set its Provider returns at that moment.
 */
package dk.meldenia.coopplus.home;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.home.base.blobanimation.BlobViewModel;
import dk.meldenia.coopplus.home.blobs.NorthBlobRepository;
import dk.meldenia.coopplus.home.creditcard.HomePreferences;
import dk.meldenia.coopplus.home.feed.CreditCardExpiryChecker;
import dk.meldenia.coopplus.home.feed.NewsFeedPresenter;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomePresenter> {

    /**
     * Several field names do not follow their types: bonusRepository holds an
     * ObserveAccountsUseCase, settingsProvider a CreditCardExpiryChecker, homeService a
     * HomePreferences, featureProvider a StorePreferences and userProvider a HomeNavigator. Match
     * arguments by type when editing.
     */
    private final Provider<NorthBlobRepository> blobsRepository;

    private final Provider<ObserveAccountsUseCase> bonusRepository;

    private final Provider<AccountRepository> accountRepository;

    private final Provider<MobilePayGateway> paymentRepository;

    private final Provider<CreditCardExpiryChecker> settingsProvider;

    private final Provider<HomePreferences> homeService;

    private final Provider<StorePreferences> featureProvider;

    private final Provider<HomeNavigator> userProvider;

    private final Provider<DialogPresenter> dialogs;

    private final Provider<HintManager> hintManager;

    private final Provider<TrackingManager> tracker;

    /**
     * authUserProvider supplies the UserSession. Because it is a Provider, get asks for the
     * session again for every HomePresenter it builds.
     */
    private final Provider<UserSession> authUserProvider;

    /**
     * This is a Provider of the whole Set, not of individual blobs, so one get yields the complete
     * collection that is passed to HomePresenter.
     */
    private final Provider<Set<BlobViewModel>> blobSetProvider;

    private final Provider<NewsFeedPresenter> feedProvider;

    /**
     * Nothing is resolved here, so building the factory touches none of the dependencies.
     */
    public HomeViewModelFactory(
            Provider<NorthBlobRepository> blobsRepository,
            Provider<ObserveAccountsUseCase> bonusRepository,
            Provider<AccountRepository> accountRepository,
            Provider<MobilePayGateway> paymentRepository,
            Provider<CreditCardExpiryChecker> settingsProvider,
            Provider<HomePreferences> homeService,
            Provider<StorePreferences> featureProvider,
            Provider<HomeNavigator> userProvider,
            Provider<DialogPresenter> dialogs,
            Provider<HintManager> hintManager,
            Provider<TrackingManager> tracker,
            Provider<UserSession> authUserProvider,
            Provider<Set<BlobViewModel>> blobSetProvider,
            Provider<NewsFeedPresenter> feedProvider) {
        this.blobsRepository = blobsRepository;
        this.bonusRepository = bonusRepository;
        this.accountRepository = accountRepository;
        this.paymentRepository = paymentRepository;
        this.settingsProvider = settingsProvider;
        this.homeService = homeService;
        this.featureProvider = featureProvider;
        this.userProvider = userProvider;
        this.dialogs = dialogs;
        this.hintManager = hintManager;
        this.tracker = tracker;
        this.authUserProvider = authUserProvider;
        this.blobSetProvider = blobSetProvider;
        this.feedProvider = feedProvider;
    }

    @Override
    public HomePresenter get() {
        // All fourteen Providers are resolved from left to right before HomePresenter is
        // constructed. An exception from any of them means no presenter is created.
        return newInstance(
                blobsRepository.get(),
                bonusRepository.get(),
                accountRepository.get(),
                paymentRepository.get(),
                settingsProvider.get(),
                homeService.get(),
                featureProvider.get(),
                userProvider.get(),
                dialogs.get(),
                hintManager.get(),
                tracker.get(),
                authUserProvider.get(),
                blobSetProvider.get(),
                feedProvider.get());
    }

    /**
     * create passes its arguments straight to the constructor. It is static, so it can be called
     * without an existing factory.
     */
    public static HomeViewModelFactory create(
            Provider<NorthBlobRepository> blobsRepository,
            Provider<ObserveAccountsUseCase> bonusRepository,
            Provider<AccountRepository> accountRepository,
            Provider<MobilePayGateway> paymentRepository,
            Provider<CreditCardExpiryChecker> settingsProvider,
            Provider<HomePreferences> homeService,
            Provider<StorePreferences> featureProvider,
            Provider<HomeNavigator> userProvider,
            Provider<DialogPresenter> dialogs,
            Provider<HintManager> hintManager,
            Provider<TrackingManager> tracker,
            Provider<UserSession> authUserProvider,
            Provider<Set<BlobViewModel>> blobSetProvider,
            Provider<NewsFeedPresenter> feedProvider) {
        return new HomeViewModelFactory(
                blobsRepository,
                bonusRepository,
                accountRepository,
                paymentRepository,
                settingsProvider,
                homeService,
                featureProvider,
                userProvider,
                dialogs,
                hintManager,
                tracker,
                authUserProvider,
                blobSetProvider,
                feedProvider);
    }

    /**
     * Arguments go to HomePresenter by position, so this parameter list and the call below must
     * stay in the order of the HomePresenter constructor.
     */
    public static HomePresenter newInstance(
            NorthBlobRepository blobsRepository,
            ObserveAccountsUseCase bonusRepository,
            AccountRepository accountRepository,
            MobilePayGateway paymentRepository,
            CreditCardExpiryChecker settingsProvider,
            HomePreferences homeService,
            StorePreferences featureProvider,
            HomeNavigator userProvider,
            DialogPresenter dialogs,
            HintManager hintManager,
            TrackingManager tracker,
            UserSession authUserProvider,
            Set<BlobViewModel> blobSetProvider,
            NewsFeedPresenter feedProvider) {
        return new HomePresenter(
                blobsRepository,
                bonusRepository,
                accountRepository,
                paymentRepository,
                settingsProvider,
                homeService,
                featureProvider,
                userProvider,
                dialogs,
                hintManager,
                tracker,
                authUserProvider,
                blobSetProvider,
                feedProvider);
    }
}
