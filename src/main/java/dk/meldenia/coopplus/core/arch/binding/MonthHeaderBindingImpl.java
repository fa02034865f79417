/*
 * Fills a month header row from a MonthHeaderItem: slot 1 takes the header text, slot 2 the body,
 * and the body's visibility follows getHasBody. The item is not observed, so changes inside it
 * after binding show only when setViewModel is called again. Bit 0x1 means a new item and 0x2 a
 * full invalidation; either one re-reads all three values.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;

import dk.meldenia.coopplus.core.arch.list.MonthHeaderItem;

public class MonthHeaderBindingImpl extends MonthHeaderBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public MonthHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Three views: index 0 is the LinearLayout root, 1 the title TextView and 2 the subtitle
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MonthHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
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
    if (dk.meldenia.coopplus.core.arch.ActionIds.viewModel == variableId) {
      setViewModel((MonthHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MonthHeaderItem ViewModel) {
    // Unlike the web bindings, there is no updateRegistration here, so no property callbacks reach
    // onFieldChange.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.core.arch.ActionIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock; a setViewModel during the pass sets 0x1 again for the next
      // one.
      mDirtyFlags = 0;
    }
    boolean viewModelSubtitleVisible = false;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelSubtitle = null;
    MonthHeaderItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves title and subtitle null and subtitleVisible false, so both texts are
        // cleared and the subtitle view gets setVisible(false).
        if (viewModel != null) {
            // read viewModel.subtitleVisible
            viewModelSubtitleVisible = viewModel.getHasBody();
            // read viewModel.title
            viewModelTitle = viewModel.getHeaderText();
            // read viewModel.subtitle
            viewModelSubtitle = viewModel.getBody();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitle);
        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView2, viewModelSubtitleVisible);
    }
  }
}
