/*
 * Binds one RecipeBasketItem onto a product row with an image, name, price, offer label, add
 * button and progress bar. setRecipe stores the item under bit 0x1, and invalidateAll sets 0x2.
 * Bit 0x2 attaches the add button callback and, through the 0x3 mask, also refreshes every item
 * view. executeBindings shows either the progress bar or the add button and gives the row a cached
 * RecipeClickListener that calls showProduct. The add button goes through ClickListener to
 * onItemClick, which adds the current item to the basket.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipeBasketItem;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.data.search.Product;
import dk.meldenia.coopplus.coopfood.ui.OfferLabelView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class RecipeProductBinding extends BasketRecipeCommonItemBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider has an id but no binding expression, so it is found by id into slot 7 instead of
    // by tag.
    sViewsWithIds.put(R.id.divider, 7);
  }

  // views
  private final ConstraintLayout mboundView0;

  private final ContentLoadingProgressBar progressBar;

  // click handlers
  private final View.OnClickListener mCallback1;

  // listeners
  private RecipeClickListener cachedClickListener;

  // dirty flag
  private long mDirtyFlags = -1;

  public RecipeProductBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 to 6 are tagged views and 7 is the divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecipeProductBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.TextView) bindings[2], (android.view.View) bindings[7], (dk.meldenia.coopplus.coopfood.ui.OfferLabelView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3]);
    this.addButton.setTag(null);
    this.nameView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar = (ContentLoadingProgressBar) bindings[6];
    this.progressBar.setTag(null);
    this.offerLabel.setTag(null);
    this.imageView.setTag(null);
    this.priceView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
        return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2L is the full-rebind bit; the item bit 0x1 is the only other bit.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (FoodCodes.item == variableId) {
      setRecipe((RecipeBasketItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecipe(RecipeBasketItem recipe) {
    this.recipe = recipe;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final RecipeBasketItem value = recipe;
    // recipeDirty is nonzero after setRecipe (0x1) or a full rebind (0x2).
    long recipeDirty = 3L & dirtyFlags;
    boolean loading = false;
    String imageUrl = null;
    String name = null;
    int placeholderRes;
    RecipeClickListener clickListener;
    Product product;
    boolean progressVisible;
    boolean buttonVisible;
    String price;
    String transitionName;

    if (recipeDirty != 0L) {
      placeholderRes = R.drawable.ic_product_placeholder;
      if (value != null) {
        imageUrl = value.getImageUrl();
        // When this is true the progress bar shows and the add button hides. A null item leaves
        // loading false, so the button shows.
        loading = value.isRecipeDeltaPositive();
        price = value.getPricePerItemText();
        transitionName = value.getItemId();
        // The listener is created once and rebound to each new item, so rebinding the same row
        // reuses one object.
        RecipeClickListener listener = cachedClickListener;
        if (listener == null) {
          listener = new RecipeClickListener();
          cachedClickListener = listener;
        }
        // bind returns null only for a null item; value is non-null here, so this is the cached
        // listener.
        clickListener = listener.bind(value);
        name = value.getDisplayName();
        product = value.getProduct();
      } else {
        // With a null item, name and imageUrl stay null, and the image loader still receives the
        // placeholder resource.
        product = null;
        price = null;
        transitionName = null;
        clickListener = null;
      }
      progressVisible = loading;
      buttonVisible = !loading;
    } else {
      progressVisible = false;
      buttonVisible = false;
      placeholderRes = 0;
      product = null;
      clickListener = null;
      price = null;
      transitionName = null;
    }
    // The add button callback is final, so it is attached only on a full rebind and never
    // reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      // click handlers
      this.addButton.setOnClickListener(mCallback1);
    }
    if (recipeDirty != 0L) {
      ViewUtils.fadeInVisible(this.addButton, buttonVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
      // A null item gives a null listener, which clears the row's click handler.
      this.mboundView0.setOnClickListener(clickListener);
      ViewUtils.fadeInVisible(this.progressBar, progressVisible);
      this.offerLabel.setProduct(product);
      ViewBindings.loadImageWithPlaceholder(this.imageView, imageUrl, imageUrl, placeholderRes, Boolean.TRUE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, price);
      // setTransitionName exists only from API 21, so older builds skip it.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.imageView.setTransitionName(transitionName);
      }
    }
  }

  @Override
  public final void onItemClick(int flag, View clickedView) {
    // The field is read at click time, so the click acts on the item bound now; with no item bound
    // the click does nothing.
    RecipeBasketItem value = recipe;
    if (value != null) {
      value.addToBasket();
    }
  }

  /**
   * Reusable row click handler; bind switches the item it acts on.
   */
  public static class RecipeClickListener implements View.OnClickListener {
    private RecipeBasketItem value;

    public RecipeClickListener bind(RecipeBasketItem value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Assumes a non-null value; bind hands this listener out only for a non-null item.
      value.showProduct(arg0);
    }
  }
}
