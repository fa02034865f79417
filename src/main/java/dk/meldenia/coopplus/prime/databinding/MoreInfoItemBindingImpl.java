/*
 * Attaches a tap handler to the more-info title that calls onReadMore on the bound ReadMoreItem.
 * No item data is written into the views. executeBindings only attaches the listener on a full
 * rebind, and onPositionClick reads mItem when tapped, so setItem affects only the tap target.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.ReadMoreItem;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class MoreInfoItemBindingImpl extends MoreInfoItemBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two id-only views to array slots 2 and 3, which the other constructor passes to the
   * base class as the title and description views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.more_info_title, 2);
    sViewsWithIds.put(R.id.more_info_description, 3);
  }

  private final LinearLayout root;

  // bit 0: item changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickCallback;

  public MoreInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root layout, 1 the title, and 2 and 3 come from the id map above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MoreInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    // Sets the flags to 2 so the first pass attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is handled; other ids return false. A non-null value of another type
    // fails the cast.
    if (BindingVariables.viewModel == variableId) {
      setItem((ReadMoreItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ReadMoreItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0 only records the change. executeBindings checks bit 1 alone, so an item change
      // triggers a pass that updates no views.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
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
    // True on the first pass and after invalidateAll, when the flags are 2; false after setItem
    // alone, when they are 1.
    if ((dirtyFlags & 0x2L) != 0) {

      this.title.setOnClickListener(clickCallback);
    }
  }
  @Override
  public final void onPositionClick(int callbackArg_Value, android.view.View callbackArg_Value1) {
    // item
    dk.meldenia.coopplus.prime.onboarding.benefits.ReadMoreItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // A tap with no item bound does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {



      item.onReadMore();
    }
  }
}
