/*
 * Shows or hides a loading view according to a BasePaymentFlowViewModel's isInProgress.
 * setViewModel stores the model and listens to it, onFieldChange turns its notifications into
 * dirty bits, and executeBindings reads isInProgress and passes the result to ViewUtils.setVisible
 * for the load view. Three bits are in use: 0x1 for a new or wholly changed model, 0x2 for
 * property 210 and 0x4 from invalidateAll, and each of them leads to the same single update.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel;

public class BubbleLoadBinding extends PaymentViewModelBaseBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  // each bit marks a part of the layout that has to be bound again
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // fragment_container gets slot 2 so that mapBindings can hand it to the base constructor; slot
    // 0 is the root and slot 1 the load view, giving the 3 slots passed below.
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.fragment_container, 2);
  }

  @NonNull
  private final android.widget.FrameLayout fragmentContainer;

  @NonNull
  private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;

  public BubbleLoadBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BubbleLoadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observable slot, which setViewModel uses for the view model.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        );
    this.fragmentContainer = (android.widget.FrameLayout) bindings[0];
    this.fragmentContainer.setTag(null);
    this.loadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[1];
    this.loadView.setTag(null);
    setRootTag(root);
    // invalidate rebind all
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for BR.viewModel; any other id leaves the binding unchanged and reports
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((BasePaymentFlowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModel(BasePaymentFlowViewModel ViewModel, int fieldId) {
    // Field id 0 means the whole view model changed, and 210 is a single property. Both bits fall
    // inside mask 0x7, so either one re-reads isInProgress.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 210: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // raises a fresh bit and another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BasePaymentFlowViewModel viewModel = mViewModel;
    boolean viewModelIsLoading = false;
    // With no view model the flag stays false, so once the model is cleared the load view is given
    // false.
    if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
      viewModelIsLoading = viewModel.isInProgress();
    }
    if ((dirtyFlags & 0x7L) != 0) {
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, viewModelIsLoading);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x7 mask, so the next pass always re-reads isInProgress.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((BasePaymentFlowViewModel) object, fieldId);
    }
    return false;
  }

  public void setViewModel(@Nullable BasePaymentFlowViewModel ViewModel) {
    // Slot 0 starts listening on the new model and drops the old one; bit 0x1 then makes the next
    // pass re-read isInProgress.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
