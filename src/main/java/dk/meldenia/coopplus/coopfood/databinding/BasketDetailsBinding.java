/*
 * Shows a basket's price breakdown: eight included rows and a divider inside a root LinearLayout,
 * all filled from one observed CoopBasketViewModel. setBasket and the basket's property-change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, rereads only the getters whose bits are set and writes the results into the rows.
 * Bit 0x2000 means a full refresh: invalidateAll sets it, every mask includes it, and only that
 * bit loads the fixed row labels from string resources. Each pass ends by flushing the included
 * row bindings so their views catch up in the same pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;

public class BasketDetailsBinding extends dk.meldenia.coopplus.coopfood.databinding.BasketBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Ten binding slots in all: slot 0 is the root and slot 1 the divider, and slots 2 to 9
        // are included rows in the order countRow, priceRow, pantRow, deliveryRow, packagingRow,
        // unitPriceRow, totalPriceRow, savingsRow. Only slot 8 uses the bold row layout, which is
        // why totalPriceRow has a different binding type.
        sIncludes.setIncludes(0, 
            new String[] {"cf_basket_details_row", "cf_basket_details_row", "cf_basket_details_row", "cf_basket_details_row", "cf_basket_details_row", "cf_basket_details_row", "cf_basket_details_row_bold", "cf_basket_details_row"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row,
                R.layout.cf_basket_details_row_bold,
                R.layout.cf_basket_details_row});
        // No view is looked up by id; mapBindings reaches each view through its binding tag or the
        // include table above.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout root;
    /**
     * Shown and hidden together with the unit-price row, both driven by
     * basket.isUnitPriceVisible().
     */
    private final android.view.View divider;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase priceRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase pantRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase deliveryRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase packagingRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase unitPriceRow;
    /**
     * Bold row layout; unlike the other rows, its title carries the label and its subtitle carries
     * the value.
     */
    private final dk.meldenia.coopplus.coopfood.databinding.TextPairBinding totalPriceRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase savingsRow;
    private final dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase countRow;

    /**
     * mapBindings walks the inflated tree and returns the ten views and included bindings in slot
     * order, which the private constructor then casts by position.
     */
    public BasketDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BasketDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, which setBasket fills with the basket so that the
        // basket's property changes reach onFieldChange.
        super(bindingComponent, root, 1
            );
        this.countRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[2];
        // setContainedBinding ties each included row to this binding, so the row's own rebind
        // requests are routed through it. Each cast index must match the slot order in the include
        // table, or the cast fails at runtime.
        setContainedBinding(this.countRow);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.root.setTag(null);
        this.priceRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[3];
        setContainedBinding(this.priceRow);
        this.pantRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[4];
        setContainedBinding(this.pantRow);
        this.deliveryRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[5];
        setContainedBinding(this.deliveryRow);
        this.packagingRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[6];
        setContainedBinding(this.packagingRow);
        this.unitPriceRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[7];
        setContainedBinding(this.unitPriceRow);
        this.totalPriceRow = (dk.meldenia.coopplus.coopfood.databinding.TextPairBinding) bindings[8];
        setContainedBinding(this.totalPriceRow);
        this.savingsRow = (dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBindingBase) bindings[9];
        setContainedBinding(this.savingsRow);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind with the full-refresh bit, so labels and values are filled in
        // one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so pending per-property bits are
                // dropped. Nothing is lost, because 0x2000 is part of every mask in
                // executeBindings and so every view is rewritten.
                mDirtyFlags = 0x2000L;
        }
        // Included rows keep their own dirty state, so each one is invalidated separately for its
        // views to be rebuilt too.
        countRow.invalidateAll();
        priceRow.invalidateAll();
        pantRow.invalidateAll();
        deliveryRow.invalidateAll();
        packagingRow.invalidateAll();
        unitPriceRow.invalidateAll();
        totalPriceRow.invalidateAll();
        savingsRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work can be pending in this binding or in any included row; the first one found ends
            // the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countRow.hasPendingBindings()) {
            return true;
        }
        if (priceRow.hasPendingBindings()) {
            return true;
        }
        if (pantRow.hasPendingBindings()) {
            return true;
        }
        if (deliveryRow.hasPendingBindings()) {
            return true;
        }
        if (packagingRow.hasPendingBindings()) {
            return true;
        }
        if (unitPriceRow.hasPendingBindings()) {
            return true;
        }
        if (totalPriceRow.hasPendingBindings()) {
            return true;
        }
        if (savingsRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the basket variable is known here. Any other id returns false, so the caller can
        // tell the variable was not applied. A value of the wrong type throws ClassCastException
        // at the cast.
        if (FoodCodes.basket == variableId) {
            setBasket((dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasket(dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel Basket) {
        // updateRegistration moves the listener in slot 0 from the previous basket to this one, or
        // drops it for null, so the old model no longer marks this binding dirty.
        updateRegistration(0, Basket);
        this.basket = Basket;
        synchronized(this) {
            // Bit 0x1 is in every basket-reading mask, so a new basket rereads all twelve getters.
            // The resource labels are not reloaded, because 0x2000 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.basket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBasketFieldChanged((dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onBasketFieldChanged(dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel Basket, int fieldId) {
        // FoodCodes._all means the whole model changed. It sets 0x1, the same bit as a new basket,
        // so every value is reread.
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each known property sets its own bit. For example, a priceText change sets 0x8; in
        // executeBindings only the 0x2009 masks match it, so only priceRow's title is rewritten.
        if (fieldId == FoodCodes.detailsVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == FoodCodes.itemCountText) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == FoodCodes.priceText) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == FoodCodes.pantText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == FoodCodes.deliveryText) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == FoodCodes.packagingText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == FoodCodes.unitPriceVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == FoodCodes.unitPriceLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == FoodCodes.unitPriceText) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == FoodCodes.totalPriceText) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == FoodCodes.savingsVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == FoodCodes.savingsText) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false and stays that way when the basket is null or its
        // bits are not set. Each value is written back only under the same mask it was read with,
        // so the defaults never overwrite a view that is not being refreshed.
        java.lang.String basketPriceText = null;
        boolean basketUnitPriceVisible = false;
        dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel basket = this.basket;
        java.lang.String basketPantText = null;
        boolean basketSavingsVisible = false;
        java.lang.String basketDeliveryText = null;
        boolean basketDetailsVisible = false;
        java.lang.String basketUnitPriceLabel = null;
        java.lang.String basketUnitPriceText = null;
        java.lang.String basketPackagingText = null;
        java.lang.String basketTotalPriceText = null;
        java.lang.String basketItemCountText = null;
        java.lang.String priceLabel = null;
        android.content.res.Resources rootResources = null;
        java.lang.String itemCountLabel = null;
        java.lang.String basketSavingsText = null;
        java.lang.String pantLabel = null;
        java.lang.String deliveryLabel = null;
        java.lang.String packagingLabel = null;
        java.lang.String totalPriceLabel = null;
        java.lang.String savingsLabel = null;

        // 0x3fff covers all fourteen bits; when none is set, nothing is read from the basket.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask is the property's own bit plus 0x1 (a new basket or _all) plus 0x2000
            // (full refresh); here 0x2201 covers unitPriceText.
            if (((dirtyFlags & 0x2201L) != 0)) {

                    if (basket != null) {
                        // read basket.getUnitPriceText()
                        basketUnitPriceText = basket.getUnitPriceText();
                    }
            }
            if (((dirtyFlags & 0x2041L) != 0)) {

                    if (basket != null) {
                        // read basket.getPackagingText()
                        basketPackagingText = basket.getPackagingText();
                    }
            }
            if (((dirtyFlags & 0x2081L) != 0)) {

                    if (basket != null) {
                        // read basket.isUnitPriceVisible()
                        basketUnitPriceVisible = basket.isUnitPriceVisible();
                    }
            }
            // 0x2003 covers detailsVisible, which decides whether the whole root layout is shown.
            if (((dirtyFlags & 0x2003L) != 0)) {

                    if (basket != null) {
                        // read basket.isDetailsVisible()
                        basketDetailsVisible = basket.isDetailsVisible();
                    }
            }
            if (((dirtyFlags & 0x2009L) != 0)) {

                    if (basket != null) {
                        // read basket.getPriceText()
                        basketPriceText = basket.getPriceText();
                    }
            }
            if (((dirtyFlags & 0x2401L) != 0)) {

                    if (basket != null) {
                        // read basket.getTotalPriceText()
                        basketTotalPriceText = basket.getTotalPriceText();
                    }
            }
            if (((dirtyFlags & 0x2011L) != 0)) {

                    if (basket != null) {
                        // read basket.getPantText()
                        basketPantText = basket.getPantText();
                    }
            }
            if (((dirtyFlags & 0x2021L) != 0)) {

                    if (basket != null) {
                        // read basket.getDeliveryText()
                        basketDeliveryText = basket.getDeliveryText();
                    }
            }
            if (((dirtyFlags & 0x2801L) != 0)) {

                    if (basket != null) {
                        // read basket.isSavingsVisible()
                        basketSavingsVisible = basket.isSavingsVisible();
                    }
            }
            if (((dirtyFlags & 0x2101L) != 0)) {

                    if (basket != null) {
                        // read basket.getUnitPriceLabel()
                        basketUnitPriceLabel = basket.getUnitPriceLabel();
                    }
            }
            if (((dirtyFlags & 0x2005L) != 0)) {

                    if (basket != null) {
                        // read basket.getItemCountText()
                        basketItemCountText = basket.getItemCountText();
                    }
            }
            // savingsText uses bit 0x1000, so its mask is 0x3001.
            if (((dirtyFlags & 0x3001L) != 0)) {

                    if (basket != null) {
                        // read basket.getSavingsText()
                        basketSavingsText = basket.getSavingsText();
                    }
            }
        }
        // The labels come from string resources and do not depend on the basket, so they are
        // loaded only on a full refresh, not on setBasket or on property changes.
        if ((dirtyFlags & 0x2000L) != 0) {

                // read getRoot().getResources()
                rootResources = getRoot().getResources();
                // read getRoot().getResources().getString(R.string.cf_basket_details_number_of_items)
                itemCountLabel = rootResources.getString(R.string.cf_basket_details_number_of_items);
                // read getRoot().getResources().getString(R.string.cf_basket_details_price)
                priceLabel = rootResources.getString(R.string.cf_basket_details_price);
                // read getRoot().getResources().getString(R.string.cf_basket_details_pant)
                pantLabel = rootResources.getString(R.string.cf_basket_details_pant);
                // read getRoot().getResources().getString(R.string.cf_basket_details_delivery)
                deliveryLabel = rootResources.getString(R.string.cf_basket_details_delivery);
                // read getRoot().getResources().getString(R.string.cf_basket_details_packaging)
                packagingLabel = rootResources.getString(R.string.cf_basket_details_packaging);
                // read getRoot().getResources().getString(R.string.cf_basket_price_in_total_with_semicolon)
                totalPriceLabel = rootResources.getString(R.string.cf_basket_price_in_total_with_semicolon);
                // read getRoot().getResources().getString(R.string.cf_basket_details_savings)
                savingsLabel = rootResources.getString(R.string.cf_basket_details_savings);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // These rows take the basket value as title and the resource label as subtitle; here
            // the subtitles are set.
            this.countRow.setSubtitle(itemCountLabel);
            this.priceRow.setSubtitle(priceLabel);
            this.pantRow.setSubtitle(pantLabel);
            this.deliveryRow.setSubtitle(deliveryLabel);
            this.packagingRow.setSubtitle(packagingLabel);
            // The total row is the reverse: the label goes in its title, and the total value in
            // its subtitle below.
            this.totalPriceRow.setTitle(totalPriceLabel);
            this.savingsRow.setSubtitle(savingsLabel);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            this.countRow.setTitle(basketItemCountText);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

            // With a null basket, basketDetailsVisible stays false, so the root is passed false.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.root, basketDetailsVisible);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

            this.priceRow.setTitle(basketPriceText);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            this.pantRow.setTitle(basketPantText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            this.deliveryRow.setTitle(basketDeliveryText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.packagingRow.setTitle(basketPackagingText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            // One value drives two views: the unit-price row's root and the divider are both set
            // from isUnitPriceVisible.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.unitPriceRow.getRoot(), basketUnitPriceVisible);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.divider, basketUnitPriceVisible);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.unitPriceRow.setSubtitle(basketUnitPriceLabel);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            this.unitPriceRow.setTitle(basketUnitPriceText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            this.totalPriceRow.setSubtitle(basketTotalPriceText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            // Savings visibility applies to the whole savings row through its root view.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.savingsRow.getRoot(), basketSavingsVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.savingsRow.setTitle(basketSavingsText);
        }
        // Runs each included row's pending bindings now, so the titles and subtitles set above
        // reach the row views in this pass rather than on a later one.
        ViewDataBinding.executeBindingsOn(this.countRow);
        ViewDataBinding.executeBindingsOn(this.priceRow);
        ViewDataBinding.executeBindingsOn(this.pantRow);
        ViewDataBinding.executeBindingsOn(this.deliveryRow);
        ViewDataBinding.executeBindingsOn(this.packagingRow);
        ViewDataBinding.executeBindingsOn(this.unitPriceRow);
        ViewDataBinding.executeBindingsOn(this.totalPriceRow);
        ViewDataBinding.executeBindingsOn(this.savingsRow);
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): basket
        flag 1 (0x2L): basket.detailsVisible
        flag 2 (0x4L): basket.itemCountText
        flag 3 (0x8L): basket.priceText
        flag 4 (0x10L): basket.pantText
        flag 5 (0x20L): basket.deliveryText
        flag 6 (0x40L): basket.packagingText
        flag 7 (0x80L): basket.unitPriceVisible
        flag 8 (0x100L): basket.unitPriceLabel
        flag 9 (0x200L): basket.unitPriceText
        flag 10 (0x400L): basket.totalPriceText
        flag 11 (0x800L): basket.savingsVisible
        flag 12 (0x1000L): basket.savingsText
        flag 13 (0x2000L): null
    flag mapping end*/
}
