/*
 * Abstract binding for one payment-method row, holding its icon, selected icon, title and subtitle
 * views plus the bindable row model. Subclasses implement setModel; the payment summary binding
 * calls it once per row with the method model it reads from the summary.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentflow.methods.PaymentMethodsViewModel;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected PaymentMethodsViewModel.PaymentMethodViewModel mModel;

  protected PaymentMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AppCompatImageView selectedIcon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Accepts null, which the summary binding passes when it has no summary.
   */
  public abstract void setModel(@Nullable PaymentMethodsViewModel.PaymentMethodViewModel Model);
}
