/*
 * Binds the pin-code screen to a ChangePinCodeViewModel in both directions. Title, pin field
 * subtitle, pin code and processing state flow into the views, while edits in the pin view flow
 * back through pinChangeListener into setPinCode. A completed pin reaches onContinueClicked
 * through PinCompleteCallback, and the toolbar's close goes through IndexedClickListener to
 * onCloseRequested. Dirty bits are 1 for a new model or all properties, 2 pin field title, 4
 * title, 8 pin code, 16 processing and 32 full rebind. Each update is guarded by a mask of 1 and
 * 32 plus the bit of the property it reads, if it reads one.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.pincode.PinCodeView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeViewModel;

import kotlin.Unit;

public class PinFragmentBindingImpl extends PinFragmentBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Source id 1 reaches onItemClick, which ignores the id because the close button is the only
     * clicked view.
     */
    private final View.OnClickListener closeClickListener;
    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1;
    /**
     * Created lazily and then reused, so each rebind hands the pin view the same callback object
     * with only its target model swapped.
     */
    private PinCompleteCallback pinCompleteCallback;
    /**
     * Fires when the pin view reports a change. It reads the entered value and writes it into the
     * model that is current at that moment; with no model set, the value is dropped.
     */
    private androidx.databinding.InverseBindingListener pinChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String pinCode = PinCodeView.getPinCodeValue(PinFragmentBindingImpl.this.pinCodeView);
            ChangePinCodeViewModel viewModel = PinFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPinCode(pinCode);
            }
        }
    };
    private final ConstraintLayout rootLayout;

    public PinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps four views, listed by index in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PinFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the toolbar, 2 the pin view and 3 the load view. The 1
        // matches the single observed slot, 0, that onFieldChange dispatches to onViewModelFieldChange.
        super(bindingComponent, root, 1, (BubbleLoadView) bindings[3], (PinCodeView) bindings[2], (ToolbarView) bindings[1]);
        this.bubbleLoadView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pinCodeView.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        this.closeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(ChangePinCodeViewModel viewModel) {
        // Listens to the new model in slot 0 and stops listening to the old one, so only its
        // property changes set dirty bits; null just unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean viewModelIsProcessing;
        String viewModelPinCodeFieldTitle;
        String viewModelTitle;
        PinCompleteCallback viewModelOnPinCompletedKotlinFunction0W;
        String viewModelPinCode;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePinCodeViewModel viewModel = this.viewModel;
        // 63 is the OR of all six bits, so any pending work evaluates the values; otherwise every
        // value stays null or false.
        if ((dirtyFlags2 & 63) != 0) {
            boolean z = false;
            // Requires a model; without one the callback stays null, and the null passed to
            // setOnPinCodeInserted below leaves the pin view with no completion handler. Example:
            // after setViewModel the flags are 1, and 1 & 33 = 1, so the callback is retargeted to
            // the new model.
            if ((dirtyFlags2 & 33) != 0 && viewModel != null) {
                PinCompleteCallback pinCompleteCallback2 = this.pinCompleteCallback;
                if (pinCompleteCallback2 == null) {
                    pinCompleteCallback2 = new PinCompleteCallback();
                    this.pinCompleteCallback = pinCompleteCallback2;
                }
                viewModelOnPinCompletedKotlinFunction0W = pinCompleteCallback2.setValue(viewModel);
            } else {
                viewModelOnPinCompletedKotlinFunction0W = null;
            }
            if ((dirtyFlags2 & 37) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            // Example: a processing change sets only 16. 16 & 63 enters this block, 16 & 49 = 16
            // reads isProcessing, and 16 masked with 33, 35, 37 or 41 gives 0, so only the loading
            // view is updated.
            if ((dirtyFlags2 & 49) != 0) {
                if (viewModel != null) {
                    z = viewModel.isProcessing();
                }
                viewModelIsProcessing = z;
            } else {
                viewModelIsProcessing = false;
            }
            if ((dirtyFlags2 & 35) != 0) {
                if (viewModel != null) {
                    viewModelPinCodeFieldTitle = viewModel.getPinFieldTitle();
                } else {
                    viewModelPinCodeFieldTitle = null;
                }
            } else {
                viewModelPinCodeFieldTitle = null;
            }
            // A pinCode change sets bit 8, and 8 & 41 = 8, so the model's value is pushed into the
            // pin view.
            if ((dirtyFlags2 & 41) != 0) {
                if (viewModel != null) {
                    viewModelPinCode = viewModel.getPinCode();
                } else {
                    viewModelPinCode = null;
                }
            } else {
                viewModelPinCode = null;
            }
        } else {
            viewModelTitle = null;
            viewModelIsProcessing = false;
            viewModelPinCodeFieldTitle = null;
            viewModelPinCode = null;
            viewModelOnPinCompletedKotlinFunction0W = null;
        }
        // Loading view visibility follows isProcessing, and is false when no model is set.
        if ((49 & dirtyFlags2) != 0) {
            ViewUtils.setVisible(this.bubbleLoadView, viewModelIsProcessing);
        }
        if ((33 & dirtyFlags2) != 0) {
            this.pinCodeView.setOnPinCodeInserted(viewModelOnPinCompletedKotlinFunction0W);
        }
        if ((35 & dirtyFlags2) != 0) {
            this.pinCodeView.setSubTitle(viewModelPinCodeFieldTitle);
        }
        if ((dirtyFlags2 & 37) != 0) {
            this.pinCodeView.setTitle(viewModelTitle);
        }
        if ((dirtyFlags2 & 41) != 0) {
            PinCodeView.setPinCodeValue(this.pinCodeView, viewModelPinCode);
        }
        // Bit 32 is set only by invalidateAll. Replacing the view model does not reattach these listeners,
        // which is fine because both read this.viewModel when fired.
        if ((dirtyFlags2 & 32) != 0) {
            PinCodeView.bindPinCodeChanged(this.pinCodeView, this.pinChangeListener);
            this.toolbarView.setOnClose(this.closeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 32 is part of every mask, so a full rebind still re-reads
            // every value and reattaches both listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((ChangePinCodeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelFieldChange(ChangePinCodeViewModel viewModel, int fieldId) {
        // Each property maps to one bit and returns true to request a rebind, while unknown ids
        // return false. The pin field title id is taken from PaymentSettingsBR and the others from
        // BR.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR.pinFieldTitle) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.pinCode) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.processing) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel id; a value of another type fails the cast, and null clears
        // the model.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ChangePinCodeViewModel) variable);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Local copy so the null check and the call see the same model; with no model, close does
        // nothing.
        ChangePinCodeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onCloseRequested();
        }
    }

    /**
     * Function0 adapter that lets the pin view call onContinueClicked on a model without a lambda,
     * and lets one instance be retargeted to a new model on each rebind.
     */
    public static class PinCompleteCallback implements kotlin.jvm.functions.Function0<Unit> {
        private ChangePinCodeViewModel value;

        /**
         * Always stores the argument. It returns null for a null model so the pin view receives no
         * callback, and otherwise returns itself so it can be passed straight to
         * setOnPinCodeInserted.
         */
        public PinCompleteCallback setValue(ChangePinCodeViewModel value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public Unit invoke() {
            // Calls the model stored by the last setValue; setViewModel sets bit 1, so a new model
            // only takes effect at the next executeBindings.
            this.value.onContinueClicked();
            return null;
        }
    }
}
