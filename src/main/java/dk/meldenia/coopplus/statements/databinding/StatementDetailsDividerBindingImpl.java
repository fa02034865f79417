/*
 * Binds a divider row: the root DividerView is made invisible according to DividerItem.isEnabled.
 * setModel stores the model, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears the flags under the object lock and applies the model. Bit 0x2 marks a
 * full invalidation, and both bits lead to the same single update.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.statements.StatementsBR;
import dk.meldenia.coopplus.statements.details.DividerItem;

public class StatementDetailsDividerBindingImpl extends StatementDetailsDividerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final DividerView mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 2.
   */
  private long mDirtyFlags = -1L;

  public StatementDetailsDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 means the bindings array holds only the root view at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private StatementDetailsDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (DividerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first binding pass applies the null model, so setInvisible receives false until a model
    // is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. A pending 0x1 is dropped, but the 0x3 mask in executeBindings
        // still covers the whole update.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (StatementsBR.model == variableId) {
            setModel((DividerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable DividerItem Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(StatementsBR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0 and no observable is registered, so no field change can require a
    // rebind.
    return false ;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setModel that runs during this pass sets fresh
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DividerItem model = mModel;
    boolean modelIsEnabled = false;

    // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is read. A
    // null model leaves modelIsEnabled false.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelIsEnabled = model.isEnabled();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setInvisible(this.mboundView0, modelIsEnabled);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): null
//  end flag mapping
