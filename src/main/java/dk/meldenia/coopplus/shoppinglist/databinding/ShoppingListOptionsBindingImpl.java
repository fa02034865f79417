/*
 * Binds the options overlay layout to a ShoppingListOptionsViewModel; the only bound view is the
 * mark-all button inside a root FrameLayout. setViewModel and invalidateAll raise dirty bits and
 * request a rebind, and executeBindings takes and clears them under the instance lock. Only the
 * full-invalidation bit 0x2 leads to work, attaching the click listener. A tap reaches
 * handleClick, which calls markAllAsBought on the view model set at that moment.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.BR;

import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;

/**
 * Binds the options overlay; the button marks every item as bought through the view model.
 */
public class ShoppingListOptionsBindingImpl extends ShoppingListOptionsScreenBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public ShoppingListOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 2 slots: 0 the root FrameLayout, 1 the mark-all Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShoppingListOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.markAllButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, the one bit executeBindings acts on, so the first pass
      // attaches the listener.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 requests a rebind, but no binding step tests it; the view model matters only when
      // a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so the view model's own changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
      this.markAllButton.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    dk.meldenia.coopplus.shoppinglist.options.ShoppingListOptionsViewModel viewModel = mViewModel;
    // Looked up at click time, so a tap made before setViewModel is dropped.
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 1: {
        viewModel.markAllAsBought();
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
