/*
 * Binds a single Button to a BoughtItemsButton view model: the button shows the model's label
 * resource and forwards clicks to its onClick. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits under
 * the lock and updates only the views the bits cover. onFieldChange always returns false, so
 * changes inside the view model are not observed; the label is refreshed only when a model is set
 * or everything is invalidated.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.BR;

public class ItemButtonBindingImpl extends ItemButtonBinding implements dk.meldenia.coopplus.shoppinglist.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.Button button;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's one bound view into a single-slot array for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.button = (android.widget.Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new dk.meldenia.coopplus.shoppinglist.listeners.ClickListener(this, 1);
        // Schedules the first binding pass so the click listener is attached even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 alone is enough because both masks in
                // executeBindings (0x3 and 0x2) contain it, so the label and the listener are both
                // refreshed.
                mDirtyFlags = 0x2L;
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
        // Only the item id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.item == variableId) {
            setViewModel((dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x3 mask, so a new model re-reads the label but does not
            // reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so bits set by another thread
            // during the pass stay in place for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLabelRes = 0;
        dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton viewModel = this.viewModel;

        // Example: after setViewModel the flags are 0x1. 0x1 & 0x3 is nonzero, so getLabelRes is
        // read and setText runs, while 0x1 & 0x2 is 0, so the listener step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.labelRes
                    viewModelLabelRes = viewModel.getLabelRes();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setText(viewModelLabelRes);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceViewRes, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel.BoughtItemsButton viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view and id arguments are not read, so any click routed here ends in onClick; while
        // no model is set the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
