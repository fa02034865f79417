/*
 * Binds a ProductDetailsViewModel onto a quantity row: a minus button, a quantity view, a product
 * image and a root layout that is animated to expand or collapse. The view model is registered as
 * observable local field 0, so its property notifications arrive in onFieldChange and set one
 * dirty bit per property. executeBindings then re-reads only the getters whose bits are set. Two
 * click listeners are attached on a full rebind, and onItemClick dispatches them by id against the
 * view model bound at click time.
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

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.details.ProductDetailsViewModel;
import dk.meldenia.coopplus.coopfood.ui.ProductQuantityView;
import dk.meldenia.coopplus.coopfood.ui.QuantityController;

public class ProductQuantityBinding2 extends ProductQuantityBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener increaseListener;
    @NonNull
    private final View.OnClickListener addToCartListener;
    /**
     * Bit 0x1 means a new view model or all its properties changed, 0x2 canAddToBasket, 0x4
     * canAdjustQuantity, 0x8 quantityController, and 0x10 a full rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductQuantityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    private ProductQuantityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the view model.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (ProductQuantityView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.minusButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quantityView.setTag(null);
        this.productImage.setTag(null);
        setRootTag(root);
        // listeners
        this.increaseListener = new ClickListener(this, 2);
        this.addToCartListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setProduct((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetailsViewModel product) {
        // Moves the observable registration in slot 0 to the new view model, or clears it for
        // null. Later property changes of the old view model then no longer mark this binding
        // dirty.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onProductFieldChanged((ProductDetailsViewModel) object, fieldId);
    }

    private boolean onProductFieldChanged(ProductDetailsViewModel object, int fieldId) {
        // BR._all means every property may have changed. It therefore sets the same bit as
        // assigning a new view model, which refreshes all three derived values.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.canAddToBasket) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.canAdjustQuantity) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.quantityController) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false, telling the framework no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productCanAdjust = false;
        boolean productCanQuantityAdd = false;

        ProductDetailsViewModel product = this.product;

        QuantityController productQuantityController2 = null;
        // Each inner mask combines its property bit with 0x1 and 0x10. For example, 0x15 is 0x10 |
        // 0x4 | 0x1, so a canAdjustQuantity notification (flags 0x4) re-reads only that getter and
        // only updates the minus button's enabled state.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null view model the values stay false and null, so the minus button is
                // disabled and the quantity view is given a null controller.
                if (product != null) {
                    // read product.quantityController2
                    productQuantityController2 = product.getQuantityController();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (product != null) {
                    // read product.canAdjustQuantity()
                    productCanAdjust = product.getCanAdjustQuantity();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (product != null) {
                    // read product.canAddToBasket()
                    productCanQuantityAdd = product.canAddToBasket();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.minusButton.setEnabled(productCanAdjust);
        }
        // Listeners are attached only on the full rebind the constructor triggers; setting a new
        // view model does not re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.minusButton.setOnClickListener(this.increaseListener);
            this.productImage.setOnClickListener(this.addToCartListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindings.animateQuantityExpand(this.rootLayout, productCanQuantityAdd);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.quantityView.setQuantityController(productQuantityController2);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Source id 1, from the product image, clears the quantity; nothing happens when
                // no view model is bound.
                ProductDetailsViewModel product2 = product;
                if (product2 != null) {
                    product2.clearQuantity();
                }
                break;
            }
            case 2: {
                // Source id 2, from the minus button, asks the current quantity controller to
                // change the quantity by 1. A missing view model or controller makes the click a
                // no-op.
                ProductDetailsViewModel product2 = product;
                if (product2 != null) {
                    QuantityController productQuantityController22 = product2.getQuantityController();
                    if (productQuantityController22 != null) {
                        productQuantityController22.changeQuantity(1);
                    }
                }
                break;
            }
        }
    }
}
