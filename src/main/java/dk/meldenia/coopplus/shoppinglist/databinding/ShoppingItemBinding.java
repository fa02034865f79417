/*
 * Binds one search result row, a single TextView root, to an item view model. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings then writes the item name
 * and, on a full invalidation, attaches the click listener. A click calls addToList on the current
 * item. No properties of the item are observed, so a later name change shows only after setItem or
 * invalidateAll.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel;

public class ShoppingItemBinding extends ShoppingListResultItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the item was replaced and bit 2 a full invalidation; -1 starts with everything
     * pending.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;
    private final View.OnClickListener mCallback1;

    public ShoppingItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root view, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * The item is not registered for change tracking, unlike the sharing screen's view model.
     */
    public void setItem(ShoppingListAddViewModel.SearchItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String javaLangStringItemName = null;
        ShoppingListAddViewModel.SearchItemViewModel item = this.item;

        // 3 is bits 1 and 2, so the text is refreshed on a new item or a full invalidation.
        long dirtyFlagsAndItem = dirtyFlags & 3L;
        if (dirtyFlagsAndItem != 0L) {


            // A null item leaves the name null, which is passed as the text and so clears the row.
            if (item != null) {
                // read item.name
                javaLangStringItemName = item.getName();
            }
        }
        // The listener is a fixed object and is attached only on a full invalidation.
        if ((dirtyFlags & 2L) != 0L) {

            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if (dirtyFlagsAndItem != 0L) {

            TextViewBindingAdapter.setText(this.mboundView0, javaLangStringItemName);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // There is one listener, so sourceId is not checked; a click while no item is set is
        // ignored.
        ShoppingListAddViewModel.SearchItemViewModel itemObj = this.item;

        boolean callbackInvokeItemItemIsNull = (itemObj) != (null);
        if (callbackInvokeItemItemIsNull) {
            itemObj.addToList();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object Object) {
        boolean variableSet = true;
        // The item is set through the viewModel variable id, the same id that setItem notifies.
        if (BR.viewModel == variableId) {
            setItem((ShoppingListAddViewModel.SearchItemViewModel) Object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object Object, int fieldId) {
        // No local fields are registered, so there is never an observed change to handle.
        return false;
    }

    private ShoppingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new dk.meldenia.coopplus.shoppinglist.listeners.ClickListener(this, 1);
        // Schedules the first full bind, which attaches the click listener and sets the text.
        invalidateAll();
    }

}
