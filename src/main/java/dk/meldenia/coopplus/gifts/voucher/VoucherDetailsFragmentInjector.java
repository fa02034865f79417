package dk.meldenia.coopplus.gifts.voucher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherDetailsFragmentInjector
    implements MembersInjector<VoucherDetailsFragment> {

    /**
     * Stores the provider itself, not a view model, so the fragment decides when to obtain one.
     */
    public static void injectViewModel(VoucherDetailsFragment instance,
            Provider<VoucherDetailViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
