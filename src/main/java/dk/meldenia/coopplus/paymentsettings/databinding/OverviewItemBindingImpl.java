/*
 * Binds a change-card layout. The button's single listener reaches onItemClick through
 * IndexedClickListener and runs the ChangeCardCommand held at click time. setItem marks bit 1 and
 * invalidateAll marks bit 2 in dirtyFlags, and executeBindings clears both under a lock. Only bit
 * 2 does view work, attaching the listener, so swapping the command never needs a rebind to take
 * effect.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;
import dk.meldenia.coopplus.paymentsettings.overview.card.ChangeCardCommand;

public class OverviewItemBindingImpl extends OverviewItemBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Built once with source id 1, which onItemClick receives and does not use.
     */
    private final View.OnClickListener clickListener;
    // Bit set of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1;
    private final LinearLayout mboundView0;

    public OverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps two views: the root LinearLayout at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so the command is never watched for changes, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(ChangeCardCommand item) {
        // The command is not registered for observation, so only this setter updates item; bit 1
        // leads to a rebind that touches no view.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taken and reset under the lock shared with the setters, so a flag raised during this
            // pass survives to the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the full-rebind bit from invalidateAll and the only bit that updates a view.
        if ((dirtyFlags2 & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // the flags at 2.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; bit 2 is all the view update needs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects other variable ids with false. A non-command value fails the cast, and null is
        // accepted.
        if (BR.viewModel != variableId) {
            return false;
        }
        setItem((ChangeCardCommand) variable);
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The local copy keeps check and call consistent; a click with no command set does
        // nothing.
        ChangeCardCommand changeCardCommand = this.item;
        if (changeCardCommand != null) {
            changeCardCommand.execute();
        }
    }
}
