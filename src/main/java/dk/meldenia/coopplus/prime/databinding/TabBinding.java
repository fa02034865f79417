/*
 * Exposes a tab screen's toolbar and view pager, which are located by id, without binding any
 * values to them. Construction clears the root's tag and requests one pass, and executeBindings
 * then only clears the pending flags.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class TabBinding extends TabBaseBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The toolbar and the pager are id-only views stored at slots 1 and 2. Slot 0 is the root
        // layout, so mapBindings needs three slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // General
    private long mDirtyFlags = -1L;

    public TabBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        // initialize fields
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the toolbar and the pager are found by id rather
        // than by a binding marker.
        this.rootLayout.setTag(null);
        // root tag
        setRootTag(root);
        // runs invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the requested pass runs and resets the
            // flags to 0.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A value of a type other than the overview view model fails the cast with a
        // ClassCastException, and any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.prime.overview.PrimeOverviewViewModel ViewModel, int fieldId) {
        // Only the _all notification for field 0 sets bit 0x1 and returns true to request a pass;
        // any other id returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
