/*
 * Concrete binding for the small category item, which paints one TextView from a CategoryHeader.
 * setCategory stores the header, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2.
 * executeBindings swaps the flags out to zero, and if either bit was pending it reads the header's
 * colour int and display name and applies them as background and text.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.CategoryHeader;

public class ShoppingListCategorySmallItemBindingImpl extends ShoppingListCategorySmallItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView countView;
  /**
   * Bit 0x1 marks a new category and 0x2 marks full invalidation. The initial -1 is overwritten by
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ShoppingListCategorySmallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ShoppingListCategorySmallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.countView = (TextView) bindings[0];
    this.countView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pass fills the view even if setCategory
    // is never called.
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
    // Only the BR.item id is accepted. Any other id returns false, and a value that is not a
    // CategoryHeader fails the cast.
    if (BR.item == variableId) {
      setCategory((CategoryHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCategory(@Nullable CategoryHeader Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step keeps a concurrent setCategory from being
    // lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String categoryDisplayName = null;
    int categoryInt_color = 0;
    CategoryHeader category = mCategory;

    // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the colour
    // and name are read and both the background and the text are written.
    if ((dirtyFlags & 0x3L) != 0) {
        if (category != null) {
          categoryInt_color = category.getColorInt();
          categoryDisplayName = category.getDisplayName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.countView, Converters.convertColorToDrawable(categoryInt_color));
      TextViewBindingAdapter.setText(this.countView, categoryDisplayName);
    }
  }
}
