/*
 * Produces MoreMenuNavigator objects for dependency injection, with the largest set of
 * dependencies in this package. Ten sources are kept: the activity tracker, graph, directions and
 * dialog presenter, plus feature toggles, device binding metadata, the card repository, string
 * resolution, the user session and a ScanPay condition. Each get() resolves all ten and passes
 * them positionally through newInstance to the constructor. Every call therefore yields a new
 * navigator and costs one lookup per source.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaProvider;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.scanpay.ScanPayCondition;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainNavigationFactory implements Factory<MoreMenuNavigator> {
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * Typed FeatureToggles. It reaches the navigator as the fifth constructor argument.
   */
  private final Provider<FeatureToggles> featureManagerProvider;

  /**
   * A Provider of DeviceBindingMetaProvider values. get() resolves it once per call and passes the
   * result, not this Provider, as the sixth argument.
   */
  private final Provider<DeviceBindingMetaProvider> deviceBindingMetaProvider;

  /**
   * Source of the CardRepository passed as the seventh argument.
   */
  private final Provider<CardRepository> paymentCardRepositoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ScanPayCondition> scanPayConditionProvider;

  /**
   * Stores each source without checks. A null one surfaces only as a NullPointerException when
   * get() reaches it.
   */
  public MainNavigationFactory(Provider<ActivityTracker> activityTrackerProvider,
      Provider<NavGraphProvider> navGraphProvider, Provider<AppDirections> appDirectionsProvider,
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<FeatureToggles> featureManagerProvider,
      Provider<DeviceBindingMetaProvider> deviceBindingMetaProvider,
      Provider<CardRepository> paymentCardRepositoryProvider,
      Provider<StringResolver> stringResolverProvider, Provider<UserSession> userSessionProvider,
      Provider<ScanPayCondition> scanPayConditionProvider) {
    this.activityTrackerProvider = activityTrackerProvider;
    this.navGraphProvider = navGraphProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.deviceBindingMetaProvider = deviceBindingMetaProvider;
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.userSessionProvider = userSessionProvider;
    this.scanPayConditionProvider = scanPayConditionProvider;
  }

  public static MainNavigationFactory create(Provider<ActivityTracker> activityTrackerProvider,
      Provider<NavGraphProvider> navGraphProvider, Provider<AppDirections> appDirectionsProvider,
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<FeatureToggles> featureManagerProvider,
      Provider<DeviceBindingMetaProvider> deviceBindingMetaProvider,
      Provider<CardRepository> paymentCardRepositoryProvider,
      Provider<StringResolver> stringResolverProvider, Provider<UserSession> userSessionProvider,
      Provider<ScanPayCondition> scanPayConditionProvider) {
    return new MainNavigationFactory(activityTrackerProvider, navGraphProvider, appDirectionsProvider, dialogPresenterProvider, featureManagerProvider, deviceBindingMetaProvider, paymentCardRepositoryProvider, stringResolverProvider, userSessionProvider, scanPayConditionProvider);
  }

  /**
   * Takes ten positional parameters. The types all differ, so a misplaced argument fails to
   * compile. A new dependency must be added at the same position in the fields, constructor,
   * create, newInstance and get.
   */
  public static MoreMenuNavigator newInstance(ActivityTracker activityTracker,
      NavGraphProvider navGraphProvider, AppDirections appDirections,
      DialogPresenter dialogPresenter, FeatureToggles featureManager,
      DeviceBindingMetaProvider deviceBindingMetaProvider, CardRepository paymentCardRepository,
      StringResolver stringResolver, UserSession userSession, ScanPayCondition scanPayCondition) {
    return new MoreMenuNavigator(activityTracker, navGraphProvider, appDirections, dialogPresenter, featureManager, deviceBindingMetaProvider, paymentCardRepository, stringResolver, userSession, scanPayCondition);
  }

  @Override
  public MoreMenuNavigator get() {
    // Evaluated left to right: the tracker is resolved first and the ScanPay condition last. If,
    // for example, the card repository source throws, the string resolver, session and condition
    // sources are never asked.
    return newInstance(activityTrackerProvider.get(), navGraphProvider.get(), appDirectionsProvider.get(), dialogPresenterProvider.get(), featureManagerProvider.get(), deviceBindingMetaProvider.get(), paymentCardRepositoryProvider.get(), stringResolverProvider.get(), userSessionProvider.get(), scanPayConditionProvider.get());
  }
}
