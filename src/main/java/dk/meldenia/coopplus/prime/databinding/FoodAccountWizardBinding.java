/*
 * Binds a FoodAccountWizardPresenter to a wizard screen made of a toolbar, four step views and a
 * loading view. setWizard registers the presenter as an observed field, and each property change
 * it reports sets one dirty bit in onFieldChange. executeBindings calls the presenter's
 * create...Step() method only for steps whose bit is set, hands the result to the matching step
 * view, and sets the loading view's visibility from isInProgress. The toolbar close action reaches
 * onPositionClick, which calls the presenter's onClose.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter;

public class FoodAccountWizardBinding extends dk.meldenia.coopplus.prime.databinding.WizardBaseBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView bubbleLoadView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 presenter replaced or _all, 0x2 pinCodeStep, 0x4 cardDetailsStep, 0x8
     * contactDetailsStep, 0x10 nemIdStep, 0x20 inProgress, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FoodAccountWizardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers seven views: root at index 0, toolbar at 1, step views at 2 to 5 and
        // the loading view at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FoodAccountWizardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the single local field holds the observed presenter. The toolbar and the four
        // step views become fields of the base class.
        super(bindingComponent, root, 1
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
                , (dk.meldenia.coopplus.core.ui.WizardStepView) bindings[5]
                , (dk.meldenia.coopplus.core.ui.WizardStepView) bindings[2]
                , (dk.meldenia.coopplus.core.ui.WizardStepView) bindings[4]
                , (dk.meldenia.coopplus.core.ui.WizardStepView) bindings[3]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bubbleLoadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[6];
        this.bubbleLoadView.setTag(null);
        this.toolbar.setTag(null);
        this.firstStep.setTag(null);
        this.secondStep.setTag(null);
        this.thirdStep.setTag(null);
        this.fourthStep.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass, driven by 0x40, can attach it to the
        // toolbar.
        clickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // rebind after listeners
        invalidateAll();
    }

    public void setWizard(@Nullable FoodAccountWizardPresenter wizard) {
        // Registers the presenter in slot 0 so its property notifications arrive in onFieldChange.
        // Any previous presenter stops being observed.
        updateRegistration(0, wizard);
        this.wizardState = wizard;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((FoodAccountWizardPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(FoodAccountWizardPresenter wizard, int fieldId) {
        // BR._all is handled like a new presenter: bit 0x1 is in every read mask, so every step
        // and the loading view refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pinCodeStep) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cardDetailsStep) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.contactDetailsStep) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.nemIdStep) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unrecognised property id is reported as not handled, so it causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter wizardState = this.wizardState;
        dk.meldenia.coopplus.core.ui.WizardStepData wizardCreatePaymentCardDetailsStep = null;

        boolean wizardIsInProgress = false;

        dk.meldenia.coopplus.core.ui.WizardStepData wizardCreateNemIdStep = null;
        dk.meldenia.coopplus.core.ui.WizardStepData wizardCreateContactDetailsStep = null;
        dk.meldenia.coopplus.core.ui.WizardStepData wizardCreatePinCodeStep = null;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one property bit plus 0x1 and 0x40: 0x45 card details, 0x49 contact
            // details, 0x51 nemIdStep, 0x43 PIN code, 0x61 inProgress. With a null presenter the
            // locals stay null or false.
            if (((dirtyFlags & 0x45L) != 0) && (wizardState != null)) {
                // read wizard.createCardDetailsStep()
                wizardCreatePaymentCardDetailsStep = wizardState.createCardDetailsStep();
            }
            if (((dirtyFlags & 0x49L) != 0) && (wizardState != null)) {
                // read wizard.createContactDetailsStep()
                wizardCreateContactDetailsStep = wizardState.createContactDetailsStep();
            }
            if (((dirtyFlags & 0x51L) != 0) && (wizardState != null)) {
                // read wizard.createNemIdStep()
                wizardCreateNemIdStep = wizardState.createNemIdStep();
            }
            if (((dirtyFlags & 0x43L) != 0) && (wizardState != null)) {
                // read wizard.createPinCodeStep()
                wizardCreatePinCodeStep = wizardState.createPinCodeStep();
            }
            if (((dirtyFlags & 0x61L) != 0) && (wizardState != null)) {
                // read wizard.isInProgress()
                wizardIsInProgress = wizardState.isInProgress();
            }
        }
        // Example: an inProgress change sets 0x20. Only 0x61 intersects it, so isInProgress is
        // read and the loading view's visibility is updated, while no step data is recreated.
        if ((dirtyFlags & 0x61L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleLoadView, wizardIsInProgress);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full refresh, because the listener does not depend on the presenter.
            this.toolbar.setOnClose(clickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The pairing is fixed here: firstStep gets createNemIdStep's data, secondStep gets
            // createPinCodeStep's, thirdStep gets createContactDetailsStep's and fourthStep gets
            // createCardDetailsStep's. A change to one step property rebuilds only that view's
            // data.
            this.firstStep.setStepData(wizardCreateNemIdStep);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.secondStep.setStepData(wizardCreatePinCodeStep);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.thirdStep.setStepData(wizardCreateContactDetailsStep);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.fourthStep.setStepData(wizardCreatePaymentCardDetailsStep);
        }
    }

    /**
     * Both arguments are ignored. The presenter is read at click time, and nothing happens if none
     * is set.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // wizard != null
        boolean wizardJavaLangObjectNull = false;
        // wizard
        dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter wizardState = this.wizardState;



        wizardJavaLangObjectNull = (wizardState) != (null);
        if (wizardJavaLangObjectNull) {




            wizardState.onClose();
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The model id is the only variable this binding accepts, and its value is cast to
            // FoodAccountWizardPresenter.
            setWizard((FoodAccountWizardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 marks everything for the next pass, since 0x40 is in every mask.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
