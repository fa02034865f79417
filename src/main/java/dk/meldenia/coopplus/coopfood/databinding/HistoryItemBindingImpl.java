/*
 * Binds an OrderHistoryViewModel.HeaderItem to a header row whose only bound view is titleView.
 * setHistoryItem stores the item in the inherited adapter field, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the item's title resource id and applies it to titleView. Bit
 * 0x2 marks a full rebind; invalidateAll sets it, and the constructor calls invalidateAll.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class HistoryItemBindingImpl extends OrderHistoryHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because every view used here is found through its binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  private  long mDirtyFlags = -1L;
  public HistoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout at 0 and titleView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only FoodCodes.item is handled; other ids return false.
    if (FoodCodes.item == variableId) {
      setHistoryItem((OrderHistoryViewModel.HeaderItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setHistoryItem(@Nullable OrderHistoryViewModel.HeaderItem HistoryItem) {
    this.adapter = HistoryItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(FoodCodes.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one locked step, so a change made during binding stays marked
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int adapterTitleResId = 0;
    OrderHistoryViewModel.HeaderItem adapter = this.adapter;

    // Runs for an item change (0x1) or a full rebind (0x2). With a null item the resource id stays
    // 0, and that 0 is what ViewUtils.setTextResource receives.
    if ((dirtyFlags & 0x3L) != 0) {
            // read adapter.titleResId
            adapterTitleResId = ((adapter != null) ? adapter.getTitleResId() : 0);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewUtils.setTextResource(this.titleView, adapterTitleResId);
    }
  }
}
