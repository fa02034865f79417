/*
 * Binds a ChainHeaderItem to a printed-catalogue row by tinting the image with the item's color
 * and loading its logo URI into it. The item is not observed, so only setItem and invalidateAll
 * mark the binding dirty. executeBindings then reads both values and applies them together.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.items.ChainHeaderItem;

public class PrintedCataloguesItemBindingImpl extends PrintedCataloguesItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The offers list is located by its id and placed in slot 2 of the three slots: 0 is the root,
    // 1 the image, 2 the list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.offers_list, 2);
  }

  public PrintedCataloguesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PrintedCataloguesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and 0x1 marks a new item; executeBindings acts on either one.
      mDirtyFlags = 2;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The layout variable id is BR.viewModel, but the value is stored as the item.
    if (BR.viewModel == variableId) {
      setItem((ChainHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ChainHeaderItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.net.Uri itemLogoUrl = null;
    int itemColor = 0;
    ChainHeaderItem item = mItem;

    // With a null item the color stays 0, which as an ARGB int is fully transparent, and a null
    // URI is passed to the loader.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // read item.logoUrl
          itemLogoUrl = item.getLogoUri();
          // read item.color
          itemColor = item.getColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setBackgroundTintList exists only from API 21, so older devices skip the tint but still
      // load the logo.
      if(getBuildSdkInt() >= 21) {
        this.image.setBackgroundTintList(Converters.convertColorToColorStateList(itemColor));
      }
      PicassoImageLoader.loadScaled(this.image, itemLogoUrl, 0F);
    }
  }
}
