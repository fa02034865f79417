/*
 * Abstract holder for one basket row layout. It exposes the row's icon, name and badge views as
 * public fields and keeps the item model in mBasket for a subclass to bind. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.sp_basket_content_item; the three-argument
 * one supplies the default component from DataBindingUtil.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.R;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel.BasketItemViewModel;

public abstract class BasketContentItemBinding extends ViewDataBinding {
  public final ImageView badgeView;

  public final ImageView iconView;

  public final TextView nameView;

  /**
   * Stays null until a subclass stores a model, because the constructor does not assign it.
   */
  protected BasketItemViewModel mBasket;

  protected BasketContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView nameView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  public static BasketContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketContentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BasketContentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_basket_content_item, root, attachToRoot, component);
  }
}
