/*
 * Binds the item-selection layout to a ShoppingListItemsSelectionViewModel: rows in a RecyclerView
 * and a save Button inside a root LinearLayout. setViewModel and invalidateAll only raise dirty
 * bits and request a rebind. executeBindings then takes and clears those bits under the instance
 * lock and runs just the steps they mark. A full invalidation attaches the click listener, a
 * layout manager and a new adapter, and either bit copies a non-null view model's items into that
 * adapter.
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
 * Shows the selection rows in a ShoppingListAdapter and saves the checked ones through the view model.
 */
public class ShoppingListItemsSelectionBindingImpl extends ShoppingListItemsSelectionScreenBinding implements ClickListener.ClickHandler {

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
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public ShoppingListItemsSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 3 slots: 0 the root LinearLayout, 1 the RecyclerView, 2 the save Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ShoppingListItemsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.recyclerview.widget.RecyclerView) bindings[1],
        (android.widget.Button) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit at no cost: the items step tests 0x3, so bit 0x2
      // alone also resubmits the items.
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
      setViewModel((dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Only bit 0x1: the items are resubmitted but the adapter and listener stay.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, changes inside the view model never schedule a rebind; rows update
    // only through setViewModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock means a setViewModel during this pass sets bits for the next
      // pass instead of being lost.
      mDirtyFlags = 0;
    }
    dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel viewModel = mViewModel;
    // Comes before the items step, so on a pass with both bits the adapter exists before it is
    // cast.
    if ((dirtyFlags & 0x2L) != 0) {
      this.saveButton.setOnClickListener(mCallback1);
      this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
      this.recyclerView.setAdapter(dk.meldenia.coopplus.shoppinglist.overview.ShoppingListAdapter.Companion.create());
    }
    // Example: a view model set before the first pass leaves 0x3 and both steps run; a later
    // setViewModel leaves 0x1 and only this submit runs. A null view model skips it and the shown
    // rows stay.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      ((dk.meldenia.coopplus.shoppinglist.overview.ShoppingListAdapter) this.recyclerView.getAdapter()).submitList(new java.util.ArrayList<io.brivafen.mvvm.recycler.DiffableItem>(viewModel.getItems()));
    }
  }

  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    dk.meldenia.coopplus.shoppinglist.selection.ShoppingListItemsSelectionViewModel viewModel = mViewModel;
    // Read at click time; with no view model set, the tap does nothing.
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 1: {
        viewModel.saveSelectedItems();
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
