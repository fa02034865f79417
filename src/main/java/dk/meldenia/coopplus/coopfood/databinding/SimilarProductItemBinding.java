/*
 * Gives typed access to the eight views of the similar-product item layout. Its static helpers
 * inflate that layout through data binding and return the generated binding cast to this type.
 * Nothing in this class assigns the product field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel.ProductItem;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;

/**
 * Base binding for the cf_similar_product_item layout, driven by a ProductItem held in product.
 */
public abstract class SimilarProductItemBinding extends ViewDataBinding {
  protected ProductItem product;

  public final TextView nameView;

  public final OfferLabelView offerLabel;

  public final MoneyTextView priceView;

  public final ImageView imageView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final Button actionButton;

  public final TextView extraView;

  /**
   * The button parameter is stored as actionButton. Only the view references are kept; no view is
   * tagged or changed.
   */
  protected SimilarProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, OfferLabelView offerLabel, MoneyTextView priceView, ImageView imageView,
      ConstraintLayout rootLayout, TextView subtitleView, Button button, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.offerLabel = offerLabel;
    this.priceView = priceView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.actionButton = button;
    this.extraView = extraView;
  }

  /**
   * Delegates using DataBindingUtil's default binding component. With attachToRoot true, the
   * inflated view is added to root, as with LayoutInflater.
   */
  public static SimilarProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimilarProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding generated for cf_similar_product_item is
    // not a SimilarProductItemBinding.
    return (SimilarProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cf_similar_product_item, root, attachToRoot, component);
  }
}
