/*
 * Builds ProfileOverviewViewModel instances for Dagger from nine dependency providers. get() pulls
 * one value from every provider in constructor order and passes them to newInstance, which calls
 * the view model constructor directly. create is a static entry point that wraps the providers in
 * a new factory. The providers are read again on every get(), so whether two view models share a
 * dependency depends on how those providers are scoped, not on this class.
 */
package dk.meldenia.coopplus.profile.legacy.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.profile.legacy.ChildListView;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state beyond the providers, and each get() returns a newly constructed view model.
 */
public final class ProfileViewModelFactory implements Factory<ProfileOverviewViewModel> {
  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<FcmTokenManager> notificationsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Its value, typed ChildListView, reaches the view model as the fourth constructor argument.
   */
  private final Provider<ChildListView> legacyProfileManagerProvider;

  private final Provider<StoresRepository> storeManagerProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<TrackingManager> trackerProvider;

  private final Provider<StorePreferences> configProvider;

  private final Provider<UserSession> userRepositoryProvider;

  /**
   * Only stores the providers, so building the factory creates no dependencies. A null provider is
   * not checked here and fails only when get() calls it.
   */
  public ProfileViewModelFactory(Provider<DialogPresenter> dialogsProvider,
      Provider<FcmTokenManager> notificationsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChildListView> legacyProfileManagerProvider,
      Provider<StoresRepository> storeManagerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<TrackingManager> trackerProvider,
      Provider<StorePreferences> configProvider, Provider<UserSession> userRepositoryProvider) {
    this.dialogsProvider = dialogsProvider;
    this.notificationsProvider = notificationsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.legacyProfileManagerProvider = legacyProfileManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileOverviewViewModel get() {
    // Resolves all nine providers eagerly, left to right, before the constructor runs. If any
    // provider throws, the later ones are not called and no view model is returned.
    return newInstance(dialogsProvider.get(), notificationsProvider.get(),
        profileRepositoryProvider.get(), legacyProfileManagerProvider.get(),
        storeManagerProvider.get(), stringResolverProvider.get(), trackerProvider.get(),
        configProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching and no validation of the providers.
   */
  public static ProfileViewModelFactory create(Provider<DialogPresenter> dialogsProvider,
      Provider<FcmTokenManager> notificationsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ChildListView> legacyProfileManagerProvider,
      Provider<StoresRepository> storeManagerProvider,
      Provider<StringResolver> stringResolverProvider, Provider<TrackingManager> trackerProvider,
      Provider<StorePreferences> configProvider, Provider<UserSession> userRepositoryProvider) {
    return new ProfileViewModelFactory(dialogsProvider, notificationsProvider,
        profileRepositoryProvider, legacyProfileManagerProvider, storeManagerProvider,
        stringResolverProvider, trackerProvider, configProvider, userRepositoryProvider);
  }

  /**
   * Skips providers entirely, so other wiring or tests can build the view model from ready
   * instances. The parameter order mirrors the view model constructor one to one.
   */
  public static ProfileOverviewViewModel newInstance(DialogPresenter dialogs,
      FcmTokenManager notifications, ProfileRepository profileRepository,
      ChildListView legacyProfileManager, StoresRepository storeManager,
      StringResolver stringResolver, TrackingManager tracker, StorePreferences config,
      UserSession userRepository) {
    return new ProfileOverviewViewModel(dialogs, notifications, profileRepository,
        legacyProfileManager, storeManager, stringResolver, tracker, config, userRepository);
  }
}
