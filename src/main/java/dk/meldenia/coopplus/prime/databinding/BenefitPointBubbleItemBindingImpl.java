/*
 * Binds the bubble item's root image view, the only bound view, so that its selected state mirrors
 * StepItem.isSelected(). Setting the view model or calling invalidateAll marks a dirty bit and
 * requests a rebind. executeBindings then reads and clears the bits under the lock and updates the
 * view once.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel.StepItem;

public class BenefitPointBubbleItemBindingImpl extends BenefitPointBubbleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final AppCompatImageView mboundView0;

  /**
   * Dirty bits are 1 for a new view model and 2 for a full invalidation. The field starts at -1,
   * so the binding counts as pending until the constructor's invalidateAll sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public BenefitPointBubbleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BenefitPointBubbleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (AppCompatImageView) bindings[0];
    // The tag is reset to null after mapBindings has located the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so a field change never
    // triggers a rebind here.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (dk.meldenia.coopplus.prime.BR.viewModel == variableId) {
        setViewModel((StepItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(StepItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.prime.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelSelected = false;
    StepItem viewModel = this.viewModel;

    // Mask 3 catches either a new view model (bit 1) or invalidateAll (bit 2). With a null view
    // model, viewModelSelected stays false and the image is unselected.
    if ((dirtyFlags & 3) != 0) {
      if (viewModel != null) {
        // read viewModel.selected
        viewModelSelected = viewModel.isSelected();
      }
    }
    if ((dirtyFlags & 3) != 0) {

      this.mboundView0.setSelected(viewModelSelected);
    }
  }
}
