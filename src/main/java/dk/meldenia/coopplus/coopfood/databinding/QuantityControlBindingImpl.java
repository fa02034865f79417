/*
 * Holds the views of a quantity control without binding any value to them: a root container plus
 * four views found by id, all handed to the base class. The dirty-flag methods only carry the
 * initial full-refresh bit until the first pass clears it.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public class QuantityControlBindingImpl extends QuantityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the five-slot array. These four views are located by
        // id, and only the container, found by its binding tag, has its tag cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_all, 1);
        sViewsWithIds.put(R.id.quantity_when_expanded, 2);
        sViewsWithIds.put(R.id.quantity_remove, 3);
        sViewsWithIds.put(R.id.quantity_add, 4);
    }

    public QuantityControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuantityControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order of slots passed on: 0 container, 1 delete_all, 4 quantity_add, 3 quantity_remove,
        // 2 quantity_when_expanded.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything; there is no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without writing to any view, so after the first pass hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
