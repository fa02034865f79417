/*
 * Binds one category row: a ChainCategoryItem supplies two texts, a color and an optional click
 * action to the row's views, and the item list is set to tap-to-scroll. setItem and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and runs only the blocks whose mask they meet. Clicks on the empty view come
 * back through onItemClick, which reads the current item at click time, so a click after setItem
 * uses the new item's action.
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
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChainItemBinding2 extends OfferCategoryListItemBinding
        implements OfferClickListener.OnItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Sends clicks on the empty view to onItemClick; it is made once in the constructor and
     * attached only on the static-bindings pass.
     */
    private final View.OnClickListener mCallback1;

    public ChainItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChainItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Zero observed fields: changes inside the item are not tracked, so the views refresh only
        // through setItem or invalidateAll.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.itemsList.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        mCallback1 = new OfferClickListener(this, 1);
        // Replaces the all-ones starting flags with only the static bit 0x2; the first pass
        // therefore wires the listener and also binds whatever item is set by then.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, so the next pass refreshes texts, color and visibility but skips the
     * listener block: 0x1 & 0x3 is non-zero, 0x1 & 0x2 is zero.
     */
    public void setItem(final ChainCategoryItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setItem during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ChainCategoryItem viewModel = this.viewModel;
        int viewModelCategoryColor = 0;
        boolean viewModelClickActionNotNull = false;
        String viewModelCategoryDescription = null;
        String viewModelCategoryTitle = null;
        Function0<Unit> viewModelClickAction = null;

        // Mask 0x3 is the item bit or the static bit, so the first pass after invalidateAll reads
        // the item too; with a null item the defaults stay: null texts, color 0 and no click
        // action.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.color
                    viewModelCategoryColor = viewModel.getColor();
                    // read viewModel.categoryDescription
                    viewModelCategoryDescription = viewModel.getCategoryDescription();
                    // read viewModel.categoryTitle
                    viewModelCategoryTitle = viewModel.getCategoryTitle();
                    // read viewModel.clickAction
                    viewModelClickAction = viewModel.getClickAction();
                }

                // read viewModel.clickAction != null
                viewModelClickActionNotNull = (viewModelClickAction) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCategoryDescription);
            TextViewBindingAdapter.setText(this.countView, viewModelCategoryTitle);
            this.emptyView.setTextColor(viewModelCategoryColor);
            // Gets whether the item has a click action, which is false for a null item.
            ViewUtils.setInvisible(this.emptyView, viewModelClickActionNotNull);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reached only through the static bit, that is after invalidateAll, never after a
            // plain setItem.
            ViewUtils.setTapToScroll(this.itemsList, true);
            this.emptyView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        final ChainCategoryItem viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        Function0<Unit> viewModelClickAction = null;
        boolean viewModelClickActionJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelClickAction = viewModel.getClickAction();

            viewModelClickActionJavaLangObjectNull = (viewModelClickAction) != (null);
            if (viewModelClickActionJavaLangObjectNull) {
                viewModelClickAction.invoke();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        if (BindingIds.viewModel == variableId) {
            setItem((ChainCategoryItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // No field is registered, so there is never anything to mark dirty here.
        return false;
    }

    /**
     * All bits set at first; the constructor's invalidateAll lowers this to 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
