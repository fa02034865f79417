/*
 * Binds a chain category row: a title, a subtitle and a list inside a constraint root. The bound
 * chain item supplies the title text, the subtitle's colour and a flag for whether it has a click
 * action. A click on the subtitle calls onItemClick, which runs the item's click action when there
 * is one. Setting the item or invalidating marks a dirty bit, and executeBindings applies only the
 * groups those bits select.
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
import dk.meldenia.coopplus.offers.chains.actions.OfferCategoryChain;
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OfferChainsBinding extends StampCardOfferCategoryItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * 0x1 marks a new chain item and 0x2 a full invalidation; the field starts with all bits set
     * until invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public OfferChainsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OfferChainsBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Index 1 is the title, 2 the subtitle and 3 the list. No local field slots are declared,
        // so nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        this.mTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mSubtitle.setTag(null);
        this.mList.setTag(null);
        setRootTag(root);
        this.clickListener = new OfferClickListener(this, 1);
        invalidateAll();
    }

    public void setChainOffer(OfferCategoryChain chainOffer) {
        this.mAdapter = chainOffer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChainCategoryItem adapter = mAdapter;
        // Defaults used when no item is bound: a null title, colour 0 (fully transparent as an
        // ARGB int) and no click action.
        boolean adapterShowMore = false;
        String adapterTitle = null;
        int adapterTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (adapter != null) { // read adapter.textColor, adapter.title, adapter.showMore
                adapterTextColor = adapter.getColor();
                adapterTitle = adapter.getCategoryTitle();
                adapterShowMore = adapter.hasClickAction();
            }
        }
        // One-time wiring after an invalidation: the subtitle's click listener and tap-to-scroll
        // on the list.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mSubtitle.setOnClickListener(this.clickListener);
            ViewUtils.setTapToScroll(this.mList, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, adapterTitle);
            this.mSubtitle.setTextColor(adapterTextColor);
            // The hasClickAction flag is handed to setInvisible, so the subtitle's visibility
            // follows whether the item has a click action.
            ViewUtils.setInvisible(this.mSubtitle, adapterShowMore);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View source) {
        // Does nothing when no item is bound or the item has no click action. sourceId is ignored,
        // since only the subtitle is wired to this callback.
        boolean adapterNotNull = mAdapter != null;
        if (adapterNotNull) {
            Function0<Unit> adapterOnClick = mAdapter.getClickAction();
            boolean callbackNotNull = adapterOnClick != null;
            if (callbackNotNull) {
                adapterOnClick.invoke();
                return;
            }
            return;
        }
        return;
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With nothing observed, no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setChainOffer((OfferCategoryChain) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
