/*
 * Creates ReceiptListViewModel instances from five injected Providers: the receipts use case, the
 * navigator, the network manager, the dialog presenter and the string resolver. create and the
 * constructor take the providers in that order. get() resolves each one on every call and hands
 * the results to newInstance, which passes them to the view model constructor in the same order.
 * The static newInstance also lets callers build a view model from ready instances without any
 * providers.
 */
package dk.meldenia.coopplus.receipts.list;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.receipts.data.GetReceiptsUseCase;
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator;

public final class ReceiptListViewModelFactory implements dagger.internal.Factory<ReceiptListViewModel> {
    private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;
    private final javax.inject.Provider<StringResolver> errorHandlerProvider;
    private final javax.inject.Provider<NetworkManager> networkManagerProvider;
    private final javax.inject.Provider<ReceiptNavigator> repositoryProvider;
    private final javax.inject.Provider<GetReceiptsUseCase> receiptsSourceProvider;

    public ReceiptListViewModelFactory(
            javax.inject.Provider<GetReceiptsUseCase> receiptsSourceProvider,
            javax.inject.Provider<ReceiptNavigator> repositoryProvider,
            javax.inject.Provider<NetworkManager> networkManagerProvider,
            javax.inject.Provider<DialogPresenter> dialogManagerProvider,
            javax.inject.Provider<StringResolver> errorHandlerProvider
    ) {
        super();
        // Each parameter has a distinct Provider type, so the compiler rejects a call that passes
        // them in the wrong order, even though the field declarations above are listed in a
        // different order from these parameters.
        this.receiptsSourceProvider = receiptsSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static ReceiptListViewModelFactory create(
            javax.inject.Provider<GetReceiptsUseCase> receiptsSourceProvider,
            javax.inject.Provider<ReceiptNavigator> repositoryProvider,
            javax.inject.Provider<NetworkManager> networkManagerProvider,
            javax.inject.Provider<DialogPresenter> dialogManagerProvider,
            javax.inject.Provider<StringResolver> errorHandlerProvider
    ) {
        return new ReceiptListViewModelFactory(receiptsSourceProvider, repositoryProvider, networkManagerProvider,
                dialogManagerProvider, errorHandlerProvider);
    }

    public static ReceiptListViewModel newInstance(
            GetReceiptsUseCase receiptsSource,
            ReceiptNavigator navigator,
            NetworkManager networkManager,
            DialogPresenter dialogPresenter,
            StringResolver stringResolver
    ) {
        return new ReceiptListViewModel(receiptsSource, navigator, networkManager, dialogPresenter, stringResolver);
    }

    @Override
    public ReceiptListViewModel get() {
        // Providers are queried in argument order, receiptsSourceProvider first and
        // errorHandlerProvider last, and a new view model is built on every call with whatever the
        // providers return at that moment.
        return newInstance(
                this.receiptsSourceProvider.get(),
                this.repositoryProvider.get(),
                this.networkManagerProvider.get(),
                this.dialogManagerProvider.get(),
                this.errorHandlerProvider.get()
        );
    }
}
