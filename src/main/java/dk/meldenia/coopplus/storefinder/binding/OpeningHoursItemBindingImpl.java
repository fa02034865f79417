/*
 * Shows one OpeningHoursItem in a row: the item's formatted start goes into the day view and its
 * formatTime result into the time view. The item is not observed, so the texts change only when
 * setViewModel runs again or the binding is invalidated; bit 0x1 marks a new item and 0x2 a full
 * invalidation. The row's root is a ConstraintLayoutImageTarget that is held only to clear its
 * tag.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.BR;
import dk.meldenia.coopplus.storefinder.detail.OpeningHoursItem;

public class OpeningHoursItemBindingImpl extends OpeningHoursItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget mboundView0;

  public OpeningHoursItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root, 1 day text, 2 time text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OpeningHoursItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.openingHoursDay.setTag(null);
    this.openingHoursTime.setTag(null);
    this.mboundView0 = (dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock the setters use, so a bit set during this pass waits for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFormattedStart = null;
    dk.meldenia.coopplus.storefinder.detail.OpeningHoursItem item = mItem;
    java.lang.String itemFormatTime = null;

    // Both getters run only with a bound item; with none, both texts are set to null.
    if (((dirtyFlags & 0x3L) != 0) && (item != null)) {
      itemFormatTime = item.formatTime();
      itemFormattedStart = item.getFormattedStart();
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingHoursDay, itemFormattedStart);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openingHoursTime, itemFormatTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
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
      // 0x2 lies inside the 0x3 mask, so the first pass fills both texts.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The item arrives under the viewModel id even though the field is mItem; any other id returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((OpeningHoursItem) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OpeningHoursItem ViewModel) {
    this.mItem = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Raises a change for BR.viewModel, the same id setVariable accepts.
    notifyPropertyChanged(dk.meldenia.coopplus.storefinder.BR.viewModel);
    super.requestRebind();
  }
}
