/*
 * Dagger Android injector for PaymentPinCodeFragment, with a nested factory interface and no
 * methods of its own.
 */
package dk.meldenia.coopplus.payment;

import dk.meldenia.coopplus.payment.pincode.PaymentPinCodeFragment;

public interface PaymentPinCodeSubcomponent extends
dagger.android.AndroidInjector<PaymentPinCodeFragment> {

interface PaymentPinCodeSubcomponentBuilder
extends dagger.android.AndroidInjector.Factory<PaymentPinCodeFragment> {
}
}
