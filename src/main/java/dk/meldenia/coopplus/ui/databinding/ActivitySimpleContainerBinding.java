/*
 * Binding for a layout that holds only a FrameLayout container and declares no variables, so its
 * bind pass merely clears the dirty flags.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySimpleContainerBinding extends AbstractActivitySimpleContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // Dirty Notifier
  private long dirtyFlags = -1;

  public ActivitySimpleContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one view; it lands at index 0 and is cast to the FrameLayout
    // container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivitySimpleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
    // The container's tag is cleared after mapping, and setRootTag then attaches this binding to
    // the root view.
    this.container.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings returns true until executeBindings resets the
    // flags to 0.
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if((this.dirtyFlags) != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks the binding dirty; 1 is enough because there are no variable bits.
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  // This layout has no variables, so every id is accepted
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and no change is ever
    // handled.
    return false;
  }
}
