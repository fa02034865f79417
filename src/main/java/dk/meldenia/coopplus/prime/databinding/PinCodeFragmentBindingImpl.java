/*
 * Binds a PrimePinCodeViewModel to the pin code screen in both directions. View model values go to
 * the titles, loading bubble, pin entry and toolbar actions, while pin edits in PinCodeView flow
 * back through an InverseBindingListener. The view model is observed as local field 0, so its
 * property notifications reach onFieldChange, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads only the properties those bits
 * need, then applies them.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinCodeFragmentBindingImpl extends PinCodeFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  /**
   * A single submit wrapper is created on the first bind that has a view model, and later binds
   * retarget it instead of rebuilding it.
   */
  private PinCodeSubmitAction mViewModelSubmit;

  // Writes pin code edits made in the view back to the view model.
  private InverseBindingListener pinCodeViewPinCodeAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs when PinCodeView reports a pin change. If no view model is bound, the new value is
      // dropped.
      String pinCode = PinCodeView.getPinCodeValue(PinCodeFragmentBindingImpl.this.pinCodeView);
      PrimePinCodeViewModel viewModel = PinCodeFragmentBindingImpl.this.viewModel;
      if (viewModel != null) {
        viewModel.setPinCode(pinCode);
      }
    }
  };

  /**
   * The value -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
   * with 8.
   */
  private long mDirtyFlags = -1L;

  public PinCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PinCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the view model. bindings[1..3] hold
    // the toolbar, the pin view and the loading bubble, in that order.
    super(bindingComponent, root, 1, (BubbleLoadView) bindings[3], (PinCodeView) bindings[2], (ToolbarView) bindings[1]
      );
    this.bubbleLoadView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pinCodeView.setTag(null);
    this.toolbarView.setTag(null);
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
      // Sets only the initial-bind bit 8, which every mask in executeBindings includes, so the
      // next pass rebinds everything.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return viewModelFlags((PrimePinCodeViewModel) object, fieldId);
      default: return false;
    }
  }

  // Dirty bits: 1 = view model, 2 = pin code, 4 = progress, 8 = initial bind.
  private boolean viewModelFlags(PrimePinCodeViewModel viewModel, int fieldId) {
    // BR._all means any property may have changed, so it is treated like a new view model (bit 1).
    // That reaches every mask except the initial-only one.
    if (fieldId == dk.meldenia.coopplus.prime.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.prime.BR.pinCode) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.prime.BR.inProgress) {
      synchronized(this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (dk.meldenia.coopplus.prime.BR.viewModel == variableId) {
        setViewModel((PrimePinCodeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(PrimePinCodeViewModel viewModel) {
    // Observation is switched from the previous view model to this one before the field is
    // replaced, so later notifications come from the new object.
    updateRegistration(0, viewModel);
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
    PinCodeSubmitAction viewModelSubmit = null;
    boolean viewModelInProgress = false;
    String viewModelPinCode = null;
    Function0<Unit> viewModelCloseAction = null;
    Function0<Unit> viewModelNavigateToPinAction = null;
    PrimePinCodeViewModel viewModel = this.viewModel;

    // Example: a pinCode notification sets bit 2. Only masks 15 and 11 match, so just the pin text
    // is read and pushed to the view, and the actions, progress and titles are left alone.
    if ((dirtyFlags & 15) != 0) {


      if ((dirtyFlags & 9) != 0) {
        if (viewModel != null) {
          // read viewModel.submit
          if (mViewModelSubmit == null) {
            mViewModelSubmit = new PinCodeSubmitAction();
          }
          viewModelSubmit = mViewModelSubmit.setValue(viewModel);
        }
      }
      if ((dirtyFlags & 13) != 0) {
        if (viewModel != null) {
          // read viewModel.inProgress
          viewModelInProgress = viewModel.isInProgress();
        }
      }
      if ((dirtyFlags & 11) != 0) {
        if (viewModel != null) {
          // read viewModel.pinCode
          viewModelPinCode = viewModel.getPinCode();
        }
      }
      if ((dirtyFlags & 9) != 0) {
        if (viewModel != null) {
          // read viewModel.closeAction
          viewModelCloseAction = viewModel.getCloseAction();
          // read viewModel.navigateToPinAction
          viewModelNavigateToPinAction = viewModel.getNavigateToPinAction();
        }
      }
    }
    if ((dirtyFlags & 9) != 0) {

      this.pinCodeView.setOnPinCodeInserted(viewModelSubmit);
      this.toolbarView.setOnBackAction(viewModelCloseAction);
      this.toolbarView.setOnCloseAction(viewModelNavigateToPinAction);
    }
    // Only invalidateAll sets bit 8. The titles are read from resources and the pin change
    // listener is attached on the first pass and after full invalidations, not on each view model
    // change.
    if ((dirtyFlags & 8) != 0) {

      this.pinCodeView.setSubTitle(this.pinCodeView.getResources().getString(R.string.prime_pincode_subtitle));
      this.pinCodeView.setTitle(this.pinCodeView.getResources().getString(R.string.prime_pincode_title));
      PinCodeView.bindPinCodeChanged(this.pinCodeView, pinCodeViewPinCodeAttrChanged);
    }
    if ((dirtyFlags & 13) != 0) {

      // Mask 13 covers a new view model, an inProgress change or the initial pass. With a null
      // view model, false is passed.
      ViewUtils.setVisible(this.bubbleLoadView, viewModelInProgress);
    }
    if ((dirtyFlags & 11) != 0) {

      PinCodeView.setPinCodeValue(this.pinCodeView, viewModelPinCode);
    }
  }

  /**
   * Function0 adapter handed to PinCodeView as the insert callback. Because it holds the view
   * model, the same callback object can stay in place across rebinds.
   */
  public static class PinCodeSubmitAction implements Function0<Unit> {
    private PrimePinCodeViewModel value;

    public PinCodeSubmitAction setValue(PrimePinCodeViewModel value) {
      this.value = value;
      // Returns null for a null view model, so a wrapper that has nothing to call is never handed
      // out.
      return value == null ? null : this;
    }

    @Override
    public Unit invoke() {
      value.submitPin();
      return null;
    }
  }
}
