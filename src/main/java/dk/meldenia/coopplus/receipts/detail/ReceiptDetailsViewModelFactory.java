/*
 * Dagger factory that builds a ReceiptDetailsViewModel from a receipt repository, dialog
 * presenter, receipt navigator and network manager. get resolves all four providers on each call
 * and hands them to newInstance, which calls the constructor with them in the same order.
 */
package dk.meldenia.coopplus.receipts.detail;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator;
import dk.meldenia.coopplus.receipts.repository.ReceiptRepository;

import javax.inject.Provider;

public final class ReceiptDetailsViewModelFactory implements Factory<ReceiptDetailsViewModel> {
  private final Provider<ReceiptRepository> repositoryProvider;

  private final Provider<DialogPresenter> dialogManagerProvider;

  /**
   * Holds the ReceiptNavigator, passed as the third constructor argument.
   */
  private final Provider<ReceiptNavigator> interactorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ReceiptDetailsViewModelFactory(Provider<ReceiptRepository> repositoryProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<ReceiptNavigator> interactorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.interactorProvider = interactorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ReceiptDetailsViewModel get() {
    // A fresh view model is built per call; the argument order must match the constructor used in
    // newInstance.
    return newInstance(repositoryProvider.get(), dialogManagerProvider.get(), interactorProvider.get(), networkManagerProvider.get());
  }

  /**
   * create only stores the providers; none is queried until get.
   */
  public static ReceiptDetailsViewModelFactory create(
      Provider<ReceiptRepository> repositoryProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<ReceiptNavigator> interactorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ReceiptDetailsViewModelFactory(repositoryProvider, dialogManagerProvider, interactorProvider, networkManagerProvider);
  }

  public static ReceiptDetailsViewModel newInstance(ReceiptRepository repository,
      DialogPresenter dialogManager, ReceiptNavigator interactor, NetworkManager networkManager) {
    return new ReceiptDetailsViewModel(repository, dialogManager, interactor, networkManager);
  }
}
