/*
 * Binds a SimilarProductsViewModel to the product list screen: a loading view, a no-items text, a
 * RecyclerView of items and a clickable image. Changes to the model's items, loading and
 * showNoItemsText properties arrive in onFieldChange as the separate dirty bits 0x2, 0x4 and 0x8.
 * setProductList sets 0x1 and invalidateAll sets 0x10. executeBindings then reads only the
 * properties whose own bit, or 0x1 or 0x10, is set, and updates the matching views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.products.SimilarProductAdapter;
import dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class ProductListBindingImpl extends ProductListBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final View.OnClickListener imageClickListener;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.screen_toolbar, 5);
    sViewsWithIds.put(R.id.screen_header, 6);
  }

  public ProductListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 is the root layout, 1 the RecyclerView, 2 the image, 3 the loading view, 4
    // the title text, and 5 and 6 are the toolbar container and header found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProductListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable local field: id 0, the view model registered by setProductList.
    super(bindingComponent, root, 1, (BubbleLoadView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (RecyclerView) bindings[1], (TextView) bindings[6], (FrameLayout) bindings[5]);
    this.loadView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    this.imageClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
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

  /**
   * Only these four property ids mark bits; returning false for any other id tells the framework
   * that no rebind is needed.
   */
  private boolean onProductListChanged(SimilarProductsViewModel productList, int fieldId) {
    if (fieldId == FoodCodes.all) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == FoodCodes.items) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == FoodCodes.loading) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == FoodCodes.showNoItemsText) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProductListChanged((SimilarProductsViewModel) object, fieldId);
    }
    return false;
  }

  public void setProductList(@Nullable SimilarProductsViewModel productList) {
    // Local field 0 ties the model's property notifications to onProductListChanged, replacing any
    // earlier registration on that id.
    updateRegistration(0, productList);
    this.viewModel = productList;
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
        setProductList((SimilarProductsViewModel) variable);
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
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // one.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    SimilarProductsViewModel productList = this.viewModel;
    // With no model these defaults stay in place, so false is passed for both visibilities and
    // null is passed for the items.
    boolean productListIsLoading = false;
    boolean productListIsShowNoItemsText = false;
    List productListItemsFoodProductCell = null;
    // 0x15 means set, loading or full; 0x19 means set, no-items or full; 0x13 means set, items or
    // full. Example: an items change sets only 0x2, so only 0x13 matches and only the RecyclerView
    // items are replaced.
    if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if(productList != null) {
                        // read productList.isLoading()
                        productListIsLoading = productList.isLoading();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if(productList != null) {
                        // read productList.isShowNoItemsText()
                        productListIsShowNoItemsText = productList.getShowNoItemsText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if(productList != null) {
                        // read productList.getItems()
                        productListItemsFoodProductCell = productList.getItems();
                    }
            }
    }
    if ((dirtyFlags & 0x15L) != 0) {
        ViewUtils.setVisible(this.loadView, productListIsLoading);
    }
    // 0x10 is only set by invalidateAll(): one-time view setup
    if ((dirtyFlags & 0x10L) != 0) {
        this.imageView.setOnClickListener(this.imageClickListener);
        dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.rootLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        // invalidateAll sets 0x10 every time it is called, so each call also installs a fresh
        // adapter and reconfigures the RecyclerView.
        this.recyclerView.setAdapter(SimilarProductAdapter.create());
        RecyclerViewUtils.configure(this.recyclerView, Boolean.valueOf(true), GridSpacingItemDecoration.create(2, 2), null);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        ViewUtils.setVisible(this.titleView, productListIsShowNoItemsText);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        RecyclerViewUtils.setItems(this.recyclerView, productListItemsFoodProductCell);
    }
  }

  /**
   * The only listener uses id 1, so sourceId is not checked. The model is read at click time, and
   * canNavigateBack is called only when a model is bound.
   */
  @Override
  public final void onItemClick(int sourceId, View _internalCallbackOnItemClickCallback1) {
    SimilarProductsViewModel productList = this.viewModel;
    boolean productListJavaLangObjectNull = false;



    productListJavaLangObjectNull = (productList) != (null);
    if (productListJavaLangObjectNull) {


        productList.canNavigateBack();
    }
  }
}
