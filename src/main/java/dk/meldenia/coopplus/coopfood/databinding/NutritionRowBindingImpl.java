/*
 * Concrete binding for a nutrition row that only locates the name and quantity views. The row has
 * no variables or observed fields, so its single dirty bit only records that one rebind pass is
 * pending, and executeBindings clears it.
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

import dk.meldenia.coopplus.coopfood.R;

public class NutritionRowBindingImpl extends NutritionRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * invalidateAll in the constructor sets this to 0x1; any non-zero value makes hasPendingBindings
   * report true.
   */
  private long dirtyFlags = -1L;

  public NutritionRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root ConstraintLayout, and 1 and 2 are the name and quantity views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NutritionRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are registered, which is why onFieldChange never has anything
    // to mark.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The row has no bound expressions; only the pending state is cleared.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.quantity, 2);
  }
}
