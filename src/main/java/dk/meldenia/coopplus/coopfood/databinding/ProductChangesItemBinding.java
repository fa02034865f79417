/*
 * Declares the binding for one row of a product-changes list. It exposes the title, subtitle, old
 * and new price, price layout, icon, quantity and unit views, plus the changeItem the row shows.
 * The constructor also receives restrictions, available-assortments and uninteresting views, which
 * this type does not keep as fields. The three-argument inflate supplies the default component and
 * delegates to the four-argument form, which inflates cf_product_changes_item_view.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel;

public abstract class ProductChangesItemBinding extends ViewDataBinding {
  public final LinearLayout titleView;

  public final TextView subtitleView;

  public final TextView oldPriceView;

  public final LinearLayout priceLayout;

  public final TextView newPriceView;

  public final ImageView iconView;

  public final TextView quantityView;

  public final TextView unitView;

  /**
   * The ProductChangesViewModel.ProductChangeItem this row displays; this type declares no setter
   * for it.
   */
  protected ProductChangesViewModel.ProductChangeItem changeItem;

  protected ProductChangesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleView, TextView subtitleView, View restrictionsView,
      View availableAssortmentsView, View uninterestingView, TextView oldPriceView,
      LinearLayout priceLayout, TextView newPriceView, ImageView iconView, TextView quantityView,
      TextView unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.oldPriceView = oldPriceView;
    this.priceLayout = priceLayout;
    this.newPriceView = newPriceView;
    this.iconView = iconView;
    this.quantityView = quantityView;
    this.unitView = unitView;
  }

  public static ProductChangesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever inflateInternal returns for the item layout, so the layout must map to this
   * binding class or the cast fails.
   */
  @Deprecated
  public static ProductChangesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProductChangesItemBinding)inflateInternal(inflater, R.layout.cf_product_changes_item_view, root, attachToRoot, component);
  }
}
