/*
 * Binds a PartnerCarouselItem to the carousel row by handing the item's adapter to the
 * RecyclerView. setViewModel stores the item, raises flag 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and sets the adapter. The item is not observed,
 * so a new adapter inside the same item appears only after setViewModel or invalidateAll is called
 * again.
 */
package dk.meldenia.coopplus.partners.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartnerListItemCarouselBindingImpl extends PartnerListItemCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PartnerListItemCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since the RecyclerView is the root and the only view, found at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PartnerListItemCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.carousel.setTag(null);
        setRootTag(root);
        // Schedules the first pass; the item is still null then, so the carousel starts with no
        // adapter.
        invalidateAll();
    }

    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2, which passes the 0x3 test in executeBindings, so a full invalidation
            // applies the adapter again.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only SECOND_PARTNER_ID; other ids return false, and a value of another type
        // fails the cast.
        if (dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID == variableId) {
            setViewModel((dk.meldenia.coopplus.partners.main.PartnerCarouselItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.partners.main.PartnerCarouselItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a change during this pass triggers
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.partners.main.HorizontalPartnerListAdapter viewModelAdapter = null;
        dk.meldenia.coopplus.partners.main.PartnerCarouselItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the adapter is null too, which detaches any adapter set earlier.
            this.carousel.setAdapter(viewModelAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
