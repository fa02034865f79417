/*
 * Binds the share-confirmation dialog to a ShoppingListShareCodeConfirmationViewModel. The
 * secondary text shows getItemsCountText, the toolbar closes through getOnDismiss, and the sharing
 * button calls onContinue. The model is observed in slot 0, and its property events set bits in
 * mDirtyFlags through onFieldChange. executeBindings reads only the getters whose bits are set.
 * Bit 0x8 stands for a full rebind and is contained in every mask.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;

public class SharingDialogBindingImpl extends SharingDialogBinding implements dk.meldenia.coopplus.shoppinglist.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The animation and primary text views have no bindings and are looked up by id into slots
        // 4 and 5.
        sViewsWithIds.put(R.id.animation_view, 4);
        sViewsWithIds.put(R.id.primary_text, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.Button sharingButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SharingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root layout, toolbar, sharing button and secondary text fill slots 0 to
        // 3, and the id-only views fill 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SharingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sharingButton = (android.widget.Button) bindings[3];
        this.sharingButton.setTag(null);
        this.secondaryText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new dk.meldenia.coopplus.shoppinglist.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. 0x8 lies in 0xf, 0xd, 0xb and 0x8, so the count
                // text and the close action are re-read and the click listener is attached.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel viewModel) {
        // Moves the observation in slot 0 to the new model, so events from the old one no longer
        // mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in both 0xd and 0xb, so a new model re-reads the count text and the close
            // action but does not reattach the button listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel ViewModel, int fieldId) {
        // The first id sets the same bit as setViewModel and refreshes both bound values. The
        // other two ids each set one bit, and unknown ids return false and request no rebind.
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
        else if (fieldId == BR.itemsCountText) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so changes made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel viewModel = this.viewModel;
        kotlin.jvm.functions.Function0 onDismiss = null;
        java.lang.String viewModelItemsCountText = null;

        // Example: an itemsCountText event sets 0x4. 0x4 & 0xd is nonzero and 0x4 & 0xb is 0, so
        // only getItemsCountText is read and only the secondary text is set.
        if ((dirtyFlags & 0xfL) != 0) {

                // Each read checks the model for null on its own. With no model, the text and the
                // close action both stay null and are still pushed to their views.
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.itemsCountText
                    viewModelItemsCountText = viewModel.getItemsCountText();
                }
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.onDismiss
                    onDismiss = viewModel.getOnDismiss();
                }
        }
        // The button's listener is fixed, so it is set only on the full-rebind pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.sharingButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelItemsCountText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.toolbar.setOnCloseAction(onDismiss);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceViewRes, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeConfirmationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing while no model is set; the arguments are not read.
        if (viewModelJavaLangObjectNull) {
            viewModel.onContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.onDismiss
        flag 2 (0x4L): viewModel.itemsCountText
        flag 3 (0x8L): null
    flag mapping end*/
}
