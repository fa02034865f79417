/*
 * Binds one product-change row of a basket list. A ProductChangeItem arrives through setVariable
 * or setChange. executeBindings then copies it onto the views inherited from
 * ProductChangesItemBinding and onto four views held here. A long bit mask records what is stale:
 * bit 0x1 means a new item was set, and bit 0x2 means everything must be redrawn. The setters and
 * invalidateAll each raise a bit and then ask for a rebind. executeBindings takes and clears the
 * mask under the instance lock, so a change made while a pass runs is handled by the next pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public class BasketChangeBinding extends dk.meldenia.coopplus.coopfood.databinding.ProductChangesItemBinding {

    /**
     * No included layouts. The map below gives slots 12 to 14 to the three divider views, which
     * are passed to the superclass but never bound here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_header, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.divider_bottom, 14);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final dk.meldenia.coopplus.core.ui.MoneyTextView amountView;
    private final android.widget.TextView headerTextView;
    private final android.widget.TextView subtitleTextView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x2. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public BasketChangeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array from the view tree: slots 0 to 11 are the bound views
        // and 12 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BasketChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters, because each cast must match the view type at that index; for
        // example, slot 10 is the MoneyTextView and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[13], (android.view.View) bindings[14], (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
        );
        // Each view's tag is cleared once the view has been located in bindings.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.oldPriceView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView = (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[10];
        this.amountView.setTag(null);
        this.headerTextView = (android.widget.TextView) bindings[2];
        this.headerTextView.setTag(null);
        this.subtitleTextView = (android.widget.TextView) bindings[3];
        this.subtitleTextView.setTag(null);
        this.priceLayout.setTag(null);
        this.newPriceView.setTag(null);
        this.iconView.setTag(null);
        this.quantityView.setTag(null);
        this.unitView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is drawn even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes the
            // 0x3 mask in executeBindings, so the new item is bound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false tells the caller that this binding does not handle the given id.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.item == variableId) {
            setChange((dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel.ProductChangeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChange(dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel.ProductChangeItem Change) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // item.
        this.changeItem = Change;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because ProductChangeItem is never registered for observation in this
        // class; only setChange triggers an update.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a setChange arriving
        // mid-pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changeItemName = null;
        java.lang.String changeItemOldPrice = null;
        int changeItemChangeLabel = 0;
        java.lang.String changeItemImageUrl = null;
        dk.meldenia.coopplus.coopfood.basket.changes.ProductChangesViewModel.ProductChangeItem changeItem = this.changeItem;
        java.lang.String changeItemProductId = null;
        boolean changeItemShowArticleHeader = false;
        java.lang.Double changeItemTotalValue = null;
        java.lang.String changeItemQuantity = null;
        int changeItemHeaderText = 0;
        java.lang.String changeItemDisplayName = null;
        int changeItemBackground = 0;
        boolean changeItemHasChanged = false;
        int changeItemPriceColor = 0;
        int changeItemSubtitleText = 0;

        // A fixed placeholder resource, passed to the image loader on every pass.
        int changeItemPlaceHolder = dk.meldenia.coopplus.coopfood.R.drawable.ic_product_placeholder;

        // After setChange the flags are 0x1, and 0x1 & 0x3 is nonzero, so every getter is read. A
        // null item leaves the defaults above: null text, resource 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (changeItem != null) {
                changeItemName = changeItem.getPricePerItemText();
                changeItemProductId = changeItem.getProductId();
                // isAvailable drives three views below: oldPriceView is shown when it is false,
                // priceLayout when it is true, and it is also passed to setInvisible for
                // newPriceView.
                changeItemHasChanged = changeItem.isAvailable();
                changeItemHeaderText = changeItem.getHeaderText();
                changeItemOldPrice = changeItem.getUnavailableText();
                changeItemSubtitleText = changeItem.getSubtitleText();
                changeItemImageUrl = changeItem.getImageUrl();
                changeItemShowArticleHeader = changeItem.isFirst();
                changeItemQuantity = changeItem.getQuantityText();
                changeItemTotalValue = changeItem.getTotal();
                changeItemDisplayName = changeItem.getDisplayName();
                changeItemChangeLabel = changeItem.getPriceChangeLabel();
                changeItemBackground = changeItem.getBackgroundColor();
                changeItemPriceColor = changeItem.getPriceColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, titleView is hidden, oldPriceView is shown with null text, and
            // priceLayout is hidden, because changeItemHasChanged stays false.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleView, changeItemShowArticleHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, changeItemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, changeItemOldPrice);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.oldPriceView, !changeItemHasChanged);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBackgroundRes(this.rootLayout, changeItemBackground);
            this.amountView.setAmount(changeItemTotalValue);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextResource(this.headerTextView, changeItemHeaderText);
            this.subtitleTextView.setText(changeItemSubtitleText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.priceLayout, changeItemHasChanged);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextResource(this.newPriceView, changeItemChangeLabel);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextColorRes(this.newPriceView, changeItemPriceColor);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setInvisible(this.newPriceView, changeItemHasChanged);
            dk.meldenia.coopplus.coopfood.ViewBindings.loadImageWithPlaceholder(this.iconView, changeItemImageUrl, changeItemImageUrl, changeItemPlaceHolder, Boolean.FALSE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, changeItemQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, changeItemName);
            // View.setTransitionName exists only from API 21, so older devices skip it. The
            // product id becomes the icon's transition name.
            if (ViewDataBinding.getBuildSdkInt() >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.iconView.setTransitionName(changeItemProductId);
            }
        }
    }
}
