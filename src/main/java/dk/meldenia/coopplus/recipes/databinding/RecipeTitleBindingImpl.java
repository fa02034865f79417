/*
 * Binds a HeaderItem's header string to the title view. setItem stores the item and sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings rereads the header when either bit is set. The
 * item is not registered for change callbacks, so a change inside the same item shows only after
 * setItem is called again or the binding is invalidated.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecipeTitleBindingImpl extends RecipeTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the tagged root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Uses the item id for the HeaderItem. Other ids return false.
        if (dk.meldenia.coopplus.recipes.BindingIds.item == variableId) {
            setItem((dk.meldenia.coopplus.recipes.adapter.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RecipeTitleBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecipeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching an item that is never registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.recipes.adapter.HeaderItem item = mItem;
        java.lang.String itemGetHeader = null;

        // 0x3 joins the item bit 0x1 and the invalidate bit 0x2; a null item leaves the header
        // null, so the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.header
                    itemGetHeader = item.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemGetHeader);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The initial all-ones mask is replaced by 0x2 here, which still passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }
    /**
     * No updateRegistration call is made here, which is why onFieldChange can always return false.
     */
    public void setItem(@androidx.annotation.Nullable dk.meldenia.coopplus.recipes.adapter.HeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.recipes.BindingIds.item);
        super.requestRebind();
    }
}
