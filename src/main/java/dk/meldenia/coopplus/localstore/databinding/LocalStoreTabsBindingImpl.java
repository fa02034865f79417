/*
 * Concrete binding for the tab screen layout. The public constructor asks mapBindings to collect
 * three views from the root. The private constructor then passes the toolbar and pager to the base
 * class and keeps the coordinator root. No view properties are written: mDirtyFlags only records
 * whether a rebind is owed. invalidateAll and a change on observable slot 0 set it, and
 * executeBindings clears it.
 */
package dk.meldenia.coopplus.localstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.localstore.LocalStoreIds;
import dk.meldenia.coopplus.localstore.R;

/**
 * This class holds all the views and binds their data properties.
 */
@SuppressWarnings("unused")
public class LocalStoreTabsBindingImpl extends LocalStoreTabsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is left to the root, which the private
     * constructor casts to the coordinator.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray ();

    static {
        sViewsWithIds.put (R.id.toolbar, 1);
        sViewsWithIds.put (R.id.view_pager, 2);
    }

    @NonNull
    private final CoordinatorLayout coordinator;

    /**
     * Bit field of pending rebind work. Starting at -1 sets every bit, so a fresh binding reports
     * pending bindings until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LocalStoreTabsBindingImpl (DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot each for the root, the toolbar and the
        // pager.
        this (bindingComponent, root, mapBindings (bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public void setViewModel (@Nullable ScreenViewModel viewModel) {
    }

    /**
     * Reached through onFieldChange for slot 0. Returning true tells the base class that the
     * change matters, after bit 0x1 has been marked dirty.
     */
    private boolean onChangeViewModel (ScreenViewModel viewModel, int fieldId) {
        if (fieldId == LocalStoreIds.ID_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings () {
        // Nothing is written to views here. Clearing the flags under the lock is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped and 0x2 alone marks the
            // full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind ();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel ((ScreenViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (LocalStoreIds.ID_HEADER == variableId) {
            setViewModel ((ScreenViewModel) variable);
        } else {
            // Any id other than the one checked above returns false, telling the caller that the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    private LocalStoreTabsBindingImpl (DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, the one onFieldChange handles.
        // bindings[1] and bindings[2] come from the id map above.
        super(bindingComponent, root, 1, (ToolbarTabView) bindings[1], (ViewPager) bindings[2]);

        coordinator = (CoordinatorLayout) bindings[0];
        // The mapped view's binding tag is cleared. setRootTag then marks the root as belonging to
        // this binding.
        coordinator.setTag (null);

        setRootTag (root);

        // Called last, so the first rebind is requested only after every field has been assigned.
        invalidateAll ();
    }
}
