/*
 * Concrete binding for the hint layout, with no variables and no bound expressions. It finds the
 * five id-mapped views plus the root ConstraintLayout. Its dirty flag only records whether a pass
 * is pending, and executeBindings clears it without touching any view.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.R;

public class ViewHintBindingImpl extends ViewHintBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 5. Slot 0 is the root layout, which gives the count of 6 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_hint_button, 1);
    sViewsWithIds.put(R.id.hint_title, 2);
    sViewsWithIds.put(R.id.hint_body, 3);
    sViewsWithIds.put(R.id.left_hint_button, 4);
    sViewsWithIds.put(R.id.right_hint_button, 5);
  }
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public ViewHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private ViewHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The argument order follows the ViewHintBinding constructor. bodyText is slot 3 and titleText
    // is slot 2, the reverse of their order here.
    super(bindingComponent, roots[0], 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only resets the flag that hasPendingBindings reports.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is accepted and ignored, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
