/*
 * Declares the views of one payment method row (amount, icon, name, selection icon, subtitle and
 * root layout) together with the PaymentMethodViewModel it shows; filling the row is left to a
 * subclass through the abstract setItem.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.payment.options.PaymentOptionsViewModel.PaymentMethodViewModel;

public abstract class PaymentOptionsMethodItemBinding extends ViewDataBinding {
  public final MoneyTextView amount;

  public final AppCompatImageView icon;

  public final TextView name;

  public final ConstraintLayout root;

  public final ImageView selectedIcon;

  public final TextView subtitle;

  protected PaymentMethodViewModel mItem;

  /**
   * The root layout comes last and is kept in its own root field, alongside the _root view handed
   * to ViewDataBinding.
   */
  protected PaymentOptionsMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MoneyTextView amount, AppCompatImageView icon, TextView name,
      ImageView selectedIcon, TextView subtitle, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.icon = icon;
    this.name = name;
    this.selectedIcon = selectedIcon;
    this.subtitle = subtitle;
    this.root = root;
  }

  public abstract void setItem(PaymentMethodViewModel item);
}
