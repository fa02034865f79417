package dk.meldenia.coopplus.receipts.list;

public final class ReceiptListFragmentMembersInjector implements h.a<ReceiptListFragment> {

    public static void injectViewModel(ReceiptListFragment fragment, k.a.a<ReceiptListViewModel> viewModelProvider) {
        // This is a direct field write, so viewModelProvider must stay non-private in
        // ReceiptListFragment.
        fragment.viewModelProvider = viewModelProvider;
    }
}
