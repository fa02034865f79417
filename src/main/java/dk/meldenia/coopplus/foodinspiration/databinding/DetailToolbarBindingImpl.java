/*
 * Binds a FoodInspirationDetailViewModel to a layout made of a container, a RecyclerView and a
 * toolbar. Setting the item, or a change notice from it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bit 0x1 marks a new or wholly changed item, 0x2 its item list, 0x4 its
 * back action, and 0x8 the setup of insets and adapter that invalidateAll requests.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailAdapter;
import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class DetailToolbarBindingImpl extends DetailToolbarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final RelativeLayout container;
  private final RecyclerView recyclerView;
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
   * any rebind runs.
   */
  private long mDirtyFlags = -1L;

  public DetailToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped from the layout: the container at index 0, the recycler view at 1 and
    // the toolbar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DetailToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, slot 0. setItem registers the view model there so that its
    // property changes reach onFieldChange.
    super(bindingComponent, root, 1
        , (ToolbarView) bindings[2]
    );
    this.toolbar.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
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
      // Sets only 0x8. The masks 0xd and 0xb in executeBindings both include that bit, so a full
      // invalidation also rereads the back action and the item list.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the view model registered by setItem. Any other slot reports no change.
        return onChangeItem((FoodInspirationDetailViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than the item id returns false, which tells the caller the variable was not
    // taken.
    if (BR.item == variableId) {
      setItem((FoodInspirationDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(FoodInspirationDetailViewModel Item) {
    // Moves the slot 0 observation to the new item before storing it, so that later notices come
    // only from the current view model.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      // Bit 0x1 lies in both 0xd and 0xb, so a new item refreshes both the toolbar action and the
      // list.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags inside the lock. Bits set while this pass runs are kept for
      // the next rebind and are not wiped by it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Function0 itemOnBackClicked = null;
    List itemItemsPlusColumnList = null;
    // variable with type FoodInspirationDetailViewModel
    FoodInspirationDetailViewModel item = mItem;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd covers 0x1, 0x4 and 0x8: a new item, a back action change or a full invalidation.
      // If the item is null, the action stays null.
      if (((dirtyFlags & 0xdL) != 0) && (item != null)) {
        // read item.onBackClicked
        itemOnBackClicked = item.getBackAction();
      }
      // Mask 0xb covers 0x1, 0x2 and 0x8. For example, flags of 0x4 alone skip this read and leave
      // the list untouched.
      if (((dirtyFlags & 0xbL) != 0) && (item != null)) {
        // read item.itemsPlusColumnList
        itemItemsPlusColumnList = item.getItems();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Receives the item's back action, or null when no item is bound.
      this.toolbar.setOnCloseAction(itemOnBackClicked);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Runs only for bit 0x8, so insets and a new adapter are applied on a full invalidation but
      // not when the item or its properties change.
      dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.container, false, false, true, false, false,
          false, false, false, false, false,
          false, false, false, false, false,
          false, false);
      // This block comes before the list update, so on a full invalidation the new adapter is
      // already in place when the items are handed over.
      this.recyclerView.setAdapter(FoodInspirationDetailAdapter.create());
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Receives null when no item is bound or the item returned no list.
      RecyclerViewUtils.setItems(this.recyclerView, itemItemsPlusColumnList);
    }
  }

  private boolean onChangeItem(FoodInspirationDetailViewModel Item, int fieldId) {
    // The _all id shares bit 0x1 with a new item, so it refreshes both the back action and the
    // list.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.itemsPlusColumnList) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.onBackClicked) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Unknown property ids return false, so no rebind is triggered for them.
    return false;
  }
}
