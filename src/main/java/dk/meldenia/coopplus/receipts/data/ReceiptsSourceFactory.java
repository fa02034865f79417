/*
 * Builds a GetReceiptsUseCase from a ReceiptRepository, taking the repository from the injected
 * Provider. get() asks that provider on every call and passes the result to newInstance, so each
 * call returns a new use case.
 */
package dk.meldenia.coopplus.receipts.data;

import dk.meldenia.coopplus.receipts.repository.ReceiptRepository;

public final class ReceiptsSourceFactory implements dagger.internal.Factory<GetReceiptsUseCase> {
    private final javax.inject.Provider<ReceiptRepository> provider;

    public ReceiptsSourceFactory(javax.inject.Provider<ReceiptRepository> provider) {
        super();
        this.provider = provider;
    }

    public static ReceiptsSourceFactory create(javax.inject.Provider<ReceiptRepository> provider) {
        return new ReceiptsSourceFactory(provider);
    }

    public static GetReceiptsUseCase newInstance(ReceiptRepository repository) {
        return new GetReceiptsUseCase(repository);
    }

    @Override
    public GetReceiptsUseCase get() {
        return newInstance(this.provider.get());
    }
}
