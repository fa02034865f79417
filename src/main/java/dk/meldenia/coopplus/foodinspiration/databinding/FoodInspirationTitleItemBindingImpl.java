/*
 * Writes an InspirationHeader's heading into the title view. setItem and invalidateAll raise bits
 * in mDirtyFlags and request a rebind, and executeBindings applies them. Unlike the other item
 * bindings, this one attaches no click listener, so bit 0x2 leads to exactly the same work as 0x1.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationHeader;

/**
 * Binds a InspirationHeader to the title above the inspiration list. Dirty bit 0x1 means a new item was set; 0x2 means everything must
 * be rebound.
 */
public class FoodInspirationTitleItemBindingImpl extends FoodInspirationTitleItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout container;
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationTitleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two views are mapped: the container at 0 and the title at 1, which the base class keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FoodInspirationTitleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Schedules the first pass. With no item set by then, the title is set to null.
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots are registered, so this always returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.item (227) is accepted. Other ids return false.
    if (BR.item == variableId) {
      setItem((InspirationHeader) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(InspirationHeader Item) {
    // The item is stored before the flag is set, so the scheduled pass reads it.
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags under the lock means a setItem made during this pass gets
      // its own pass.
      mDirtyFlags = 0;
    }
    String titleViewValue = null;
    InspirationHeader item = mItem;

    // Either a new item (0x1) or a full rebind (0x2) passes this check. For example, flags 0x2
    // after invalidateAll still read the heading, and a null item leaves the value null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        titleViewValue = item.getHeading();
      }
    }
    // Same mask as the check above, so the title is set whenever the heading was read, including
    // to null.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, titleViewValue);
    }
  }
}
