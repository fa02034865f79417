/*
 * Binds a voucher overview screen to a VoucherOverviewViewModel: a loading bubble, a header text
 * and a RecyclerView of voucher items. setItem registers the model for property callbacks, and
 * each callback sets one bit in dirtyFlags and requests a rebind. executeBindings later takes
 * those bits, calls only the model getters they call for, and pushes the values into the views.
 * Every read and write of dirtyFlags is synchronized on the binding.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;

public class OverviewBinding2 extends GiftOverviewBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The guideline is found by its id and put in slot 4 of the bindings array; the other four
     * slots are filled from the layout's own binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Pending change bits, consumed by executeBindings
    private long dirtyFlags = -1;

    public OverviewBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Exactly 5 views are mapped: 0 is the root ConstraintLayout, 1 the RecyclerView, 2 the
        // BubbleLoadView, 3 the header TextView and 4 the guideline, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private OverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, which setItem uses
        // for the view model.
        super(bindingComponent, root, 1
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bubbleLoad.setTag(null);
        this.headerText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with only the 0x10 bit, so the first pass refreshes every view
        // and also installs the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 full-refresh bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the DATA id is accepted. Any other id returns false and changes nothing, and a DATA
        // value of the wrong type fails at the cast.
        if (GiftBindingVariables.DATA == variableId) {
            setItem((dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel Item) {
        // Registering at local field 0 moves observation to the new model, so its property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.presenter = Item;
        synchronized(this) {
            // Bit 0x1 is part of all three view masks, so a new model refreshes every view that
            // comes from the model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.DATA);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel viewModel, int fieldId) {
        // ALL means any property may have changed, so it sets the same 0x1 bit as a newly set
        // model.
        if (fieldId == GiftBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.ITEMS) {
            synchronized(this) {
                // ITEMS, IN_PROGRESS and HAS_NO_ITEMS map to 0x2, 0x4 and 0x8, and each bit is
                // read by just the one view that uses that property.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.IN_PROGRESS) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.HAS_NO_ITEMS) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // A property id not matched above returns false and leaves dirtyFlags as it was.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change that lands during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dk.meldenia.coopplus.gifts.overview.features.VoucherOverviewViewModel viewModel = presenter;
        java.util.List<dk.meldenia.coopplus.gifts.overview.features.VoucherItemViewModel> viewModelItems = null;
        boolean viewModelHasNoItems = false;
        // With a null model these defaults stay: false for both visibility values and a null item
        // list.
        boolean viewModelIsInProgress = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Each mask is one property bit plus 0x1 and 0x10. For example, an ITEMS change
                // leaves 0x2: 0x2 & 0x13 is nonzero, while 0x2 & 0x19 and 0x2 & 0x15 are 0, so
                // only getItems is called.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            viewModelHasNoItems = viewModel.hasNoItems();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            viewModelItems = viewModel.getItems();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            viewModelIsInProgress = viewModel.isInProgress();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleLoad, viewModelIsInProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.headerText, viewModelHasNoItems);
        }
        // Only invalidateAll sets 0x10, so a new adapter is created on the first pass or after a
        // full invalidate, never on a property change.
        if ((dirtyFlags & 0x10L) != 0) {

                this.recyclerView.setAdapter(dk.meldenia.coopplus.gifts.overview.features.GiftVouchersAdapter.create());
        }
        // This runs after the adapter step, so on a full refresh the items go to the adapter that
        // was just set.
        if ((dirtyFlags & 0x13L) != 0) {

                dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
        }
    }
}
