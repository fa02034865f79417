/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout, exposed as container.
 * It has no binding expressions: setSelector keeps nothing, executeBindings only clears the dirty
 * flags, and no observed fields are registered, so property changes never trigger work.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.onboarding.selector.SpaceItem;

public class SelectorBinding extends PrimeBenefitSpaceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id-only views and one slot passed to mapBindings, the array holds just the root at
     * index 0.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // property dirty flags
    private long mDirtyFlags = -1L;

    public SelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @SuppressWarnings("ParameterNullable")
    public void setSelector(@Nullable SpaceItem selector) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings is false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        // 0x2 is the only bit used; any non-zero value keeps hasPendingBindings true until the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so nothing is observed and every change is
        // reported as not handled.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model variable id is accepted and cast to SpaceItem; any other id returns false.
        if (dk.meldenia.coopplus.prime.BindingVariables.model == variableId) {
            setSelector((SpaceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private SelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
