/*
 * Binds the sharing-code screen to a SharingEnableViewModel. The code view gets the model's change
 * listener, the confirm button is enabled from isCodeComplete and runs validateCode on click, the
 * loading bubble follows isInProgress, and the toolbar's close action is the model's cancel
 * action. setViewModel registers the model as observed field 0, so its property events reach
 * onFieldChange, which maps each property id to one bit of mDirtyFlags. executeBindings then reads
 * only the getters whose bits are set and pushes those values to their views. Bit 0x10 means a
 * full rebind and is part of every mask.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;

public class SharingCodeBindingImpl extends SharingCodeBinding implements dk.meldenia.coopplus.shoppinglist.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are looked up by id and placed in slots 5 and
        // 6 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body_container, 5);
        sViewsWithIds.put(R.id.label, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.Button confirmButton;
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadingBubble;
    // listeners
    private final android.view.View.OnClickListener confirmClickListener;

    public SharingCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the bound views in 0 to 4 and the two id-only views in 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SharingCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used by
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (dk.meldenia.coopplus.shoppinglist.views.SharingCodeView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.sharingCodeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.loadingBubble = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[4];
        this.loadingBubble.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new dk.meldenia.coopplus.shoppinglist.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Because 0x10 is in every mask of
                // executeBindings, the next pass reads all four getters and sets every view,
                // including the click listener, which no other bit attaches.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel viewModel) {
        // Swaps the object observed in slot 0: the previous model stops sending change events to
        // onFieldChange, and the new one starts unless it is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except 0x10 alone, so a new model re-reads and rebinds
            // every value but does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel ViewModel, int fieldId) {
        // The first id sets the same bit as setViewModel, so every view bound to the model is
        // refreshed. Each later id sets just its own bit, and an unknown id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.onDismiss) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.codeComplete) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that bits set during the pass
            // survive until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel viewModel = this.viewModel;
        dk.meldenia.coopplus.shoppinglist.views.SharingCodeView.OnCodeChangedListener viewModelCodeChangedListener = null;
        boolean viewModelLoading = false;
        kotlin.jvm.functions.Function0 viewModelOnDismiss = null;
        boolean viewModelConfirmEnabled = false;

        // Example: an inProgress event sets 0x8. 0x8 & 0x1f is nonzero, and among the inner masks
        // only 0x19 contains 0x8, so isInProgress is the only getter read and only the loading
        // bubble's visibility is updated below.
        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null model the locals keep null and false, so the code view gets a null
                // listener, the button is disabled, setVisible receives false and the toolbar gets
                // a null close action.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x13L) != 0) {
                        // read viewModel.onDismiss
                        viewModelOnDismiss = viewModel.getCancelAction();
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        // read viewModel.codeChangedListener
                        viewModelCodeChangedListener = viewModel.getCodeChangedListener();
                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isInProgress();
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read viewModel.confirmEnabled
                        viewModelConfirmEnabled = viewModel.isCodeComplete();
                    }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.sharingCodeView.setListener(viewModelCodeChangedListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.confirmButton.setEnabled(viewModelConfirmEnabled);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingBubble, viewModelLoading);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.toolbar.setOnCloseAction(viewModelOnDismiss);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceViewRes, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.meldenia.coopplus.shoppinglist.sharing.SharingEnableViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no model is set, a click does nothing; the view and id arguments are not read.
        if (viewModelJavaLangObjectNull) {
            viewModel.validateCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onDismiss
        flag 2 (0x4L): viewModel.confirmEnabled
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): null
    flag mapping end*/
}
