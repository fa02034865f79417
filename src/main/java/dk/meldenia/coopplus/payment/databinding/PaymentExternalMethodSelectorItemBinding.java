/*
 * Declares the four views of one row in the external method selector and the MethodItem bound to
 * it, and inflates that row layout into a binding object. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the payment_external_method_selector_item layout; the
 * three-argument form supplies the default binding component.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.payment.R;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel.MethodItem;

public abstract class PaymentExternalMethodSelectorItemBinding extends ViewDataBinding {
  public final ImageView checkIcon;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  protected MethodItem mItem;

  /**
   * Arguments come in icon, checkIcon, title, subtitle order, unlike the field declaration order;
   * the implementation casts its binding array in this order.
   */
  protected PaymentExternalMethodSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView checkIcon, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkIcon = checkIcon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * attachToRoot keeps its usual LayoutInflater meaning: when true the inflated row is added to
   * root.
   */
  public static PaymentExternalMethodSelectorItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentExternalMethodSelectorItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.payment_external_method_selector_item, root, attachToRoot, component);
  }
}
