/*
 * Binds a voucher-entry dialog to a VoucherViewModel in both directions. Each observed property of
 * the model sets its own dirty bit in onFieldChange, and executeBindings reads only the getters
 * whose bits are set, then updates only the views that depend on them. Text typed in the input
 * field flows back through inputTextChanged to setVoucherCode. The confirm and cancel buttons
 * share onItemClick through ClickListener ids 1 and 2. Every access to mDirtyFlags goes through
 * synchronized(this), and setting a new view model raises bit 0x1, which is part of every mask, so
 * all values are refreshed.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.ui.VoucherViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class ProductInputBinding extends VoucherDialogBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all nine views are found only by their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final BubbleLoadView bubbleView;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // Pushes text typed into the input field back to the view model
    private InverseBindingListener inputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputFieldText = null;
            // voucherViewModel != null
            boolean voucherViewModelJavaLangObjectNull = false;
            VoucherViewModel voucherViewModel = ProductInputBinding.this.voucherViewModel;

            // The current text is read before the null check, so typing with no view model set
            // does nothing further.
            inputFieldText = TextViewBindingAdapter.getTextString(inputField);

            voucherViewModelJavaLangObjectNull = (voucherViewModel) != (null);
            if (voucherViewModelJavaLangObjectNull) {
                // The typed text is written back to the model, which is the reverse direction of
                // the voucher-text binding in executeBindings.
                voucherViewModel.setVoucherCode(inputFieldText);
            }
        }
    };

    public ProductInputBinding(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots (0 to 8); slot 8 is the loading view, which this class keeps
        // itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.bubbleView = (BubbleLoadView) bindings[8];
        this.bubbleView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the case labels in onItemClick: 1 is confirm and 2 is cancel.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Only the full-rebind bit 0x80 is set, which is included in every mask in
        // executeBindings, so the first pass sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setVoucherViewModel(VoucherViewModel VoucherViewModel) {
        // Observer slot 0 routes the model's property changes to onChangeViewModel.
        this.updateRegistration(0, VoucherViewModel);
        this.voucherViewModel = VoucherViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        VoucherViewModel voucherViewModel = this.voucherViewModel;
        boolean voucherViewModelLoading = false;
        boolean voucherViewModelNotLoading = false;
        boolean voucherViewModelConfirmEnabled = false;
        int voucherViewModelActionText = 0;
        boolean voucherViewModelInputHidden = false;
        boolean voucherViewModelInputVisible = false;
        String voucherViewModelVoucherText = null;
        String voucherViewModelErrorMessage = null;
        boolean voucherViewModelErrorMessageVisible = false;

        // 0xff covers all eight defined bits; if none of them is set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x01, so loading is re-read on a full rebind, a change to
            // loading, or a new view model.
            if ((dirtyFlags & 0xc1L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelLoading = voucherViewModel.isLoading();
                }
                // With a null view model, loading stays false, so the cancel button is enabled and
                // the loading view is hidden.
                voucherViewModelNotLoading = !voucherViewModelLoading;
            }
            // 0xa1 is full rebind, the confirm-enabled bit 0x20, or a new view model.
            if ((dirtyFlags & 0xa1L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelConfirmEnabled = voucherViewModel.isApplyEnabled();
                }
            }
            // 0x83 covers the action-text bit 0x2; a null model leaves the resource id at 0.
            if ((dirtyFlags & 0x83L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelActionText = voucherViewModel.getActionLabel();
                }
            }
            // 0x85 covers the input-hidden bit 0x4, and the visible flag is always the inverse of
            // hasVoucher.
            if ((dirtyFlags & 0x85L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelInputHidden = voucherViewModel.hasVoucher();
                }
                voucherViewModelInputVisible = !voucherViewModelInputHidden;
            }
            // 0x91 covers the voucher-text bit 0x10.
            if ((dirtyFlags & 0x91L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelVoucherText = voucherViewModel.getVoucherCode();
                }
            }
            // 0x89 covers the error-message bit 0x8; a null model leaves the message null, so its
            // length counts as 0 and the message view is hidden.
            if ((dirtyFlags & 0x89L) != 0) {
                if ((voucherViewModel) != (null)) {
                    voucherViewModelErrorMessage = voucherViewModel.getErrorText();
                }
                // the message is shown only when it is not empty
                voucherViewModelErrorMessageVisible = (voucherViewModelErrorMessage != null ? voucherViewModelErrorMessage.length() : 0) > 0;
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The same string resource is used for both the confirm button label and the dialog
            // title.
            ViewUtils.setTextResource(this.confirmButton, voucherViewModelActionText);
            ViewUtils.setTextResource(this.titleText, voucherViewModelActionText);
        }
        // Listeners are attached only on a full rebind, because they do not depend on model
        // values.
        if ((dirtyFlags & 0x80L) != 0) {
            this.confirmButton.setOnClickListener(firstClickListener);
            this.cancelButton.setOnClickListener(secondClickListener);
            // Only the inverse listener is passed; the before, during and after text callbacks are
            // left null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputTextChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.confirmButton.setEnabled(voucherViewModelConfirmEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The model's voucher code is pushed into the field, which is the forward direction of
            // the two-way text binding.
            ViewUtils.setTextIfChanged(this.inputField, voucherViewModelVoucherText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The input layout and the error text view take opposite visibility: when hasVoucher
            // is true, the input layout is hidden and the error text view is shown.
            ViewUtils.setVisible(this.inputLayout, voucherViewModelInputVisible);
            ViewUtils.setVisible(this.errorText, voucherViewModelInputHidden);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // While loading, cancel is disabled and the loading view is shown; both depend on the
            // same bit group.
            this.cancelButton.setEnabled(voucherViewModelNotLoading);
            ViewUtils.setVisible(this.bubbleView, voucherViewModelLoading);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The error message goes into messageText, and its visibility is set from the
            // non-empty check computed above.
            TextViewBindingAdapter.setText(this.messageText, voucherViewModelErrorMessage);
            ViewUtils.setVisible(this.messageText, voucherViewModelErrorMessageVisible);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position is the ClickListener id, so 1 applies the voucher and 2 dismisses the
        // dialog; both do nothing when no view model is set.
        switch(position) {
            case 1: {
                // voucherViewModel != null
                boolean voucherViewModelJavaLangObjectNull = false;
                VoucherViewModel voucherViewModel = this.voucherViewModel;

                voucherViewModelJavaLangObjectNull = (voucherViewModel) != (null);
                if (voucherViewModelJavaLangObjectNull) {
                    voucherViewModel.applyVoucher();
                }
                break;
            }
            case 2: {
                // voucherViewModel != null
                boolean voucherViewModelJavaLangObjectNull = false;
                VoucherViewModel voucherViewModel = this.voucherViewModel;

                voucherViewModelJavaLangObjectNull = (voucherViewModel) != (null);
                if (voucherViewModelJavaLangObjectNull) {
                    voucherViewModel.dismissDialog();
                }
                break;
            }
        }
    }

    // dirty flag: 0x1L view model, 0x2L action text, 0x4L input hidden, 0x8L error message,
    // 0x10L voucher text, 0x20L confirm enabled, 0x40L loading, 0x80L full rebind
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
            // This replaces any other pending bits with 0x80, which still triggers every update
            // group because each mask includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VoucherViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(VoucherViewModel ViewModel, int fieldId) {
        // Each known property id sets one bit that matches a mask in executeBindings; errorText
        // and applyEnabled ids come from the library BR class, and the rest come from FoodCodes.
        // An unknown id returns false.
        if (fieldId == FoodCodes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.actionText) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.inputHidden) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.errorText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.voucherText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == androidx.databinding.library.baseAdapters.BR.applyEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == FoodCodes.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (FoodCodes.viewModel == variableId) {
            setVoucherViewModel((VoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
