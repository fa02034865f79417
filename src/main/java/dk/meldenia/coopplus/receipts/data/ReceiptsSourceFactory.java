package dk.meldenia.coopplus.receipts.data;

import dk.meldenia.coopplus.receipts.repository.ReceiptRepository;

/**
 * Builds a GetReceiptsUseCase from the repository provider. newInstance() allows building one
 * without any provider.
 */
public final class ReceiptsSourceFactory implements h.b.d<GetReceiptsUseCase> {
    private final k.a.a<ReceiptRepository> provider;

    public ReceiptsSourceFactory(k.a.a<ReceiptRepository> provider) {
        super();
        this.provider = provider;
    }

    public static ReceiptsSourceFactory create(k.a.a<ReceiptRepository> provider) {
        return new ReceiptsSourceFactory(provider);
    }

    public static GetReceiptsUseCase newInstance(ReceiptRepository repository) {
        return new GetReceiptsUseCase(repository);
    }

    @Override
    public GetReceiptsUseCase get() {
        // The repository is fetched from the provider on every get() and is never stored by this
        // factory.
        return newInstance(this.provider.get());
    }
}
