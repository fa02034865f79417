/*
 * Binds a layout whose FrameLayout root holds a slide container, a title and a recycler view,
 * found by resource id through sViewsWithIds and handed to the OffersListBinding constructor. It
 * keeps a dirty mask and a rebind request like the other bindings here, but its executeBindings
 * only clears that mask, so no view is written from an EpaperOfferChooserViewModel.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferChooserViewModel;

public class EpaperChooserBinding extends OffersListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the four-entry array from mapBindings; slot 0 is left for the
        // root, which the constructor casts to FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private long mDirtyFlags = -1;

    public EpaperChooserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EpaperChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 when the object observed under local id 0 reports BindingIds.all; other field ids
     * return false.
     */
    private boolean onChangeChooser(EpaperOfferChooserViewModel chooser, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setChooser(EpaperOfferChooserViewModel chooser) {
    }

    @Override
    protected void executeBindings() {
        // Zeroing the mask here is what makes hasPendingBindings return false after the pass that
        // invalidateAll scheduled.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; the constructor calls this, so one pass is pending from
            // the start.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChooser((EpaperOfferChooserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model id is routed to setChooser; a value that is not an
        // EpaperOfferChooserViewModel fails the cast with ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setChooser((EpaperOfferChooserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
