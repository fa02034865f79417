/*
 * Binds a layout whose only bound view is its root FrameLayout. It accepts an overview item
 * through setVariable but binds nothing from it, so each pass just clears the dirty flags.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.overview.AlwaysSameItem;

public class OverviewFrameBinding extends OffersHeaderBadgeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout mContainer;

    public OverviewFrameBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // One bound slot, the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OverviewFrameBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The item is not bound to any view in this layout.
    public void setOverviewItem(final AlwaysSameItem item) {
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the bits is what makes hasPendingBindings false again after
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 only marks the binding pending until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The viewModel id reports true while the item is dropped; a value of another type still
        // throws ClassCastException at the cast.
        boolean variableSet;
        if (BindingIds.viewModel == variableId) {
            setOverviewItem((AlwaysSameItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All bits set at first; the constructor's invalidateAll lowers this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
