/*
 * Dagger Android injector for the members of a PinCodeFragment; the nested factory creates it for
 * a fragment.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentflow.dialog.PinCodeFragment;

public interface PinCodeFragmentInjector extends AndroidInjector<PinCodeFragment> {

    interface PinCodeFragmentBuilder extends AndroidInjector.Factory<PinCodeFragment> {}
}
