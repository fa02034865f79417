/*
 * Binds a ProductDetailsViewModel to a quantity row. It animates the row's expansion from
 * canAddToBasket, hands the model's QuantityController to the ProductQuantityView, and makes a
 * click on the product image clear the quantity. The dirty bits are 0x1 for the model being set or
 * fully changed, 0x2 for a canAddToBasket change, 0x4 for a quantityController change, and 0x8 for
 * a full rebind from invalidateAll; executeBindings reads and applies only the parts those bits
 * select.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;
import dk.meldenia.coopplus.coopfood.ui.QuantityController;

public class ProductQuantityBindingImpl extends ProductQuantityBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final View.OnClickListener addButtonListener;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  static {
    // add_button takes slot 3 by id; slots 1 and 2 are the tagged image and quantity views, and
    // slot 0 is the root layout.
    sViewsWithIds.put(R.id.add_button, 3);
  }

  public ProductQuantityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProductQuantityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable local field: id 0, the model registered in setProduct.
    super(bindingComponent, root, 1, (Button) bindings[3], (ProductQuantityView) bindings[2], (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.quantityView.setTag(null);
    this.productImage.setTag(null);
    setRootTag(root);
    this.addButtonListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private boolean onProductDetailsChanged(ProductDetailsViewModel product, int fieldId) {
    if (fieldId == FoodCodes.all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == FoodCodes.canAddToBasket) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == FoodCodes.quantityController) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProductDetailsChanged((ProductDetailsViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable ProductDetailsViewModel productDetails) {
    // Registering as local field 0 routes the model's later property changes to
    // onProductDetailsChanged.
    updateRegistration(0, productDetails);
    this.product = productDetails;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (FoodCodes.viewModel == variableId) {
        setProduct((ProductDetailsViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the bits under the lock keeps any change that arrives during this
        // pass for the next one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ProductDetailsViewModel product = this.product;

    boolean productCanAddToBasket = false;
    QuantityController productGetQuantityController = null;

    // 0xf covers every bit. 0xb (set, canAddToBasket, full) drives the animation, and 0xd (set,
    // quantityController, full) drives the controller. Example: a canAddToBasket change sets 0x2;
    // 0x2 & 0xb is non-zero and 0x2 & 0xd is zero, so only the animation runs.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
                // Without a model the controller stays null and canAddToBasket stays false, and
                // those values are still applied below.
                if(product != null) {
                    // read product.getQuantityController()
                    productGetQuantityController = product.getQuantityController();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                if(product != null) {
                    // read product.canAddToBasket()
                    productCanAddToBasket = product.canAddToBasket();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        ViewBindings.animateQuantityExpand(this.rootLayout, productCanAddToBasket);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.quantityView.setQuantityController(productGetQuantityController);
    }
    // Attached only on a full rebind because the listener never changes; it is set on
    // productImage.
    if ((dirtyFlags & 0x8L) != 0) {
        this.productImage.setOnClickListener(this.addButtonListener);
    }
  }

  /**
   * Only one listener exists (id 1), so sourceId is not checked. The model is read at click time,
   * and clearQuantity is skipped when none is bound.
   */
  @Override
  public final void onItemClick(int sourceId, View _internalCallbackOnItemClickCallback1) {
    ProductDetailsViewModel product = this.product;
    boolean productJavaLangObjectNull = false;



    productJavaLangObjectNull = (product) != (null);
    if (productJavaLangObjectNull) {


        product.clearQuantity();
    }
  }
}
