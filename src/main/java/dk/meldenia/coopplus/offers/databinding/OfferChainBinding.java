/*
 * Renders a chain category row: a title, a description, a footer TextView tinted with the
 * category's color, and a RecyclerView that is handed to the parent and never bound here.
 * setChainItem stores a DefaultChainCategory and marks bit 0x1. executeBindings copies the texts
 * and color into the views and passes whether a click action exists to ViewUtils.setInvisible for
 * the footer. On a full invalidate (bit 0x2) it also attaches an OfferClickListener with source id
 * 1, which calls back into onItemClick, and onItemClick runs the category's click action when both
 * the item and the action are present.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem;
import dk.meldenia.coopplus.offers.chains.chain.items.DefaultChainCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OfferChainBinding extends OfferPrintedCategoryListItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Views listed here are found by id. R.id.offers_list goes to index 4 of the 5-entry
        // array, which the constructor casts to RecyclerView.
        viewsWithIds.put(R.id.offers_list, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public OfferChainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private OfferChainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0, the ConstraintLayout root, is taken below. The RecyclerView at index 4 gets no
        // tag reset because it was found by id, not by tag.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[3]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OfferClickListener(this, 1);
        // Must run after clickListener is created, because the first executeBindings (bit 0x2)
        // attaches that listener to the footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that attaches the click listener, so the listener is set once
            // per invalidate rather than on every setChainItem.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            // A value that is not a DefaultChainCategory throws ClassCastException.
            setChainItem((DefaultChainCategory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChainItem(DefaultChainCategory ChainItem) {

        this.chainCategory = ChainItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read through the ChainCategoryItem type, which provides the getters; the stored value is
        // the DefaultChainCategory given to setChainItem.
        ChainCategoryItem chainItem = this.chainCategory;
        // Each value is computed only when bit 0x1 or 0x2 is set. With a null item the color is 0,
        // both texts are null and hasClickAction is false.
        final int textColor = (dirtyFlags & 3L) != 0 ? chainItem == null ? 0 : chainItem.getColor() : 0;
        final String description = (dirtyFlags & 3L) != 0 ? chainItem == null ? null : chainItem.getCategoryDescription() : null;
        final String title = (dirtyFlags & 3L) != 0 ? chainItem == null ? null : chainItem.getCategoryTitle() : null;
        final boolean hasClickAction = (dirtyFlags & 3L) != 0 && chainItem != null && chainItem.getClickAction() != null;


        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, description);
            TextViewBindingAdapter.setText(this.titleView, title);

            this.footerView.setTextColor(textColor);

            // Receives true only when the item has a non-null click action; ViewUtils decides how
            // that affects the footer.
            ViewUtils.setInvisible(footerView, hasClickAction);
        }
        if ((dirtyFlags & 2L) != 0) {
            this.footerView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The item is read at click time, so a click after setChainItem uses the new item's action
        // even before the rebind runs.
        ChainCategoryItem itemChainItem = this.chainCategory;
        switch (sourceId) {
            // 1 is the source id given to the footer's OfferClickListener; any other id does
            // nothing.
            case 1: {
                boolean chainItemNotNull = itemChainItem != null;
                if (chainItemNotNull) {

                    Function0<Unit> callbackFunction = itemChainItem.getClickAction();
                    boolean callbackFunctionNotNull = callbackFunction != null;
                    if (callbackFunctionNotNull) {

                        callbackFunction.invoke();
                    }
                }
                break;
            }
        }
    }
}
