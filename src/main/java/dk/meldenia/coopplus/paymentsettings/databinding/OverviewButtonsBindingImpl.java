/*
 * Binds the card overview's button row to a CardOverviewViewModel. The container's visibility
 * follows getHolderVisibility, and button clicks call onAddCardClicked on whichever model is
 * current. The model is registered in observed slot 0, so its property changes reach onFieldChange
 * and set dirty bits. Bit 1 means a new model or a change to all properties, bit 2 a
 * holderVisibility change, and bit 4 a full rebind from invalidateAll. executeBindings takes and
 * clears these bits under a lock.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;
import dk.meldenia.coopplus.paymentsettings.overview.card.CardOverviewViewModel;

public class OverviewButtonsBindingImpl extends OverviewButtonsBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener clickListener;
    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1;

    public OverviewButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the root, which serves as the container, and index 1 is the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OverviewButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots and matches updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1, (Button) bindings[1], (LinearLayout) bindings[0]);
        this.button.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(CardOverviewViewModel item) {
        // Registering in slot 0 stops listening to the previous model and starts listening to this
        // one, so only the current model's changes mark the binding dirty; a null model just
        // unregisters.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies under the viewModel id, the same id that setVariable accepts for this item.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean itemHolderVisibility;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z = false;
        CardOverviewViewModel item = this.item;
        // Mask 7 covers all three bits, so a new model, a visibility change or a full rebind each
        // re-read the visibility; with no model it falls back to false. Example: a
        // holderVisibility event sets only bit 2, 2 & 7 = 2 updates the container, and 2 & 4 = 0
        // leaves the click listener as it is.
        if ((7 & dirtyFlags2) != 0) {
            if (item != null) {
                z = item.getHolderVisibility();
            }
            itemHolderVisibility = z;
        } else {
            itemHolderVisibility = false;
        }
        // The listener is attached only on a full rebind. Clicks read item when they fire, so a
        // new model needs no new listener.
        if ((dirtyFlags2 & 4) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 7) != 0) {
            ViewUtils.setVisible(this.container, itemHolderVisibility);
        }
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
            // Assigns 4 and drops other pending bits; 4 lies inside mask 7, so the visibility is
            // still refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onItemFieldChange((CardOverviewViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemFieldChange(CardOverviewViewModel item, int fieldId) {
        // BR._all signals that every property changed. It sets bit 1, which mask 7 covers, so the
        // visibility is re-read. Any property other than holderVisibility returns false, and the
        // framework then skips the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != BR.holderVisibility) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // The cast fails for a value of another type; null clears the model and unregisters it.
        setItem((CardOverviewViewModel) variable);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Local copy keeps the null check and the call on the same model; with no model, the click
        // is ignored.
        CardOverviewViewModel cardOverviewViewModel = this.item;
        if (cardOverviewViewModel != null) {
            cardOverviewViewModel.onAddCardClicked();
        }
    }
}
