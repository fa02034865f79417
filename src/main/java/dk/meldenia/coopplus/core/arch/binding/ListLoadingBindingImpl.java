/*
 * Binding whose layout has one view, the BubbleLoadView root; it has no variables and observes
 * nothing, so each pass only clears the dirty bits.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;

public class ListLoadingBindingImpl extends ListLoadingBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One view is mapped but no observable fields exist, so the local field count is 0.
    super(bindingComponent, root, 0
        , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[0]
        );
    this.loadingView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag used; it marks the pass that follows invalidation.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass just clears the flags, after which hasPendingBindings reports
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
