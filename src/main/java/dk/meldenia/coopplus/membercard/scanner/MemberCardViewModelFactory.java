/*
 * Builds MemberCardViewModel instances from ten providers. Seven of them feed the constructor
 * through newInstance, and the other three are set afterwards through
 * BaseScannerViewModelInjector. get() is the only method here that does both steps, in that order,
 * so a model taken from newInstance alone has not had the scanner controller, code resolver or
 * permission checker injected. create and the public constructor build equivalent factories.
 */
package dk.meldenia.coopplus.membercard.scanner;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.membercard.MemberCardCallback;
import dk.meldenia.coopplus.membercard.MemberCardNavigator;
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogController;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberCardViewModelFactory implements Factory<MemberCardViewModel> {

  /**
   * The provider field names do not follow their types. What each provider supplies is fixed by
   * its type and its constructor position, so keep the argument order of the constructor, create,
   * newInstance and get() in step when editing.
   */
  private final Provider<MemberCardNavigator> cardRepositoryProvider;

  private final Provider<BarcodeDialogController> cardServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MemberCardPreferences> preferencesStoreProvider;

  private final Provider<MemberCardCallback> cardRegistryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ScannerController> scannerControllerProvider;

  private final Provider<CompositeScannedCodeResolver> scanCodeResolverProvider;

  private final Provider<PermissionChecker> archExecutorProvider;

  public MemberCardViewModelFactory(Provider<MemberCardNavigator> cardRepositoryProvider,
      Provider<BarcodeDialogController> cardServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MemberCardPreferences> preferencesStoreProvider,
      Provider<MemberCardCallback> cardRegistryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ScannerController> scannerControllerProvider,
      Provider<CompositeScannedCodeResolver> scanCodeResolverProvider,
      Provider<PermissionChecker> archExecutorProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.cardRegistryProvider = cardRegistryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.scannerControllerProvider = scannerControllerProvider;
    this.scanCodeResolverProvider = scanCodeResolverProvider;
    this.archExecutorProvider = archExecutorProvider;
  }

  public static MemberCardViewModelFactory create(
      Provider<MemberCardNavigator> cardRepositoryProvider,
      Provider<BarcodeDialogController> cardServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MemberCardPreferences> preferencesStoreProvider,
      Provider<MemberCardCallback> cardRegistryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ScannerController> scannerControllerProvider,
      Provider<CompositeScannedCodeResolver> scanCodeResolverProvider,
      Provider<PermissionChecker> archExecutorProvider) {
    return new MemberCardViewModelFactory(cardRepositoryProvider, cardServiceProvider, userSessionProvider, profileRepositoryProvider, preferencesStoreProvider, cardRegistryProvider, networkManagerProvider, scannerControllerProvider, scanCodeResolverProvider, archExecutorProvider);
  }

  public static MemberCardViewModel newInstance(MemberCardNavigator cardRepository,
      BarcodeDialogController cardService, UserSession userSession,
      ProfileRepository profileRepository, MemberCardPreferences preferencesStore,
      MemberCardCallback cardRegistry, NetworkManager networkManager) {
    // Takes only the seven constructor dependencies. The remaining three are not part of this
    // call.
    return new MemberCardViewModel(cardRepository, cardService, userSession, profileRepository, preferencesStore, cardRegistry, networkManager);
  }

  @Override
  public MemberCardViewModel get() {


    // Each call fetches one value from each of the seven constructor providers and creates a new
    // view model. Whether dependencies are shared between calls depends on how the providers
    // themselves are scoped.
    MemberCardViewModel instance = newInstance(cardRepositoryProvider.get(), cardServiceProvider.get(), userSessionProvider.get(), profileRepositoryProvider.get(), preferencesStoreProvider.get(), cardRegistryProvider.get(), networkManagerProvider.get());


    // base scanner members
    BaseScannerViewModelInjector.injectScanner(instance, scannerControllerProvider.get());
    // Injection happens after construction, so these members are not yet set while the
    // MemberCardViewModel constructor runs.
    BaseScannerViewModelInjector.injectCodes(instance, scanCodeResolverProvider.get());
    // The PermissionChecker from archExecutorProvider is the value passed as the notifier.
    BaseScannerViewModelInjector.injectNotifier(instance, archExecutorProvider.get());

    return instance;
  }

}
