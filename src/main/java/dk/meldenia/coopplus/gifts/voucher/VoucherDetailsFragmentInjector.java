/*
 * A Dagger MembersInjector that fills the viewModelProvider field of VoucherDetailsFragment.
 */
package dk.meldenia.coopplus.gifts.voucher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoucherDetailsFragmentInjector
    implements MembersInjector<VoucherDetailsFragment> {
    private final Provider<VoucherDetailViewModel> viewModelProvider;

    public VoucherDetailsFragmentInjector(Provider<VoucherDetailViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(VoucherDetailsFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(VoucherDetailsFragment instance,
            Provider<VoucherDetailViewModel> viewModelProvider) {
        // The Provider itself is stored, not a VoucherDetailViewModel, so the fragment decides
        // when and how often to obtain the view model. Nothing is built during injection.
        instance.viewModelProvider = viewModelProvider;
    }
}
