/*
 * Binds a store chooser list screen to a StoreChooserViewModel: the model's items fill a
 * RecyclerView, its selection state enables the confirm button, and the cancel and confirm buttons
 * call back into the model. Model property changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes the bits and updates only the matching views. Bit 8 marks a full
 * refresh; only invalidateAll sets it, and a pass with it also installs the adapter and the click
 * listeners.
 */
package dk.meldenia.coopplus.scanpay.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.scanpay.BR;
import dk.meldenia.coopplus.scanpay.listeners.PositionClickListener;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserAdapter;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserViewModel;

import java.util.List;

public class SelfScanListBinding extends SelfScanListBindingBase implements PositionClickListener.PositionClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;
    private final FrameLayout rootFrame;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 8.
     */
    private long dirtyFlags = -1L;

    public SelfScanListBinding(DataBindingComponent bindingComponent, View root) {
        // Four views: slot 0 is the root frame, 1 the list, 2 and 3 the buttons. viewsWithIds is
        // null, so every view is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SelfScanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the cancel button and slot 2 the confirm button, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.itemList.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Positions 2 and 1 route clicks through onPositionClick to cancel and confirmSelection
        // respectively.
        this.cancelClickListener = new PositionClickListener(this, 2);
        this.confirmClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((StoreChooserViewModel) object, fieldId);
    }

    /**
     * _all sets bit 1, viewModelItems bit 2 and hasSelection bit 4. Any other property returns
     * false, so no rebind is scheduled.
     */
    private boolean onViewModelChanged(StoreChooserViewModel storeChooserViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.viewModelItems) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.hasSelection) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Registers the new model on slot 0 in place of the old one. Bit 1 makes the next pass re-read
     * both the item list and the confirm state.
     */
    public void setViewModel(StoreChooserViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.model != variableId) {
            return false;
        }
        setViewModel((StoreChooserViewModel) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean canConfirmSelection = false;
        List<StoreChooserViewModel.StoreItem> stores = null;
        synchronized (this) {
            // The flags are copied and reset under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreChooserViewModel storeChooserViewModel = this.viewModel;
        // Masks: 11 = 8+2+1 for the list and 13 = 8+4+1 for the confirm button. An items change
        // sets bit 2, which only 11 contains, so only the list is rebound. With a null model the
        // list gets null and confirm is disabled.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0 && storeChooserViewModel != null) {
                stores = storeChooserViewModel.getViewModelItems();
            }
            if ((dirtyFlags & 13) != 0 && storeChooserViewModel != null) {
                canConfirmSelection = storeChooserViewModel.hasSelection();
            }
        }
        // Bit 8 is only set by invalidateAll(), so adapter and listeners are bound once
        if ((dirtyFlags & 8) != 0) {
            // Runs before setItems in the same pass, so the adapter is in place before the items
            // are handed to the list.
            this.itemList.setAdapter(StoreChooserAdapter.create());
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 11) != 0) {
            RecyclerViewUtils.setItems(this.itemList, stores);
        }
        if ((dirtyFlags & 13) != 0) {
            this.confirmButton.setEnabled(canConfirmSelection);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 confirms and position 2 cancels; each is skipped when no view model is set,
        // and any other position does nothing.
        boolean z = false;
        StoreChooserViewModel storeChooserViewModel;
        switch (position) {
            case 1:
                storeChooserViewModel = this.viewModel;
                if (storeChooserViewModel != null) {
                    z = true;
                }
                if (z) {
                    storeChooserViewModel.confirmSelection();
                    return;
                }
                return;
            case 2:
                storeChooserViewModel = this.viewModel;
                if (storeChooserViewModel != null) {
                    z = true;
                }
                if (z) {
                    storeChooserViewModel.cancel();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        includes = null;
        // No included layouts and no views found by id; every mapped view carries a binding tag.
        viewsWithIds = null;
    }
}
