package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;

/**
 * Base binding for a quantity layout driven by a ProductDetailsViewModel held in mProduct.
 *
 * Base binding for the quantity row. The product field stays null until the implementation's
 * setProductDetails assigns it.
 */
public abstract class ProductQuantityBinding extends ViewDataBinding {
  protected ProductDetailsViewModel mProduct;

  public final Button minusButton;

  public final ProductQuantityView quantityView;

  public final ImageView productImage;

  protected ProductQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ProductQuantityView quantityView, ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's button parameter is exposed under the name minusButton.
    this.minusButton = button;
    this.quantityView = quantityView;
    this.productImage = productImage;
  }

  public abstract void setProduct(ProductDetailsViewModel product);


  protected ProductDetailsViewModel product;
}
