/*
 * Holds the views of the basket item layout, bound from a BasketItemViewModel. The protected
 * constructor stores the view references it is handed as public final fields. Both inflate
 * overloads end in inflateInternal with the cf_basket_item_view layout, which returns the binding
 * the data binding library creates for it.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.BasketItemViewModel;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;

public abstract class BasketItemBinding extends ViewDataBinding {
  public final TextView amountView;

  public final TextView detailView;

  public final View divider;

  public final FrameLayout imageContainer;

  public final LinearLayout detailsLayout;

  public final TextView priceView;

  public final ProductQuantityView quantityView;

  public final LinearLayout rootLayout;

  public final TextView subtitleView;

  public final ImageView thumbnail;

  public final TextView titleView;

  public final OfferLabelView offerLabel;

  /**
   * Bound item model; this class only declares it and never sets it.
   */
  protected BasketItemViewModel mBasketItem;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
   * it. The views are matched by position, so callers pass them in exactly this order.
   */
  protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, TextView subtitleView, TextView detailView,
      View bottomSpacer, View topSpacer, View price, FrameLayout imageContainer, TextView priceView,
      Space decreaseQuantity, OfferLabelView offerLabel, LinearLayout detailsLayout,
      ImageView thumbnail, ProductQuantityView quantityView, TextView amountView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.imageContainer = imageContainer;
    this.priceView = priceView;
    this.offerLabel = offerLabel;
    this.detailsLayout = detailsLayout;
    this.thumbnail = thumbnail;
    this.quantityView = quantityView;
    this.amountView = amountView;
    this.divider = divider;
  }

  /**
   * Convenience overload that uses the default DataBindingComponent set through DataBindingUtil.
   */
  public static BasketItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates cf_basket_item_view into root, attaching it only when attachToRoot is
   * true. It returns the binding that the library creates for that layout.
   */
  @Deprecated
  public static BasketItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cf_basket_item_view, root, attachToRoot, component);
  }
}
