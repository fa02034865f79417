/*
 * Binds the header row of the stamps list: the header model's amount and info texts go into the
 * title and subtitle views. setItem stores the model, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, reads both strings once and writes them. The
 * model is not observed, so its later changes show only after it is set again.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.stamps.BR;
import dk.meldenia.coopplus.stamps.list.StampsListViewModel;

public class StampsListItemInfoBindingImpl extends dk.meldenia.coopplus.stamps.databinding.StampsListItemInfoBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public StampsListItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the title and subtitle views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StampsListItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The base class already holds these views; here only their binding tags are cleared.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type under the viewModel id fails with ClassCastException.
            setItem((StampsListViewModel.StampsListHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable StampsListViewModel.StampsListHeaderViewModel Item) {
        this.viewModel = Item;
        synchronized(this) {
            // Example: flags 0x2 left by construction become 0x3, and a single pass handles both
            // bits.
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
            // Snapshot and clear happen under one lock, so a concurrent setItem triggers a further
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        StampsListViewModel.StampsListHeaderViewModel viewModel = this.viewModel;

        // Example: flags 0x2 right after construction pass the 0x3 mask, so the views are written
        // even without a model, and both texts are null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getInfoAmount();
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getInfoText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, which avoids needless text updates.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
}
