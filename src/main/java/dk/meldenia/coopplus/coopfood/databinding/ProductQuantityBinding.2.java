package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;

/**
 * Base binding for the quantity row. The product field stays null until the implementation's
 * setProductDetails assigns it.
 */
public abstract class ProductQuantityBinding extends ViewDataBinding {
  @NonNull
  public final ProductQuantityView quantityView;

  @NonNull
  public final ImageView productImage;

  protected ProductDetailsViewModel product;

  protected ProductQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ProductQuantityView quantityView, ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityView = quantityView;
    this.productImage = productImage;
  }
}
