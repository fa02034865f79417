/*
 * Binds the Prime intro screen to a PrimeOnboardingViewModel. The toolbar's close action comes
 * from the presenter, and taps on the primary button call onContinueClicked. setPresenter
 * registers the presenter as an observable in local slot 0, so a change notification with the _all
 * field id marks bit 0 dirty again. executeBindings takes and clears the flags under the lock,
 * asks the presenter for a fresh close action whenever either bit is set, and attaches the button
 * listener only on a full rebind.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class PrimeIntroBindingImpl extends PrimeIntroBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the four id-only views to slots 3 to 6, which the other constructor passes in as the
    // background image, benefits image, body and header.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.prime_intro_bg_image, 3);
    sViewsWithIds.put(R.id.prime_intro_benefits, 4);
    sViewsWithIds.put(R.id.prime_intro_header, 5);
    sViewsWithIds.put(R.id.prime_intro_body, 6);
  }
  // views
  private final ConstraintLayout root;
  // variables
  // bit 0: presenter changed, bit 1: full rebind
  private long mDirtyFlags = -1L;

  private final View.OnClickListener clickCallback;

  public PrimeIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root, 1 the toolbar, 2 the primary button, and 3 to 6 come from the id
    // map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PrimeIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observable presenter used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
    this.primaryButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    // Sets the flags to 2 so the first pass attaches the listener and sets the close action.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. A non-null value that is not a PrimeOnboardingViewModel
    // throws ClassCastException.
    if (BindingVariables.viewModel == variableId) {
      setPresenter((PrimeOnboardingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(PrimeOnboardingViewModel Presenter) {
    // Registers the new presenter in slot 0 before storing it, so change events from it reach
    // onFieldChange; passing null leaves slot 0 with nothing registered.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((PrimeOnboardingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(PrimeOnboardingViewModel Presenter, int fieldId) {
    // Only _all marks the presenter dirty. Changes reported under any other field id return false
    // and cause no rebind.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kotlin.jvm.functions.Function0<kotlin.Unit> PresenterCreateCloseAction = null;
    dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel presenter = mPresenter;

    // createCloseAction is called on every pass where either bit is set, so each rebind installs a
    // newly created action. With a null presenter, null is passed to the toolbar.
    if ((dirtyFlags & 0x3L) != 0) {



        if (presenter != null) {
          // read presenter.createCloseAction()
          PresenterCreateCloseAction = presenter.createCloseAction();
        }
    }
    // True only on full rebinds, for example the first pass with flags 2; a presenter change alone
    // gives 1 & 2 = 0.
    if ((dirtyFlags & 0x2L) != 0) {

      this.primaryButton.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.toolbar.setOnCloseAction(PresenterCreateCloseAction);
    }
  }
  @Override
  public final void onPositionClick(int callbackArg_Value, android.view.View callbackArg_Value1) {
    // presenter
    dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;



    // The presenter is read at tap time; with none set, the tap is ignored.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {



      presenter.onContinueClicked();
    }
  }
}
