/*
 * Holds the views of a product details screen bound from a ProductDetailsViewModel. These are the
 * image and thumbnail, the name, brand, price, unit and origin texts, an offer label, a favorite
 * icon and a scroll view. Two nested bindings cover the quantity section and the product section.
 * The protected constructor stores the views it receives and registers both nested bindings with
 * this one.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;

public abstract class ProductDetailsBinding3 extends ViewDataBinding {
  public final TextView brandView;

  public final TextView labelView;

  public final View divider;

  public final ImageView favoriteIcon;

  public final ImageView imageView;

  public final TextView nameView;

  public final TextView originView;

  public final ProductQuantityBinding priceSection;

  public final MoneyTextView priceView;

  public final ProductDetailsBinding productSection;

  public final ConstraintLayout root;

  public final ScrollView scrollView;

  public final ImageView thumbnailView;

  public final TextView unitView;

  public final TextView unitLabelView;

  public final OfferLabelView offerLabel;

  /**
   * Bound view model; this class only declares it.
   */
  protected ProductDetailsViewModel productDetails;

  /**
   * Parameters are matched by position, not by name, so callers pass views in exactly this order,
   * which differs from the field order.
   */
  protected ProductDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandView, ImageView imageView, ConstraintLayout root, ScrollView scrollView,
      TextView nameView, ImageView thumbnailView, OfferLabelView offerLabel, MoneyTextView priceView,
      TextView labelView, TextView unitView, ImageView favoriteIcon,
      ProductQuantityBinding priceSection, TextView unitLabelView, TextView originView, View divider,
      ProductDetailsBinding productSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandView = brandView;
    this.imageView = imageView;
    this.root = root;
    this.scrollView = scrollView;
    this.thumbnailView = thumbnailView;
    this.offerLabel = offerLabel;
    this.priceView = priceView;
    this.labelView = labelView;
    this.unitView = unitView;
    this.favoriteIcon = favoriteIcon;
    this.priceSection = priceSection;
    // setContainedBinding makes the nested section a child of this binding, so its rebind requests
    // are routed through this binding.
    setContainedBinding(this.priceSection);
    this.nameView = nameView;
    this.unitLabelView = unitLabelView;
    this.originView = originView;
    this.divider = divider;
    this.productSection = productSection;
    // The product section is registered the same way as the price section above.
    setContainedBinding(this.productSection);
  }
}
