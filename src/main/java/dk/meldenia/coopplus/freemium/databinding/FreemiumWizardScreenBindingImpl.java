/*
 * Binds the wizard screen's views to a FreemiumWizardViewModel, using a bitmask of dirty flags.
 * setViewModel and the property-change callbacks routed through onFieldChange set bits and request
 * a rebind. executeBindings later takes and clears the mask under the lock, reads only the
 * properties whose bits are set, and pushes them into the step views, toolbar and load view. A
 * click on the action view goes through IndexedClickListener back to onItemClick, which calls
 * finishWizard.
 */
package dk.meldenia.coopplus.freemium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.WizardStepView;
import dk.meldenia.coopplus.core.ui.WizardStepData;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.freemium.FreemiumIds;
import dk.meldenia.coopplus.freemium.R;
import dk.meldenia.coopplus.freemium.listeners.IndexedClickListener;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FreemiumWizardScreenBindingImpl extends FreemiumWizardScreenBindingBase implements IndexedClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Views with IDs but no binding expressions: logo and title get array slots 8 and 9, after
      // the tagged views in slots 0 to 7.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.logo, 8);
      sViewsWithIds.put(R.id.title, 9);
  }
  /**
   * Created once in the constructor with index 1, and attached to the action view when flag 0x40
   * is processed.
   */
  private final View.OnClickListener closeListener;
  private final BubbleLoadView loadView;

  public FreemiumWizardScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 10-slot array with the layout's views, which the private constructor
      // casts into the base-class fields.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FreemiumWizardScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
          , (TextView) bindings[6]
          , (ImageView) bindings[8]
          , (ConstraintLayout) bindings[0]
          , (TextView) bindings[9]
          , (ToolbarView) bindings[1]
          , (WizardStepView) bindings[5]
          , (WizardStepView) bindings[2]
          , (WizardStepView) bindings[4]
          , (WizardStepView) bindings[3]
          );
      // Once the views are mapped, their binding tags are cleared, and setRootTag links the root
      // view to this binding.
      this.actionView.setTag(null);
      this.loadView = (BubbleLoadView) bindings[7];
      this.loadView.setTag(null);
      this.rootLayout.setTag(null);
      this.toolbar.setTag(null);
      this.stepOne.setTag(null);
      this.stepTwo.setTag(null);
      this.stepThree.setTag(null);
      this.stepFour.setTag(null);
      setRootTag(root);
      this.closeListener = new IndexedClickListener(this, 1);
      // Sets flag 0x40, so the first executeBindings attaches the click listener and, because
      // every read mask includes that bit, reads all view model properties.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so flags that other threads set during
    // binding stay for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the view model is null: progress stays false, and the step data
    // and close action stay null.
    boolean viewModelIsInProgress = false;
    WizardStepData viewModelPinCardStep = null;
    Function0<Unit> viewModelPopBackStackAction = null;
    FreemiumWizardViewModel viewModel = this.viewModel;
    WizardStepData viewModelProfileStep = null;
    WizardStepData viewModelMembershipStep = null;
    WizardStepData viewModelPaymentInfoStep = null;

    // 0x7f covers all seven flags. Each mask below is the property's own bit plus 0x1 (view model
    // replaced) and 0x40 (invalidate all); for example, 0x43 = 0x40 | 0x2 | 0x1 re-reads the
    // profile step.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x43L) != 0) {
              // read viewModel.profileStep
              viewModelProfileStep = (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) ? viewModel.createProfileStep() : null;
        }
        if ((dirtyFlags & 0x51L) != 0) {
              // read viewModel.paymentInfoStep
              viewModelPaymentInfoStep = (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) ? viewModel.createPaymentInfoStep() : null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
              // read viewModel.membershipStep
              viewModelMembershipStep = (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) ? viewModel.createMembershipStep() : null;
        }
        if ((dirtyFlags & 0x45L) != 0) {
              // read viewModel.pinCardStep
              viewModelPinCardStep = (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) ? viewModel.createPinCardStep() : null;
        }
        if ((dirtyFlags & 0x41L) != 0) {
              // read viewModel.popBackStackAction
              viewModelPopBackStackAction = (((dirtyFlags & 0x41L) != 0) && (viewModel != null)) ? viewModel.getPopBackStackAction() : null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
              // read viewModel.inProgress
              viewModelIsInProgress = (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) ? viewModel.isInProgress() : false;
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {

        this.actionView.setOnClickListener(this.closeListener);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        ViewUtils.setVisible(this.loadView, viewModelIsInProgress);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.toolbar.setOnCloseAction(viewModelPopBackStackAction);
    }
    // The step views are filled with payment info into stepOne, profile into stepTwo, membership
    // into stepThree and pin card into stepFour.
    if ((dirtyFlags & 0x51L) != 0) {

        this.stepOne.setStepData(viewModelPaymentInfoStep);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        this.stepTwo.setStepData(viewModelProfileStep);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        this.stepThree.setStepData(viewModelMembershipStep);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        this.stepFour.setStepData(viewModelPinCardStep);
    }
  }
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // The view model is read into a local so that the null check and the call see the same
    // instance; the click position is not used.
    FreemiumWizardViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.finishWizard();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
          // Assignment rather than OR replaces any pending bits with 0x40, which on its own makes
          // executeBindings read every property, because every mask includes it.
          mDirtyFlags = 0x40L;
      }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the view model registered in setViewModel, is observed; other IDs
      // report no change.
      switch (localFieldId) {
        case 0 :
            return onChangeViewModel((FreemiumWizardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FreemiumWizardViewModel ViewModel, int fieldId) {
      // Each property ID sets its own bit, while _all sets 0x1, which is in every read mask, so
      // all properties are re-read. Unknown IDs return false and mark nothing.
      if (fieldId == FreemiumIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == FreemiumIds.profileStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == FreemiumIds.pinCardStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == FreemiumIds.membershipStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == FreemiumIds.paymentInfoStep) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == FreemiumIds.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
  }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel variable ID; any other ID leaves the binding
        // untouched.
        if (FreemiumIds.viewModel == variableId) {
            setViewModel((FreemiumWizardViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
          return variableSet;
    }

    public void setViewModel(FreemiumWizardViewModel ViewModel) {
        // Moves the property-change observer to the new view model as local field 0 before the
        // field is replaced, then marks flag 0x1 and schedules a rebind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.freemium.FreemiumIds.viewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.profileStep
        flag 2 (0x4L): viewModel.pinCardStep
        flag 3 (0x8L): viewModel.membershipStep
        flag 4 (0x10L): viewModel.paymentInfoStep
        flag 5 (0x20L): viewModel.inProgress
        flag 6 (0x40L): null
    flag mapping end*/
}
