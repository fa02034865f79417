/*
 * Binds a possible-offer row: a linear root holding a button and an included
 * offer_base_list_item_layout, whose own binding receives the same PossibleOfferItem. Setting the
 * item marks a dirty bit and requests a rebind. executeBindings then clears the flags under the
 * lock, wires the click listeners after an invalidation and forwards the item to the included
 * binding. Clicks on the root and on the button both come back through onItemClick, and each opens
 * the offer when an item is set.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.possible.PossibleOfferItem;

public class OfferActionsBinding extends OfferPossibleItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three bound views; index 0 (the root) includes offer_base_list_item_layout, whose
        // binding lands at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"offer_base_list_item_layout"},
                new int[]{2}, new int[]{R.layout.offer_base_list_item_layout});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Bit flags: 0x1 marks a change reported for local field 0, 0x2 a new item and 0x4 a full
     * invalidation. The field starts with every bit set, but invalidateAll in the constructor
     * overwrites it with 0x4.
     */
    private long dirtyFlags = -1L;

    public OfferActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OfferActionsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Index 1 is the button and index 2 the included offer binding; one local field slot is
        // declared, the one onFieldChange handles as id 0.
        super(bindingComponent, root, 1, (Button) bindings[1], (OfferBinding) bindings[2]);
        this.mButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids are what onItemClick receives as sourceId, so they must match its switch
        // cases.
        this.secondClickListener = new OfferClickListener(this, 2);
        this.firstClickListener = new OfferClickListener(this, 1);
        invalidateAll();
    }

    private boolean onActionsChanged(OfferBinding actions, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the item, sets bit 0x2 and schedules a rebind; the views change only later, when
     * executeBindings runs.
     */
    public void setPossibleOffer(PossibleOfferItem possibleOffer) {
        this.mViewModel = possibleOffer;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PossibleOfferItem viewModel = mViewModel;
        // Only after invalidateAll, so the listeners are attached once rather than on every item
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mButton.setOnClickListener(this.secondClickListener);
            this.rootLayout.setOnClickListener(this.firstClickListener);
        }
        // 0x6 covers both a new item and an invalidation; for example, flags 0x2 skip the listener
        // step above but still pass the item on.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mItemView.setOffer(viewModel);
        }
        // Runs on every pass, so the included layout's pending changes are applied together with
        // this row's.
        ViewDataBinding.executeBindingsOn(this.mItemView);
    }

    // Source 1 is the root layout, source 2 the button.
    @Override
    public final void onItemClick(int sourceId, View source) {
        switch (sourceId) {
            case 1: {
                boolean viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.openOffer();
                }
                break;
            }
            case 2: {
                boolean viewModelNotNull = mViewModel != null;
                if (viewModelNotNull) {
                    mViewModel.openOffer();
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mItemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        mItemView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onActionsChanged((OfferBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setPossibleOffer((PossibleOfferItem) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
