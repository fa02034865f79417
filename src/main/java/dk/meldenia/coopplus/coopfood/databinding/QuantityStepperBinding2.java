/*
 * Binds a quantity-stepper layout that has no variables and no observed fields. The four child
 * views are located by id through sViewsWithIds and passed to the superclass, and only the root
 * layout has its tag cleared. executeBindings just clears the dirty flags, so after the first pass
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public class QuantityStepperBinding2 extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to a slot in the five-slot array; slot 0 is the root, and slots 1 to 4
        // are passed to the superclass in the order 1, 4, 3, 2.
        sViewsWithIds.put(R.id.delete_all, 1);
        sViewsWithIds.put(R.id.quantity_when_expanded, 2);
        sViewsWithIds.put(R.id.quantity_remove, 3);
        sViewsWithIds.put(R.id.quantity_add, 4);
    }

    public QuantityStepperBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuantityStepperBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is registered for observation, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind; the pass that runs afterward only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view depends on data here, so a pass only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag: 0x1L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this is true until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
