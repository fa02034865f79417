/*
 * Binds a ConstraintLayout root with an included web toolbar layout to a BaseWebViewModel. Setting
 * the view model, or a property notification from it, marks bits in mDirtyFlags and asks for a
 * rebind. executeBindings copies and clears the bits, reads just the properties they cover, sets
 * insets and background on the root, and passes the view model to the include before running the
 * include's pass. 0x2 stands for a new view model, 0x4 for colorRes and 0x8 for invalidateAll.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.meldenia.coopplus.core.arch.ActionIds;
import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;

public class ContentBindingImpl extends ContentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root ConstraintLayout; the include placed under it fills slot 1 as a
    // WebToolbarBinding.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"generic_web_view_base_layout"}, new int[] {1}, new int[] {R.layout.generic_web_view_base_layout});
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * All bits start set; invalidateAll in the constructor narrows them to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (dk.meldenia.coopplus.core.arch.binding.WebToolbarBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // A plain assignment is enough because 0x8 matches both masks in executeBindings, so every
        // property is read again.
        mDirtyFlags = 0x8L;
    }
    webBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (webBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (ActionIds.viewModel == variableId) {
      setViewModel((BaseWebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BaseWebViewModel ViewModel) {
    // Registers the view model as local field 1, which routes its property changes to
    // onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ActionIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeWebBinding((dk.meldenia.coopplus.core.arch.binding.WebToolbarBinding) object, fieldId);
        case 1 :
            return onChangeViewModel((dk.meldenia.coopplus.core.arch.web.BaseWebViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWebBinding(dk.meldenia.coopplus.core.arch.binding.WebToolbarBinding WebBinding, int fieldId) {
    if (fieldId == ActionIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(dk.meldenia.coopplus.core.arch.web.BaseWebViewModel ViewModel, int fieldId) {
    if (fieldId == ActionIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == ActionIds.colorRes) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step keeps a change made during the pass for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelApplyInsets = false;
    int viewModelColorRes = 0;
    dk.meldenia.coopplus.core.arch.web.BaseWebViewModel viewModel = this.viewModel;

    // Example: a lone colorRes change gives dirtyFlags 0x4; 0x4 & 0xe is nonzero, so colorRes is
    // read, but 0x4 & 0xa is 0, so applyInsets is skipped. A null view model leaves false and 0 in
    // place.
    if ((dirtyFlags & 0xeL) != 0) {


        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // read viewModel.applyInsets
                viewModelApplyInsets = viewModel.shouldApplyInsets();
            }
        }


        if (viewModel != null) {
            // read viewModel.colorRes
            viewModelColorRes = viewModel.getAccentColorRes();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // The include receives the view model here, before its pass runs at the end of this
        // method.
        this.webBinding.setViewModel(viewModel);
        // Of all these insets flags, only the third comes from the view model; the rest are always
        // false.
        dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.rootLayout, false, false, viewModelApplyInsets, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBackgroundColorFromResource(this.rootLayout, viewModelColorRes);
    }
    // Called unconditionally, so the include's pending changes are flushed on every pass of this
    // binding.
    androidx.databinding.ViewDataBinding.executeBindingsOn(webBinding);
  }
}
