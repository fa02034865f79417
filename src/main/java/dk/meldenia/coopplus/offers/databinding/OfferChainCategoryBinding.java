/*
 * Binds a CategoryHeaderItem into three text views inside a card, writing the item's description,
 * title and placeholder into one view each. setItem or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings reads and clears those bits under the lock before it writes
 * the text. Nothing in the item is observed, so new values appear only when an item is set again
 * or the binding is invalidated.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.CategoryHeaderItem;

public class OfferChainCategoryBinding extends OfferCategoryEmptyItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card has an id but no binding tag, so the id maps it to slot 4 of the bindings
        // array.
        sViewsWithIds.put(R.id.card, 4);
    }

    // variables
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public OfferChainCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OfferChainCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 the root layout, 1 the subtitle, 2 the title, 3 the amount and 4 the card,
        // passed in the order the parent constructor takes them.
        super(bindingComponent, root, 0, (CardView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to find these views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x2 on its own already selects every update in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        if (BR.variable == variableId) {
            // A value that is not a CategoryHeaderItem throws ClassCastException at this cast.
            setItem((CategoryHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CategoryHeaderItem Item) {
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.variable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryHeaderItem Item = this.mViewModel;
        String ItemDescription = null;
        String ItemTitle = null;
        String ItemPlaceholder = null;

        // With a null item the three strings stay null, so each view's text is set to null instead
        // of keeping old values.
        if ((dirtyFlags & 0x3L) != 0 && Item != null) {
            // read Item.description
            ItemDescription = Item.getDescription();
            // read Item.title
            ItemTitle = Item.getTitle();
            // read Item.placeholder
            ItemPlaceholder = Item.getPlaceholder();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description goes to titleView and the title to subtitleView, while the
            // placeholder fills amountView.
            TextViewBindingAdapter.setText(this.titleView, ItemDescription);
            TextViewBindingAdapter.setText(this.subtitleView, ItemTitle);
            TextViewBindingAdapter.setText(this.amountView, ItemPlaceholder);
        }
    }

}
