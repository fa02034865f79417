/*
 * Abstract base that holds the bindable payment-flow view model in mViewModel for subclasses,
 * which set and read it; the constructor passes only the component, root and field count on.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel;

public abstract class PaymentViewModelBaseBinding extends ViewDataBinding {
  @Bindable
  protected BasePaymentFlowViewModel mViewModel;

  protected PaymentViewModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
