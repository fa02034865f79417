/*
 * Builds MoreMenuOverview instances for dependency injection from ten providers, one per
 * constructor argument. get() resolves every provider on each call and passes the results to
 * newInstance, which calls the constructor in a fixed argument order, so every get() yields a new
 * MoreMenuOverview. create only wraps the providers into a factory, and whether the resolved
 * dependencies are shared between view models depends on the providers passed in.
 */
package dk.meldenia.coopplus.moremenu.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.devicebinding.domain.usecase.CheckDeviceBindingExistsUseCase;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoreMenuViewModel_Factory implements Factory<MoreMenuOverview> {
  /**
   * The ten provider fields follow the constructor parameter order, and get() reads them in that
   * same order.
   */
  private final Provider<AuthenticationManager> authenticationManager;

  /**
   * Supplies the StorePreferences that newInstance passes as the second constructor argument.
   */
  private final Provider<StorePreferences> tracker;

  private final Provider<OffersRepository> offersRepository;

  /**
   * MoreMenuNavigationHost and MoreMenuRepository are separate types, each with its own provider.
   */
  private final Provider<MoreMenuNavigationHost> menuRepository;

  /**
   * Supplies the MoreMenuRepository passed fifth; it cannot be swapped with menuRepository by
   * mistake because the two types differ and the call would not compile.
   */
  private final Provider<MoreMenuRepository> menuItemProvider;

  private final Provider<CheckDeviceBindingExistsUseCase> deviceBindingUseCase;

  private final Provider<ProfileRepository> profileRepository;

  /**
   * Supplies the UserSession passed eighth.
   */
  private final Provider<UserSession> userRepository;

  private final Provider<DialogPresenter> dialogManager;

  /**
   * Supplies the StringResolver passed last.
   */
  private final Provider<StringResolver> configProvider;

  public MoreMenuViewModel_Factory(
      Provider<AuthenticationManager> authenticationManager,
      Provider<StorePreferences> tracker,
      Provider<OffersRepository> offersRepository,
      Provider<MoreMenuNavigationHost> menuRepository,
      Provider<MoreMenuRepository> menuItemProvider,
      Provider<CheckDeviceBindingExistsUseCase> deviceBindingUseCase,
      Provider<ProfileRepository> profileRepository,
      Provider<UserSession> userRepository,
      Provider<DialogPresenter> dialogManager,
      Provider<StringResolver> configProvider) {
    this.authenticationManager = authenticationManager;
    this.tracker = tracker;
    this.offersRepository = offersRepository;
    this.menuRepository = menuRepository;
    this.menuItemProvider = menuItemProvider;
    this.deviceBindingUseCase = deviceBindingUseCase;
    this.profileRepository = profileRepository;
    this.userRepository = userRepository;
    this.dialogManager = dialogManager;
    this.configProvider = configProvider;
  }

  @Override
  public MoreMenuOverview get() {
    // Calls every provider's get() on each invocation, in declaration order; a provider that
    // throws stops construction and the exception reaches the caller.
    return newInstance(
        authenticationManager.get(),
        tracker.get(),
        offersRepository.get(),
        menuRepository.get(),
        menuItemProvider.get(),
        deviceBindingUseCase.get(),
        profileRepository.get(),
        userRepository.get(),
        dialogManager.get(),
        configProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static MoreMenuViewModel_Factory create(
      Provider<AuthenticationManager> authenticationManager,
      Provider<StorePreferences> tracker,
      Provider<OffersRepository> offersRepository,
      Provider<MoreMenuNavigationHost> menuRepository,
      Provider<MoreMenuRepository> menuItemProvider,
      Provider<CheckDeviceBindingExistsUseCase> deviceBindingUseCase,
      Provider<ProfileRepository> profileRepository,
      Provider<UserSession> userRepository,
      Provider<DialogPresenter> dialogManager,
      Provider<StringResolver> configProvider) {
    return new MoreMenuViewModel_Factory(
        authenticationManager, tracker, offersRepository, menuRepository, menuItemProvider, deviceBindingUseCase, profileRepository, userRepository, dialogManager, configProvider);
  }

  /**
   * Builds a MoreMenuOverview from already resolved dependencies without touching any provider;
   * since all ten parameter types differ, a misordered argument fails to compile instead of being
   * wired into the wrong slot.
   */
  public static MoreMenuOverview newInstance(
      AuthenticationManager authenticationManager,
      StorePreferences tracker,
      OffersRepository offersRepository,
      MoreMenuNavigationHost menuRepository,
      MoreMenuRepository menuItemProvider,
      CheckDeviceBindingExistsUseCase deviceBindingUseCase,
      ProfileRepository profileRepository,
      UserSession userRepository,
      DialogPresenter dialogManager,
      StringResolver configProvider) {
    return new MoreMenuOverview(
        authenticationManager, tracker, offersRepository, menuRepository, menuItemProvider, deviceBindingUseCase, profileRepository, userRepository, dialogManager, configProvider);
  }
}
