/*
 * Abstract binding for the offer_printed_category_list_item layout. It exposes title, subtitle and
 * footer text views and a RecyclerView for the category's items, and it carries a bindable
 * DefaultChainCategory for a concrete subclass to render. Both inflate helpers end in
 * ViewDataBinding.inflateInternal with that layout id. The three-argument form supplies
 * DataBindingUtil's default component.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.DefaultChainCategory;

public abstract class OfferPrintedCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView footerView;

  /**
   * Holds the category that the concrete binding reads. This class declares no setter, so
   * subclasses or same-package code assign it.
   */
  @Bindable
  protected DefaultChainCategory chainCategory;

  protected OfferPrintedCategoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView, RecyclerView itemsList,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.itemsList = itemsList;
    this.footerView = footerView;
  }

  @NonNull
  public static OfferPrintedCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPrintedCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. A null root cannot supply
    // layout parameters to the inflated view.
    return ViewDataBinding.<OfferPrintedCategoryListItemBinding>inflateInternal(inflater, R.layout.offer_printed_category_list_item, root, attachToRoot, component);
  }
}
