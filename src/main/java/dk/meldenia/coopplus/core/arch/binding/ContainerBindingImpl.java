/*
 * Binds a ConstraintLayout root and its included web toolbar layout to a BaseWebViewModel.
 * setViewModel and the view model's property callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and reads only the properties they
 * cover. It applies insets and background color to the root, passes the view model to the include,
 * and runs the include's own pass last. Bit 0x2 means a new view model, 0x4 a colorRes change and
 * 0x8 a full invalidation.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.meldenia.coopplus.core.arch.ActionIds;
import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel;

public class ContainerBindingImpl extends ContainerBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Two bound slots: index 0 is the root, and the include under it goes to slot 1 as a
    // WebToolbarBinding.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"generic_web_view_base_layout"}, new int[] {1}, new int[] {R.layout.generic_web_view_base_layout});
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces that with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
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
        // Assigns rather than ORs: 0x8 lies in both masks tested by executeBindings, so this one
        // bit forces every property to be re-read.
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
    // Observes the view model as local field 1, so its property notifications reach onFieldChange
    // with that id.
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
      // Flags are read and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelApplyInsets = false;
    int viewModelColorRes = 0;
    dk.meldenia.coopplus.core.arch.web.BaseWebViewModel viewModel = this.viewModel;

    // Example: after setViewModel, dirtyFlags is 0x2; both 0x2 & 0xe and 0x2 & 0xa are nonzero, so
    // both properties are read. With a null view model, the defaults false and 0 are pushed
    // instead.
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

        // Handing the view model over before executeBindingsOn below lets the include read it in
        // this same pass.
        this.webBinding.setViewModel(viewModel);
        // Only the third flag is driven by the view model; every other insets flag is fixed to
        // false.
        dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.rootLayout, false, false, viewModelApplyInsets, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBackgroundColorFromResource(this.rootLayout, viewModelColorRes);
    }
    // Runs on every pass, even when none of this binding's own bits were set.
    androidx.databinding.ViewDataBinding.executeBindingsOn(webBinding);
  }
}
