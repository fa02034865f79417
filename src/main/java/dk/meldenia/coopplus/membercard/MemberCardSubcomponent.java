/*
 * Dagger Android subcomponent that injects a BarcodeDialogFragment, with a nested Factory that
 * creates the injector.
 */
package dk.meldenia.coopplus.membercard;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogFragment;

public interface MemberCardSubcomponent extends AndroidInjector<BarcodeDialogFragment> {

    interface Factory extends AndroidInjector.Factory<BarcodeDialogFragment> { }
}
