/*
 * Binds a title/value row to a TextItem: the title TextView gets the model's string resource id
 * and the value TextView gets its CharSequence. setModel records bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock and,
 * for either bit, pushes both texts at once.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.statements.StatementsBR;
import dk.meldenia.coopplus.statements.details.TextItem;

public class StatementDetailsItemBindingImpl extends StatementDetailsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public StatementDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three bound views: index 0 is the root LinearLayout, 1 the title and 2 the value, matching
    // the casts in the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StatementDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]
      );
    // Tags are cleared on each bound view once it is captured, and the root is then tagged with
    // this binding by setRootTag.
    this.titleView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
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
        // Assigning 2 replaces any pending 0x1; the 0x3 mask still refreshes both texts.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the model variable is accepted; other ids return false.
    if (StatementsBR.model == variableId) {
            setModel((TextItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable TextItem Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(StatementsBR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside a TextItem appear only after setModel
    // or invalidateAll.
    return false ;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TextItem model = mModel;
    int modelTitleResId = 0;
    java.lang.CharSequence modelValue = null;

    // Example: after setModel the flags are 0x1, so both getters are read. With a null model, the
    // resource id stays 0 and the value stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelTitleResId = model.getTitleResId();
        modelValue = model.getValue();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Uses the resource id overload of setText; the value goes through TextViewBindingAdapter,
      // which skips the call when the text is unchanged.
      this.titleView.setText(modelTitleResId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelValue);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): null
//  end flag mapping
