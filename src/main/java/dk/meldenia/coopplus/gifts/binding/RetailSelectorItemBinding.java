/*
 * Declares the binding type for the retail_selector_item layout. It exposes the bound ImageView
 * and the OfferListItem field that a subclass fills, and its static inflate methods build an
 * instance through ViewDataBinding.inflateInternal.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.selector.retail.OfferListItem;

public abstract class RetailSelectorItemBinding extends ViewDataBinding {

  public final ImageView itemImage;

  protected OfferListItem item;

  protected RetailSelectorItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView itemImage) {
    super(bindingComponent, root, localFieldCount);
    this.itemImage = itemImage;
  }

  public static RetailSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetailSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The data binding library picks the concrete class for this layout, so the object returned is
    // a subclass of this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.retail_selector_item, parent, attachToParent, component);
  }

}
