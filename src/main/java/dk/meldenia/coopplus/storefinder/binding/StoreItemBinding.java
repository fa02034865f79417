/*
 * Binds a store list item layout that has no variables. The constructor maps the root and six
 * child views into a seven-slot array and hands the six children to StoreHeaderBinding. With no
 * local fields and an empty executeBindings, a rebind only clears the dirty flags, so the views
 * keep whatever their layout or other code gives them.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.R;

public class StoreItemBinding extends StoreHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final ConstraintLayout rootLayout;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the bindings array that the constructor reads; slot 0
        // is left for the root, so the slots here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_logo_background, 1);
        sViewsWithIds.put(R.id.store_logo, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.store_name, 4);
        sViewsWithIds.put(R.id.store_address, 5);
        sViewsWithIds.put(R.id.store_opening_status, 6);
    }

    public StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 covers slot 0 for the root plus the six slots numbered in sViewsWithIds, so a
        // newly mapped view needs both a new entry there and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings clears it.
        invalidateAll();
    }
    /**
     * Starts with every bit set so that hasPendingBindings reports pending work before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
