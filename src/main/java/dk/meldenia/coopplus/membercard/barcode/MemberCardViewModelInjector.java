/*
 * Dagger members injector for BarcodeDialogFragment. injectMembers passes the held
 * BarcodeViewModel provider to the static injectViewModel, which stores the provider object itself
 * in the fragment's viewModelProvider field.
 */
package dk.meldenia.coopplus.membercard.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCardViewModelInjector implements MembersInjector<BarcodeDialogFragment> {
    private final Provider<BarcodeViewModel> viewModelProvider;

    public MemberCardViewModelInjector(Provider<BarcodeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(BarcodeDialogFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }


    public static void injectViewModel (BarcodeDialogFragment instance, Provider<BarcodeViewModel> viewValueProvider) {
        instance.viewModelProvider = viewValueProvider;
    }
}
